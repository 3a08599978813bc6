package com.privivel.vinconnect.customers.info.data

import com.privivel.vinconnect.customers.domain.model.Customer
import com.privivel.vinconnect.customers.domain.model.Name
import com.privivel.vinconnect.customers.model.CustomerRecord

/**
 * Maps a [CustomerRecord] model to a [Customer] domain entity.
 */
fun CustomerRecord.toCustomer(): Customer = Customer(
    /*
        Only set the props from response
     */
    customerDbId = globalCustomerId,
    dealerId = dealerId,
    name = Name(
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        nameSuffix = suffix,
    ),
)
