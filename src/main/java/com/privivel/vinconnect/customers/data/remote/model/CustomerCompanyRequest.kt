/*
 * Wraps a company name for the company part of a request body.
 */
package com.privivel.vinconnect.customers.data.remote.model

import com.google.gson.annotations.Expose

class CustomerCompanyRequest(
    @Expose val name: String? = null,
)
