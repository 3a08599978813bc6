package com.privivel.crm_authentication.domain.model

import kotlinx.serialization.Serializable

/**
 * LegacyUserAuth is used to pass the User Authentication
 * response back to the legacy code base
 */
@Serializable
data class LegacyUserAuth (
    val key: String? = null,
    val pellaVanEnabled: Boolean? = null,
    val loginAttempts: Long? = null,
    val userId: Long? = null,
    val dealerId: Long? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val canUploadPhotos: Boolean? = null,
    val isManagerOrAdmin: Boolean? = null,
    val isManager: Boolean? = null,
    val isILMOnlyManagerOrAdmin: Boolean? = null,
    val isAdmin: Boolean? = null,
    val userSearchLevel: Long? = null,
    val isCRMEnabled: Boolean? = null,
    val isVAutoUser: Boolean? = null,
    val vAutoDealers: List<VAutoConfiguration>? = null,
    val smsEnabled: Boolean? = null,
    val mmsEnabled: Boolean? = null,
    val attachmentsEnabled: Boolean? = null,
    val dlScannerEnabled: Boolean? = null,
    val communicationSettings: DealerCommunicationSettings? = null,
    val dealers: List<DealerInformation>? = null,
    val dealerCallTrackingSettings: CallTrackingSettings? = null,
    val isPreventTakingOwnership: Boolean? = null,
    val isInsuranceCardEnabled: Boolean? = null,
    val canEditTask : Boolean? = null,
    val canDismissTask : Boolean? = null,
    val pellaVanKey : String? = null
)
