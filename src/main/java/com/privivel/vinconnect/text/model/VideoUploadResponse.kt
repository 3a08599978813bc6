/*
 * Receives upload result URLs through Gson, each defaulting to empty. playerUrl reads the
 * landingUrl key, and transcodedUrl has no Expose annotation.
 */
package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoUploadResponse(
    @SerializedName("videoUrl")
    @Expose
    var videoUrl: String = "",
    @SerializedName("thumbnailUrl")
    @Expose
    var thumbnailUrl: String = "",
    @SerializedName("landingUrl")
    @Expose
    var playerUrl: String = "",
    @SerializedName("transcodedUrl")
    var transcodedUrl: String = ""
)
