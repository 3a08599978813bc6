package com.oblato.vinwrapper.direct.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.oblato.vinscanner.scanner.Result
import com.oblato.vinwrapper.R
import com.oblato.vinwrapper.direct.Scanner
import com.oblato.vinwrapper.direct.util.VinLog
import com.oblato.vinwrapper.direct.util.VinScanResult
import com.oblato.vinwrapper.direct.util.VinScanResult.VinScanAction
import com.oblato.vinwrapper.internal.scanner.camera.CameraManager
import java.io.IOException

/**
 * The VIN capture screen inside CaptureActivity: camera preview under the viewfinder, decoded by
 * the capture state machine (CaptureActivityHandler). Reports how the scan ended to the host
 * activity, which implements [VinScan].
 */
class CaptureVinFragment : Fragment(), CaptureInterface, SurfaceHolder.Callback {

    /** Implemented by the host activity. */
    interface VinScan {
        fun onResult(result: VinScanResult)
    }

    private var handler: CaptureActivityHandler? = null
    private var viewfinderView: ViewfinderView? = null
    private var hasSurface = false
    private var startTime = 0L
    private var resultSent = false

    @Volatile private var currentImage: ByteArray? = null
    @Volatile private var currentImageWidth = 0
    @Volatile private var currentImageHeight = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.capture_vin_fragment, container, false)
        viewfinderView = root.findViewById(R.id.viewfinder_view)
        val args = arguments
        root.findViewById<View>(R.id.keyboardButton).apply {
            visibility = if (args?.getBoolean(ARG_SHOW_KB) == true) View.VISIBLE else View.GONE
            setOnClickListener { sendResult(VinScanAction.VIN_KEYBOARD_PRESSED, null, null) }
        }
        root.findViewById<View>(R.id.tipsButton).apply {
            visibility = if (args?.getBoolean(ARG_SHOW_TIPS) == true) View.VISIBLE else View.GONE
            setOnClickListener { sendResult(VinScanAction.TIPS_PRESSED, null, null) }
        }
        root.findViewById<View>(R.id.scannerLogo).visibility =
            if (args?.getBoolean(ARG_SHOW_LOGO) == true) View.VISIBLE else View.GONE
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Make sure the prefix table of the requested server is there (a no-op once loaded).
        if (Scanner.factory() != null) {
            Scanner.queryAndUpdatePrefixes(requireContext(), arguments?.getString(ARG_SERVER))
        }
    }

    override fun onResume() {
        super.onResume()
        resultSent = false
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            sendResult(VinScanAction.PERMISSIONS_DENIIED, null, null)
            return
        }
        CameraManager.init(requireContext())
        val holder = requireView().findViewById<SurfaceView>(R.id.preview_view).holder
        if (hasSurface) {
            initCamera(holder)
        } else {
            holder.addCallback(this)
        }
    }

    override fun onPause() {
        handler?.quitSynchronously()
        handler = null
        CameraManager.get()?.closeDriver()
        if (!hasSurface) {
            view?.findViewById<SurfaceView>(R.id.preview_view)?.holder?.removeCallback(this)
        }
        super.onPause()
    }

    private fun initCamera(holder: SurfaceHolder) {
        try {
            CameraManager.get().openDriver(holder)
        } catch (e: IOException) {
            VinLog.e(TAG, "Cannot open camera: " + e.message)
            showErrorDialogToFinish()
            return
        } catch (e: RuntimeException) {
            VinLog.e(TAG, "Cannot open camera: " + e.message)
            showErrorDialogToFinish()
            return
        }
        startTime = SystemClock.elapsedRealtime()
        if (handler == null) {
            handler = CaptureActivityHandler(this, null)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!hasSurface) {
            hasSurface = true
            if (isResumed) initCamera(holder)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        hasSurface = false
    }

    // CaptureInterface

    override fun getHandler(): Handler? = handler

    override fun getViewfinderView(): ViewfinderView? = viewfinderView

    override fun onVinDecoded(result: Result) {
        sendResult(VinScanAction.VIN_RECEIVED, result.vin, result.reader)
    }

    override fun setResultAndFinish(intent: Intent) {
        activity?.run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun drawViewfinder() {
        viewfinderView?.drawViewfinder()
    }

    override fun showErrorDialogToFinish() {
        val host = activity ?: return
        host.runOnUiThread {
            if (host.isFinishing) return@runOnUiThread
            AlertDialog.Builder(host)
                .setMessage(R.string.scanner_error_message)
                .setPositiveButton(android.R.string.ok) { _, _ -> sendResult(VinScanAction.CANCELED, null, null) }
                .setOnCancelListener { sendResult(VinScanAction.CANCELED, null, null) }
                .show()
        }
    }

    override fun setCurrentImage(data: ByteArray?, width: Int, height: Int) {
        currentImage = data
        currentImageWidth = width
        currentImageHeight = height
    }

    // read by CaptureActivity

    fun getIntervalInMillis(): Long = if (startTime == 0L) 0L else SystemClock.elapsedRealtime() - startTime

    fun getNotModifiedCurrentImage(): ByteArray? = currentImage

    fun getCurrentImageWidth(): Int = currentImageWidth

    fun getCurrentImageHeight(): Int = currentImageHeight

    private fun sendResult(action: VinScanAction, vin: String?, readerType: String?) {
        if (resultSent) return
        resultSent = true
        (activity as? VinScan)?.onResult(
            VinScanResult(action, vin, readerType, currentImage, getIntervalInMillis())
        )
    }

    companion object {
        private const val TAG = "CaptureVinFragment"
        private const val ARG_SERVER = "server"
        private const val ARG_SHOW_KB = "show_kb"
        private const val ARG_SHOW_LOGO = "show_logo"
        private const val ARG_SHOW_TIPS = "show_tips"

        fun getInstance(
            context: Context,
            serverId: String?,
            showKeyboard: Boolean,
            showLogo: Boolean,
            showTips: Boolean
        ): CaptureVinFragment = CaptureVinFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SERVER, serverId)
                putBoolean(ARG_SHOW_KB, showKeyboard)
                putBoolean(ARG_SHOW_LOGO, showLogo)
                putBoolean(ARG_SHOW_TIPS, showTips)
            }
        }
    }
}
