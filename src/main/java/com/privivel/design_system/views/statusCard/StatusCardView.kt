/*
 * Draws a status card in Jetpack Compose: a full-width rounded card with a coloured icon strip on
 * the left and a bold title above body text. StatusCardView passes the CardStatus to CardIcon and
 * the StatusCardUIModel to CardContent. The strip's colour and icon therefore come from
 * cardStatus, and the model's own status field is not read here. Three previews render the denied,
 * approved and awaiting-response cases.
 */
package com.privivel.design_system.views.statusCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.views.statusCard.model.CardStatus
import com.privivel.design_system.views.statusCard.model.StatusCardUIModel

/**
 * Minimum height in dp, shared by the card, the row and the icon strip. The strip is sized only by
 * this minimum, so it does not stretch when the text runs taller.
 */
const val CUSTOMER_CARD_HEIGHT = 100
@Composable
fun StatusCardView(
    cardStatus: CardStatus,
    statusCardUIModel: StatusCardUIModel,
) {

    // wrapContentHeight with defaultMinSize keeps the card at least 100 dp tall and lets it grow
    // with longer content.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = CUSTOMER_CARD_HEIGHT.dp),
        shape = RoundedCornerShape(4.dp)
    ) {
        // Top alignment puts the strip and the text column against the card's top edge.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = CUSTOMER_CARD_HEIGHT.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            CardIcon(
                modifier = Modifier
                    .defaultMinSize(minHeight = CUSTOMER_CARD_HEIGHT.dp),
                cardStatus = cardStatus,
            )
            CardContent(statusCardUIModel = statusCardUIModel)
        }
    }
}


@Composable
fun CardIcon(
    modifier: Modifier,
    cardStatus: CardStatus,
) {
    // The background goes on the caller's modifier, so the coloured area takes the caller's
    // minimum height, and the icon is centred vertically inside it.
    Row(
        modifier = modifier.background(cardStatus.statusColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 12 dp icon with 12 dp padding on each side makes the strip 36 dp wide, tinted white
        // over the status colour.
        Icon(
            painter = painterResource(id = cardStatus.icon),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp)
                .size(12.dp),
            tint = ColorsPalette.white,
        )
    }
}

@Composable
fun CardContent(
    statusCardUIModel: StatusCardUIModel
) {

    // 8 dp padding on every side separates the text from the strip and the card edges.
    Column(
        modifier = Modifier
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = statusCardUIModel.title,
            modifier = Modifier,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        // Same size as the title, so only the bold weight tells the two lines apart.
        Text(
            text = statusCardUIModel.content,
            modifier = Modifier,
            fontSize = 14.sp,
        )
    }
}

@Preview(showBackground = true, widthDp = 300)
@Composable
fun PreviewCustomerCardViewDenied() {
    StatusCardView(
        cardStatus = CardStatus.DENIED,
        statusCardUIModel = StatusCardUIModel(
            title = "Denied",
            status = CardStatus.DENIED,
            content = "denied",
        )
    )
}
@Preview(showBackground = true, widthDp = 300)
@Composable
fun PreviewCustomerCardViewApproved() {
    StatusCardView(
        cardStatus = CardStatus.APPROVED,
        statusCardUIModel = StatusCardUIModel(
            title = "Approved",
            status = CardStatus.APPROVED,
            content = "Your request to take ownership of the customer, [CUSTOMER_NAME], was denied by [MANAGER_NAME].",
        )
    )
}
/**
 * With empty content, only the title shows, and the minimum height still holds the card at 100 dp.
 */
@Preview(showBackground = true, widthDp = 300)
@Composable
fun PreviewCustomerCardViewResponseRequest() {
    StatusCardView(
        cardStatus = CardStatus.AWAITING_RESPONSE,
        statusCardUIModel = StatusCardUIModel(
            title = "Request Required",
            status = CardStatus.AWAITING_RESPONSE,
            content = "",
        )
    )
}
