/*
 * Maps override statuses and actions onto card display states; the file annotation names the
 * generated Java class PermissionOverrideStatusKt.
 */
@file:JvmName("PermissionOverrideStatusKt")

package com.privivel.vinconnect.core.pushnotifications.model

import com.privivel.design_system.views.statusCard.model.CardStatus

/**
 * OPEN, TIMED_OUT and CANCELLED all fall through to AWAITING_RESPONSE.
 */
fun PermissionOverrideStatus.mapToCardStatus(): CardStatus =
    when (this) {
        PermissionOverrideStatus.APPROVED -> CardStatus.APPROVED
        PermissionOverrideStatus.DENIED -> CardStatus.DENIED
        else -> CardStatus.AWAITING_RESPONSE
    }

/**
 * REQUEST, CONFIRM and CANCEL likewise fall through to AWAITING_RESPONSE.
 */
fun PermissionOverrideAction.mapToCardStatus(): CardStatus =
    when (this) {
        PermissionOverrideAction.APPROVE -> CardStatus.APPROVED
        PermissionOverrideAction.DENY -> CardStatus.DENIED
        else -> CardStatus.AWAITING_RESPONSE
    }
