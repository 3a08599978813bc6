/*
 * Key for a message's database id in worker input and retry intents.
 */
@file:JvmName("TextMessageWorkerKt")

package com.privivel.vinconnect.text.upload

const val KEY_MESSAGE_DB_ID = "key:message_db_id"
