/*
 * Groups phone, email and address lists with contact preferences into one JSON contact object, and
 * every part is optional and defaults to null.
 */
package com.privivel.vinconnect.customers.data.remote.model

import com.google.gson.annotations.Expose

class CustomerContactRequest(
    @Expose val phones: List<CustomerPhoneRequest>? = null,
    @Expose val emails: List<CustomerEmailRequest>? = null,
    @Expose val addresses: List<CustomerAddressRequest>? = null,
    @Expose val preferences: ContactPreferencesRequest? = null,
)
