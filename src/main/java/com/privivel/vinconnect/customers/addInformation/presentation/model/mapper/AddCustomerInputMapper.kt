/*
 * Converts between add-customer form values and customer models in both directions. toCustomer
 * builds a domain Customer from the name, phone, email and address fields. It hands phones and
 * emails to two private helpers that drop null entries. toAddCustomerInfoInput goes the other way
 * and fills the form from a CustomerRecord field by field.
 */
package com.privivel.vinconnect.customers.addInformation.presentation.model.mapper

import com.privivel.vinconnect.customers.addInformation.presentation.model.AddCustomerInfoInput
import com.privivel.vinconnect.customers.domain.model.Customer
import com.privivel.vinconnect.customers.domain.model.CustomerAddress
import com.privivel.vinconnect.customers.domain.model.CustomerContact
import com.privivel.vinconnect.customers.domain.model.CustomerEmail
import com.privivel.vinconnect.customers.domain.model.CustomerPhone
import com.privivel.vinconnect.customers.domain.model.Name
import com.privivel.vinconnect.customers.model.CustomerRecord

fun AddCustomerInfoInput.toCustomer(): Customer {
    val name = Name(
        first = this.firstName,
        last = this.lastName,
        middle = this.middleName,
        suffix = this.suffix
    )
    // The address list always holds exactly one CustomerAddress, even when street, city, state and
    // zip are all null.
    val customerContact = CustomerContact(
        phones = addCustomerInfoInputPhonesToPhoneList(
            this.mobile,
            this.homePhone,
            this.workPhone
        ),
        emails = addCustomerInfoInputEmailsToEmailList(this.email, this.alternativeEmail),
        addresses = listOf(
            CustomerAddress(
                city = this.city,
                stateOrProvince = this.state,
                street1 = this.street,
                postalCode = this.zipCode
            )
        )
    )
    return Customer(
        name = name,
        contact = customerContact
    )
}

/**
 * Only null skips a phone, so an empty string still yields an entry. The order is Cell, Home,
 * Work: mobile "555", home null and work "777" give [Cell 555, Work 777].
 */
private fun addCustomerInfoInputPhonesToPhoneList(
    mobilePhone: String?, homePhone: String?,
    workPhone: String?
): List<CustomerPhone> {
    val list = ArrayList<CustomerPhone>()
    mobilePhone?.let { list.add(CustomerPhone(type = "Cell", value = it)) }
    homePhone?.let { list.add(CustomerPhone(type = "Home", value = it)) }
    workPhone?.let { list.add(CustomerPhone(type = "Work", value = it)) }
    return list
}

/**
 * The primary email comes first, then the alternative. A null one is left out, so two nulls give
 * an empty list.
 */
private fun addCustomerInfoInputEmailsToEmailList(
    email: String?,
    altEmail: String?,
): List<CustomerEmail> {
    val list = ArrayList<CustomerEmail>()
    email?.let {
        list.add(CustomerEmail(value = it))
    }
    altEmail?.let {
        list.add(
            CustomerEmail(value = altEmail)
        )
    }
    return list
}

/**
 * A null address becomes an empty street, while the other nullable record fields pass through
 * unchanged.
 */
fun CustomerRecord.toAddCustomerInfoInput(): AddCustomerInfoInput {
    return this.let {
        AddCustomerInfoInput(
            firstName = it.firstName,
            lastName = it.lastName,
            middleName = it.middleName,
            suffix = it.suffix,
            street = it.address ?: "",
            city = it.city,
            state = it.state,
            zipCode = it.postalCode,
            mobile = it.cellPhone,
            homePhone = it.homePhone,
            workPhone = it.workPhone,
            email = it.email,
            alternativeEmail = it.altEmail,
        )
    }
}
