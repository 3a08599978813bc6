/*
 * Holds the first, last, middle and suffix name parts of a customer request.
 */
package com.privivel.vinconnect.customers.data.remote.model

import com.google.gson.annotations.Expose

class CustomerNameRequest(
    @Expose val first: String? = null,
    @Expose val last: String? = null,
    @Expose val middle: String? = null,
    @Expose val suffix: String? = null,
)
