/*
 * Screen that adds NotificationSettingsFragment to its R.id.fragment container once and sets the
 * action bar title.
 */
package com.privivel.vinconnect.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.databinding.NotificationSettingsActivityBinding

/**
 * Hosts the per-alert push switches (NotificationSettingsFragment).
 */
class NotificationSettingsActivity : BaseActivity() {

    private lateinit var binding: NotificationSettingsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so that getFrameView has a binding to return if the base
        // class asks for it during onCreate; reading a lateinit before it is assigned throws.
        binding = NotificationSettingsActivityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment on its own, so adding it
        // again would put a second copy on top.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment, NotificationSettingsFragment.newInstance())
                .commit()
        }
        supportActionBar?.setTitle(R.string.prefs_notifications)
    }

    override fun getFrameView(): View = binding.root

    companion object {
        fun newIntent(context: Context) = Intent(context, NotificationSettingsActivity::class.java)
    }
}
