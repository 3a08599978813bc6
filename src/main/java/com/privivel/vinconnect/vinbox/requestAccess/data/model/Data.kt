/*
 * Holds the request identifier carried inside a permission override response.
 */
package com.privivel.vinconnect.vinbox.requestAccess.data.model

import com.google.gson.annotations.Expose

data class Data(
    @Expose
    val requestId: String,
)
