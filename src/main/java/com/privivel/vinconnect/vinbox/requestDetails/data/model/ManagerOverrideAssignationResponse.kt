/*
 * Wraps a manager override assignment reply, with a success flag, response data and a list of
 * errors.
 */
package com.privivel.vinconnect.vinbox.requestDetails.data.model

import com.google.gson.annotations.Expose

data class ManagerOverrideAssignationResponse(
    @Expose
    val success: Boolean,
    @Expose
    val data: PermissionOverrideResponse,
    @Expose
    val errors: List<Errors>
)
