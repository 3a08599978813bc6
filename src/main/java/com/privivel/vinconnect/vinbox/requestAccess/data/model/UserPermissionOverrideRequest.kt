package com.privivel.vinconnect.vinbox.requestAccess.data.model

import com.google.gson.annotations.Expose
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideAction
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow

/**
 * Model representing the request payload for a user permission override.
 *
 * @property workflow The workflow context for which the override is requested.
 * @property action The action being requested.
 * @property userId The identifier of the user.
 * @property dealerId The dealer's identifier.
 * @property customerId The customer's identifier, which can be nullable.
 * @property leadId The identifier of the lead, if applicable.
 * @property customerName The name of the customer the access corresponds to.
 * @property requestingUser The identifier of the user making the request.
 * @property requestingUserName The name of the user making the request.
 * @property respondingUser The identifier of the user responding to the request, if applicable.
 * @property respondingUserName The name of the user responding to the request, if applicable.
 * @property requestId The identifier of the request.
 * @property notificationId The identifier of the notification related to the request, if applicable.
 * @property requestingNotes Additional notes provided by the requesting user.
 * @property respondingNotes Additional notes provided by the responding user, if applicable.
 * @property audience The audience for the request, as a list of identifiers.
 * @property customerSearchString An optional customer search string.
 */
data class UserPermissionOverrideRequest(
    @Expose
    val userId: Long?,
    @Expose
    val dealerId: String?,
    @Expose
    val customerId: String?,
    @Expose
    val leadId: String? = null,
    @Expose
    val customerName: String?,
    @Expose
    val requestingUser: String?,
    @Expose
    val requestingUserName: String?,
    @Expose
    val respondingUser: String? = null,
    @Expose
    val respondingUserName: String? = null,
    @Expose
    val action: PermissionOverrideAction?,
    @Expose
    val workflow: PermissionOverrideWorkflow?,
    @Expose
    val requestId: String? = null,
    @Expose
    val notificationId: String? = null,
    @Expose
    val requestingNotes: String? = null,
    @Expose
    val respondingNotes: String? = null,
    @Expose
    val audience: List<Long>?,
    @Expose
    val customerSearchString: String? = null, //optional
)
