/*
 * Converts response objects from the leads remote model into customer domain models, with one
 * extension function per type. toContact handles contact data and calls the phone, email and
 * address converters on each element of the matching list. The name, personal information and
 * company converters stand alone. Each function copies fields across as they are, so null values
 * pass straight through into the domain objects.
 */
package com.privivel.vinconnect.customers.data.remote.model

import com.privivel.vinconnect.customers.domain.model.Company
import com.privivel.vinconnect.customers.domain.model.CustomerAddress
import com.privivel.vinconnect.customers.domain.model.CustomerContact
import com.privivel.vinconnect.customers.domain.model.CustomerEmail
import com.privivel.vinconnect.customers.domain.model.CustomerPhone
import com.privivel.vinconnect.customers.domain.model.Name
import com.privivel.vinconnect.customers.domain.model.PersonalInformation
import com.privivel.vinconnect.leads.data.remote.model.AddressResponse
import com.privivel.vinconnect.leads.data.remote.model.CompanyResponse
import com.privivel.vinconnect.leads.data.remote.model.ContactResponse
import com.privivel.vinconnect.leads.data.remote.model.EmailResponse
import com.privivel.vinconnect.leads.data.remote.model.NameResponse
import com.privivel.vinconnect.leads.data.remote.model.PersonalInformationResponse
import com.privivel.vinconnect.leads.data.remote.model.PhoneResponse

fun NameResponse.toName(): Name {
    val name = Name(
        first = this.first,
        middle = this.middle,
        last = this.last,
        suffix = this.suffix,
        title = this.title,
    )
    return name
}

fun PersonalInformationResponse.toPersonalInformation(): PersonalInformation {
    // The arguments are positional, so gender followed by marital status must match the parameter
    // order of the PersonalInformation constructor.
    return PersonalInformation(this.gender, this.maritalStatus)
}

fun CompanyResponse.toCompany(): Company {
    return Company(this.name)
}

fun ContactResponse.toContact(): CustomerContact {
    // The safe-call map keeps a null response list as null rather than an empty list, and an empty
    // list maps to an empty list.
    val contact = CustomerContact(
        this.phones?.map { it.toCustomerPhone() },
        this.emails?.map { it.toCustomerEmail() },
        this.addresses?.map { it.toCustomerAddress() },
    )
    return contact
}

fun PhoneResponse.toCustomerPhone(): CustomerPhone {
    return CustomerPhone(this.type, this.value)
}

fun EmailResponse.toCustomerEmail(): CustomerEmail {
    return CustomerEmail(this.type, this.value)
}

fun AddressResponse.toCustomerAddress(): CustomerAddress {
    // These nine positional arguments must stay in the same order as the CustomerAddress
    // constructor parameters.
    val address = CustomerAddress(
        this.type,
        this.street1,
        this.street2,
        this.city,
        this.stateOrProvince,
        this.postalCode,
        this.countyOrRegion,
        this.country,
        this.isPreferred,
    )
    return address
}
