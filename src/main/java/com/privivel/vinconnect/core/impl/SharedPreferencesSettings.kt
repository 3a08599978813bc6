/*
 * Keeps the signed-in user's session data (identity, dealer list, role and permission flags,
 * billing codes and cached dealer configuration) in one private SharedPreferences file. Primitives
 * are stored directly and objects as Gson JSON strings. Most accessors go through small typed
 * helpers that open the file with prefs() and save with apply(). Permissions and billing codes
 * also keep an in-memory copy guarded by a loaded flag. Each is parsed from JSON once and then
 * served from memory until clearSettings drops the cache, or until setBillingCodes(null) does so
 * for billing codes. The companion's setLoginSettings fills most values from a LoginResponse, and
 * a block of Kotlin properties mirrors the accessor functions.
 */
package com.privivel.vinconnect.core.impl

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.privivel.vinconnect.R
import com.privivel.vinconnect.authentication.model.Dealer
import com.privivel.vinconnect.authentication.model.DealerCommunicationSettings
import com.privivel.vinconnect.authentication.model.LoginMessageCache
import com.privivel.vinconnect.authentication.model.LoginResponse
import com.privivel.vinconnect.core.Permissions
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.customers.info.domain.model.DealerDealExchangeConfiguration
import com.privivel.vinconnect.customers.model.BuyingSignalsDealerBillingCodes
import com.privivel.vinconnect.repositories.dealer.DealerConfigurationCache
import com.privivel.vinconnect.util.StringUtils

/**
 * Apart from the permission and billing caches and the sales-rep field, the object keeps no values
 * of its own. Other reads go straight to the preference file, so separate instances see the same
 * stored values.
 */
class SharedPreferencesSettings(private val context: Context) {

    /**
     * A single Gson reused for the JSON conversions that go through this field.
     */
    private val gson = Gson()
    private val defaultBaseUrl: String = context.getString(R.string.server_prd)

    /**
     * Set once permissions have been parsed or written, so getPermissions stops rereading the
     * stored JSON. Only clearSettings sets it back to false.
     */
    private var isPermissionsLoaded = false
    private var cachedPermissions: Permissions? = null

    /**
     * Set by a stored read or by a write. Cleared by clearSettings or by setBillingCodes(null).
     */
    private var isBillingInfoLoaded = false
    private var cachedBillingCodes: BuyingSignalsDealerBillingCodes? = null

    /**
     * Holds the array parsed by the latest getSalesReps call. It is reassigned on every call and
     * nulled by clearSettings.
     */
    private var salesRepsList: Array<CrmUser>? = null

    /**
     * The file name is the package name plus _preferences, the same name Android gives the app's
     * default preferences, so values written through the default preferences share this file.
     * Android keeps one SharedPreferences object per file name within a process, so calling this
     * on every access doesn't reload the file.
     */
    fun prefs(): SharedPreferences {
        val packageName = context.packageName
        return context.getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
    }

    /**
     * With the null default, a missing key reads as null.
     */
    private fun getStringValue(key: String, defaultValue: String? = null): String? {
        return prefs().getString(key, defaultValue)
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a read
     * right after sees the new value before it is saved. Putting null for a key removes it, so a
     * value set to null and one never set read back the same.
     */
    private fun setStringValue(key: String, value: String?) {
        prefs().edit().putString(key, value).apply()
    }

    /**
     * The returned set belongs to preferences and must not be modified. getVAutoUserIds copies it
     * with toTypedArray.
     */
    private fun getStringSetValue(key: String, defaultValue: Set<String>? = null): Set<String>? {
        return prefs().getStringSet(key, defaultValue)
    }

    private fun setStringSetValue(key: String, value: Set<String>) {
        prefs().edit().putStringSet(key, value).apply()
    }

    /**
     * A missing key reads as 0 unless another default is passed; getDealerId and getUserId depend
     * on this.
     */
    private fun getLongValue(key: String, defaultValue: Long = 0): Long {
        return prefs().getLong(key, defaultValue)
    }

    private fun setLongValue(key: String, value: Long) {
        prefs().edit().putLong(key, value).apply()
    }

    private fun getIntValue(key: String, defaultValue: Int = 0): Int {
        return prefs().getInt(key, defaultValue)
    }

    private fun setIntValue(key: String, value: Int) {
        prefs().edit().putInt(key, value).apply()
    }

    private fun getBooleanValue(key: String, defaultValue: Boolean = false): Boolean {
        return prefs().getBoolean(key, defaultValue)
    }

    private fun setBooleanValue(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }

    /**
     * Sets the counter back to 0 and turns the prompt flag on. These are two separate apply()
     * edits rather than one combined edit.
     */
    fun resetFeedbackLoop() {
        setIntValue(KEY_FEEDBACK_LOOP_COUNT, 0)
        setBooleanValue(KEY_PROMPT_FOR_FEEDBACK, true)
    }

    /**
     * Removes any key by name, including the public KEY_ constants. The in-memory caches are left
     * as they are, so removing the permissions or billing key after a load leaves the earlier
     * object in memory.
     */
    fun removePreference(key: String) {
        prefs().edit().remove(key).apply()
    }

    fun setNotificationsAvailable(value: Boolean) {
        setBooleanValue(KEY_NOTIFICATION_AVAILABLE, value)
    }

    /**
     * Defaults to true, unlike the other flags here, so notifications count as available until
     * false is stored.
     */
    fun isNotificationsAvailable(): Boolean {
        return getBooleanValue(KEY_NOTIFICATION_AVAILABLE, true)
    }

    /**
     * Stored as a JSON array string built by a fresh Gson.
     */
    fun setSalesReps(value: Array<CrmUser>) {
        setStringValue(KEY_SALESREPS, Gson().toJson(value))
    }

    /**
     * Parses the stored JSON on every call. With nothing stored, Gson gets a null string and
     * returns null, so the elvis falls back to an empty array.
     */
    fun getSalesReps(): Array<CrmUser> {
        val json = getStringValue(KEY_SALESREPS)
        salesRepsList = Gson().fromJson<Array<CrmUser>>(json, Array<CrmUser>::class.java)
        return salesRepsList ?: arrayOf()
    }

    /**
     * Writes to storage and refreshes the cache in the same call, so the next getPermissions
     * returns this object without parsing.
     */
    fun setPermissions(value: Permissions) {
        setStringValue(KEY_PERMISSIONS, gson.toJson(value))
        isPermissionsLoaded = true
        cachedPermissions = value
    }

    /**
     * Parses the stored JSON only on the first call after construction or clearSettings. When the
     * key is absent, the flag stays false and a default built from an empty LoginResponse is
     * returned. That default is made anew on every such call, and the file is checked again next
     * time.
     */
    fun getPermissions(): Permissions {
        if(!isPermissionsLoaded && prefs().contains(KEY_PERMISSIONS)) {
            isPermissionsLoaded = true
            cachedPermissions = gson.fromJson(getStringValue(KEY_PERMISSIONS), Permissions::class.java)
        }
        return cachedPermissions ?: Permissions(LoginResponse())
    }

    /**
     * A null argument only empties the in-memory cache and leaves the stored JSON. Example:
     * setBillingCodes(x) then setBillingCodes(null) resets the flag, so the next getBillingCodes
     * finds the key and parses x back from storage.
     */
    fun setBillingCodes(value: BuyingSignalsDealerBillingCodes?) {
        if(value == null) {
            isBillingInfoLoaded = false
            cachedBillingCodes = null
            return
        }

        setStringValue(KEY_BILLING_CODES, gson.toJson(value))
        isBillingInfoLoaded = true
        cachedBillingCodes = value
    }

    /**
     * There are three paths. If not yet loaded and a value is stored, it is parsed and marked
     * loaded. If already loaded, or if nothing is stored and the cache is filled, the cache is
     * used. If nothing is stored and the cache is empty, the result is an object with two empty
     * lists, kept in memory only and without setting the flag, so a value stored later is still
     * picked up.
     */
    fun getBillingCodes(): BuyingSignalsDealerBillingCodes {
        if(!isBillingInfoLoaded && prefs().contains(KEY_BILLING_CODES)) {
            cachedBillingCodes = gson.fromJson(getStringValue(KEY_BILLING_CODES), BuyingSignalsDealerBillingCodes::class.java)
            isBillingInfoLoaded = true
        } else if (cachedBillingCodes == null) {
            cachedBillingCodes = BuyingSignalsDealerBillingCodes(arrayListOf(), arrayListOf())
        }

        return cachedBillingCodes!!
    }

    fun setDealerId(value: Long) {
        setLongValue(KEY_DEALER_ID_LONG, value)
    }

    /**
     * Returns 0 when no dealer id has been stored.
     */
    fun getDealerId(): Long {
        return getLongValue(KEY_DEALER_ID_LONG, 0)
    }

    /**
     * Passing null removes the key, so getFirstName then returns null.
     */
    fun setFirstName(value: String?) {
        setStringValue(KEY_FIRST_NAME, value)
    }

    fun getFirstName(): String? {
        return getStringValue(KEY_FIRST_NAME)
    }

    fun setLastName(value: String?) {
        setStringValue(KEY_LAST_NAME, value)
    }

    fun getLastName(): String? {
        return getStringValue(KEY_LAST_NAME)
    }

    fun setDealerName(value: String?) {
        setStringValue(KEY_DEALER_NAME, value)
    }

    fun getDealerName(): String? {
        return getStringValue(KEY_DEALER_NAME)
    }

    /**
     * Stored as one JSON array under a public key.
     */
    fun setDealers(value: Array<Dealer>) {
        setStringValue(KEY_DEALERS, gson.toJson(value))
    }

    /**
     * A missing key gives an empty array instead of asking Gson to parse null.
     */
    fun getDealers(): Array<Dealer> {
        val json = getStringValue(KEY_DEALERS)
        return if(json != null) {
            gson.fromJson(json, Array<Dealer>::class.java)
        } else {
            arrayOf()
        }
    }

    fun setUserId(value: Long) {
        setLongValue(KEY_USER_ID_LONG, value)
    }

    fun getUserId(): Long {
        return getLongValue(KEY_USER_ID_LONG, 0)
    }

    fun setVAutoUser(value: Boolean) {
        setBooleanValue(KEY_VAUTO_USER, value)
    }

    fun isVAutoUser(): Boolean {
        return getBooleanValue(KEY_VAUTO_USER, false)
    }

    /**
     * Preferences hold sets, not arrays, so the ids are copied into a set first. Duplicates
     * collapse: ["7", "9", "7"] is stored as {"7", "9"}.
     */
    fun setVAutoUserIds(value: Array<String>) {
        val set = LinkedHashSet<String>()
        set.addAll(value)
        setStringSetValue(KEY_VAUTO_USER_ID, set)
    }

    /**
     * Returns an empty array when nothing is stored. The array follows the iteration order of the
     * set that preferences return, which need not match the order given to setVAutoUserIds.
     */
    fun getVAutoUserIds(): Array<String> {
        val values = getStringSetValue(KEY_VAUTO_USER_ID)
        return values?.toTypedArray() ?: arrayOf()
    }

    /**
     * Only the three flags are saved, under separate keys; the dealer id inside value is not
     * stored here.
     */
    fun setCommunicationSettings(value: DealerCommunicationSettings) {
        setBooleanValue(KEY_IS_CASL, value.isCasl)
        setBooleanValue(KEY_HAS_MANUAL_OPT_IN, value.manualOptIn)
        setBooleanValue(KEY_HAS_PRE_EMPTIVE_OPT_IN, value.preemptiveOptIn)
    }

    /**
     * Rebuilds the settings from the currently stored dealer id plus the three flags, with false
     * for any flag never written. The arguments are passed as dealer id, CASL, manual,
     * pre-emptive, which is not the order of the reads above.
     */
    fun getCommunicationSettings(): DealerCommunicationSettings {
        val dealerId = getLongValue(KEY_DEALER_ID_LONG, 0)
        val isCasl = getBooleanValue(KEY_IS_CASL, false)
        val hasPreEmptiveOptIn = getBooleanValue(KEY_HAS_PRE_EMPTIVE_OPT_IN, false)
        val hasManualOptIn = getBooleanValue(KEY_HAS_MANUAL_OPT_IN, false)

        return DealerCommunicationSettings(dealerId, isCasl, hasManualOptIn, hasPreEmptiveOptIn)
    }

    fun setChannelId(value: String) {
        setStringValue(KEY_CHANNEL_ID, value)
    }

    /**
     * The "" default covers a missing key; the elvis only satisfies the nullable return type of
     * getStringValue.
     */
    fun getChannelId(): String {
        return getStringValue(KEY_CHANNEL_ID, "") ?: ""
    }

    /**
     * Gson writes a null argument as the text null, and getLoginMessageCache parses that back to
     * null, so clearing keeps the key but still reads as null.
     */
    fun setLoginMessageCache(value: LoginMessageCache?) {
        setStringValue(KEY_LOGIN_MESSAGE, gson.toJson(value))
    }

    /**
     * With a missing key, Gson is given null and returns null.
     */
    fun getLoginMessageCache(): LoginMessageCache? {
        val json = prefs().getString(KEY_LOGIN_MESSAGE, null)
        return gson.fromJson<LoginMessageCache>(json, LoginMessageCache::class.java)
    }

    /**
     * Unlike setLoginMessageCache, a null value removes the key instead of storing JSON null.
     * Either way the getter returns null.
     */
    fun setDealerConfigurations(value: DealerConfigurationCache?) {
        if(value == null) {
            prefs().edit()?.remove(KEY_DEALER_CONFIG)?.apply()
        } else {
            setStringValue(KEY_DEALER_CONFIG, gson.toJson(value))
        }
    }

    fun getDealerConfigurations(): DealerConfigurationCache? {
        val json = prefs().getString(KEY_DEALER_CONFIG, null)
        return gson.fromJson<DealerConfigurationCache>(json, DealerConfigurationCache::class.java)
    }

    fun setSplashMessageStatus(value: String) {
        setStringValue(KEY_SPLASH_MESSAGE, value)
    }

    fun getSplashMessageStatus(): String {
        return getStringValue(KEY_SPLASH_MESSAGE, "") ?: ""
    }

    fun setLoginForced(value: Boolean) {
        setBooleanValue(KEY_LOGIN_FORCE, value)
    }

    fun isLoginForced(): Boolean {
        return getBooleanValue(KEY_LOGIN_FORCE, false)
    }

    /**
     * Stored under KEY_FLICK_FUSION_ENABLED. setLoginSettings writes it from the login response,
     * using false when the response has no value.
     */
    fun setPellaVanEnabled(value: Boolean) {
        setBooleanValue(KEY_FLICK_FUSION_ENABLED, value)
    }

    fun isPellaVanEnabled(): Boolean {
        return getBooleanValue(KEY_FLICK_FUSION_ENABLED, false)
    }

    fun setManualAddTradeInMode(value: Boolean) {
        setBooleanValue(KEY_MANUAL_ADD_TRADE_IN_MODE, value)
    }

    fun isManualAddTradeInMode(): Boolean {
        return getBooleanValue(KEY_MANUAL_ADD_TRADE_IN_MODE, false)
    }

    fun setLastState(value: String) {
        setStringValue(KEY_LAST_STATE, value)
    }

    fun getLastState(): String {
        return getStringValue(KEY_LAST_STATE, "") ?: ""
    }

    fun setPermissionsVersion(value: String) {
        setStringValue(KEY_PERMISSIONS_VERSION, value)
    }

    fun getPermissionsVersion(): String {
        return getStringValue(KEY_PERMISSIONS_VERSION, "") ?: ""
    }

    /**
     * The four role flags are independent booleans, and nothing here keeps them mutually
     * exclusive. getRole decides which one wins.
     */
    fun setEmployeeRole(value: Boolean) {
        setBooleanValue(KEY_EMPLOYEE_ROLE, value)
    }

    fun isEmployeeRole(): Boolean {
        return getBooleanValue(KEY_EMPLOYEE_ROLE, false)
    }

    fun setAdminRole(value: Boolean) {
        setBooleanValue(KEY_ADMIN_ROLE, value)
    }

    fun isAdminRole(): Boolean {
        return getBooleanValue(KEY_ADMIN_ROLE, false)
    }

    fun setManagerRole(value: Boolean) {
        setBooleanValue(KEY_MANGER_ROLE, value)
    }

    fun isManagerRole(): Boolean {
        return getBooleanValue(KEY_MANGER_ROLE, false)
    }

    fun setSalespersonRole(value: Boolean) {
        setBooleanValue(KEY_SALESPERSON_ROLE, value)
    }

    fun isSalespersonRole(): Boolean {
        return getBooleanValue(KEY_SALESPERSON_ROLE, false)
    }

    /**
     * The task, customer, lead and access flags below are plain booleans that default to false.
     * They are kept apart from the Permissions JSON, and setLoginSettings doesn't write them.
     */
    fun setCanEditTasks(value: Boolean) {
        setBooleanValue(KEY_EDIT_TASKS, value)
    }

    fun getCanEditTasks(): Boolean {
        return getBooleanValue(KEY_EDIT_TASKS, false)
    }

    fun setCanDismissTasks(value: Boolean) {
        setBooleanValue(KEY_DISMISS_TASK, value)
    }

    fun getCanDismissTasks(): Boolean {
        return getBooleanValue(KEY_DISMISS_TASK, false)
    }

    fun setCanOverrideTasks(value: Boolean) {
        setBooleanValue(KEY_OVERRIDE_TASK, value)
    }

    fun getCanOverrideTasks(): Boolean {
        return getBooleanValue(KEY_OVERRIDE_TASK, false)
    }

    fun setCanReassignSalesperson(value: Boolean) {
        setBooleanValue(KEY_REASSIGN_SALESPERSON, value)
    }

    fun getCanReassignSalesperson(): Boolean {
        return getBooleanValue(KEY_REASSIGN_SALESPERSON, false)
    }

    fun setCanViewAllCustomers(value: Boolean) {
        setBooleanValue(KEY_VIEW_ALL_CUSTOMERS, value)
    }

    fun getCanViewAllCustomers(): Boolean {
        return getBooleanValue(KEY_VIEW_ALL_CUSTOMERS, false)
    }

    fun setCanViewVehicleCost(value: Boolean) {
        setBooleanValue(KEY_VIEW_VEHICLE_COST, value)
    }

    fun getCanViewVehicleCost(): Boolean {
        return getBooleanValue(KEY_VIEW_VEHICLE_COST, false)
    }

    fun setCanGenerateMarketingContent(value: Boolean) {
        setBooleanValue(KEY_PERMISSIONS_MARKETING_CONTENT, value)
    }

    fun getCanGenerateMarketingContent(): Boolean {
        return getBooleanValue(KEY_PERMISSIONS_MARKETING_CONTENT, false)
    }

    fun setCanAccessMobile(value: Boolean) {
        setBooleanValue(KEY_ACCESS_MOBILE, value)
    }

    fun getCanAccessMobile(): Boolean {
        return getBooleanValue(KEY_ACCESS_MOBILE, false)
    }

    fun setCanAccessDesking(value: Boolean) {
        setBooleanValue(KEY_ACCESS_DESKING, value)
    }

    fun getCanAccessDesking(): Boolean {
        return getBooleanValue(KEY_ACCESS_DESKING, false)
    }

    fun setCanMarkLeadsBad(value: Boolean) {
        setBooleanValue(KEY_MARK_LEAD_BAD, value)
    }

    fun getCanMarkLeadsBad(): Boolean {
        return getBooleanValue(KEY_MARK_LEAD_BAD, false)
    }

    fun setCanMarkLeadsLost(value: Boolean) {
        setBooleanValue(KEY_MARK_LEAD_LOST, value)
    }

    fun getCanMarkLeadsLost(): Boolean {
        return getBooleanValue(KEY_MARK_LEAD_LOST, false)
    }

    /**
     * Same pattern as setDealerConfigurations: null removes the key, and anything else is stored
     * as JSON.
     */
    fun setDealerDealExchangeConfiguration(value: DealerDealExchangeConfiguration?) {
        if(value == null) {
            prefs().edit()?.remove(KEY_DEAL_EXCHANGE_CONFIG)?.apply()
        } else {
            setStringValue(KEY_DEAL_EXCHANGE_CONFIG, gson.toJson(value))
        }
    }

    /**
     * A missing key gives null, because Gson returns null for a null string.
     */
    fun getDealerDealExchangeConfiguration(): DealerDealExchangeConfiguration? {
        val json = prefs().getString(KEY_DEAL_EXCHANGE_CONFIG, null)
        return gson.fromJson<DealerDealExchangeConfiguration>(json, DealerDealExchangeConfiguration::class.java)
    }

    /**
     * Checks the flags in a fixed order: employee, then admin, then manager. Anything else,
     * including no flag set at all, gives R.string.current_role_salesperson. Example: employee and
     * admin both true gives the employee string.
     */
    fun getRole(): String {
        return when {
            isEmployeeRole() -> StringUtils.s(R.string.current_role_employee)
            isAdminRole() -> StringUtils.s(R.string.current_role_admin)
            isManagerRole() -> StringUtils.s(R.string.current_role_manager)
            else -> StringUtils.s(R.string.current_role_salesperson)
        }
    }

    /**
     * The string template writes a missing name as null, so "Ann" with no last name gives "Ann
     * null".
     */
    fun getFullName(): String {
        return "${getFirstName()} ${getLastName()}"
    }

    /**
     * Goes through getBillingCodes, so it works on the cached object or on the empty default,
     * never on null.
     */
    fun isBillingCodeEnabled(code: String): Boolean {
        return getBillingCodes()?.isBillingCodeEnabled(code) ?: false
    }

    /**
     * Wipes every key in the file, then resets the caches. Without the resets, getPermissions and
     * getBillingCodes would keep returning objects loaded before the wipe.
     */
    fun clearSettings() {
        prefs().edit().clear().apply()
        isPermissionsLoaded = false
        cachedPermissions = null
        isBillingInfoLoaded = false
        cachedBillingCodes = null
        salesRepsList = null
    }


    // Property forms of the accessors above, for the callers that read and write them as properties.
    val billingCodes: BuyingSignalsDealerBillingCodes
        @JvmName("billingCodesProperty") get() = getBillingCodes()
    var canAccessDesking: Boolean
        @JvmName("canAccessDeskingProperty") get() = getCanAccessDesking()
        @JvmName("canAccessDeskingProperty") set(value) = setCanAccessDesking(value)
    var canAccessMobile: Boolean
        @JvmName("canAccessMobileProperty") get() = getCanAccessMobile()
        @JvmName("canAccessMobileProperty") set(value) = setCanAccessMobile(value)
    var canDismissTasks: Boolean
        @JvmName("canDismissTasksProperty") get() = getCanDismissTasks()
        @JvmName("canDismissTasksProperty") set(value) = setCanDismissTasks(value)
    var canEditTasks: Boolean
        @JvmName("canEditTasksProperty") get() = getCanEditTasks()
        @JvmName("canEditTasksProperty") set(value) = setCanEditTasks(value)
    var canGenerateMarketingContent: Boolean
        @JvmName("canGenerateMarketingContentProperty") get() = getCanGenerateMarketingContent()
        @JvmName("canGenerateMarketingContentProperty") set(value) = setCanGenerateMarketingContent(value)
    var canMarkLeadsBad: Boolean
        @JvmName("canMarkLeadsBadProperty") get() = getCanMarkLeadsBad()
        @JvmName("canMarkLeadsBadProperty") set(value) = setCanMarkLeadsBad(value)
    var canMarkLeadsLost: Boolean
        @JvmName("canMarkLeadsLostProperty") get() = getCanMarkLeadsLost()
        @JvmName("canMarkLeadsLostProperty") set(value) = setCanMarkLeadsLost(value)
    var canOverrideTasks: Boolean
        @JvmName("canOverrideTasksProperty") get() = getCanOverrideTasks()
        @JvmName("canOverrideTasksProperty") set(value) = setCanOverrideTasks(value)
    var canReassignSalesperson: Boolean
        @JvmName("canReassignSalespersonProperty") get() = getCanReassignSalesperson()
        @JvmName("canReassignSalespersonProperty") set(value) = setCanReassignSalesperson(value)
    var canViewAllCustomers: Boolean
        @JvmName("canViewAllCustomersProperty") get() = getCanViewAllCustomers()
        @JvmName("canViewAllCustomersProperty") set(value) = setCanViewAllCustomers(value)
    var canViewVehicleCost: Boolean
        @JvmName("canViewVehicleCostProperty") get() = getCanViewVehicleCost()
        @JvmName("canViewVehicleCostProperty") set(value) = setCanViewVehicleCost(value)
    var channelId: String
        @JvmName("channelIdProperty") get() = getChannelId()
        @JvmName("channelIdProperty") set(value) = setChannelId(value)
    var communicationSettings: DealerCommunicationSettings
        @JvmName("communicationSettingsProperty") get() = getCommunicationSettings()
        @JvmName("communicationSettingsProperty") set(value) = setCommunicationSettings(value)
    var dealerConfigurations: DealerConfigurationCache?
        @JvmName("dealerConfigurationsProperty") get() = getDealerConfigurations()
        @JvmName("dealerConfigurationsProperty") set(value) = setDealerConfigurations(value)
    var dealerDealExchangeConfiguration: DealerDealExchangeConfiguration?
        @JvmName("dealerDealExchangeConfigurationProperty") get() = getDealerDealExchangeConfiguration()
        @JvmName("dealerDealExchangeConfigurationProperty") set(value) = setDealerDealExchangeConfiguration(value)
    var dealerId: Long
        @JvmName("dealerIdProperty") get() = getDealerId()
        @JvmName("dealerIdProperty") set(value) = setDealerId(value)
    var dealerName: String?
        @JvmName("dealerNameProperty") get() = getDealerName()
        @JvmName("dealerNameProperty") set(value) = setDealerName(value)
    var dealers: Array<Dealer>
        @JvmName("dealersProperty") get() = getDealers()
        @JvmName("dealersProperty") set(value) = setDealers(value)
    var firstName: String?
        @JvmName("firstNameProperty") get() = getFirstName()
        @JvmName("firstNameProperty") set(value) = setFirstName(value)
    /**
     * Read-only, because the value is built from the stored first and last names.
     */
    val fullName: String
        @JvmName("fullNameProperty") get() = getFullName()
    var lastName: String?
        @JvmName("lastNameProperty") get() = getLastName()
        @JvmName("lastNameProperty") set(value) = setLastName(value)
    var lastState: String
        @JvmName("lastStateProperty") get() = getLastState()
        @JvmName("lastStateProperty") set(value) = setLastState(value)
    var loginMessageCache: LoginMessageCache?
        @JvmName("loginMessageCacheProperty") get() = getLoginMessageCache()
        @JvmName("loginMessageCacheProperty") set(value) = setLoginMessageCache(value)
    /**
     * Assigning through this property updates both storage and the permissions cache, the same as
     * setPermissions.
     */
    var permissions: Permissions
        @JvmName("permissionsProperty") get() = getPermissions()
        @JvmName("permissionsProperty") set(value) = setPermissions(value)
    var permissionsVersion: String
        @JvmName("permissionsVersionProperty") get() = getPermissionsVersion()
        @JvmName("permissionsVersionProperty") set(value) = setPermissionsVersion(value)
    val role: String
        @JvmName("roleProperty") get() = getRole()
    /**
     * Each read parses the stored JSON again through getSalesReps, so repeated reads give separate
     * arrays.
     */
    var salesReps: Array<CrmUser>
        @JvmName("salesRepsProperty") get() = getSalesReps()
        @JvmName("salesRepsProperty") set(value) = setSalesReps(value)
    var splashMessageStatus: String
        @JvmName("splashMessageStatusProperty") get() = getSplashMessageStatus()
        @JvmName("splashMessageStatusProperty") set(value) = setSplashMessageStatus(value)
    var userId: Long
        @JvmName("userIdProperty") get() = getUserId()
        @JvmName("userIdProperty") set(value) = setUserId(value)
    var vAutoUserIds: Array<String>
        @JvmName("vAutoUserIdsProperty") get() = getVAutoUserIds()
        @JvmName("vAutoUserIdsProperty") set(value) = setVAutoUserIds(value)
    /**
     * The getters of the is-prefixed properties call the is-functions and the setters call the
     * set-functions. Their JVM names end in Property so they don't clash with isAdminRole() and
     * the like.
     */
    var isAdminRole: Boolean
        @JvmName("isAdminRoleProperty") get() = isAdminRole()
        @JvmName("isAdminRoleProperty") set(value) = setAdminRole(value)
    var isEmployeeRole: Boolean
        @JvmName("isEmployeeRoleProperty") get() = isEmployeeRole()
        @JvmName("isEmployeeRoleProperty") set(value) = setEmployeeRole(value)
    var isLoginForced: Boolean
        @JvmName("isLoginForcedProperty") get() = isLoginForced()
        @JvmName("isLoginForcedProperty") set(value) = setLoginForced(value)
    var isManagerRole: Boolean
        @JvmName("isManagerRoleProperty") get() = isManagerRole()
        @JvmName("isManagerRoleProperty") set(value) = setManagerRole(value)
    var isManualAddTradeInMode: Boolean
        @JvmName("isManualAddTradeInModeProperty") get() = isManualAddTradeInMode()
        @JvmName("isManualAddTradeInModeProperty") set(value) = setManualAddTradeInMode(value)
    var isNotificationsAvailable: Boolean
        @JvmName("isNotificationsAvailableProperty") get() = isNotificationsAvailable()
        @JvmName("isNotificationsAvailableProperty") set(value) = setNotificationsAvailable(value)
    var isPellaVanEnabled: Boolean
        @JvmName("isPellaVanEnabledProperty") get() = isPellaVanEnabled()
        @JvmName("isPellaVanEnabledProperty") set(value) = setPellaVanEnabled(value)
    var isSalespersonRole: Boolean
        @JvmName("isSalespersonRoleProperty") get() = isSalespersonRole()
        @JvmName("isSalespersonRoleProperty") set(value) = setSalespersonRole(value)
    var isVAutoUser: Boolean
        @JvmName("isVAutoUserProperty") get() = isVAutoUser()
        @JvmName("isVAutoUserProperty") set(value) = setVAutoUser(value)

    /**
     * Key strings carry prefixes such as net:, usr:, key:, admin: and play:. Two accessors sharing
     * a string would overwrite each other, so a new key needs its own string. Public ones can be
     * passed to removePreference from outside.
     */
    companion object {
        const val KEY_BASE_URL = "net:base_url"
        const val KEY_SSO_CLIENT_ID = "net:sso_client_id"
        private const val KEY_BEARER_TOKEN = "net:bearer_token"
        private const val KEY_BEARER_TOKEN_EXP = "net_bearer_token_exp"
        private const val KEY_SESS_TOKEN = "net:sess_token"
        private const val KEY_UA_TOKEN = "net:ua_token"
        private const val KEY_PERMISSIONS = "net:permissions"
        private const val KEY_BILLING_CODES = "net:billing_codes"
        // Read by getDealerId and also by getCommunicationSettings, which has no dealer id key of
        // its own.
        private const val KEY_DEALER_ID_LONG = "net:dealer_id_long"
        private const val KEY_DEALER_NAME = "usr:dealer_name"
        private const val KEY_DEALER_SETTINGS = "net:dealer_settings"
        const val KEY_LOGIN_BROWSER = "key:login_browser"
        private const val KEY_FIRST_NAME = "usr:first_name"
        private const val KEY_LAST_NAME = "usr:last_name"
        private const val KEY_USER_ID_LONG = "usr:id_long"
        private const val KEY_VAUTO_USER = "usr:vauto"
        private const val KEY_VAUTO_USER_ID = "usr:vauto_id"
        private const val KEY_FEEDBACK_LOOP_COUNT = "key:feedback_loop_count"
        private const val KEY_PROMPT_FOR_FEEDBACK = "key:prompt_for_feedback"
        private const val KEY_NOTIFICATION_AVAILABLE = "play:notification_available"
        private const val KEY_SALESREPS = "net:salesreps"
        const val KEY_ADMIN_DEBUG = "admin:debug"
        private const val KEY_IS_CASL = "key:is_casl"
        private const val KEY_HAS_MANUAL_OPT_IN = "key:manual_opt_in"
        private const val KEY_HAS_PRE_EMPTIVE_OPT_IN = "key:pre_emptive_opt_in"
        private const val KEY_CHANNEL_ID = "key:channel_id"
        private const val KEY_LOGIN_MESSAGE = "key:login_message"
        private const val KEY_DEALER_CONFIG = "key:dealership_config"
        private const val KEY_SPLASH_MESSAGE = "key:splash_message"
        const val KEY_DEALERS = "usr:dealer_list"
        private const val KEY_LOGIN_FORCE = "key:login_force"
        private const val KEY_FLICK_FUSION_ENABLED = "admin:flick_fusion_enabled"
        private const val KEY_MANUAL_ADD_TRADE_IN_MODE = "key:manual_add_trade_in_mode"
        private const val KEY_LAST_STATE = "key:last_state"
        private const val KEY_PERMISSIONS_VERSION = "key:permissions_version"
        private const val KEY_EMPLOYEE_ROLE = "key:employee_role"
        private const val KEY_ADMIN_ROLE = "key:admin_role"
        private const val KEY_MANGER_ROLE = "key:manager_role"
        private const val KEY_SALESPERSON_ROLE = "key:salesperson_role"
        private const val KEY_EDIT_TASKS = "key:edit_tasks"
        private const val KEY_DISMISS_TASK = "key:dismiss_task"
        private const val KEY_OVERRIDE_TASK = "key:override_task"
        private const val KEY_REASSIGN_SALESPERSON = "key:reassign_salesperson"
        private const val KEY_VIEW_ALL_CUSTOMERS = "key:view_all_customers"
        private const val KEY_VIEW_VEHICLE_COST = "key:view_vehicle_cost"
        private const val KEY_PERMISSIONS_MARKETING_CONTENT = "key:marketing_content"
        private const val KEY_ACCESS_MOBILE = "key:access_mobile"
        private const val KEY_ACCESS_DESKING = "key:access_desking"
        private const val KEY_MARK_LEAD_BAD = "key:mark_lead_bad"
        private const val KEY_MARK_LEAD_LOST = "key:mark_lead_lost"
        private const val KEY_DEAL_EXCHANGE_CONFIG = "key:deal_exchange_config"

        // Builds a new object on every call, so each caller gets its own permission and billing
        // caches. An instance that has already loaded permissions won't see a later setPermissions
        // made through another instance.
        fun getSharedInstance(context: Context) = SharedPreferencesSettings(context)

        // Copies a login response into storage, each setter saving with its own apply().
        // setDealerId runs first so that the fallback communication settings below read the new
        // dealer id. A missing dealer list is stored as an empty array, missing communication
        // settings as all-false flags, and a missing PellaVan value as false.
        fun setLoginSettings(settings: SharedPreferencesSettings, response: LoginResponse) {
            settings.setDealerId(response.dealerId)
            // The name is looked up in the response's own dealer list, so it is stored as null
            // when that list is null or has no matching id.
            settings.setDealerName(findDealerName(response.dealers, response.dealerId))
            settings.setFirstName(response.firstName)
            settings.setLastName(response.lastName)
            // Built from the whole response, and also cached in this instance by setPermissions.
            settings.setPermissions(Permissions(response))
            settings.setDealers(response.dealers ?: arrayOf())
            settings.setUserId(response.userId)
            settings.setVAutoUser(response.isVAutoUser)
            // Passed straight to setVAutoUserIds, which drops duplicate ids.
            settings.setVAutoUserIds(response.getvAutoDealers())
            settings.setCommunicationSettings(response.communicationSettings
                ?: DealerCommunicationSettings(settings.getDealerId(), false, false, false)
            )
            settings.setPellaVanEnabled(response.isPellaVanEnabled ?: false)
        }

        // Scans the list in order and returns the name of the first dealer whose id matches. A
        // null list or no match gives null. Example: ids 3 and 5 with dealerId 5 returns the
        // second dealer's name.
        private fun findDealerName(dealers: Array<Dealer>?, dealerId: Long): String? {
            if(dealers == null) {
                return null
            }

            var dealer: Dealer? = null
            for (d in dealers) {
                if(d.id == dealerId) {
                    dealer = d
                    break
                }
            }

            return dealer?.name
        }
    }
}
