/*
 * Holds one optional email string as a JSON request object.
 */
package com.privivel.vinconnect.customers.data.remote.model

import com.google.gson.annotations.Expose

class CustomerPersonalInformationRequest(
    @Expose val email: String? = null,
)
