/*
 * Screen name that the add-note fragment reports from getScreenName.
 */
package com.privivel.vinconnect.vinbox.requestAccess.notes.presentation

const val CUSTOMER_REQUEST_ACCESS: String = "CUSTOMER_REQUEST_ACCESS"
