package com.privivel.vinconnect.vinbox

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

import com.privivel.vinconnect.core.Coordinator
import com.privivel.vinconnect.core.DeepLinkCoordinator
import com.privivel.vinconnect.core.DeepLinkPath
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow
import com.privivel.vinconnect.core.pushnotifications.model.PushNotification
import com.privivel.vinconnect.customers.matches.presentation.PermissionOverrideRequestCoordinator
import com.privivel.vinconnect.vinbox.model.InboundPermissionOverrideNotification
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext
import com.privivel.vinconnect.vinbox.requestDetails.ReviewReassignmentCoordinator

import javax.inject.Inject

/**
 * Coordinates VinBox user flow.
 *
 * @property navigator navigation controller to navigate to activity's navigation graph.
 * @property currentActivity current activity where user exists.
 * @property overrideContext permission override request context used to launch the review
 * reassignment flow for managers or the permission override request flow for salespersons.
 * @property settings injected shared preferences settings.
 */
class VinBoxCoordinator(
    override var navigator: NavController,
    override var currentActivity: AppCompatActivity,
    private val overrideContext: PermissionOverrideRequestContext? = null,
    override var children: ArrayList<Coordinator> = ArrayList()
) : DeepLinkCoordinator {
    @Inject
    lateinit var settings: SharedPreferencesSettings

    /**
     * Starts the coordinator depending on entry point.
     */
    override fun start() {
        // Managers and any non-salesperson role take the review reassignment branch; the role
        // comes from the shared settings instance, not the injected settings field.
        if (!SharedPreferencesSettings.getSharedInstance(currentActivity).isSalespersonRole) {
            // With no override context this start does nothing, for either role.
            overrideContext?.let {
                ReviewReassignmentCoordinator(currentActivity, navigator, it).start()
            }
        } else {
            overrideContext?.let {
                PermissionOverrideRequestCoordinator(currentActivity, navigator, it).start()
            }
        }
    }

    /**
     * Handle deep link or push notification navigation.
     *
     * @param path deep link path for render this activity.
     *
     */
    override fun start(path: DeepLinkPath) {
        // A deep link without a parcelled notification under "notification:key" is ignored and no
        // flow starts.
        val pushNotification =
            path.bundle.getParcelable<PushNotification>("notification:key") ?: return
        val permissionManager =
            PermissionManager(SharedPreferencesSettings.getSharedInstance(currentActivity))

        // Role is read fresh on every deep link, so a role change between notifications picks the
        // other flow.
        if (permissionManager.isSalespersonRole) {
            handleSalesPersonReassignmentFlow(pushNotification, path)
        } else {
            handleManagerReassignmentFlow(pushNotification, path)
        }
    }

    /*** Push Notification handling */

    /**
     * Finish the activity if it is a duplicate customer request.
     * Otherwise, start the permission override request flow as a salesperson.
     *
     * @param pushNotification [PushNotification]
     */
    private fun handleSalesPersonReassignmentFlow(
        pushNotification: PushNotification,
        path: DeepLinkPath
    ) {
        // A notification without data starts nothing and leaves the activity open.
        val data = pushNotification.data ?: return
        val requestContext = InboundPermissionOverrideNotification.createInboundPermissionOverrideNotification(data).generatePermissionOverrideRequestContext()
        // Duplicate customer requests have no salesperson screen, so the activity is closed
        // instead of left empty.
        if (requestContext.workflow == PermissionOverrideWorkflow.DUPLICATE_CUSTOMER) {
            currentActivity.finish()
            return
        }

        // Forces the salesperson view even if the parsed notification said otherwise.
        requestContext.isManager = false
        PermissionOverrideRequestCoordinator(currentActivity, navigator, requestContext).start(path)
    }

    /**
     * Start the review reassignment flow for managers.
     *
     * @param pushNotification [PushNotification]
     */
    private fun handleManagerReassignmentFlow(
        pushNotification: PushNotification,
        path: DeepLinkPath
    ) {
        // Same data guard as the salesperson path; unlike it, every workflow, duplicate customer
        // included, reaches the review screen.
        val data = pushNotification.data ?: return
        val requestContext =
            InboundPermissionOverrideNotification.createInboundPermissionOverrideNotification(data)
                .generatePermissionOverrideRequestContext()
        ReviewReassignmentCoordinator(currentActivity, navigator, requestContext).start(path)
    }
}
