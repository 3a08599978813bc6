package com.privivel.vinconnect.dashboard.showroom.domain.model

/**
 * Every flag defaults to null, so an absent event stays distinct from an explicit false; callers
 * must treat null as unknown.
 */
data class ShowroomEvents(
    val afterMarketTurnover:Boolean? = null,
    val custom1:Boolean? = null,
    val custom2:Boolean? = null,
    val custom3:Boolean? = null,
    val custom4:Boolean? = null,
    val custom5:Boolean? = null,
    val custom6:Boolean? = null,
    val custom7:Boolean? = null,
    val demo:Boolean? = null,
    val desking:Boolean? = null,
    val financeTurnover:Boolean? = null,
    val managerTurnover:Boolean? = null,
    val tradeAppraisal:Boolean? = null,
    val walkAround:Boolean? = null,
    val writeUp:Boolean? = null
)
