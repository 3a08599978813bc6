/*
 * Builds a Compose customer summary card from a CustomerConfiguration. The card has a left column
 * with a circular avatar loaded through Glide, plus an optional lead status and creation date. A
 * right column holds the name, optional address and vehicle, phone numbers and emails.
 * StandardCustomerCard passes the raw phone fields to PhoneSection, which keeps the first
 * maxPhones numbers that format successfully; each goes to PhoneView, which draws it after an
 * inline phone icon. EmailSection prints whichever of the two emails are non-null, and a preview
 * composable renders the card with sample data.
 */
package com.privivel.design_system.views.customer

import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.imageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import com.privivel.custom_views.R
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.formatPhoneNumber
import com.privivel.design_system.views.customer.model.CustomerConfiguration

@Composable
fun StandardCustomerCard(configuration: CustomerConfiguration) {
    // A zero-radius RoundedCornerShape gives the card square corners.
    Card(
        shape = RoundedCornerShape(
            size = 0.dp
        )
    ) {
        Column() {
            // The background comes before padding in the modifier chain, so the padded border area
            // is painted white too.
            Row(
                modifier = Modifier
                    .background(ColorsPalette.white)
                    .padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Weights are relative only to each other: 0.2 and 0.5 split the row's leftover
                // width 2:5. For example, 280dp of free width gives this column 80dp and the
                // details column 200dp.
                Column(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                        .weight(.2f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The border draws a 2dp gold ring on a circle, and clip crops the picture to
                    // that circle. Both the loading and failure plugins fall back to the generic
                    // avatar drawable, so a missing or unreachable image still shows a person
                    // icon.
                    GlideImage(
                        imageModel = { configuration.imageUrl },
                        modifier = Modifier
                            .size(40.dp)
                            .border(BorderStroke(2.dp, colorResource(id = R.color.gold_400)), CircleShape)
                            .clip(CircleShape),
                        imageOptions = ImageOptions(contentScale = ContentScale.Crop),
                        component = imageComponent {
                            +PlaceholderPlugin.Loading(painterResource(com.privivel.custom_views.R.drawable.ic_avatar_person))
                            +PlaceholderPlugin.Failure(painterResource(com.privivel.custom_views.R.drawable.ic_avatar_person))
                        },
                        previewPlaceholder = R.drawable.ic_avatar_person,
                    )
                    // A null lead status skips the Text entirely, so the column shrinks instead of
                    // leaving a blank line; the same pattern applies to the optional fields below.
                    configuration.leadStatus?.let {
                        Text(
                            text = it,
                            fontSize = 14.sp,
                            color = configuration.leadStatusColor,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    }
                    configuration.leadCreatedDate?.let {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = it,
                            color = ColorsPalette.gray600,
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                // The name is the only required line in this column; every other row appears only
                // when its value or its formatted result is non-null.
                Column(
                    modifier = Modifier
                        .weight(.5f),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = configuration.name,
                        color = ColorsPalette.black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    configuration.address?.let {
                        Text(
                            text = it,
                            color = ColorsPalette.black,
                            fontSize = 14.sp,
                        )
                    }
                    configuration.primaryVehicle?.let {
                        Text(
                            text = it,
                            color = colorResource(id = R.color.black),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    // At most two numbers are shown, chosen in cell, home, work priority order by
                    // PhoneSection.
                    PhoneSection(
                        cellPhone = configuration.cellPhone,
                        homePhone = configuration.homePhone,
                        workPhone = configuration.workPhone,
                        maxPhones = 2,
                    )
                    EmailSection(
                        email = configuration.primaryEmailAddress,
                        email2 = configuration.secondaryEmailAddress,
                    )
                }
            }
        }
    }
}

/**
 * Renders up to two email lines in fixed order, omitting each one that is null.
 */
@Composable
private fun EmailSection(email: String?, email2: String?) {
    email?.let {
        Text(
            text = it,
            color = ColorsPalette.black,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
    email2?.let {
        Text(
            text = it,
            color = ColorsPalette.black,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
private fun PhoneSection(
    cellPhone: String?,
    homePhone: String?,
    workPhone: String?,
    maxPhones: Int,
) {
    // Insertion order sets display priority: a number is added only if it is non-null and
    // formatPhoneNumber returns non-null for it.
    val contacts: MutableList<String> = mutableListOf()
    cellPhone?.let { it.formatPhoneNumber()?.let { it1 -> contacts.add(it1) } }
    homePhone?.let { it.formatPhoneNumber()?.let { it1 -> contacts.add(it1) } }
    workPhone?.let { it.formatPhoneNumber()?.let { it1 -> contacts.add(it1) } }
    // Only indices inside 0 until maxPhones render. With all three numbers valid and maxPhones 2,
    // cell and home show and work is dropped. With cell null, home and work both show. A maxPhones
    // of zero or less makes the range empty, so nothing renders.
    contacts.forEachIndexed { index: Int, phone: String ->
        when (index) {
            in 0..<maxPhones -> {
                PhoneView(phone = phone)
            }
        }
    }
}

@Composable
private fun PhoneView(phone: String) {
    // This key must match between appendInlineContent and the inlineContent map; otherwise the
    // icon slot has nothing to draw.
    val imageId = "imageId"
    val builderText = buildAnnotatedString {
        appendInlineContent(imageId)
        append(" ")
        // The number that PhoneSection already formatted is formatted again here by the platform
        // formatter, with US as the default country for numbers lacking a country code.
        append(PhoneNumberUtils.formatNumber(phone, "US"))
    }

    // The placeholder is 14sp square to match the text size and is vertically centred on the line,
    // so the icon sits level with the digits.
    val inlineContent = mapOf(
        Pair(
            imageId,
            InlineTextContent(
                Placeholder(14.sp, 14.sp, PlaceholderVerticalAlign.TextCenter)
            ) {
                PhoneIcon(modifier = Modifier, contentDescription = "Cell phone")
            },
        )
    )
    Text(
        text = builderText,
        color = colorResource(id = R.color.black),
        fontSize = 14.sp,
        inlineContent = inlineContent,
        fontWeight = FontWeight.SemiBold,
    )
}

@KDS
@Composable
fun StandardCustomerCardPreview() {
    // Only some fields are passed here: one home phone, no vehicle and no emails. The preview
    // therefore shows the single-phone layout with the optional rows absent.
    StandardCustomerCard(
        configuration = CustomerConfiguration(
            name = "Jordan Sample",
            homePhone = "5550100123",
            leadCreatedDate = "2 days ago",
            leadStatus = "Active",
            leadStatusColor = ColorsPalette.green,
            address = "100 Example Street",
            imageUrl = "",
        )
    )
}
