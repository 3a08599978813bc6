/*
 * Getters a customer result exposes: id, name, vehicle, lead status, date.
 */
package com.privivel.vinconnect.leads.models

interface CustomerResultItem {
    fun getCustomerId(): Long
    fun getCustomerName(): String?
    fun getVehicle(): String?
    fun getLeadStatusType(): String?
    fun getLeadDate(): String?
}
