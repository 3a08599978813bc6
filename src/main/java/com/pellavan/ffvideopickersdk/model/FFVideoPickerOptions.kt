/*
 * Serializable holder for an optional authorization key, null until set.
 */
package com.pellavan.ffvideopickersdk.model

import java.io.Serializable

class FFVideoPickerOptions : Serializable {
    var rooftopAuthorizationKey: String? = null
}
