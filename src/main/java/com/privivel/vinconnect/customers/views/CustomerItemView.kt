/*
 * Renders one customer as a row inside a card for a list. The row has three columns: an avatar
 * with lead status and age, the customer's contact details, and an optional action control on the
 * right. The public CustomerItemView builds the layout and hands phone, email and action rendering
 * to private helpers. Both the item-level click and the action button report through the same
 * onPrimaryClick callback. The item click always reports DETAILS, while the button reports
 * whichever action was passed in.
 */
package com.privivel.vinconnect.customers.views

import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.imageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import com.privivel.design_system.color.ColorsPalette
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.getCustomerName
import com.privivel.vinconnect.customers.getSalesRep
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.provideCustomerAddress
import com.privivel.vinconnect.customers.provideLeadStatus
import com.privivel.vinconnect.customers.views.model.CustomerItemAction
import com.privivel.vinconnect.customers.views.model.CustomerItemAction.CREATE_CUSTOMER
import com.privivel.vinconnect.customers.views.model.CustomerItemAction.DETAILS
import com.privivel.vinconnect.customers.views.model.CustomerItemAction.REASSIGN_CUSTOMER
import com.privivel.vinconnect.customers.views.model.CustomerItemAction.REQUEST_REASSIGNMENT_CUSTOMER
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.formatPhoneNumber
import java.util.Locale

/**
 * Lays out a single customer list item. cornerRadius defaults to 0.dp, so the card has square
 * corners unless the caller passes a radius. When onPrimaryClick is null, nothing on the item
 * reacts to taps and no action control is drawn.
 */
@Composable
fun CustomerItemView(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 0.dp,
    customer: CustomerListItem,
    action: CustomerItemAction = CustomerItemAction.DEFAULT,
    supportItemClick: Boolean = false,
    maxLimitOfPhoneNumbersVisible: Int = 3,
    onPrimaryClick: ((customer: CustomerListItem, action: CustomerItemAction) -> Unit)? = null,
) {
    Card(
        shape = RoundedCornerShape(cornerRadius),
    ) {
        // The caller's modifier is applied to the inner Column rather than to the Card. Any size
        // or padding the caller sets therefore lands inside the card.
        var itemModifier = modifier
        // When supportItemClick is false, the caller's modifier is used unchanged. The item click
        // always sends DETAILS, whatever action was passed. With a null callback, the clickable
        // still takes the tap but nothing is invoked.
        if (supportItemClick) {
            itemModifier = modifier.clickable {
                onPrimaryClick?.invoke(customer, DETAILS)
            }
        }
        Column(
            modifier = itemModifier,
        ) {
            // The three columns below are weighted 0.2, 0.5 and 0.2. Weights are relative, so the
            // row's width is split about 2:5:2, and the details column gets the largest share.
            Row(
                modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Profile section
                Column(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .weight(0.2f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The avatar shows the person icon while loading and again if loading fails. A
                    // 2.dp gold ring is drawn before the circular clip.
                    GlideImage(
                        imageModel = { customer.profileImageUrl },
                        modifier = Modifier
                            .size(40.dp)
                            .border(
                                border = BorderStroke(2.dp, color = colorResource(id = R.color.gold_400)),
                                shape = CircleShape,
                            )
                            .clip(CircleShape),
                        imageOptions = ImageOptions(contentScale = ContentScale.Crop),
                        component = imageComponent {
                            +PlaceholderPlugin.Loading(
                                source = painterResource(id = R.drawable.ic_avatar_person),
                            )
                            +PlaceholderPlugin.Failure(
                                source = painterResource(id = R.drawable.ic_avatar_person),
                            )
                        },
                        previewPlaceholder = R.drawable.ic_avatar_person,
                    )
                    // The status line is shown only when provideLeadStatus yields a non-null
                    // status. It is called again for the colour. capitalize with Locale.ROOT
                    // uppercases only the first character, so "open lead" becomes "Open lead".
                    customer.provideLeadStatus().status?.let {
                        Text(
                            text = it.capitalize(Locale.ROOT),
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(id = customer.provideLeadStatus().statusColor),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // The age line appears only when DateUtils.formatAge returns non-null for
                    // leadCreatedDate. Otherwise the column ends after the status.
                    DateUtils.formatAge(customer.leadCreatedDate, false)?.let {
                        Text(
                            text = it,
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(id = R.color.gray_600),
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                // Customer details section
                Column(
                    modifier = Modifier.weight(0.5f),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The name is always shown, even when empty, so the details column never
                    // collapses to zero lines.
                    Text(
                        text = customer.getCustomerName().capitalize(Locale.ROOT),
                        color = colorResource(id = R.color.black),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    // The raw address field and the provided address are checked separately, so
                    // both lines can appear together.
                    if (!customer.address.isNullOrEmpty()) {
                        Text(
                            text = customer.address.orEmpty(),
                            color = colorResource(id = R.color.black),
                            fontSize = 14.sp,
                        )
                    }

                    // provideCustomerAddress is called once for the check and once more for the
                    // text. An empty result hides the line.
                    if (customer.provideCustomerAddress().isNotEmpty()) {
                        Text(
                            text = customer.provideCustomerAddress(),
                            color = colorResource(id = R.color.black),
                            fontSize = 14.sp,
                        )
                    }

                    // The make and model line is bold and shown only when getVehicleMakeModel is
                    // neither null nor empty.
                    if (!customer.getVehicleMakeModel().isNullOrEmpty()) {
                        Text(
                            text = customer.getVehicleMakeModel().orEmpty(),
                            color = colorResource(id = R.color.black),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }

                    // Passes the three raw numbers in the fixed order cell, home, work. The
                    // visible limit then keeps the earliest ones.
                    PhoneSection(customer.cellPhone, customer.homePhone, customer.workPhone, maxLimitOfPhoneNumbersVisible)

                    EmailSectionView(customer)

                    // This line appears only when getSalesRep is non-null. The name is inserted
                    // into the manager_override_sales_rep string resource.
                    customer.getSalesRep()?.let { salesRep ->
                        Text(
                            text = stringResource(R.string.manager_override_sales_rep, salesRep),
                            color = colorResource(id = R.color.gray_400),
                            fontSize = 14.sp,
                        )
                    }
                }

                // This column is centred vertically, so the button or arrow lines up with the
                // middle of the row, whatever the height of the details column.
                Column(
                    modifier = Modifier
                        .weight(0.2f)
                        .align(Alignment.CenterVertically),
                    horizontalAlignment = Alignment.End,
                ) {
                    PrimaryCallToAction(customer, action, onPrimaryClick)
                }
            }
            // The divider is drawn inside the card under the row. This separates consecutive items
            // even when cornerRadius is zero.
            HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.gray_100))
        }
    }
}

/**
 * Collects up to three phone numbers and draws one PhoneView per number, up to
 * maxLimitOfPhoneNumbersVisible.
 */
@Composable
private fun PhoneSection(
    cellPhone: String?,
    homePhone: String?,
    workPhone: String?,
    maxLimitOfPhoneNumbersVisible: Int,
) {
    val numberList = mutableListOf<String>()

    // A null input, or a null result from formatPhoneNumber, skips that number, and later numbers
    // move up. With no cell phone, home sits at index 0 and work at index 1.
    cellPhone?.formatPhoneNumber()?.let { numberList.add(it) }
    homePhone?.formatPhoneNumber()?.let { numberList.add(it) }
    workPhone?.formatPhoneNumber()?.let { numberList.add(it) }

    // Only indices below the limit are drawn. With three numbers and a limit of 2, cell and home
    // show and work is hidden. A limit of 0 or less hides them all.
    numberList.forEachIndexed { index, number ->
        if (index < maxLimitOfPhoneNumbersVisible) {
            PhoneView(number)
        }
    }
}

/**
 * Draws one phone number with a small phone icon placed inline at its start.
 */
@Composable
private fun PhoneView(
    phoneNumber: String,
) {
    // The key "imageId" must match the id passed to appendInlineContent below, or the icon slot
    // stays empty. The 14.sp placeholder matches the 14.sp text, so the icon fits the line height.
    val inlineContent = mapOf(
        "imageId" to InlineTextContent(
            Placeholder(
                14.sp,
                14.sp,
                PlaceholderVerticalAlign.TextCenter,
            ),
            children = {
                Icon(
                    painter = painterResource(R.drawable.ic_phone_hollow),
                    contentDescription = "",
                    tint = ColorsPalette.blueGray500,
                )
            },
        ),
    )

    // The icon is appended before the number, so it always sits to the left of the digits.
    val annotatedString = buildAnnotatedString {
        // Append the icon as inline content
        appendInlineContent(id = "imageId")

        // Append the text
        val formattedPhoneNumber = PhoneNumberUtils.formatNumber(phoneNumber, "US")
        // PhoneNumberUtils.formatNumber is given "US" as the default country. The number passed in
        // has already gone through formatPhoneNumber once in PhoneSection.
        append(formattedPhoneNumber)
    }

    Text(
        text = annotatedString,
        color = colorResource(id = R.color.black),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        inlineContent = inlineContent,
    )
}

/**
 * Shows the primary and alternate emails on separate lines. Each line appears only when its value
 * is non-empty, so zero, one or two lines may appear.
 */
@Composable
private fun EmailSectionView(customer: CustomerListItem) {
    if (!customer.email.isNullOrEmpty()) {
        Text(
            text = customer.email.orEmpty(),
            color = colorResource(id = R.color.black),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
    if (!customer.altEmail.isNullOrEmpty()) {
        Text(
            text = customer.altEmail.orEmpty(),
            color = colorResource(id = R.color.black),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Chooses the right-hand control from the action. Nothing at all is drawn unless onPrimaryClick is
 * non-null.
 */
@Composable
private fun PrimaryCallToAction(
    customer: CustomerListItem,
    action: CustomerItemAction,
    onPrimaryClick: ((customer: CustomerListItem, action: CustomerItemAction) -> Unit)?,
) {
    onPrimaryClick?.let {
        when (action) {
            // DETAILS shows only an arrow icon, and the icon itself has no click handler. Taps
            // reach DETAILS only through the item-level clickable, when supportItemClick is true.
            DETAILS -> {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = "",
                    modifier = Modifier.padding(top = 2.dp),
                    tint = ColorsPalette.blue700,
                )
            }

            // These three actions share one fixed 80 by 24 dp button with zero content padding.
            // Tapping it sends the same action back through the callback along with the customer.
            REASSIGN_CUSTOMER,
            REQUEST_REASSIGNMENT_CUSTOMER,
            CREATE_CUSTOMER,
            -> {
                Button(
                    onClick = {
                        it.invoke(customer, action)
                    },
                    modifier = Modifier
                        .width(80.dp)
                        .height(24.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.blue_700)),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    // When primaryButtonText is null, the button is still drawn but has no label.
                    action.primaryButtonText?.let {
                        Text(
                            text = stringResource(id = it),
                            color = colorResource(id = R.color.white),
                            fontSize = 13.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

            else -> {

            }
        }
    }
}

/**
 * Renders one item for each pair from CustomerItemPreviewProvider: the first element is the action
 * and the second is the customer. No onPrimaryClick is passed, so the preview shows neither the
 * arrow nor the button.
 */
@Composable
@Preview(name = "Assign customer view")
fun CustomerItemPreview(
    @PreviewParameter(CustomerItemPreviewProvider::class)
    customerItemPreview: Pair<CustomerItemAction, CustomerListItem>,
) {
    CustomerItemView(customer = customerItemPreview.second, action = customerItemPreview.first)
}
