/*
 * Holds the app's shared compile-time values in one object: string keys grouped by screen or
 * feature under section comments, plus a few numeric limits, durations and identifiers. Every
 * member is a const val, so the Kotlin compiler copies each value into the code that reads it, and
 * an edited value reaches callers only when they are recompiled. String values match only exactly,
 * including case and underscores, so renaming a value breaks anything that stored or compares the
 * old text. Nothing here holds state or runs logic.
 */
package com.privivel.vinconnect.core

/**
 * Declared as a Kotlin object, so members are read as Constants.NAME with no instance to create.
 */
object Constants {
    /**
     * The L suffix makes this a Long, so it can be passed where a Long is expected without
     * conversion; its unit is decided by the code that reads it.
     */
    const val DEFAULT_REMOTE_CONFIG_EXPIRATION = 3600L
    const val DEFAULT_REMOTE_CONFIG_TIMEOUT = 20L

    /**
     * Written as a product to keep the unit readable: 1000 ms × 60 = 60,000. As a Long,
     * multiplying by a count of minutes stays in range, for example 60 × 60,000 = 3,600,000.
     */
    const val ONE_MINUTE_IN_MILLIS = 1000L * 60

    const val USER_ID = "User_Id"
    const val STORE_NUMBER = "Store_Number"
    const val LOGIN = "Login"
    const val USER_NAME = "Login"
    const val HAS_TWILLIO = "Dealer_Has_Twillio"
    const val IS_ADMIN = "Is_Admin"
    const val IS_MANAGER = "Is_Manager"
    const val TOKEN_SPLASH = "Token_Splash"
    const val USER_ROLE = "User_Role"
    /**
     * The three call-tracking keys have distinct values (opted in, access, enabled), so each can
     * be stored and read on its own.
     */
    const val CALL_TRACKING_OPTED_IN = "Opted_For_Call_Tracking"
    const val CALL_TRACKING_ACCESS = "Call_Tracking_Access"
    const val CALL_TRACKING_ENABLED = "Call_Tracking_Enabled"
    const val SMS_ENABLED = "Sms_Enabled"
    const val UPLOAD_PHOTOS = "Can_Upload_Photos"
    const val CRM_ENABLED = "Is_CRM_Enabled"
    const val ATTACHMENTS_ENABLED = "Attachments_Enabled"
    const val DL_SCANNER_ENABLED = "DL_Scanner_Enabled"
    const val APPLICATION_VERSION = "Application_Version"
    const val INSURANCE_ENABLED = "Insurance_Card_Enabled"
    const val HAS_REGISTERED_NUMBER = "Has_Registered_Number"
    const val BROWSER_INFO = "Browser_Info"

    // Default PageSize
    const val DEFAULT_PAGE_SIZE = 40

    // Login screen
    const val LOGIN_MESSAGE = "Login_Message"
    /**
     * These continue the login screen group begun by LOGIN_MESSAGE, sharing its Login_ prefix.
     */
    const val LOGIN_BRIDGE = "Login_Bridge"
    const val LOGIN_BROWSER = "Login_Browser"

    // Splash Screen
    const val RELEASE_LOGGER = "Release_Logger"

    //Coroutines
    const val COROUTINE_ERROR = "Coroutine_Error"

    // Whats New
    const val WHATS_NEW = "Whats_New"

    // Update Sale Rep
    const val UPDATE_SALES_REP = "Update_Sale_Rep"

    // Navigation Drawer
    const val AB_SP_NAV_INVENTORY = "AB_SP_NAV_Inventory"
    /**
     * The AB_SP_NAV_ keys here and the AB_SP_BB_ keys below name the same seven destinations, one
     * set per group, so the two entry points to one destination get different values. Keeping the
     * groups parallel means adding a destination to both.
     */
    const val AB_SP_NAV_LEADS = "AB_SP_NAV_Leads"
    const val AB_SP_NAV_SCAN_VIN = "AB_SP_NAV_Scan_VIN"
    const val AB_SP_NAV_ADD_CUSTOMER = "AB_SP_NAV_Add_Customer"
    const val AB_SP_NAV_CUSTOMERS = "AB_SP_NAV_Customers"
    const val AB_SP_NAV_TASKS = "AB_SP_NAV_Tasks"
    const val AB_SP_NAV_APPOINTMENTS = "AB_SP_NAV_Appointments"
    /**
     * Unlike its neighbours, this value lacks the AB_SP_NAV_ prefix, and the bottom-bar group has
     * no matching entry.
     */
    const val AB_SP_NAV_LOGOUT = "User_Logout"

    // Bottom Toolbar
    const val AB_SP_BB_INVENTORY = "AB_SP_BB_Inventory"
    const val AB_SP_BB_LEADS = "AB_SP_BB_Leads"
    const val AB_SP_BB_SCAN_VIN = "AB_SP_BB_Scan_VIN"
    const val AB_SP_BB_ADD_CUSTOMER = "AB_SP_BB_Add_Customer"
    const val AB_SP_BB_CUSTOMERS = "AB_SP_BB_Customers"
    const val AB_SP_BB_TASKS = "AB_SP_BB_Tasks"
    const val AB_SP_BB_APPOINTMENTS = "AB_SP_BB_Appointments"

    // Appointment history
    const val AB_AD_APPT_HISTORY_COLLAPSE = "AB_AD_Appt_History_Collapse"
    /**
     * Collapse and expand get separate values, so the two directions can be told apart.
     */
    const val AB_AD_APPT_HISTORY_EXPAND = "AB_AD_Appt_History_Expand"

    // Sales Rep Selection
    const val SALES_REP_SELECT = "Sales_Rep_Select"

    // Dashboard

    const val DASHBOARD = "Dashboard"

    /**
     * Each dashboard key extends the bare Dashboard value above with a suffix, one per interval,
     * salesperson or list kind.
     */
    const val DASHBOARD_INTERVAL = "Dashboard_Interval"
    const val DASHBOARD_SALESPERSON = "Dashboard_Salesperson"
    const val DASHBOARD_APPOINTMENT_LIST = "Dashboard_Appointment_List"
    const val DASHBOARD_EMAIL_LIST = "Dashboard_Email_List"
    const val DASHBOARD_TASK_LIST = "Dashboard_Task_List"
    const val DASHBOARD_LEAD_LIST = "Dashboard_Lead_List"
    const val DASHBOARD_PHONE_LIST = "Dashboard_Phone_List"
    const val DASHBOARD_SOLD_LIST = "Dashboard_Sold_List"
    const val DASHBOARD_VISIT_LIST = "Dashboard_Visit_List"

    /**
     * Sits with the dashboard keys but uses a Manager_ prefix, so a match on the Dashboard_ prefix
     * does not catch it.
     */
    const val MANAGER_APPOINTMENT_LIST = "Manager_Appointment_List"

    // Inventory
    const val INVENTORY_LIST = "Inventory_List"
    const val INVENTORY_FILTERS = "Inventory_Filters"
    /**
     * The Inventory_Details_ values split the details screen into photos, vehicle and equipment,
     * each with its own value beside the plain details key.
     */
    const val INVENTORY_DETAILS = "Inventory_Details"
    const val INVENTORY_DETAILS_PHOTOS = "Inventory_Details_Photos"
    const val INVENTORY_DETAILS_VEHICLE = "Inventory_Details_Vehicle"
    const val INVENTORY_DETAILS_EQUIPMENT = "Inventory_Details_Equipment"

    // Leads
    const val LEAD_LIST = "Lead_List"
    const val LEAD_DETAILS = "Lead_Details"
    /**
     * Lead details get an Info, Vehicles and History value next to the plain Lead_Details value.
     */
    const val LEAD_DETAILS_INFO = "Lead_Details_Info"
    const val LEAD_DETAILS_VEHICLES = "Lead_Details_Vehicles"
    const val LEAD_DETAILS_HISTORY = "Lead_Details_History"
    const val LEAD_EDIT = "Lead_Edit"
    const val LEAD_VEHICLE = "Lead_Vehicle"
    const val LEAD_CLAIM_DETAILS = "Lead_Claim_Details"
    const val LEAD_STATUS = "Lead_Status"
    /**
     * The showroom keys sit in the leads group but carry their own Showroom_ prefix.
     */
    const val SHOWROOM_START = "Showroom_Start"
    const val SHOWROOM_VISIT_DETAILS = "Showroom_Visit_Details"

    // Notes
    const val NOTES_LIST = "Notes_List"
    const val NOTE_DETAIL = "Note_Detail"
    const val NOTE_ADD = "Note_Add"
    /**
     * Filed under notes, but its value starts with Text_ rather than Note_.
     */
    const val TEXT_DETAIL = "Text_Detail"

    // Leads
    const val LEAD_ADD = "Lead_Add"
    /**
     * This second leads section keeps the Lead_ prefix, and its values differ from every value in
     * the first one.
     */
    const val LEAD_VEHICLES_EDIT = "Lead_Vehicles_Edit"
    const val LEAD_TRADE_IN_EDIT = "Lead_Trade_In_Edit"

    // Lead Details
    const val LEAD_ASSIGNMENT = "Lead_Assignment"

    // Customers
    const val CUSTOMER_LIST = "Customer_List"
    const val CUSTOMER_ADD = "Customer_Add"
    const val CUSTOMER_EDIT = "Customer_Edit"
    /**
     * Customer keys share the Customer_ prefix. Add has plain, shortcut, search-list and
     * phone-and-email variants, each with its own value.
     */
    const val CUSTOMER_ADD_SHORTCUT = "Customer_Add_Shortcut"
    const val CUSTOMER_SCAN_LICENSE = "Customer_Scan_License"
    const val CUSTOMER_ADD_SEARCH_LIST = "Customer_Add_Search_List"
    const val CUSTOMER_ADD_PHONE_AND_EMAIL = "Customer_Add_Phone_And_Email"
    const val CUSTOMER_DETAILS = "Customer_Details"
    const val CUSTOMER_DETAILS_ATTACHMENTS = "Customer_Details_Attachments"
    const val CUSTOMER_DETAILS_HISTORY = "Customer_Details_History"
    const val CUSTOMER_DETAILS_LEADS = "Customer_Details_Leads"
    const val CUSTOMER_DETAILS_TASKS = "Customer_Details_Tasks"
    const val CUSTOMER_DETAILS_VEHICLES = "Customer_Details_Vehicles"
    const val CUSTOMER_MATCH = "Customer_Match"
    const val CUSTOMER_MATCH_LIST = "Customer_Match_List"
    const val CUSTOMER_RECONCILE = "Customer_Reconcile"
    const val CUSTOMER_SELECT = "Customer_Select"
    const val CUSTOMER_UPDATE = "Customer_Update"

    // Customers History
    const val CUSTOMER_HISTORY_FILTER = "Customer_History_Filter"

    // Notifications
    const val NOTIFICATIONS = "Notifications"

    // Text Request Types
    const val TEMPLATE_SELECT = "Template_Select"

    // Email
    const val EMAIL_DETAILS = "Email_Details"
    const val EMAIL_COMPOSE = "Email_Compose"

    // Sold
    const val DEAL360_VALIDATION_FAIL = "Deal360_validation_fail"
    /**
     * The Deal360 values spell the words after the prefix in lower case, unlike most keys, and
     * exact matching means comparisons must use that case.
     */
    const val DEAL360_CREATE_SUCCESS = "Deal360_create_success"
    const val RETAIL_360_DATA_VALIDATION = "Retail_360_Data_Validation"
    const val SOLD_DETAILS = "Sold_Details"

    //Tasks
    const val TASK_ALERT = "Task_Alert"
    const val TASK_CREATE = "Task_Create"
    const val TASK_EDIT = "Task_Edit"
    const val TASK_EMAIL = "Task_Email"
    const val TASK_GENERAL = "Task_General"
    const val TASK_LIST = "Task_List"
    /**
     * The value is Mark_Lead_Status, longer than the constant's name. It also differs from the
     * Mark_ values of the mark-lead group further down.
     */
    const val MARK_LEAD = "Mark_Lead_Status"
    const val PREVENT_TAKING_OWNERSHIP = "Prevent_Taking_Ownership"
    const val CALL_DETAILS = "Call_Details"
    const val APPOINTMENT_CALENDAR_VIEW = "Appointment_Calendar_View"
    const val APPOINTMENT_LIST = "Appointment_List"
    const val APPOINTMENT_SCHEDULE_VIEW = "Appointment_Schedule_View"
    const val APPOINTMENT_DETAILS = "Appointment_Details"
    /**
     * The value ends in Address_Map, not Details_Address, so the constant's name and its text
     * differ.
     */
    const val APPOINTMENT_DETAILS_ADDRESS = "Appointment_Address_Map"
    const val APPOINTMENT_VIRTUAL_URL_TAPPED = "Appointment_Virtual_Url_Tapped"
    /**
     * Pairs with the entry above. The Non_Https suffix gives a separate value for the non-HTTPS
     * case.
     */
    const val APPOINTMENT_VIRTUAL_URL_TAPPED_NON_HTTPS = "Appointment_Virtual_Url_Tapped_Non_Https"

    // Buying Signals
    const val BUYING_SIGNALS_FRAGMENT = "Buying_Signals_Fragment"
    const val BUYING_SIGNALS_LINK = "Buying_Signals_Link"
    const val BUYING_SIGNALS_ONLINE = "Buying_Signals_Online"
    const val BUYING_SIGNALS_ONLINE_ACTIVITY = "Buying_Signals_Online_Activity"
    const val BUYING_SIGNALS_INFO = "Buying_Signals_Info"

    // Settings
    const val SETTINGS = "Settings"
    const val DEALER_SETTINGS = "Dealer_Settings"
    const val USER_SETTINGS = "User_Settings"

    /**
     * The scanner keys come in start and finish pairs for new and existing customers, plus one
     * rescan value.
     */
    const val DLSCANNER_START_NEW_CUSTOMER = "DLScanner_Start_NewCustomer"
    const val DLSCANNER_FINISH_NEW_CUSTOMER = "DLScanner_Finish_NewCustomer"
    const val DLSCANNER_START_EXISTING_CUSTOMER = "DLScanner_Start_ExistingCustomer"
    const val DLSCANNER_FINISH_EXISTING_CUSTOMER = "DLScanner_Finish_ExistingCustomer"
    const val DLSCANNER_RESCAN = "DLScanner_Rescan"

    // Voice Receiver
    const val VOICE_START = "Voice_Start"
    const val VOICE_UNKNOWN_WORDS = "Voice_Unknown_Words"

    // Phone Receiver
    const val PHONE_TASK = "Phone_Task"

    // Reconcile Page
    const val RECONCILE_PAGE = "Reconcile_Page"

    // Trade In Edit
    const val TRADE_IN_DETAILS = "Trade_In_Details"
    const val TRADE_IN_EDIT = "Trade_In_Edit"
    const val MEMO_EDIT = "Memo_Edit"

    // VIN Scanner
    const val VIN_START = "VIN_Start"
    const val VIN_SCAN_INVENTORY_RESULT = "VIN_Scan_Inventory_Result"
    const val VIN_SCAN_TRADE_RESULT = "VIN_Scan_Trade_Result"
    /**
     * Holds a host name, not a key like its neighbours, so editing it changes the host that every
     * reader of this constant refers to.
     */
    const val VIN_PREFIX_SERVER = "api.oblato.com"

    // MicroBlink
    const val MB_START = "Microblink_Start"
    const val MB_ERROR = "Microblink_Error"
    const val MB_SCAN_RESULT = "Microblink_Scan_Result"

    // Mark Lead Status
    const val MARK_LEAD_REASON = "Mark_Reason"
    /**
     * Bad and lost each get a Mark_Lead_ value, while the reason key uses the shorter Mark_
     * prefix.
     */
    const val MARK_LEAD_BAD = "Mark_Lead_Bad"
    const val MARK_LEAD_LOST = "Mark_Lead_Lost"

    // DL Preview
    const val DL_PREVIEW = "DL_PREVIEW"

    // Login and Reauthentication
    const val REAUTH = "Reauth"

    // Customer
    const val KEY_CUSTOMER_ITEM = "customer_item"

    /**
     * From here the Key_ values are lower-case snake_case, unlike the capitalised screen keys
     * above.
     */
    const val KEY_IS_CUSTOMER_DUPLICATE = "customer_duplicate"
    const val KEY_IS_ADDING_COBUYER = "is_adding_cobuyer"
    const val KEY_USER_ID = "user_id"
    const val KEY_CARD_STATUS = "card_status"
    const val IS_VAUTO_USER = "Is_vAuto_User"
    const val VIN_MOBILE_3 = "VinMobile3"
    /**
     * Unlike the keys around it, this is a name, and any code that opens storage by this name
     * depends on its exact text.
     */
    const val DATABASE_NAME = "vinconnect_database"

    // Mark Lead
    const val KEY_REQUEST_NOTES = "request_notes"

    // Attachment
    const val ATTACHMENT_DETAILS = "Attachment_Details"
    const val ATTACHMENT_CREATE = "Attachment_Create"

    const val KEY_HELP = "Help"
    const val HELP_CALL_SUPPORT = "Help_Call_Support"
    const val HELP_KNOWLEDGEBASE = "Help_Knowledgebase"
    /**
     * Values with a key: prefix follow a third spelling style, separate from both the capitalised
     * and the lower-case keys.
     */
    const val KEY_TYPES = "key:types"
    const val KEY_URLS = "key:urls"
    const val KEY_SCREEN = "Screen"
    const val KEY_BUTTON_EVENT = "Button_Event"
    const val KEY_POSITION = "key:position"
    const val KEY_NOTIFICATION_ID = "key:notification_id"
    const val CUSTOMER_NOTIFICATIONS_CHANNEL_ID = "id:customer_notifications_channel"
    const val CUSTOMER_OVERRIDE_NOTIFICATIONS_CHANNEL_ID = "id:customer_notifications_channel"
    const val TEXT_UPLOAD_CHANNEL_ID = "id:text_upload_channel"
    const val TEXT_UPLOAD_ERROR_CHANNEL_ID = "id:text_upload_error_channel"
    /**
     * The job IDs run 1001 through 1009 with no repeats. A new ID placed after them keeps every
     * entry distinct.
     */
    const val CHANNEL_UPDATE_JOB_ID = 1001
    const val RETRY_RECEIVER_JOB_ID = 1002
    const val OPEN_CONVERSATION_RECEIVER_JOB_ID = 1003
    const val SEND_MESSAGE_RECEIVER_JOB_ID = 1004
    const val OPEN_CUSTOMER_DETAILS_RECEIVER_JOB_ID = 1005
    const val OPEN_LEAD_DETAILS_RECEIVER_JOB_ID = 1006
    const val OPEN_LEAD_EMAIL_RESPONSE_RECEIVER_JOB_ID = 1007
    const val OPEN_APPOINTMENT_DETAILS_RECEIVER_JOB_ID = 1008
    const val OPEN_CALL_DETAILS_RECEIVER_JOB_ID = 1009
    /**
     * Uses an action: prefix, a style no other value here shares.
     */
    const val ACTION_UPLOAD_FAILED = "action:upload_failed"
    /**
     * An Int marker for "no valid number", meant to be compared with Int values.
     */
    const val INVALID_NUMBER = -1
    /**
     * Kotlin rejects == between Int and Long, so Long values need this separate -1L to compare
     * against.
     */
    const val INVALID_NUMBER_LONG = -1L

    // Remote Config
    const val REMOTE_CONFIG_BROWSER_SELECTION = "browser_selection_android"
    /**
     * These two sit in the remote config group but use the key: style, not the lower-case
     * snake_case of the remote config keys below.
     */
    const val REFRESH_CONFIG = "key:refresh_config"
    const val OUTAGE_CHECK = "key:outage_check"
    const val REMOTE_CONFIG_SPLASH_MAINTENANCE = "splash_maintenance"
    const val REMOTE_CONFIG_SPLASH_UPGRADE = "splash_upgrade"
    const val REMOTE_CONFIG_SPLASH_ANNOUNCEMENT = "splash_announcements"
    /**
     * Remote config keys are lower-case snake_case, and several end in _android.
     */
    const val REMOTE_CONFIG_ACCELERATE_ENABLED = "accelerate_enabled"
    const val REMOTE_CONFIG_CURRENT_APPLICATION_VERSION = "current_application_version_android"
    const val REMOTE_CONFIG_MIN_APPLICATION_VERSION = "min_application_version_android"
    const val REMOTE_CONFIG_FEATURES_ANDROID = "features_android"
    const val REMOTE_CONFIG_LOGIN_MESSAGE = "announcements"
    /**
     * The feature values are PascalCase words (None, Dealers, SalespersonDashboard, All) and match
     * only with that exact case.
     */
    const val REMOTE_CONFIG_FEATURE_NONE = "None"
    const val REMOTE_CONFIG_FEATURE_DEALERS = "Dealers"
    const val REMOTE_CONFIG_FEATURE_NAME_SALESPERSON_DASHBOARD = "SalespersonDashboard"
    const val REMOTE_CONFIG_FEATURE_ALL = "All"

    const val VEHICLE_ADD = "Vehicle_Add"

    /**
     * Set as an Int count of 3; code that limits trade-ins reads this one value, so changing it
     * changes the limit at every inlined use.
     */
    const val MAX_TRADE_INS = 3

    // Attachment Server
    const val URL = "url"
    /**
     * The values from here to the end are capitalised keys. The FORMATTING_ group shares an
     * EmailFormatting_ prefix followed by the action name in PascalCase.
     */
    const val KEY_ERROR_MESSAGE = "Error_Message"
    const val KEY_ERROR = "Error"
    const val SUCCESS = "Success"
    const val STATUS_SENT = "Status_Sent"
    const val NOTE_ADDED = "Note_Added"
    const val STATE = "State"
    const val BUYERS_EDIT = "Buyers_Edit"
    const val FORMATTING_BOLD = "EmailFormatting_Bold"
    const val FORMATTING_INCREASE_INDENT = "EmailFormatting_IncreaseIndent"
    const val FORMATTING_UNDO = "EmailFormatting_Undo"
    const val FORMATTING_ITALICS = "EmailFormatting_Italics"
    const val FORMATTING_DECREASE_INDENT = "EmailFormatting_DecreaseIndent"
    const val FORMATTING_REDO = "EmailFormatting_Redo"
    const val FORMATTING_UNDERLINE = "EmailFormatting_Underline"
    const val FORMATTING_NUMBER_LIST = "EmailFormatting_NumberList"
    const val FORMATTING_BULLET_LIST = "EmailFormatting_BulletList"
    /**
     * One value per formatting action, so adding an action means adding a constant with the same
     * prefix.
     */
    const val FORMATTING_INSERT_TOKEN = "EmailFormatting_InsertToken"
}
