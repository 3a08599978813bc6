/*
 * String keys naming a customer id and a lead id.
 */
@file:JvmName("MessageUploadWorkerKt")

package com.privivel.vinconnect.text.upload

const val KEY_CUSTOMER_ID = "key:customer_id"

const val KEY_LEAD_ID = "key_lead_id"
