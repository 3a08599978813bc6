/*
 * Carries the do-not-call and do-not-email flags for a contact request.
 */
package com.privivel.vinconnect.customers.data.remote.model

import com.google.gson.annotations.Expose

class ContactPreferencesRequest(
    @Expose val doNotCall: Boolean? = null,
    @Expose val doNotEmail: Boolean? = null,
)
