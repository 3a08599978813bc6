/*
 * Decodes one dealer configuration entry, made of an accelerate dealer id and name plus three
 * feature flags.
 */
package com.privivel.vinconnect.dealer.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfigurationItem(
    @SerialName("accelerateDealerId")
    val accelerateDealerId: String?,
    @SerialName("accelerateDealerName")
    val accelerateDealerName: String?,
    @SerialName("isAccelerateDealerEnabled")
    val isAccelerateDealerEnabled: Boolean?,
    @SerialName("isCmdEnabled")
    val isCmdEnabled: Boolean?,
    @SerialName("isShowroomEnabled")
    val isShowroomEnabled: Boolean?
)
