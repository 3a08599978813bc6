package com.privivel.vinconnect.customers

import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.views.model.CustomerLeadStatusColor
import java.util.Locale

/**
 * Matching ignores case; a null or unrecognised status falls through to DEFAULT.
 */
fun CustomerListItem.provideLeadStatus() =
    when (leadStatus?.lowercase(Locale.getDefault())) {
        "active" -> {
            CustomerLeadStatusColor.ACTIVE
        }

        "bad" -> {
            CustomerLeadStatusColor.BAD
        }

        "lost" -> {
            CustomerLeadStatusColor.LOST
        }

        "service" -> {
            CustomerLeadStatusColor.SERVICE
        }

        "sold" -> {
            CustomerLeadStatusColor.SOLD
        }

        else -> {
            CustomerLeadStatusColor.DEFAULT
        }
    }

/**
 * Null or blank parts are dropped, so ("Ann", null, "Lee", " ") gives "Ann Lee"; all blank gives
 * "".
 */
fun CustomerListItem.getCustomerName() =
    listOf(firstName, middleName, lastName, suffix).filter { it.isNullOrBlank().not() }.joinToString(" ")

/** The same name as [getCustomerName], read as a property. */
val CustomerListItem.customerName
    @JvmName("customerNameValue") get() = getCustomerName()

/**
 * Provides formatted address information
 * Format: Sandy Springs GA 30328
 */
fun CustomerListItem.provideCustomerAddress() = buildString {
    if (city.isNullOrBlank().not()) {
        append(city)
    }

    if (state.isNullOrBlank().not()) {
        // The space goes in only after earlier text, so a blank city leaves no leading space.
        if (isNotEmpty()) {
            append(" ") //separate address items by whitespace
        }
        append(state)
    }

    if (postalCode.isNullOrBlank().not()) {
        if (isNotEmpty()) {
            append(" ") //separate address items by whitespace
        }
        append(postalCode)
    }
}

/**
 * Gets the full name of the Customer's Sales Representative [if available]
 */

fun CustomerListItem.getSalesRep(): String? {
   // Both names are required; if either is blank the result is null, never a partial name.
   return if(salesRepFirstName.isNullOrBlank().not() && salesRepLastName.isNullOrBlank().not()) {
       "$salesRepFirstName $salesRepLastName"
   } else {
       null
   }
}
