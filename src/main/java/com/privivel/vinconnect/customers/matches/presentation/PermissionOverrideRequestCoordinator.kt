/*
 * Sets up navigation for a permission override request: both start entry points inflate the
 * salesperson vinbox graph, pass it the request context as "requestContext" and link the action
 * bar to the NavController. The deep-link entry also makes the request details screen the start
 * destination. Up presses fall back to onSupportNavigateUp.
 */
package com.privivel.vinconnect.customers.matches.presentation

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.Coordinator
import com.privivel.vinconnect.core.DeepLinkCoordinator
import com.privivel.vinconnect.core.DeepLinkPath
import com.privivel.vinconnect.util.OnSupportToolbarBackPressed
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext
import java.util.ArrayList

/**
 * Sets up navigation for a permission override request.
 */

class PermissionOverrideRequestCoordinator(
    override var currentActivity: AppCompatActivity,
    override var navigator: NavController,
    val context: PermissionOverrideRequestContext,
    override var children: ArrayList<Coordinator> = arrayListOf(),
) : DeepLinkCoordinator {

    override fun start() {
        // The context is set as the graph's start arguments, so the start destination reads it
        // under the key "requestContext".
        navigator.navInflater.inflate(R.navigation.salesperson_vinbox_nav_graph)
            .also { navGraph ->
                navigator.setGraph(navGraph, bundleOf("requestContext" to context))
            }

        currentActivity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        // An empty top-level set means no destination counts as top level, so the Up arrow shows
        // on every screen, the start screen included.
        val appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { onSupportNavigateUp() }
            .build()
            .also {
                NavigationUI.setupActionBarWithNavController(
                    activity = currentActivity,
                    navController = navigator,
                    configuration = it
                )
            }
    }

    private fun onSupportNavigateUp(): Boolean {
        // If anything is subscribed to the toolbar-back signal, the press goes to it and counts as
        // handled; otherwise the back stack pops as usual.
        return if (OnSupportToolbarBackPressed.subscriptionCount.value > 0) {
            OnSupportToolbarBackPressed.onSupportToolbarBackPressed()
            true
        } else {
            navigator.navigateUp()
        }
    }

    /**
     * Same setup as start(), except the request details fragment becomes the start destination
     * before the graph is set, so the user lands there directly.
     */
    override fun start(path: DeepLinkPath) {
        navigator.navInflater.inflate(R.navigation.salesperson_vinbox_nav_graph)
            .apply {

                // Go to request details
                setStartDestination(R.id.fragment_request_details)

            }.also { navGraph ->
                navigator.setGraph(navGraph, bundleOf("requestContext" to context))
            }


        currentActivity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        val appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { onSupportNavigateUp() }
            .build()
            .also {
                NavigationUI.setupActionBarWithNavController(
                    activity = currentActivity,
                    navController = navigator,
                    configuration = it
                )
            }
    }
}
