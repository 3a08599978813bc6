package com.privivel.vinconnect.authentication.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One dealer the user may work for, as listed in the user session; absent keys decode as null.
 */
@Serializable
data class DealerInformationResponse(
    @SerialName("ID")
    val id: String? = null,

    @SerialName("Name")
    val name: String? = null
)
