/*
 * Fixed set of screens that a NavigateEvent can name as its target.
 */
package com.privivel.vinconnect.util

enum class NavDestination {
    CustomerInfo,
    CustomerLeadDetail,
    CustomerHistory
}
