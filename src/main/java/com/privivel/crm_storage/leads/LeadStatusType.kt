/*
 * Turns lead status text into an enum value, falling back to UNKNOWN for null or unmatched input.
 */
package com.privivel.crm_storage.leads

import kotlinx.serialization.Serializable

@Serializable
enum class LeadStatusType {
    ACTIVE, NEW, SOLD, BAD, COMPLETE, LOST, UNKNOWN;

    companion object {
        fun initializeFromString(value: String?): LeadStatusType {
            if(value == null) return LeadStatusType.UNKNOWN

            // Matching ignores case on constant names, so "Sold" gives SOLD.
            val match: LeadStatusType? = values().find { local ->
                local.name.lowercase() == value.lowercase()
            }

            return match ?: UNKNOWN
        }
    }
}
