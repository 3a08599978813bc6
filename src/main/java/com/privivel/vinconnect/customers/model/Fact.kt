/*
 * Holds one Gson-mapped activity record: its UTC time, key, match and page types, provider, and
 * the linked stock, vehicle and website.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import java.util.Date

data class Fact(
        @Expose val activityDateUtc: Date,
        @Expose val key: Int,
        @Expose val matchType: String,
        @Expose val pageType: String,
        @Expose val provider: String,
        @Expose val stock: Stock,
        @Expose val vehicle: Vehicle,
        @Expose val website: Website
)
