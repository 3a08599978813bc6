/*
 * Holds the string keys used to read remote configuration: app version thresholds, feature flags,
 * announcement and splash entries, feature and scope names, and the fetch timing values.
 */
package com.privivel.vinconnect.remote_config.di

object RemoteConfigKeys {

    // region Application Values

    const val REMOTE_CONFIG_CURRENT_APPLICATION_VERSION = "current_application_version_android"
    /**
     * These constants are key names, not version numbers; the versions themselves come from the
     * remote config.
     */
    const val REMOTE_CONFIG_MIN_APPLICATION_VERSION = "min_application_version_android"

    // endregion

    // region Configuration Values

    const val REMOTE_CONFIG_GEN_AI = "genai_enabled"
    const val REMOTE_CONFIG_GROUND_CONTROL_ENABLED = "ground_control_enabled"
    const val REMOTE_CONFIG_BIOMETRICS_ENABLED = "biometrics_enabled"

    const val REMOTE_CONFIG_BROWSER_SELECTION = "browser_selection_android"
    const val REMOTE_CONFIG_LOGIN_MESSAGE = "announcements"
    const val REMOTE_CONFIG_SPLASH_ANNOUNCEMENT = "splash_announcements"
    const val REMOTE_CONFIG_SPLASH_UPGRADE = "splash_upgrade"
    const val REMOTE_CONFIG_SPLASH_MAINTENANCE = "splash_maintenance"
    const val REMOTE_CONFIG_FEATURES_ANDROID = "features_android"

    const val VIEW_DEAL_LIST_ENABLED = "view_deal_list_enabled"
    const val MANAGER_OVERRIDE_ENABLED = "manager_override_enabled"
    const val TEXTING_VALIDATION_ENABLED = "texting_validation_enabled"
    const val COMPLETE_SHOWROOM_VISITS_ENABLED = "complete_showroom_visits_enabled"
    const val ACCELERATE_ENABLED = "accelerate_enabled"


    const val REMOTE_CONFIG_FEATURE_NAME_SALESPERSON_DASHBOARD = "SalespersonDashboard"

    /**
     * These values are compared as literal strings, so any match against them is case-sensitive.
     */
    const val REMOTE_CONFIG_FEATURE_DEALERS = "Dealers"
    const val REMOTE_CONFIG_FEATURE_NONE = "None"
    const val REMOTE_CONFIG_FEATURE_ALL = "All"

    // endregion

    const val DEFAULT_REMOTE_CONFIG_TIMEOUT = 20L
    /**
     * RemoteConfigModule passes this to fetch as the minimum interval, so a fetch within an hour
     * of the last one may be answered from cache.
     */
    const val DEFAULT_REMOTE_CONFIG_EXPIRATION = 3600L // One hour (in seconds)
}
