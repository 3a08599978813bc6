/*
 * Lets a subclass scan a VIN with the camera and get one callback. showScanner() requests camera
 * permission. A camera grant starts VinCaptureActivity through a launcher registered at
 * construction, and that launcher's callback logs the outcome and calls onScannerResult. A denial
 * calls onScannerResult with failure.
 */
package com.privivel.vinconnect.core

import android.Manifest
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.view.VinCaptureActivity

abstract class VinScannerActivity : BaseActivity() {

    /**
     * Registered at construction because activity result launchers must be registered before the
     * activity starts.
     */
    private val vinActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            AnalyticsUtils.logButtonEvent(
                this, "VIN_Scan_Trade_Result",
                listOf(AnalyticsUtils.AnalyticsKeyValue("Success", if (result.resultCode == RESULT_OK) "true" else "false")))

            if (result.resultCode == RESULT_OK) {
                // On RESULT_OK the returned intent must be present; if the VIN extra is missing,
                // the result still arrives as success with a null vin.
                val vin = result.data!!.getStringExtra("com.oblato.vinwrapper.CAPTURE_ACTIVITY_VIN")
                onScannerResult(true, vin)
            } else {
                onScannerResult(false, null)
            }
        }

    fun showScanner() {
        requestPermission(Manifest.permission.CAMERA)
    }

    override fun onPermissionGranted(permission: String) {
        if (permission == Manifest.permission.CAMERA) {
            doScanVin()
        }
    }

    override fun onPermissionDenied(permission: String) {
        // Consider it a failure
        onScannerResult(false, null)
    }

    private fun doScanVin() {
        AnalyticsUtils.logScreenView(this, "VIN_Start")

        val vinIntent = Intent(this, VinCaptureActivity::class.java)
        vinIntent.putExtra("com.oblato.vinwrapper.CAPTURE_ACTIVITY_SERVER", "api.oblato.com")
        vinActivityResult.launch(vinIntent)
    }

    protected abstract fun onScannerResult(success: Boolean, vin: String?)
}
