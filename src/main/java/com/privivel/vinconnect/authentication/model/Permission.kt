/*
 * Describes a permission as a resource, a scope and its allowed actions, for Gson.
 */
package com.privivel.vinconnect.authentication.model

import com.google.gson.annotations.Expose

data class Permission(
    @Expose
    var resource: String,
    @Expose
    var scope: String,
    @Expose
    var actions: List<String>
)
