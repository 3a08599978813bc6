/*
 * Runs a driver's license scan with the BlinkID multi-side recognizer and returns the parsed
 * customer to the calling activity. On a fresh start with scanning allowed, it asks for the camera
 * permission. Once the permission is granted, it builds the recognizer and its bundle, sets up the
 * scanner UI and, if the device is supported, launches the scanner activity. The scanner's result
 * comes back to a registered launcher. The launcher loads it into the bundle, picks the multi-side
 * result and, depending on its state, has the injected helper parse it and decode the back, front
 * and face images. The helper's customer is then sent back under KEY_DL_CUSTOMER with RESULT_OK or
 * RESULT_PARTIAL_SCAN, and the recognizer and bundle are parcelled across recreation so a late
 * result can still be read.
 */
package com.privivel.vinconnect.core

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.RecognizerBundle
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdMultiSideRecognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.imageanalysis.StrictnessLevel
import com.microblink.blinkid.fragment.overlay.blinkid.reticleui.ReticleOverlayStrings
import com.microblink.blinkid.uisettings.BlinkIdUISettings
import com.microblink.blinkid.util.RecognizerCompatibility
import com.microblink.blinkid.util.RecognizerCompatibilityStatus
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.ReleaseLogger
import com.privivel.vinconnect.util.themedIcon
import javax.inject.Inject
import timber.log.Timber

/**
 * Dependencies arrive by field injection at the start of onCreate, so neither injected field may
 * be used before that call.
 */
class DLScannerActivity : BaseActivity() {
    /**
     * Holds the shared scan state: the result callback has it fill in the customer and the back,
     * front and face bitmaps, then reads the customer back to build the result intent.
     */
    @Inject lateinit var dlScannerHelper: DLScannerHelper
    @Inject lateinit var releaseLogger: ReleaseLogger

    /**
     * Created fresh in onPermissionGranted and restored in onRestoreInstanceState; the result
     * callback reads it, so one of those must have set it before a scan result arrives.
     */
    private lateinit var multiSideRecognizer: BlinkIdMultiSideRecognizer
    /**
     * Wraps multiSideRecognizer; loadFromIntent on this bundle fills the recognizers' results from
     * the intent the scanner returns.
     */
    private lateinit var recognizerBundle: RecognizerBundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen before initiateScan, because the permission and result paths use
        // the injected helper and logger.
        VinConnect.instance.networkComponent.inject(this)

        // Only a fresh start with scanning allowed launches a scan. On recreation with saved state
        // and scanning allowed, neither branch runs, so no second scan starts and the activity
        // waits for the pending result. When scanning is not allowed, a non-cancelable dialog
        // appears whose only button finishes the activity.
        if (savedInstanceState == null && VinConnect.canScan) {
            initiateScan()
        } else if (!VinConnect.canScan) {
            MaterialDialog(this)
                .icon(drawable = themedIcon(R.drawable.ic_warning_black_24dp))
                .title(R.string.error)
                .message(R.string.dl_scan_license_failure)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .positiveButton(R.string.close) { this.finish() }
                .show()
        }
    }

    /**
     * Handles the result of the scan activity.
     *
     * This is where we handle the scan data and create
     * a new CustomerListItem object to pass back
     */
    private val scanActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Allow us to log the event, if necessary
        if (Timber.treeCount != 0) Timber.d("(DLScan) - Got a scan result")

        // Any other result code, or a missing data intent, goes to the else branch at the end,
        // which finishes without setting a result, so the caller receives RESULT_CANCELED.
        if (it.resultCode == RESULT_OK && it.data != null) {
            if (Timber.treeCount != 0) Timber.d("(DLScan) - Result is OK and we have data")

            // load the result into recognizer bundle
            recognizerBundle.loadFromIntent(it.data!!)
            // Grab the base result against the main recognizer and set it up
            var parentResult: Recognizer.Result = multiSideRecognizer.result
            if (Timber.treeCount != 0) Timber.d("(DLScan) main recognizer is ${multiSideRecognizer.result}")
            // Now loop over each recognizer to set the actual result
            val recognizer = recognizerBundle.recognizers
            // Starts from the recognizer field's own result and replaces it with the last bundle
            // entry whose result is a multi-side result; as built in onPermissionGranted, the
            // bundle holds only that one recognizer.
            for (i in recognizer.indices) {
                if (Timber.treeCount != 0) Timber.d("(DLScan) recognizer is ${recognizer[i]}")
                if (recognizer[i].result is BlinkIdMultiSideRecognizer.Result) {
                    if (Timber.treeCount != 0) Timber.d("(DLScan) Swapped in result from the list")
                    parentResult = recognizer[i].result
                }
            }
            // Then convert the generic result to the multi-side result
            val result = parentResult as BlinkIdMultiSideRecognizer.Result

            // Valid and Uncertain both return the helper's customer: Valid as RESULT_OK after
            // parseCard, Uncertain as RESULT_PARTIAL_SCAN after parsePartialResult. Empty also
            // returns RESULT_PARTIAL_SCAN but parses nothing. Any other state finishes without a
            // result.
            when (result.resultState) {
                Recognizer.Result.State.Valid -> {
                    // log the parsed barcode data
                    if (Timber.treeCount != 0) Timber.d("(DLScan) - Complete with following data")
                    if (Timber.treeCount != 0) Timber.d("(DLScan) Raw is ${result.barcodeResult.rawData.size} bytes")
                    if (Timber.treeCount != 0) Timber.d("(DLScan) Raw as string ${String(result.barcodeResult.rawData, Charsets.UTF_8)}")
                    if (Timber.treeCount != 0) Timber.d("(DLScan) Full name ${result.fullName}")
                    if (Timber.treeCount != 0) Timber.d("(DLScan) Suffix ${result.barcodeResult.additionalNameInformation}")
                    if (Timber.treeCount != 0) Timber.d("(DLScan) Address   ${result.address}")
                    if (Timber.treeCount != 0) Timber.d("(DLScan) DOB       ${result.dateOfBirth}")
                    if (Timber.treeCount != 0) Timber.d("(DLScan) Doc Num   ${result.documentNumber}")
                    if (Timber.treeCount != 0) Timber.d("(DLScan) Raw address ${result.address}")
                    if (Timber.treeCount != 0) Timber.d("(DLScan) Front Viz Result ${result.frontVizResult.address}")

                    // A failure in parseCard is logged and reported but not rethrown, so the flow
                    // still goes on to decode images and return RESULT_OK with whatever customer
                    // the helper holds.
                    try {
                        // Now that we're reasonably sure this is going to work, turn those into a customer object
                        dlScannerHelper.parseCard(result.barcodeResult, result.classInfo.country.name)

                        if (Timber.treeCount != 0) Timber.d("(DLScan) Address ${dlScannerHelper.customer?.address}")
                        if (Timber.treeCount != 0) Timber.d("(DLScan) City    ${dlScannerHelper.customer?.city}")
                        if (Timber.treeCount != 0) Timber.d("(DLScan) State   ${dlScannerHelper.customer?.state}")
                        if (Timber.treeCount != 0) Timber.d("(DLScan) Zip     ${dlScannerHelper.customer?.postalCode}")

                        // When the helper has no customer, or the customer has no state, an empty
                        // string is logged as the State value.
                        AnalyticsUtils.logButtonEvent(this, "Microblink_Scan_Result", listOf(
                            AnalyticsUtils.AnalyticsKeyValue("State", dlScannerHelper.customer?.state ?: "")
                        ))
                    } catch (e: Exception) {
                        if (Timber.treeCount != 0) Timber.d("(DLScan) Exception accessing barcode data $e")
                        AnalyticsUtils.logScreenError(this, "Microblink_Error", e.toString(), e)
                        e.printStackTrace()
                    }

                    // Pull the back image first; front and face only if that succeeded
                    dlScannerHelper.backImage = pullImage(result.encodedBackFullDocumentImage, "Back")

                    // pullImage returns null for empty bytes, for bytes BitmapFactory cannot
                    // decode, or on an exception. The helper's front and face images are only
                    // reassigned when the back decodes; for example, a back image that fails to
                    // decode leaves the helper's earlier front and face values in place.
                    if (dlScannerHelper.backImage != null) {
                        dlScannerHelper.frontImage = pullImage(result.encodedFrontFullDocumentImage, "Front")
                        dlScannerHelper.faceImage = pullImage(result.encodedFaceImage, "Face")
                    }

                    // Only empty back bytes stop here: the callback returns without setting a
                    // result or finishing, leaving the error dialog shown by pullImage to choose
                    // between retrying and finishing. Non-empty back bytes that fail to decode
                    // fall through and still return the customer.
                    if (result.encodedBackFullDocumentImage.isEmpty()) return@registerForActivityResult

                    // Now put that data back into the intent and finish
                    intent = Intent()
                    intent.putExtra(KEY_DL_CUSTOMER, dlScannerHelper.customer)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                Recognizer.Result.State.Uncertain -> {
                    // This will construct as fully as it can and then attempt to parse back
                    // This lets us do most of the UI without always having to do complicated conditions
                    dlScannerHelper.parsePartialResult(result)

                    // Even though it's partial, we should still return something
                    // Pull the back image first; front and face only if that succeeded
                    dlScannerHelper.backImage = pullImage(result.encodedBackFullDocumentImage, "Back")

                    if (dlScannerHelper.backImage != null) {
                        dlScannerHelper.frontImage = pullImage(result.encodedFrontFullDocumentImage, "Front")
                        dlScannerHelper.faceImage = pullImage(result.encodedFaceImage, "Face")
                    }
                    if (result.encodedBackFullDocumentImage.isEmpty()) return@registerForActivityResult

                    // Now put that data back into the intent and finish
                    intent = Intent()
                    intent.putExtra(KEY_DL_CUSTOMER, dlScannerHelper.customer)
                    // RESULT_PARTIAL_SCAN tells the caller the data may be incomplete while still
                    // carrying the customer extra.
                    setResult(RESULT_PARTIAL_SCAN, intent)

                    AnalyticsUtils.logStandardEvent(this, "Microblink_Error", listOf(
                        AnalyticsUtils.AnalyticsKeyValue("Microblink_Error", getString(R.string.dl_validating_analytics_uncertain))
                    ))

                    if (Timber.treeCount != 0) Timber.d("(DLScan) Invalid result state of ${result.resultState}")
                    finish()
                }
                // No parsing runs in this branch, so the customer extra is whatever the helper
                // held before this result, which may come from an earlier scan or be null.
                Recognizer.Result.State.Empty -> {
                    AnalyticsUtils.logStandardEvent(this, "Microblink_Error", listOf(
                        AnalyticsUtils.AnalyticsKeyValue("Microblink_Error", getString(R.string.dl_validating_analytics_empty))
                    ))
                    // Image handling matches the other branches: the back first, front and face
                    // only if the back decoded, and an early return with no result if the back
                    // bytes were empty.
                    dlScannerHelper.backImage = pullImage(result.encodedBackFullDocumentImage, "Back")
                    if (dlScannerHelper.backImage != null) {
                        dlScannerHelper.frontImage = pullImage(result.encodedFrontFullDocumentImage, "Front")
                        dlScannerHelper.faceImage = pullImage(result.encodedFaceImage, "Face")
                    }
                    if (result.encodedBackFullDocumentImage.isEmpty()) return@registerForActivityResult

                    // Now put that data back into the intent and finish
                    intent = Intent()
                    intent.putExtra(KEY_DL_CUSTOMER, dlScannerHelper.customer)
                    setResult(RESULT_PARTIAL_SCAN, intent)

                    finish()
                }
                else -> {
                    // Covers any state not listed above; the activity finishes with no result set,
                    // so the caller receives RESULT_CANCELED.
                    if (Timber.treeCount != 0) Timber.d("(DLScan) Invalid result state of ${result.resultState}")

                    finish()
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Both fields are lateinit and are set only after the camera permission is granted. Saving
     * before that throws UninitializedPropertyAccessException, which the catch below logs and
     * ignores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Add your recognizer to savedInstanceState
        // so it can be deserialized in orientation change
        // scenario
        try {
            outState.putParcelable(KEY_MB_RECOGNIZER, multiSideRecognizer)
            outState.putParcelable(KEY_MB_RECOGNIZER_BUNDLE, recognizerBundle)
        } catch (e: Exception) {
            if (Timber.treeCount != 0) Timber.e("(DLScan) Unable to save instance state -> $e")
            e.printStackTrace()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Assign your recognizer from previously
        // saved state
        if (savedInstanceState.containsKey(KEY_MB_RECOGNIZER)) {
            // Each field is restored only when its key is present, so a save that failed before
            // putting a key leaves that field unset.
            multiSideRecognizer = savedInstanceState.getParcelable(KEY_MB_RECOGNIZER)!!
        }
        if (savedInstanceState.containsKey(KEY_MB_RECOGNIZER_BUNDLE)) {
            recognizerBundle = savedInstanceState.getParcelable(KEY_MB_RECOGNIZER_BUNDLE)!!
        }
    }

    /**
     * Checks to see if we have all needed, not-specific-to-Microblink permissions
     */
    private fun initiateScan() {
        // Only the camera is requested; the outcome is handled by the onPermissionGranted and
        // onPermissionDenied overrides below. The retry button in showImageDialogError calls this
        // again, which repeats the request.
        requestPermission(Manifest.permission.CAMERA)
    }

    /**
     * Builds the scanner's overlay texts from app string resources and applies UI options to
     * settings. The texts take effect only through the setStrings call at the end, so any new text
     * must be added to the builder before it.
     */
    private fun setupCustomStrings(settings: BlinkIdUISettings) {
        val rosBuilder = ReticleOverlayStrings.Builder(this)

        /** Errors */
        rosBuilder.setErrorMoveCloser(getString(R.string.mb_error_moveCloser))
        rosBuilder.setErrorMoveFarther(getString(R.string.mb_error_moveFarther))
        rosBuilder.setErrorDocumentTooCloseToEdge(getString(R.string.mb_error_documentTooCloseToEdge))

        /** Prompts */
        rosBuilder.setFirstSideInstructionsText(getString(R.string.mb_prompt_firstSideInstructions))
        rosBuilder.setFlipInstructions(getString(R.string.mb_prompt_flipInstructions))
        rosBuilder.setRetryButtonText(getString(R.string.mb_prompt_retryButton))
        rosBuilder.setBackSideBarcodeInstructions(getString(R.string.mb_prompt_scanBarcode))
        rosBuilder.setRecognitionTimeoutTitle(getString(R.string.mb_prompt_recognitionTimeoutTitle))
        rosBuilder.setRecognitionTimeoutMessage(getString(R.string.mb_prompt_recognitionTimeoutMessage))
        rosBuilder.setSidesNotMatchingTitle(getString(R.string.mb_prompt_sidesDontMatchTitle))
        rosBuilder.setSidesNotMatchingMessage(getString(R.string.mb_prompt_sidesDontMatchMessage))
        rosBuilder.setUnsupportedDocumentTitle(getString(R.string.mb_prompt_unsupportedDocumentTitle))
        rosBuilder.setUnsupportedDocumentMessage(getString(R.string.mb_prompt_unsupportedDocumentMessage))
        rosBuilder.setHelpTooltip(getString(R.string.mb_prompt_need_help))

        /** Rules **/
        settings.setDocumentDataMatchRequired(false)

        /** Misc. **/
        settings.setShowIntroductionDialog(true)
        settings.setShowOnboardingInfo(true)
        settings.setOverlayViewStyle(R.style.BlinkIdStyle)

        settings.setStrings(rosBuilder.build())
    }

    /**
     * Occurs on a denied permission. Causes the app to close.
     *
     * @param permission    the permission that was rejected
     */
    override fun onPermissionDenied(permission: String) {
        // Finishing without setResult returns RESULT_CANCELED to the caller.
        finish()
    }

    /**
     * Occurs when the permission is granted. Initializes scanner.
     *
     * @param permission    the permission that was granted
     */
    override fun onPermissionGranted(permission: String) {
        // now we are sure that the camera permission was granted
        when (permission) {
            Manifest.permission.CAMERA -> {
                // A new recognizer is made on each grant, and the bundle below wraps this same
                // instance. The result callback reads multiSideRecognizer.result after loading the
                // bundle, so the two must stay paired.
                multiSideRecognizer = BlinkIdMultiSideRecognizer()
                // Turn on image encoding so the full document and face images are returned
                multiSideRecognizer.setEncodeFullDocumentImage(true)
                multiSideRecognizer.setEncodeFaceImage(true)
                multiSideRecognizer.setReturnFaceImage(true)
                multiSideRecognizer.setReturnFullDocumentImage(true)

                // This section allows us to relax the front/back requirements we otherwise have
                multiSideRecognizer.setAllowUncertainFrontSideScan(true)
                multiSideRecognizer.setEnableGlareFilter(true)
                multiSideRecognizer.setBlurStrictnessLevel(StrictnessLevel.Normal)
                multiSideRecognizer.setGlareStrictnessLevel(StrictnessLevel.Normal)
                multiSideRecognizer.setMaxAllowedMismatchesPerField(3)

                // Bundle recognizer(s) into RecognizerBundle
                recognizerBundle = RecognizerBundle(multiSideRecognizer)

                // set number of ms before timeout
                recognizerBundle.setNumMsBeforeTimeout(BARCODE_TIMEOUT)

                val settings: BlinkIdUISettings? = BlinkIdUISettings(recognizerBundle)

                setupCustomStrings(settings!!)

                // Only RECOGNIZER_SUPPORTED launches the scanner; every other status shows a
                // dialog that finishes on close. infoString only describes the status for the
                // release log, the debug log and analytics.
                val canUseRecognizer: RecognizerCompatibilityStatus = RecognizerCompatibility.getRecognizerCompatibilityStatus(this)

                val infoString: String =
                    when (canUseRecognizer) {
                        RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED -> {
                            "BlinkID is supported"
                        }
                        RecognizerCompatibilityStatus.NO_CAMERA -> {
                            "BlinkID is supported only via Direct API"
                        }
                        RecognizerCompatibilityStatus.PROCESSOR_ARCHITECTURE_NOT_SUPPORTED -> {
                            "BlinkID is not supported on current processor architecture"
                        }
                        else -> {
                            "BlinkID is not supported! Reason: ${canUseRecognizer.name}"
                        }
                    }

                if (canUseRecognizer == RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED) {
                    if (Timber.treeCount != 0) Timber.d("(DLScan) - Starting Activity")
                    AnalyticsUtils.logScreenView(this, "Microblink_Start")
                    // saveToIntent writes the bundle and UI settings into the intent for the
                    // scanner activity, and the scanner's result comes back through
                    // scanActivityResult.
                    val intent = Intent(this, settings.targetActivity)
                    settings.saveToIntent(intent)
                    // launch returns Unit, so this return only ends the method early.
                    return scanActivityResult.launch(intent)
                } else {
                    releaseLogger.info("(DLScan) Status: $infoString")
                    if (Timber.treeCount != 0) Timber.e("(DLScan) Status: $infoString")
                    AnalyticsUtils.logScreenError(this, "Microblink_Error", infoString)
                    // An exception while showing the dialog is ignored; only the dialog's close
                    // button finishes the activity.
                    try {
                        MaterialDialog(this)
                            .icon(drawable = themedIcon(R.drawable.ic_warning_black_24dp))
                            .title(R.string.error)
                            .message(R.string.dl_scan_not_supported)
                            .cancelable(false)
                            .cancelOnTouchOutside(false)
                            .positiveButton(R.string.close) { this.finish() }
                            .show()
                    } catch (e: Exception) {}
                }
            }
        }
    }

    /**
     * Turns encoded image bytes into a Bitmap, or returns null. Empty bytes show the image error
     * dialog first; non-empty bytes go to BitmapFactory, which returns null when it cannot decode
     * them; an exception is logged, reported and turned into null. Front and face also pass
     * through here, so empty front or face bytes show the dialog even though the callback then
     * goes on to finish.
     */
    private fun pullImage(byteArray: ByteArray, logValue: String): Bitmap? {
        return try {
            if (byteArray.isEmpty()) {
                showImageDialogError()
                return null
            }
            if (Timber.treeCount != 0) Timber.d("(DLScan) $logValue image has ${byteArray.size} bytes")
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        } catch (e: Exception) {
            if (Timber.treeCount != 0) Timber.e("(DLScan) Exception accessing $logValue from license image $e")
            AnalyticsUtils.logScreenError(this, "Microblink_Error", e.toString(), e)
            e.printStackTrace()
            null
        }
    }

    /**
     * The dialog is non-cancelable, so the user must choose. Manual entry finishes without a
     * result, so the caller gets RESULT_CANCELED, and retry calls initiateScan to start over.
     */
    private fun showImageDialogError() {
        try {
            MaterialDialog(this)
                .icon(drawable = themedIcon(R.drawable.ic_warning_black_24dp))
                .title(R.string.error)
                .message(R.string.dl_scan_unable_to_get_images)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .negativeButton(R.string.manual_entry) { this.finish() }
                .positiveButton(R.string.retry) { this.initiateScan() }
                .show()
        } catch (e: Exception) {}
    }

    companion object {
        /**
         * Keys for parcelling the recognizer and its bundle across recreation; save and restore
         * must use the same keys.
         */
        const val KEY_MB_RECOGNIZER = "MB_RECOGNIZER"
        const val KEY_MB_RECOGNIZER_BUNDLE = "MB_RECOGNIZER_BUNDLE"
        /**
         * Intent extra key under which the customer is returned with RESULT_OK or
         * RESULT_PARTIAL_SCAN; callers read it from the result data.
         */
        const val KEY_DL_CUSTOMER = "key: dl_customer"

        /**
         * Timeout in milliseconds passed to the recognizer bundle, so 5000 gives the scanner five
         * seconds.
         */
        const val BARCODE_TIMEOUT = 5000

        /** When the scan completes, there is an option for a partial
         * This is for when we don't have full information but still have
         * Enough that we don't want to tell users to retry.
         */
        const val RESULT_PARTIAL_SCAN = 101

        /**
         * Builds the explicit intent that callers launch for a result; the outcome comes back as
         * RESULT_OK, RESULT_PARTIAL_SCAN or RESULT_CANCELED.
         */
        fun newIntent(context: Context?): Intent {
            return Intent(context, DLScannerActivity::class.java)
        }

        /**
         * Shows a dismissable warning in any given context, apart from the scan flow. Unlike the
         * other dialogs here, OK only dismisses it and finishes nothing, and an error while
         * showing it is logged rather than thrown.
         */
        fun showBarcodeDialogWarning(context: Context) {
            try {
                MaterialDialog(context)
                    .icon(drawable = context.themedIcon(R.drawable.ic_warning_black_24dp))
                    .title(R.string.dl_scan_barcode_failure)
                    .message(R.string.dl_scan_barcode_failure_description)
                    .cancelable(true)
                    .cancelOnTouchOutside(true)
                    .positiveButton(R.string.ok) { it.dismiss() }
                    .show()
            } catch (e: Exception) {
                if (Timber.treeCount != 0) Timber.e("Error showing barcode dialog: $e.message")
            }
        }
    }
}
