/*
 * Holds the url that Gson reads from an upload reply; toString returns only that url.
 */
package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageUploadResponse(@SerializedName("url")
                          @Expose
                          var imageUrl: String = "") {
    override fun toString(): String = imageUrl
}
