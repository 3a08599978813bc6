/*
 * Hosts the help screen as a single-fragment activity. It uses the shared fragment-container
 * layout, shows HelpFragment in it, and sets the action bar title to the help string.
 */
package com.privivel.vinconnect.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity

class HelpActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create and add the fragment if this is the first creation.
        if (savedInstanceState == null) {
            // Skipped on recreation because the fragment manager restores the existing fragment,
            // and adding it again would stack a second copy.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.base_fragment, HelpFragment.newInstance())
                .commit()
        }

        // Override title
        supportActionBar?.setTitle(R.string.help)
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.basic_fragment_activity
    }

    companion object {
        /**
         * The intent carries no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, HelpActivity::class.java)
        }
    }
}
