/*
 * Holds compile-time string constants for analytics action and event names and their values,
 * grouped by flow: Retail360, salesperson and manager access requests, duplicate-customer
 * requests, customer reassignment, view and deal labels, and a Microblink error. Each is a const
 * val, so its text is inlined wherever it is used, and editing a value changes what callers send
 * without changing their code.
 */
package com.privivel.vinconnect.core.analytics

object AnalyticsEvent {

    const val Retail360Action = "retail360_action"
    const val Retail360Event = "retail360"

    /**
     * The Kotlin names can be renamed freely, but the quoted text is the value callers actually
     * pass on, so edits there change the reported data.
     */
    const val SalespersonRequestAccessAction = "request_access_action"
    const val SalespersonRequestAccessInitiated = "Request access initiated"
    const val SalespersonRequestAccessCanceled = "Request access canceled"
    const val SalespersonRequestAccessSubmitted = "Request access submitted"
    const val SalespersonRequestAccessCustomer =
        "Salesperson_Request_Access_Customer"

    const val ManagerRequestAccessDenied = "Request access denied"
    const val ManagerRequestAccessApproved = "Request access approved"
    /**
     * Has the same text as ManagerRequestAddDuplicateCanceled, so the value alone does not tell
     * which of the two flows produced it.
     */
    const val ManagerRequestAccessCanceled = "Process canceled by managers"
    const val ManagerRequestAccessCustomer =
        "Manager_Request_Access_Customer"

    const val SalespersonRequestAddDuplicateAction = "add_potential_duplicate_action"
    const val SalespersonRequestAddDuplicateInitiated = "Request to add a duplicate initiated"
    const val SalespersonRequestAddDuplicateSubmitted = "Request to add a duplicate submitted"
    const val SalespersonRequestAddDuplicateCanceled = "Request to add a duplicate canceled"
    const val SalespersonRequestAddDuplicate =
        "Salesperson_Request_Add_Duplicate"
    const val SalespersonRequestAddDuplicateAddLeadInitiated = "Add lead initiated"


    const val ManagerRequestAddDuplicateApproved = "Add duplicate customer approved"
    const val ManagerRequestAddDuplicateDenied = "Add duplicate customer denied"
    const val ManagerRequestAddDuplicateCanceled = "Process canceled by managers"

    const val ManagerRequestAddDuplicate =
        "Manager_Request_Add_Duplicate"

    /**
     * Unlike the sentence-style values above, these values are underscore-joined identifiers.
     */
    const val CustomerReassignmentEnabledYes = "Reassignment_Permission_Enabled_Yes"
    const val CustomerReassignmentEnabledCancel = "Reassignment_Permission_Enabled_Cancel"
    const val CustomerReassignment = "Customer_Reassignment"
    const val CustomerReassignmentPermissionEnabled = "Reassignment_Permission_Enabled"
    const val OrphanCustomerReassignment =
        "Orphan_Customer_Reassignment"

    const val SalesView = "Sales View"
    const val ManagerView = "Manager View"
    const val DealList = "Deal List"
    const val CreateNewDeal = "Create New Deal"

    const val MicroblinkErrorEvent = "Microblink_Error"
}
