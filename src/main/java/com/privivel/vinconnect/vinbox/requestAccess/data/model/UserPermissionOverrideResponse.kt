/*
 * Gson-mapped reply pairing a success flag with one Data payload and an Errors list.
 */
package com.privivel.vinconnect.vinbox.requestAccess.data.model

import com.google.gson.annotations.Expose

data class UserPermissionOverrideResponse(
    @Expose
    val success: Boolean,
    @Expose
    val data: Data,
    @Expose
    val errors: List<Errors>,
)
