/*
 * Pairs an address type with its value as one JSON request object.
 */
package com.privivel.vinconnect.customers.data.remote.model

import com.google.gson.annotations.Expose

class CustomerAddressRequest(
    @Expose val type: String? = null,
    @Expose val value: String? = null,
)
