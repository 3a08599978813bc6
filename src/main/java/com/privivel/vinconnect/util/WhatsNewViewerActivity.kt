/*
 * Shows the "what's new" screen: markup read from assets is loaded off the main thread into a
 * list, and an update banner appears when the remote-config version is newer than the built-in
 * version string. The binding is created in preSetContentView and read by getFrameView and
 * onCreate, so it has to exist before either of them runs.
 */
package com.privivel.vinconnect.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.databinding.HelpViewerActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WhatsNewViewerActivity : BaseActivity() {

    private lateinit var binding: HelpViewerActivityBinding

    override fun preSetContentView() {
        super.preSetContentView()
        binding = HelpViewerActivityBinding.inflate(layoutInflater)
    }

    override fun getFrameView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView(this, "Whats_New")
        // isOldVersion also fills in the banner's version text as a side effect, before the
        // group's visibility is set.
        binding.newVersionGroup.showIf(isOldVersion(), true)

        // The file read and adapter construction run on IO; only the adapter assignment switches
        // to Main, since views must be touched on the main thread.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val adapter = HelpMarkupAdapter(this@WhatsNewViewerActivity, readFromAssets("whats_new.xml"))
            withContext(Dispatchers.Main) {
                binding.recyclerView.adapter = adapter
            }
        }
        binding.updateButton.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // Pinning the package targets the Play Store app; without it installed,
                // startActivity throws and the alert is shown instead.
                intent.setPackage("com.android.vending")
                intent.data = Uri.parse(resources.getString(R.string.play_store_uri))
                startActivity(intent)
            } catch (e: Exception) {
                showAlertWithClose(
                        R.string.update_title,
                        getString(R.string.error_play_store)
                )
            }
        }
    }

    private fun isOldVersion(): Boolean {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val newVersion = firebaseRemoteConfig.getString("current_application_version_android").trim()
        // An unset or blank remote value means no version to compare, so the banner stays hidden.
        if (newVersion.isEmpty()) return false
        binding.newVersion.text = getString(R.string.new_version_available_format, newVersion)
        return try {
            val currentVersion = "3.80.0"
            // The remote version is compared with this fixed string rather than with a version
            // read at runtime.
            currentVersion.isVersionOlderThan(newVersion)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }
}
