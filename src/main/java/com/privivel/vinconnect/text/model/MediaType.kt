/*
 * Image and video media kinds, each with a numeric id; toString returns the lowercase string
 * passed in.
 */
package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class MediaType(val id: Int, private val str: String) {

    @Expose
    @SerializedName("image")
    IMAGE(0, "image"),

    @Expose
    @SerializedName("video")
    VIDEO(1, "video");

    override fun toString(): String {
        return str
    }
}
