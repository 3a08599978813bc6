/*
 * URL-encodes a string as UTF-8. It returns an empty string for null, empty or literal "null"
 * input, and whenever encoding throws any exception.
 */
package com.pellavan.ffcapturesdk.util

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object PickerApiUtils {
    fun encodedString(str: String?): String {
        try {
            return if (str != null && !str.equals("null", ignoreCase = true) && str.isNotEmpty()) {
                URLEncoder.encode(str, "UTF-8")
            } else ""
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
