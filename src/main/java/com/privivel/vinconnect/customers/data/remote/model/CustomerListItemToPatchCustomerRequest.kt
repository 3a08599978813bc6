/*
 * Builds a patch request from a customer list item by copying its four name parts and its company
 * name, while personalInformation and contact keep their null defaults.
 */
package com.privivel.vinconnect.customers.data.remote.model

import com.privivel.vinconnect.customers.model.CustomerListItem

fun CustomerListItem.toPatchCustomerRequest(): PatchCustomerRequest {
    val request = PatchCustomerRequest(
        name = CustomerNameRequest(
            first = this.firstName,
            last = this.lastName,
            middle = this.middleName,
            suffix = this.suffix,
        ),
        company = CustomerCompanyRequest(name = this.companyName),
    )
    return request
}
