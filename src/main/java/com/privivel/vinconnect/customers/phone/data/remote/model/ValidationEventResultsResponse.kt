/*
 * One validation event's carrier, error code, phone type and result date, all as strings.
 */
package com.privivel.vinconnect.customers.phone.data.remote.model

data class ValidationEventResultsResponse(
    val carrierName: String,
    val errorCode: String,
    val phoneType: String,
    val resultDate: String
)
