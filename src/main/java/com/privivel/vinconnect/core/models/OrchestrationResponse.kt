/*
 * Gson-mapped envelope that carries a success flag, an optional payload of type T and an optional
 * list of errors.
 */
package com.privivel.vinconnect.core.models

import com.google.gson.annotations.Expose

class OrchestrationResponse <T> {
    @Expose
    var success: Boolean = false

    @Expose
    var data: T? = null

    @Expose
    var errors: List<OrchestrationError>? = null

    /**
     * Null on success or when errors is absent; otherwise every message joined with single spaces.
     */
    fun getErrorMessages(): String? {
        if (success || this.errors == null) {
            return null
        }
        return this.errors!!.map { it.message }.joinToString(separator = " ")
    }
}
