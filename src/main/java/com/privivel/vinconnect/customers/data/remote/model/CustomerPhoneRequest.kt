/*
 * Describes one phone entry for a contact request: its number, extension and types, its
 * preference, consent and texting flags, and a validation date kept as a plain string.
 */
package com.privivel.vinconnect.customers.data.remote.model

import com.google.gson.annotations.Expose

class CustomerPhoneRequest(
    @Expose val type: String? = null,
    @Expose val value: String? = null,
    @Expose val extension: String? = null,
    @Expose val isPreferred: Boolean? = null,
    @Expose val consentType: String? = null,
    @Expose val canText: Boolean? = null,
    @Expose val phoneNumberType: String? = null,
    @Expose val validatedDate: String? = null,
)
