/*
 * Shows the app settings screen by putting the settings fragment in the base activity's layout and
 * titling the action bar.
 */
package com.privivel.vinconnect.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity

class AppSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation: after recreation the fragment manager restores the fragment, so
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.settings_fragment, AppSettingsFragment())
                    .commit()
        }

        supportActionBar?.setTitle(R.string.nav_settings)
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.settings_activity
    }

    companion object {
        fun newIntent(context: Context) =
                Intent(context, AppSettingsActivity::class.java)
    }

}
