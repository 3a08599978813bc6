/*
 * Maps each card status to the color and drawable icon that a status card shows for it.
 */
package com.privivel.design_system.views.statusCard.model

import androidx.compose.ui.graphics.Color
import com.privivel.custom_views.R
import com.privivel.design_system.color.ColorsPalette

/**
 * icon is a drawable resource ID from R, not an image, so callers resolve it through resources.
 */
enum class CardStatus(
    val statusColor: Color,
    val icon: Int,
) {
    DENIED(
        statusColor = ColorsPalette.card_red,
        icon = R.drawable.ic_warning,
    ),
    APPROVED(
        statusColor = ColorsPalette.card_green,
        icon = R.drawable.ic_checkmark_circle,
    ),
    AWAITING_RESPONSE(
        statusColor = ColorsPalette.card_blue,
        icon = R.drawable.info_outline,
    )
}
