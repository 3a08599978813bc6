/*
 * Turns a raw status label and its body text into a status card model, working out the card status
 * from that same label.
 */
package com.privivel.vinconnect.vinbox.requestDetails.domain.mapper

import com.privivel.design_system.views.statusCard.model.CardStatus
import com.privivel.design_system.views.statusCard.model.StatusCardUIModel

private fun transformToStatusCard(
    statusCard: String,
    cardContent: String
) = StatusCardUIModel(
    title = statusCard,
    content = cardContent,
    status = transformToCardStatus(statusCard)
)

/**
 * Labels must match exactly, case included: "approved" gives APPROVED, but "Approved" or any
 * unknown label falls back to AWAITING_RESPONSE.
 */
private fun transformToCardStatus(status: String) = when(status){
    "denied" -> CardStatus.DENIED
    "awaiting response"-> CardStatus.AWAITING_RESPONSE
    "approved" -> CardStatus.APPROVED
    else -> CardStatus.AWAITING_RESPONSE
}
