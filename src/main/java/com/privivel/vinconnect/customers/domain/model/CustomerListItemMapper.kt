package com.privivel.vinconnect.customers.domain.model

import com.privivel.vinconnect.core.models.Email.EmailType
import com.privivel.vinconnect.core.models.PhoneType
import com.privivel.vinconnect.customers.model.CustomerListItem

/**
 * The domain customer as the list item the add and match screens pass on. Phone and e-mail types
 * match the enum names ignoring case ("Cell" or "CELL"); an untyped e-mail after the first is the
 * alternate one, and only the first address is used.
 */
fun Customer.toCustomerListItem(): CustomerListItem = CustomerListItem().also { item ->
    item.globalCustomerId = globalCustomerId ?: 0L
    item.dealerId = dealerId ?: 0L
    item.firstName = name?.first
    item.middleName = name?.middle
    item.lastName = name?.last
    item.suffix = name?.suffix
    item.companyName = company?.name
    item.note = note
    contact?.phones?.forEach { phone ->
        when {
            PhoneType.CELL.name.equals(phone.type, true) -> item.cellPhone = phone.value
            PhoneType.HOME.name.equals(phone.type, true) -> item.homePhone = phone.value
            PhoneType.WORK.name.equals(phone.type, true) -> { item.workPhone = phone.value; item.workPhoneExt = phone.extension }
        }
    }
    contact?.emails?.forEach { email ->
        when {
            EmailType.ALT_EMAIL.name.equals(email.type, true) || item.email != null -> item.altEmail = email.value
            else -> item.email = email.value
        }
    }
    contact?.addresses?.firstOrNull()?.let { address ->
        item.address = address.street1
        item.city = address.city
        item.state = address.stateOrProvince
        item.postalCode = address.postalCode
    }
}

/**
 * The list item back as a domain customer, with the phones, e-mails and address it holds.
 */
fun CustomerListItem.toCustomer(): Customer = Customer(
    globalCustomerId = globalCustomerId,
    dealerId = dealerId,
    name = Name(first = firstName, middle = middleName, last = lastName, suffix = suffix),
    company = companyName?.let { Company(it) },
    contact = CustomerContact(
        phones = listOfNotNull(
            cellPhone?.let { CustomerPhone(type = PhoneType.CELL.name, value = it) },
            homePhone?.let { CustomerPhone(type = PhoneType.HOME.name, value = it, extension = homePhoneExt) },
            workPhone?.let { CustomerPhone(type = PhoneType.WORK.name, value = it, extension = workPhoneExt) },
        ),
        emails = listOfNotNull(
            email?.let { CustomerEmail(type = EmailType.EMAIL.name, value = it) },
            altEmail?.let { CustomerEmail(type = EmailType.ALT_EMAIL.name, value = it) },
        ),
        addresses = listOf(CustomerAddress(street1 = address, city = city, stateOrProvince = state, postalCode = postalCode)),
    ),
    note = note,
)
