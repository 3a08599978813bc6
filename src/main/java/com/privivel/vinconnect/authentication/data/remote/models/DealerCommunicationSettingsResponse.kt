/*
 * Maps a JSON object of dealer texting and messaging settings onto Kotlin properties through
 * kotlinx.serialization, with each SerialName giving the exact JSON key.
 */
package com.privivel.vinconnect.authentication.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a payload missing any of these keys still
 * decodes and callers must handle null for each field.
 */
@Serializable
data class DealerCommunicationSettingsResponse(
    @SerialName("IsCasl")
    val isCasl: Boolean? = null,
    @SerialName("Texting_UsePreEmptiveOptIn")
    val textingUsePreEmptiveOptIn: Boolean? = null,
    @SerialName("Texting_AllowManualOptIn")
    val textingAllowManualOptIn: Boolean? = null,
    @SerialName("OptOutPrompt")
    val optOutPrompt: String? = null,
    @SerialName("ErrorMessage")
    val errorMessage: String? = null,
    @SerialName("DealerId")
    val dealerId: Long? = null,
    @SerialName("UpdatingUserId")
    val updatingUserId: Long? = null,
    @SerialName("AutoReplyMessage")
    val autoReplyMessage: String? = null,
    @SerialName("Texting_IsAutomatedOptInEnabled")
    val textingIsAutomatedOptInEnabled: Boolean? = null,
    @SerialName("OptInPrompt")
    val optInPrompt: String? = null,
)
