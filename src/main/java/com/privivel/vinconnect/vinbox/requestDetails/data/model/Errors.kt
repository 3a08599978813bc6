/*
 * Holds one error entry returned by the server: code, message and correlation id.
 */
package com.privivel.vinconnect.vinbox.requestDetails.data.model

import com.google.gson.annotations.Expose

data class Errors(
    @Expose
    val code: Int,
    @Expose
    val message: String,
    @Expose
    val correlationId: String
)
