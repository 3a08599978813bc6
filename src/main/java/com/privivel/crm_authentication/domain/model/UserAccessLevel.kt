/*
 * Integer codes for three access levels; the values are 1, 3 and 6, not a contiguous range.
 */
package com.privivel.crm_authentication.domain.model

object UserAccessLevel {
    const val EMPLOYEE = 1
    const val SALESPERSON = 3
    const val MANAGER = 6
}
