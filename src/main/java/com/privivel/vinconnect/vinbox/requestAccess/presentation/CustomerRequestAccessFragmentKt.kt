@file:JvmName("CustomerRequestAccessFragmentKt")

package com.privivel.vinconnect.vinbox.requestAccess.presentation

// Constants
const val CUSTOMER_REQUEST_ACCESS = "CUSTOMER_REQUEST_ACCESS"
