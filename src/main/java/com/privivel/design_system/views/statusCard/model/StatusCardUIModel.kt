/*
 * Holds the title, body text and CardStatus shown on one status card.
 */
package com.privivel.design_system.views.statusCard.model

data class StatusCardUIModel(
    val title: String,
    val content: String,
    val status: CardStatus,
)
