/*
 * Debug screen that offers a button opening DebugDLScannerActivity, but only when stored settings
 * already hold a user and a dealer. Dependencies are injected in the constructor. getFrameView
 * reads the view binding, which is only set in preSetContentView, so that step must come first.
 */
package com.privivel.vinconnect.util

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.DebugDLScannerActivity
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.databinding.DebugSettingsActivityBinding
import javax.inject.Inject

class DebugSettingsActivity : BaseActivity() {

    @Inject
    lateinit var settings: SharedPreferencesSettings

    @Inject
    lateinit var networkRepository: NetworkRepository

    init {
        VinConnect.instance.networkComponent.inject(this)
    }

    private lateinit var binding: DebugSettingsActivityBinding

    override fun getFrameView(): View {
        return binding.root
    }

    override fun preSetContentView() {
        super.preSetContentView()
        this.binding = DebugSettingsActivityBinding.inflate(this.layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView(this, "Token_Splash")

        // Both IDs must be positive; if either is missing, the scanner section is hidden and gets
        // no click listener.
        if (settings.getUserId() > 0 && settings.getDealerId() > 0) {
            binding.scanner.visibility = View.VISIBLE
            binding.debugDlScan.setOnClickListener {
                startActivity(Intent(this, DebugDLScannerActivity::class.java))
            }
        } else {
            binding.scanner.visibility = View.GONE
        }
    }

}
