/*
 * Holds one on/off flag for each showroom visit event, from set steps such as demo, desking, trade
 * appraisal and write-up to seven custom slots, for Gson to map to and from JSON.
 */
package com.privivel.vinconnect.dashboard.showroom.data.remote.model

import com.google.gson.annotations.Expose

data class ShowroomEventsDTO(
    @Expose
    val afterMarketTurnover: Boolean,
    @Expose
    val custom1: Boolean,
    @Expose
    val custom2: Boolean,
    @Expose
    val custom3: Boolean,
    @Expose
    val custom4: Boolean,
    @Expose
    val custom5: Boolean,
    @Expose
    val custom6: Boolean,
    @Expose
    val custom7: Boolean,
    @Expose
    val demo: Boolean,
    @Expose
    val desking: Boolean,
    @Expose
    val financeTurnover: Boolean,
    @Expose
    val managerTurnover: Boolean,
    @Expose
    val tradeAppraisal: Boolean,
    @Expose
    val walkAround: Boolean,
    @Expose
    val writeUp: Boolean
)
