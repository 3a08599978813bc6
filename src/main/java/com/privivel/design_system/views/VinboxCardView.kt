/*
 * Renders one inbox entry as a full-width clickable card, built from a VinBoxUIModel's four
 * strings. VinBoxCardView supplies the card and the tap handling, and VinBoxContent lays out the
 * text. The content has a header row (customer name, a flexible gap, the timestamp and an arrow
 * icon), then the status line, then up to three lines of body text. No state is held: the card
 * redraws purely from the model passed in.
 */
package com.privivel.design_system.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivel.custom_views.R
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.views.statusCard.model.VinBoxUIModel

/**
 * The whole card is the tap target: any tap on it calls onItemSelected with no arguments, so the
 * caller must capture which item was tapped itself.
 */
@Composable
fun VinBoxCardView(vinBoxUIModel: VinBoxUIModel, onItemSelected: () -> Unit) {
    Card(
        modifier  = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onItemSelected() }
    ) {
        // The Column sets no padding, so all inner spacing comes from VinBoxContent.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VinBoxContent(vinBoxUIModel)
        }
    }
}

@Composable
fun VinBoxContent(vinBoxUIModel: VinBoxUIModel) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Padding is given on start, top and end but not on the bottom; the card's bottom gap
        // comes from the 8dp bottom padding on the body text.
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The fixed 250dp width stops a long name from pushing the timestamp and arrow out
                // of the row. With no maxLines set, a long name can still wrap onto extra lines.
                Text(
                    text = vinBoxUIModel.customerName,
                    modifier = Modifier
                        .padding(start = 0.dp)
                        .width(250.dp),
                    color = ColorsPalette.titanium_800,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.W600,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                )
                // The weight(1f) modifier gives the spacer whatever width is left in the row,
                // which pushes the timestamp and icon to the end edge. If the 250dp name leaves no
                // space, the spacer gets zero width.
                Spacer(modifier = Modifier
                    .weight(1f)
                    .width(16.dp))
                Text(
                    text = vinBoxUIModel.timeStamp,
                    modifier = Modifier.padding(top = 0.dp, end = 16.dp),
                    color = ColorsPalette.gray_800,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 20.sp,
                    )
                // The size(15.dp) modifier comes first, so it fixes the constraints, and the later
                // width(25.dp) cannot widen the icon past 15dp.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "Icon",
                    modifier = Modifier
                        .size(15.dp)
                        .width(25.dp))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // No color is set here, so the status text uses the surrounding default content
                // color.
                Text(
                    text = vinBoxUIModel.status,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 20.sp,
                )
            }
            // Body text is capped at 3 lines. No overflow is set, so any longer text is clipped
            // rather than ellipsized.
            Text(
                text = vinBoxUIModel.content,
                modifier = Modifier.padding(end = 10.dp, bottom = 8.dp),
                color = ColorsPalette.gray600,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 20.sp,
                maxLines = 3
            )
        }
    }
}

/**
 * The sample name is long on purpose, so the preview shows how the 250dp title width behaves.
 */
@Preview(showBackground = true)
@Composable
fun PreviewVinBoxCardView() {
    val model = VinBoxUIModel(
        customerName = "Sample Test this is a really long title",
        timeStamp = "11:00 AM",
        status = "Request Access Pending",
        content = "The request to duplicate this customer was denied by Jordan Avery."
    )
    VinBoxCardView(model, onItemSelected = { } )
}
