/*
 * Holds a user's authentication result as decoded by kotlinx.serialization, mapping each JSON key
 * onto a Kotlin property through its @SerialName. Every property is nullable and defaults to null,
 * so a payload that leaves out any key still decodes. After decoding, a missing key and an
 * explicit null look the same. Nested settings and dealer lists decode into their own response
 * types.
 */
package com.privivel.vinconnect.authentication.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserAuth(
    @SerialName("Key")
    val key: String? = null,

    @SerialName("UserID")
    val userId: Long? = null,

    @SerialName("IsAdmin")
    val isAdmin: Boolean? = null,

    @SerialName("DealerCallTrackingSettings")
    val dealerCallTrackingSettings: CallTrackingSettingsResponse? = null,

    @SerialName("IsVAutoUser")
    val isVAutoUser: Boolean? = null,

    @SerialName("UserSearchLevel")
    val userSearchLevel: Long? = null,

    @SerialName("vAutoDealers")
    val vAutoDealers: List<VAutoDealerResponse>? = null,

    @SerialName("LoginAttempts")
    val loginAttempts: Long? = null,

    @SerialName("MMSEnabled")
    val mmsEnabled: Boolean? = null,

    @SerialName("PreventMobileTakingOwnership")
    val preventMobileTakingOwnership: Boolean? = null,

    @SerialName("Dealers")
    val dealers: List<DealerInformationResponse>? = null,

    @SerialName("DLScannerEnabled")
    val dlScannerEnabled: Boolean? = null,

    @SerialName("LastName")
    val lastName: String? = null,

    @SerialName("CanEditTask")
    val canEditTask: Boolean? = null,

    @SerialName("IsManager")
    val isManager: Boolean? = null,

    @SerialName("IsCRMEnabled")
    val isCRMEnabled: Boolean? = null,

    @SerialName("FirstName")
    val firstName: String? = null,

    @SerialName("AttachmentsEnabled")
    val attachmentsEnabled: Boolean? = null,

    @SerialName("DealerCommunicationSettings")
    val dealerCommunicationSettings: DealerCommunicationSettingsResponse? = null,

    @SerialName("InsuranceCardEnabled")
    val insuranceCardEnabled: Boolean? = null,

    @SerialName("PellaVanEnabled")
    val pellaVanEnabled: Boolean? = null,

    @SerialName("CanDismissTask")
    val canDismissTask: Boolean? = null,

    @SerialName("IsManagerOrAdmin")
    val isManagerOrAdmin: Boolean? = null,

    @SerialName("DealerID")
    val dealerId: Long? = null,

    @SerialName("SMSEnabled")
    val smsEnabled: Boolean? = null,

    @SerialName("IsILMOnlyManagerOrAdmin")
    val isILMOnlyManagerOrAdmin: Boolean? = null,

    @SerialName("CanUploadPhotos")
    val canUploadPhotos: Boolean? = null
)
