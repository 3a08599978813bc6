package com.privivel.vinconnect.core.models

/**
 * Kind of a customer phone number; the name is what the server sends.
 */
enum class PhoneType {
    CELL,
    HOME,
    WORK,
    PHONE
}
