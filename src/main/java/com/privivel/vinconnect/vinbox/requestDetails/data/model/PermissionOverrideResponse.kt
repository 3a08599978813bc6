/*
 * Carries the status code of a permission override response, which may be null.
 */
package com.privivel.vinconnect.vinbox.requestDetails.data.model

import com.google.gson.annotations.Expose

data class PermissionOverrideResponse(
    @Expose val statusCode: Long?
)
