/*
 * Pairs an email type with its address value as one JSON request object.
 */
package com.privivel.vinconnect.customers.data.remote.model

import com.google.gson.annotations.Expose

class CustomerEmailRequest(
    @Expose val type: String? = null,
    @Expose val value: String? = null,
)
