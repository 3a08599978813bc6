/*
 * Maps each lead type to a localized label from string resources through StringUtils.s.
 * LeadTypeModel.toString calls this function, so every string conversion of a type shows this
 * label. Because the when has no else branch, adding an enum constant will not compile until it
 * gets a label here.
 */
@file:JvmName("LeadTypeModelKt")

package com.privivel.vinconnect.leads.presentation.model

import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

fun LeadTypeModel.toDisplayString(): String = when (this) {
    LeadTypeModel.INTERNET -> StringUtils.s(R.string.internet)
    LeadTypeModel.WALK_IN -> StringUtils.s(R.string.walk_in)
    LeadTypeModel.PHONE -> StringUtils.s(R.string.phone)
    LeadTypeModel.IMPORT -> StringUtils.s(R.string.import_type)
    LeadTypeModel.PARTS_ORDER -> StringUtils.s(R.string.parts_order_type)
    LeadTypeModel.SERVICE -> StringUtils.s(R.string.service_type)
    LeadTypeModel.WEBSITE_CHAT -> StringUtils.s(R.string.website_chat_type)
    LeadTypeModel.WHOLESALE -> StringUtils.s(R.string.wholesale_type)
    LeadTypeModel.REFERRAL -> StringUtils.s(R.string.referral_type)
    LeadTypeModel.PREVIOUS_CUSTOMER -> StringUtils.s(R.string.previous_customer_type)
}
