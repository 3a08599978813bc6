/*
 * Starts a task whose back stack is rebuilt from intents. A NavigationActivity screen sits at the
 * bottom, then each intent in nextIntents follows in list order, with the last one shown on top.
 * startingScreen picks the NavigationActivity menu option, and registerDevice is passed through to
 * its intent.
 */
package com.privivel.vinconnect.core.view.utilities

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.privivel.vinconnect.NavigationActivity

class BackStackFactory {
    companion object {
        fun setBackstack(
            context: Context,
            nextIntents: ArrayList<Intent>,
            taskStackBuilder: TaskStackBuilder,
            startingScreen: NavigationActivity.Companion.MenuOptions = NavigationActivity.Companion.MenuOptions.CUSTOMERS,
            registerDevice: Boolean = true) {

            // Added first so that Back from the pushed screens ends on this navigation screen;
            // with an empty nextIntents it is the only screen started.
            taskStackBuilder.addNextIntent(
                NavigationActivity.newIntent(
                    context,
                    startingScreen,
                    registerDevice=registerDevice
                )
            )

            for (intent in nextIntents) {
                taskStackBuilder.addNextIntent(intent)
            }

            taskStackBuilder.startActivities()
        }
    }
}
