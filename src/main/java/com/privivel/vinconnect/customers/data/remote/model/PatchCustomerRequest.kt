/*
 * Top-level JSON body for patching a customer, nesting name, company, personal information and
 * contact objects that each default to null.
 */
package com.privivel.vinconnect.customers.data.remote.model

import com.google.gson.annotations.Expose
import com.privivel.vinconnect.customers.domain.model.PersonalInformation

class PatchCustomerRequest(
    @Expose val name: CustomerNameRequest? = null,
    @Expose val company: CustomerCompanyRequest? = null,
    @Expose val personalInformation: PersonalInformation? = null,
    @Expose val contact: CustomerContactRequest? = null,
)
