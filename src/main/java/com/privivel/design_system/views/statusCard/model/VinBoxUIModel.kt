/*
 * Holds display strings for one box; status here is free text, not CardStatus.
 */
package com.privivel.design_system.views.statusCard.model

data class VinBoxUIModel(
    val customerName: String,
    val timeStamp: String,
    val status: String,
    val content: String,
)
