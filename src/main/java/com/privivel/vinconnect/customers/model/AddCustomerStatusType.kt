package com.privivel.vinconnect.customers.model

/**
 * The state CustomerAddDialog shows: the permission check running, refused, or failed.
 */
enum class AddCustomerStatusType {
    LOADING,
    PERMISSION_DENIED,
    ERROR
}
