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
    globalCustomerId = globalCustomerId,
    dealerId = dealerId,
    name = Name(
        first = firstName,
        middle = middleName,
        last = lastName,
        suffix = suffix,
    ),
)
