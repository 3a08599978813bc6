/*
 * Describes one error entry in a permission override response, with its correlation identifier.
 */
package com.privivel.vinconnect.vinbox.requestAccess.data.model

import com.google.gson.annotations.Expose

data class Errors(
    @Expose
    val code: Int,
    @Expose
    val message: String,
    @Expose
    val correlationId: String,
)
