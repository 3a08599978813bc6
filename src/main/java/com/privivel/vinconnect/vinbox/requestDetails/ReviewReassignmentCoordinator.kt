/*
 * Sets up the manager's request-details navigation flow from a permission override context. Both
 * start entry points run the same setup, which inflates the manager graph, starts it at request
 * details, passes the context (plus extra arguments for duplicate-customer requests) as start
 * arguments, and then binds the action bar to the controller.
 */
package com.privivel.vinconnect.vinbox.requestDetails

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.Coordinator
import com.privivel.vinconnect.core.DeepLinkCoordinator
import com.privivel.vinconnect.core.DeepLinkPath
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.util.OnSupportToolbarBackPressed
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext

class ReviewReassignmentCoordinator(
    override var currentActivity: AppCompatActivity,
    override var navigator: NavController,
    private val context: PermissionOverrideRequestContext,
    override var children: ArrayList<Coordinator> = ArrayList()
) : DeepLinkCoordinator {

    override fun start() {
        startWorkflow()
    }

    /**
     * The deep link path is not read; a deep link lands on the same start destination as a plain
     * start.
     */
    override fun start(path: DeepLinkPath) {
        startWorkflow()
    }

    private fun startWorkflow() {
        val graph =
            navigator.navInflater.inflate(R.navigation.manager_vinbox_nav_graph)

        graph.setStartDestination(R.id.fragment_request_details)

        // The manager flag is set before the context goes into the bundle, so the start
        // destination receives it with the flag already on.
        context.isManager = true
        val bundle = bundleOf("requestContext" to context)
        // Only duplicate-customer requests get a customer item built from the search string, plus
        // a flag marking it as a duplicate.
        if (context.workflow == PermissionOverrideWorkflow.DUPLICATE_CUSTOMER) {
            bundle.putParcelable("customer_item", CustomerListItem(context.searchString))
            bundle.putBoolean("customer_duplicate", true)
        }

        navigator.setGraph(graph, bundle)

        // An empty top-level set means even the start destination counts as non-top-level, so the
        // up button can still show there.
        val appBarConfiguration =
            AppBarConfiguration.Builder(emptySet()).setOpenableLayout(null)
                .setFallbackOnNavigateUpListener {
                    onSupportNavigateUp()
                }.build()
        NavigationUI.setupActionBarWithNavController(
            currentActivity,
            navigator,
            appBarConfiguration
        )
    }

    /**
     * Toolbar-back subscribers take priority and the press counts as handled; otherwise the back
     * stack is popped, and the result says whether that moved.
     */
    private fun onSupportNavigateUp(): Boolean =
        if (OnSupportToolbarBackPressed.subscriptionCount.value > 0) {
            OnSupportToolbarBackPressed.onSupportToolbarBackPressed()
            true
        } else {
            navigator.navigateUp()
        }
}
