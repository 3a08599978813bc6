/*
 * Translates the authentication library's login models into the app's own model types, with one
 * extension function per type. toLoginResponse is the entry point and calls toDealers,
 * toVAutoDealer, toCallTrackingSettings and toDealerCommunicationSettings for its nested values.
 * Each nested object therefore goes through the same null-to-default handling as the top level.
 * Some library and app classes share a name, so one side of those conversions is written with its
 * full package.
 */
package com.privivel.vinconnect.authentication.domain

import com.privivel.crm_authentication.domain.model.CallTrackingSettings
import com.privivel.crm_authentication.domain.model.DealerInformation
import com.privivel.crm_authentication.domain.model.LegacyUserAuth
import com.privivel.crm_authentication.domain.model.VAutoConfiguration
import com.privivel.vinconnect.authentication.model.Dealer
import com.privivel.vinconnect.authentication.model.DealerCommunicationSettings
import com.privivel.vinconnect.authentication.model.LoginResponse
import com.privivel.vinconnect.authentication.model.VAutoDealer

/**
 * Converts the crm-authentication library's [LegacyUserAuth] to the app's [LoginResponse].
 *
 * Missing values default to null/0/false/empty.
 */
fun LegacyUserAuth.toLoginResponse(): LoginResponse = LoginResponse(
    key = key ?: "",
    loginAttempts = loginAttempts?.toInt() ?: 0,
    userId = userId ?: 0L,
    dealerId = dealerId ?: 0L,
    dealers = dealers?.toDealers() ?: emptyArray(),
    firstName = firstName,
    lastName = lastName,
    isCanUploadPhotos = canUploadPhotos ?: false,
    isManagerOrAdmin = isManagerOrAdmin ?: false,
    isManager = isManager ?: false,
    isILMOnlyManagerOrAdmin = isILMOnlyManagerOrAdmin ?: false,
    isAdmin = isAdmin ?: false,
    userSearchLevel = userSearchLevel?.toInt() ?: 0,
    isCRMEnabled = isCRMEnabled ?: false,
    isVAutoUser = isVAutoUser ?: false,
    vAutoDealers = vAutoDealers?.map { it.toVAutoDealer() }?.toTypedArray(),
    isSmsEnabled = smsEnabled ?: false,
    isMmsEnabled = mmsEnabled ?: false,
    isDlScannerEnabled = dlScannerEnabled ?: false,
    isAttachmentsEnabled = attachmentsEnabled ?: false,
    dealerCallTrackingSettings = dealerCallTrackingSettings?.toCallTrackingSettings(),
    communicationSettings = communicationSettings?.toDealerCommunicationSettings(),
    isPreventTakingOwnership = isPreventTakingOwnership ?: false,
    isInsuranceCardEnabled = isInsuranceCardEnabled ?: false,
    canEditTask = canEditTask ?: false,
    canDismissTask = canDismissTask ?: false,
    requiredVersion = null,
    isPellaVanEnabled = pellaVanEnabled ?: false,
    pellaVanKey = pellaVanKey,
)

/**
 * A null dealerId becomes 0L, so a dealer without an id looks the same as one whose id is 0. The
 * name passes through unchanged, null included.
 */
fun DealerInformation.toDealer(): Dealer = Dealer(
    id = dealerId?.toLong() ?: 0L,
    name = name,
)

/**
 * Keeps the list's order and length, and an empty list gives an empty array. A null list never
 * reaches here, because toLoginResponse substitutes emptyArray() itself, whereas a null
 * vAutoDealers is left null.
 */
fun List<DealerInformation>.toDealers(): Array<Dealer> = map { it.toDealer() }.toTypedArray()

/**
 * The receiver is the library type and the result is the app's class of the same name, hence the
 * full package. The booleans default to false and providerId defaults to 0L, while providerName
 * may stay null.
 */
fun CallTrackingSettings.toCallTrackingSettings(): com.privivel.vinconnect.authentication.model.CallTrackingSettings =
    com.privivel.vinconnect.authentication.model.CallTrackingSettings(
        isCallTrackingEnabled = callTrackingEnabled ?: false,
        isDealerOptedForCallTracking = dealerOptedForCallTracking ?: false,
        isDealerHasTwilioAccount = dealerHasTwilioAccount ?: false,
        isAgentHasRegisteredNumber = agentHasRegisteredNumber ?: false,
        providerName = providerName,
        providerId = providerId ?: 0L,
    )

/**
 * Here the receiver is spelled out in full and the result is the imported app class. For example,
 * a library object with only isCasl = true yields isCasl true, dealerId 0 and the other three
 * flags false.
 */
fun com.privivel.crm_authentication.domain.model.DealerCommunicationSettings.toDealerCommunicationSettings(): DealerCommunicationSettings =
    DealerCommunicationSettings(
        isCasl = isCasl ?: false,
        isAutomatedOptInEnabled = isAutomatedOptInEnabled ?: false,
        dealerId = dealerId ?: 0L,
        manualOptIn = manualOptIn ?: false,
        preemptiveOptIn = preemptiveOptIn ?: false,
    )

/**
 * Only vAutoDealerId is carried over, and it is passed as is with no default applied.
 */
fun VAutoConfiguration.toVAutoDealer(): VAutoDealer = VAutoDealer(
    vAutoDealerId = vAutoDealerId,
)
