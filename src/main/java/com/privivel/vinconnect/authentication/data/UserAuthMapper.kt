/*
 * Maps the remote UserAuth response and its nested dealer, communication, call tracking and vAuto
 * responses into the LegacyUserAuth domain model. toLegacyUserAuth copies the scalar fields
 * directly and hands each nested object or list to the small mappers below, each of which does a
 * single field-for-field copy. Nested values that are null in the response stay null in the result
 * rather than becoming empty objects or lists.
 */
package com.privivel.vinconnect.authentication.data

import com.privivel.crm_authentication.domain.model.CallTrackingSettings
import com.privivel.crm_authentication.domain.model.DealerCommunicationSettings
import com.privivel.crm_authentication.domain.model.DealerInformation
import com.privivel.crm_authentication.domain.model.LegacyUserAuth
import com.privivel.crm_authentication.domain.model.VAutoConfiguration
import com.privivel.vinconnect.authentication.data.remote.models.CallTrackingSettingsResponse
import com.privivel.vinconnect.authentication.data.remote.models.DealerCommunicationSettingsResponse
import com.privivel.vinconnect.authentication.data.remote.models.DealerInformationResponse
import com.privivel.vinconnect.authentication.data.remote.models.UserAuth
import com.privivel.vinconnect.authentication.data.remote.models.VAutoDealerResponse

/**
 * Some fields are renamed on the way: dealerCommunicationSettings becomes communicationSettings,
 * preventMobileTakingOwnership becomes isPreventTakingOwnership and insuranceCardEnabled becomes
 * isInsuranceCardEnabled. A field added to either model is not carried over unless it is listed
 * here.
 */
fun UserAuth.toLegacyUserAuth(): LegacyUserAuth {
    return LegacyUserAuth(
        key = this.key,
        pellaVanEnabled = this.pellaVanEnabled,
        loginAttempts = this.loginAttempts,
        userId = this.userId,
        dealerId = this.dealerId,
        firstName = this.firstName,
        lastName = this.lastName,
        canUploadPhotos = this.canUploadPhotos,
        isManagerOrAdmin = this.isManagerOrAdmin,
        isManager = this.isManager,
        isILMOnlyManagerOrAdmin = this.isILMOnlyManagerOrAdmin,
        isAdmin = this.isAdmin,
        userSearchLevel = this.userSearchLevel,
        isCRMEnabled = this.isCRMEnabled,
        isVAutoUser = this.isVAutoUser,
        vAutoDealers = this.vAutoDealers?.toVAutoDealerResponseList(),
        smsEnabled = this.smsEnabled,
        mmsEnabled = this.mmsEnabled,
        attachmentsEnabled = this.attachmentsEnabled,
        dlScannerEnabled = this.dlScannerEnabled,
        communicationSettings = this.dealerCommunicationSettings?.toDealerCommunicationSettings(),
        dealers = this.dealers?.toDealerInformationList(),
        dealerCallTrackingSettings = this.dealerCallTrackingSettings?.toCallTrackingSettings(),
        isPreventTakingOwnership = this.preventMobileTakingOwnership,
        isInsuranceCardEnabled = this.insuranceCardEnabled,
        canEditTask = this.canEditTask,
        canDismissTask = this.canDismissTask
    )
}

/**
 * The response's id is stored as dealerId.
 */
fun DealerInformationResponse.toDealerInformation(): DealerInformation =
    DealerInformation(
        dealerId = this.id,
        name = this.name
    )

/**
 * The result keeps the input's order and length.
 */
fun List<DealerInformationResponse>.toDealerInformationList(): List<DealerInformation> =
    map { it.toDealerInformation() }

/**
 * The texting opt-in flags drop their texting prefix, so for example manualOptIn comes from
 * textingAllowManualOptIn.
 */
fun DealerCommunicationSettingsResponse.toDealerCommunicationSettings(): DealerCommunicationSettings =
    DealerCommunicationSettings(
        dealerId = this.dealerId,
        isCasl = this.isCasl,
        manualOptIn = this.textingAllowManualOptIn,
        preemptiveOptIn = this.textingUsePreEmptiveOptIn,
        isAutomatedOptInEnabled = this.textingIsAutomatedOptInEnabled
    )

/**
 * Every call tracking field is copied unchanged under the same name.
 */
fun CallTrackingSettingsResponse.toCallTrackingSettings(): CallTrackingSettings =
    CallTrackingSettings(
        callTrackingEnabled = this.callTrackingEnabled,
        dealerOptedForCallTracking = this.dealerOptedForCallTracking,
        dealerHasTwilioAccount = this.dealerHasTwilioAccount,
        agentHasRegisteredNumber = this.agentHasRegisteredNumber,
        reason = this.reason,
        callTrackingAccessLevel = this.callTrackingAccessLevel,
        providerName = this.providerName
    )

/**
 * Only vAutoDealerId is carried into each VAutoConfiguration, one per input dealer in the same
 * order.
 */
fun List<VAutoDealerResponse>.toVAutoDealerResponseList(): List<VAutoConfiguration> =
    map { VAutoConfiguration(it.vAutoDealerId) }
