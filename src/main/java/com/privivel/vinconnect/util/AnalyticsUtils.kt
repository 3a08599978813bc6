/*
 * Sends events and user properties to Firebase Analytics, records errors in Crashlytics, and
 * mirrors each action to a Timber debug line when any tree is planted. All events except the login
 * event pass through addStandardParams, so they carry the app version and the stored role. The
 * login and store/user setters write VinConnect.analyticsDealerId and analyticsUserId, which later
 * debug and Crashlytics lines read, so messages sent before those are set show whatever values
 * VinConnect holds. Implementing AnalyticsTaskRunner lets workflow events use the same Firebase
 * path.
 */
package com.privivel.vinconnect.util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.privivel.crm_workflows.core.AnalyticsEventType
import com.privivel.crm_workflows.core.AnalyticsTaskRunner
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.model.LoginResponse
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import timber.log.Timber

object AnalyticsUtils : AnalyticsTaskRunner {

    /**
     * Adds the standard app parameters to all analytics events, including app version and role
     */
    private fun addStandardParams(params: Bundle, context: Context) {
        // The same version literal is set as a user property in logLoginView, so the two must be
        // kept in step.
        params.putString("Application_Version", "3.80.0")
        // The role is read from stored settings on every call, so each event carries the role
        // saved at the time it is logged.
        params.putString("User_Role", SharedPreferencesSettings.getSharedInstance(context).role)
    }

    fun logScreenView(
        context: Context,
        screenName: String,
        extraInfo: List<Pair<String, String>>? = null
    ) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val params = Bundle()
        // The event name is the screen name itself; the "Screen" category is what marks it as a
        // screen view.
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Screen")
        // add extra info if passed in
        extraInfo?.forEach { entry ->
            params.putString(entry.component1(), entry.component2())
        }
        // Standard params go in after the extras, so an extra named "Application_Version" or
        // "User_Role" is overwritten.
        addStandardParams(params, context)
        firebaseAnalytics.logEvent(screenName, params)

        // The extras are printed whenever a list was passed, so an empty list still logs "extras
        // []".
        if (extraInfo == null) {
            if (Timber.treeCount != 0) Timber.d("(Analytics) Screen View $screenName Store ${VinConnect.analyticsDealerId} User ${VinConnect.analyticsUserId}")
        } else {
            if (Timber.treeCount != 0) Timber.d("(Analytics) Screen View $screenName Store ${VinConnect.analyticsDealerId} User ${VinConnect.analyticsUserId} extras $extraInfo")
        }
    }

    /**
     * No ITEM_CATEGORY is set here, unlike screen and button events. If two pairs share a name,
     * the later value replaces the earlier one in the Bundle.
     */
    fun logStandardEvent(
        context: Context,
        eventName: String,
        keyValues: List<AnalyticsKeyValue>? = null
    ) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val params = Bundle()
        keyValues?.forEach { keyValue ->
            params.putString(keyValue.name, keyValue.value)
        }
        addStandardParams(params, context)
        firebaseAnalytics.logEvent(eventName, params)
        if (keyValues == null) {
            if (Timber.treeCount != 0) Timber.d("(Analytics) Standard Event $eventName Store ${VinConnect.analyticsDealerId} User ${VinConnect.analyticsUserId}")
        } else {
            if (Timber.treeCount != 0) Timber.d("(Analytics) Standard Event $eventName Store ${VinConnect.analyticsDealerId} User ${VinConnect.analyticsUserId} extras $keyValues")
        }
    }

    fun logButtonEvent(
        context: Context,
        buttonName: String,
        keyValues: List<AnalyticsKeyValue> = ArrayList()
    ) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val params = Bundle()
        // keyValues defaults to an empty list rather than null, so both loops run without a null
        // check.
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Button_Event")
        keyValues.forEach { keyValue ->
            params.putString(keyValue.name, keyValue.value)
        }
        addStandardParams(params, context)
        firebaseAnalytics.logEvent(buttonName, params)
        // Builds one "\nname=value" line per pair for the debug message. For example,
        // [("Lead","7")] gives "\nLead=7".
        var keyValueString = ""
        keyValues.forEach {
            keyValueString += "\n${it.name}=${it.value}"
        }
        if (Timber.treeCount != 0)
            Timber.d("(Analytics) Button Event $buttonName Store ${VinConnect.analyticsDealerId} User ${VinConnect.analyticsUserId} $keyValueString")
    }

    fun logScreenError(
        context: Context,
        screenName: String,
        errorMessage: String,
        exp: Exception? = null
    ) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val params = Bundle()
        // Every screen error is logged under the single event name "Error", with the screen and
        // message carried as params.
        params.putString("Screen", screenName)
        params.putString("Error_Message", errorMessage)
        addStandardParams(params, context)
        firebaseAnalytics.logEvent("Error", params)
        // The exception is recorded only when one is given. The breadcrumb below is written in
        // either case and is attached to the next Crashlytics report.
        if (exp != null) {
            FirebaseCrashlytics.getInstance().recordException(exp)
        }
        FirebaseCrashlytics.getInstance().log(
            "$screenName - $errorMessage Store ${VinConnect.analyticsDealerId} User ${VinConnect.analyticsUserId}"
        )
        if (Timber.treeCount != 0)
            Timber.d("(Analytics) Screen Error $screenName - $errorMessage Store ${VinConnect.analyticsDealerId} User ${VinConnect.analyticsUserId}")
    }

    fun logLoginView(context: Context, userName: String, loginResponse: LoginResponse) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // The IDs are stored first so that Crashlytics keys and later log lines in this and other
        // methods carry this user and store.
        firebaseAnalytics.setUserId(loginResponse.userId.toString())
        VinConnect.analyticsUserId = loginResponse.userId
        VinConnect.analyticsDealerId = loginResponse.dealerId
        FirebaseCrashlytics.getInstance().setCustomKey(
            "user_id",
            loginResponse.userId.toString()
        )
        FirebaseCrashlytics.getInstance().setCustomKey(
            "Store_Number",
            loginResponse.dealerId.toString()
        )
        val settings = loginResponse.dealerCallTrackingSettings
        // Login #
        // Login's user id
        firebaseAnalytics.setUserProperty("Login", userName)
        // Boolean flags are sent as the strings "true" or "false", because user properties take
        // string values.
        firebaseAnalytics.setUserProperty("User_Id", loginResponse.userId.toString())
        firebaseAnalytics.setUserProperty(
            "Can_Upload_Photos",
            loginResponse.isCanUploadPhotos.toString()
        )
        // Find out role
        firebaseAnalytics.setUserProperty("Is_Manager", loginResponse.isManager.toString())
        firebaseAnalytics.setUserProperty("Is_Admin", loginResponse.isAdmin.toString())
        firebaseAnalytics.setUserProperty("Is_CRM_Enabled", loginResponse.isCRMEnabled.toString())
        firebaseAnalytics.setUserProperty("Is_vAuto_User", loginResponse.isVAutoUser.toString())
        firebaseAnalytics.setUserProperty("Sms_Enabled", loginResponse.isSmsEnabled.toString())
        firebaseAnalytics.setUserProperty(
            "DL_Scanner_Enabled",
            loginResponse.isDlScannerEnabled.toString()
        )
        firebaseAnalytics.setUserProperty(
            "Attachments_Enabled",
            loginResponse.isAttachmentsEnabled.toString()
        )
        firebaseAnalytics.setUserProperty(
            "Prevent_Taking_Ownership",
            loginResponse.isPreventTakingOwnership.toString()
        )
        firebaseAnalytics.setUserProperty(
            "Insurance_Card_Enabled",
            loginResponse.isInsuranceCardEnabled.toString()
        )
        // Call tracking settings are logged as "null" when the dealer has none
        firebaseAnalytics.setUserProperty(
            "Call_Tracking_Enabled",
            settings?.isCallTrackingEnabled.toString()
        )
        firebaseAnalytics.setUserProperty(
            "Opted_For_Call_Tracking",
            settings?.isDealerOptedForCallTracking.toString()
        )
        firebaseAnalytics.setUserProperty(
            "Dealer_Has_Twillio",
            settings?.isDealerHasTwilioAccount.toString()
        )
        firebaseAnalytics.setUserProperty(
            "Has_Registered_Number",
            settings?.isAgentHasRegisteredNumber.toString()
        )
        firebaseAnalytics.setUserProperty(
            "Call_Tracking_Access",
            settings?.callTrackingAccessLevel.toString()
        )
        //Store Number # Store number
        firebaseAnalytics.setUserProperty(
            "Store_Number",
            loginResponse.dealerId.toString()
        )
        // This is the same literal used in addStandardParams.
        firebaseAnalytics.setUserProperty("Application_Version", "3.80.0")
        // The login event carries only the "Screen" category; addStandardParams is not applied to
        // it.
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Screen")
        }
        firebaseAnalytics.logEvent("Login", params)
        if (Timber.treeCount != 0)
            Timber.d("(Analytics) Login Information Store ${VinConnect.analyticsDealerId} User ${VinConnect.analyticsUserId}")
    }

    /**
     * Updates the shared IDs and Crashlytics keys but leaves the Firebase Analytics user id and
     * properties untouched, which is why no Context is needed.
     */
    fun setStoreAndUser(storeNumber: Long, userId: Long) {
        VinConnect.analyticsDealerId = storeNumber
        VinConnect.analyticsUserId = userId
        FirebaseCrashlytics.getInstance().setCustomKey(
            "Store_Number",
            storeNumber.toString()
        )
        FirebaseCrashlytics.getInstance().setCustomKey(
            "user_id",
            userId.toString()
        )
        if (Timber.treeCount != 0)
            Timber.d("(Analytics) Store $storeNumber User $userId")
    }

    /**
     * Changes only the store; the user id held in VinConnect and Crashlytics keeps its previous
     * value.
     */
    fun setStoreNumber(context: Context, storeNumber: Long) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        VinConnect.analyticsDealerId = storeNumber
        FirebaseCrashlytics.getInstance().setCustomKey(
            "Store_Number",
            storeNumber.toString()
        )
        firebaseAnalytics.setUserProperty("Store_Number", storeNumber.toString())
        if (Timber.treeCount != 0)
            Timber.d("(Analytics) Set store number $storeNumber")
    }

    /**
     * The event's own params receive the standard params before sending. No Timber line is written
     * for these events.
     */
    override fun logStandardEvent(context: Context, eventType: AnalyticsEventType) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val event = eventType.event
        addStandardParams(event.params, context)
        firebaseAnalytics.logEvent(event.name, event.params)
    }

    /**
     * The name and value are stored as a Bundle string entry by logStandardEvent and
     * logButtonEvent.
     */
    data class AnalyticsKeyValue(val name: String, val value: String)
}
