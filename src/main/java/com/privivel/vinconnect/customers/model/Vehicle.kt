/*
 * Gson data holder for a vehicle, where year, unlike the other properties, is a non-nullable Int.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose

data class Vehicle(
    @Expose
    val condition: String?,

    @Expose
    val make: String?,

    @Expose
    val model: String?,

    @Expose
    val vin: String?,

    @Expose
    val year: Int
)
