/*
 * Scans a driver's license with the BlinkID SDK and shows the fields read from the front next to
 * the fields decoded from the back barcode, highlighting any that differ. Three buttons pick a
 * DlScanMode. Both asks for the camera permission, then onPermissionGranted launches a single-side
 * scan; processBothResult parses that result into frontData and chains scanBack, a barcode-only
 * scan that backScanActivityResult parses into backData. BackOnly goes straight to scanBack, and
 * Full launches one multi-side scan whose result fills both frontData and backData. The recognizer
 * fields and recognizerBundle are shared across launches, and each result callback loads the
 * returned intent into whatever bundle is current. populateControls and checkValue then write the
 * values into the layout.
 */
package com.privivel.vinconnect.core

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.RecognizerBundle
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdMultiSideRecognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdSingleSideRecognizer
import com.microblink.blinkid.entities.recognizers.blinkid.idbarcode.IdBarcodeRecognizer
import com.microblink.blinkid.fragment.overlay.blinkid.reticleui.ReticleOverlayStrings
import com.microblink.blinkid.results.date.SimpleDate
import com.microblink.blinkid.uisettings.BlinkIdUISettings
import com.microblink.blinkid.util.RecognizerCompatibility
import com.microblink.blinkid.util.RecognizerCompatibilityStatus
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.databinding.DebugDlScanActivityBinding
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.themedIcon
import com.privivel.vinconnect.view.LabelAndValue

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import timber.log.Timber

/**
 * binding is created in preSetContentView and returned by getFrameView, so BaseActivity has to
 * call them in that order; reading the lateinit binding any earlier throws.
 */
class DebugDLScannerActivity : BaseActivity() {

    companion object {
        const val KEY_DL_CUSTOMER = "key: dl_customer"
        const val KEY_MB_RECOGNIZER = "MB_RECOGNIZER"
        /**
         * Bundle key for scanMode across recreation. The enum name is stored and read back with
         * valueOf, so renaming a DlScanMode constant makes restoring an older saved state throw.
         */
        private const val KEY_SCAN_MODE = "key: scan_mode"
    }

    private lateinit var binding: DebugDlScanActivityBinding

    /**
     * recognizerBundle is replaced on every launch: the single-side or multi-side recognizer for
     * the front, the barcode recognizer for the back. loadFromIntent writes results into the
     * recognizers of the current bundle, so it must match the scan that produced the intent, and
     * each result is then read through these fields.
     */
    private lateinit var recognizer: BlinkIdSingleSideRecognizer
    private lateinit var recognizerFull: BlinkIdMultiSideRecognizer
    private lateinit var barRecognizer: IdBarcodeRecognizer
    private lateinit var recognizerBundle: RecognizerBundle

    /**
     * Decoded from the encoded images in the front result. Both are null when decoding fails or
     * when BackOnly clears them, and populateControls then shows no image.
     */
    private var frontImage: Bitmap? = null
    private var faceImage: Bitmap? = null
    /**
     * Reused for every scan. Each result callback clears the matching object first, so a cancelled
     * scan leaves it cleared and not holding stale values.
     */
    private val frontData: ScanData = ScanData()
    private val backData: ScanData = ScanData()

    /**
     * Chooses which parser the front callback runs, whether scanBack launches at all, and whether
     * populateControls compares front with back.
     */
    private var scanMode = DlScanMode.Both

    /**
     * These defaults are replaced from color resources in onCreate. badTextColor marks mismatched
     * values in checkValue, and infoTextColor marks the trailing-zip note.
     */
    private var goodTextColor = Color.BLACK
    private var badTextColor = Color.RED
    private var infoTextColor = Color.BLUE

    override fun preSetContentView() {
        super.preSetContentView()
        binding = DebugDlScanActivityBinding.inflate(layoutInflater)
    }

    override fun getFrameView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the mode before any pending result is delivered, so a callback that arrives
        // after recreation still picks the right parser and bundle.
        savedInstanceState?.getString(KEY_SCAN_MODE)?.let { scanMode = DlScanMode.valueOf(it) }
        // Allow BackArrow to close
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        goodTextColor = ContextCompat.getColor(this, R.color.text_dark)
        badTextColor = ContextCompat.getColor(this, R.color.red)
        infoTextColor = ContextCompat.getColor(this, R.color.light_blue)

        // Both and Full wait for the camera permission; the scan itself starts in
        // onPermissionGranted.
        binding.both.setOnClickListener {
            scanMode = DlScanMode.Both
            initiateScan()
        }

        // BackOnly calls scanBack directly without requestPermission and clears the images so none
        // from an earlier front scan are shown. Since frontData is not compared in this mode, only
        // back values appear.
        binding.backOnly.setOnClickListener {
            frontImage = null
            faceImage = null
            scanMode = DlScanMode.BackOnly
            scanBack()
        }

        binding.fullScan.setOnClickListener {
            scanMode = DlScanMode.Full
            initiateScan()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SCAN_MODE, scanMode.name)
    }

    private fun initiateScan() {
        // Scanning starts once camera permission is granted
        requestPermission(Manifest.permission.CAMERA)
    }

    /**
     * With isBack true, the first-side prompt becomes the barcode prompt, because the barcode-only
     * scan has a single side. The same SDK-facing strings are set for every other message in both
     * cases.
     */
    private fun setupCustomStrings(settings : BlinkIdUISettings, isBack : Boolean = false) {
        val builder = ReticleOverlayStrings.Builder(this)
        builder.setErrorMoveCloser(getString(R.string.mb_error_moveCloser))
        builder.setErrorMoveFarther(getString(R.string.mb_error_moveFarther))
        builder.setErrorDocumentTooCloseToEdge(getString(R.string.mb_error_documentTooCloseToEdge))
        builder.setFirstSideInstructionsText(getString(
                if(isBack) R.string.mb_prompt_scanBarcode else R.string.mb_prompt_firstSideInstructions))
        builder.setFlipInstructions(getString(R.string.mb_prompt_flipInstructions))
        builder.setRetryButtonText(getString(R.string.mb_prompt_retryButton))
        builder.setBackSideBarcodeInstructions(getString(R.string.mb_prompt_scanBarcode))
        builder.setRecognitionTimeoutTitle(getString(R.string.mb_prompt_recognitionTimeoutTitle))
        builder.setRecognitionTimeoutMessage(getString(R.string.mb_prompt_recognitionTimeoutMessage))
        builder.setSidesNotMatchingTitle(getString(R.string.mb_prompt_sidesDontMatchTitle))
        builder.setSidesNotMatchingMessage(getString(R.string.mb_prompt_sidesDontMatchMessage))
        builder.setUnsupportedDocumentTitle(getString(R.string.mb_prompt_unsupportedDocumentTitle))
        builder.setUnsupportedDocumentMessage(getString(R.string.mb_prompt_unsupportedDocumentMessage))
        settings.setStrings(builder.build())

    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. If the activity was recreated while the scanner was open, the
     * lateinit bundle is gone; it is rebuilt from the restored scanMode so loadFromIntent has
     * matching recognizers to fill.
     */
    private val scanActivityResult = registerForActivityResult(StartActivityForResult()) { response: ActivityResult ->
        frontData.clear()
        if (!::recognizerBundle.isInitialized) {
            recognizer = BlinkIdSingleSideRecognizer()
            recognizerFull = BlinkIdMultiSideRecognizer()
            recognizerBundle = if (scanMode == DlScanMode.Full) RecognizerBundle(recognizerFull) else RecognizerBundle(recognizer)
        }

        // Checking treeCount skips building the log string when no Timber tree is planted.
        if (Timber.treeCount != 0) Timber.d("(DLScan) - Got a scan result")
        // A cancelled scan or a missing intent leaves frontData cleared and the screen unchanged.
        if (response.resultCode == RESULT_OK && response.data != null) {
            if (Timber.treeCount != 0) Timber.d("(DLScan) - Result is OK and we have data")
            // After this call recognizer or recognizerFull holds the scan result, which is why the
            // parsers read those fields and not the intent.
            recognizerBundle.loadFromIntent(response.data!!)
            if(scanMode == DlScanMode.Both) {
                processBothResult()
            }
            else if(scanMode == DlScanMode.Full) {
                processFullResult()
            }
        }
    }

    /**
     * Same flow as scanActivityResult but for the barcode-only scan. If the activity was
     * recreated, a fresh IdBarcodeRecognizer and bundle are built so the intent has something to
     * load into.
     */
    private val backScanActivityResult = registerForActivityResult(StartActivityForResult()) { response2: ActivityResult ->
        backData.clear()
        if (!::barRecognizer.isInitialized) {
            barRecognizer = IdBarcodeRecognizer()
            recognizerBundle = RecognizerBundle(barRecognizer)
        }

        if (Timber.treeCount != 0) Timber.d("(DLScan) - Got back scan result")
        if (response2.resultCode == RESULT_OK && response2.data != null) {
            if (Timber.treeCount != 0) Timber.d("(DLScan) - Back result is OK and we have data")
            recognizerBundle.loadFromIntent(response2.data!!)

            // Starts from barRecognizer's result, then takes any IdBarcodeRecognizer.Result found
            // in the bundle's list; when several match, the last one wins.
            var barcodeResult = barRecognizer.result

            if(Timber.treeCount != 0) Timber.d("(DLScan) main recognizer is ${barRecognizer.result}")

            recognizerBundle.recognizers.forEach {
                if(Timber.treeCount != 0) Timber.d("(DLScan) recognizer is $it")
                if(it.result is IdBarcodeRecognizer.Result) {
                    if (Timber.treeCount != 0) Timber.d("(DLScan) Swapped in result from the list")
                    barcodeResult = it.result as IdBarcodeRecognizer.Result
                }
            }

            val resultSingle = barcodeResult as IdBarcodeRecognizer.Result

            if (resultSingle.resultState == Recognizer.Result.State.Valid) {
                backData.docId = resultSingle.documentNumber
                // Double commas are replaced before single ones so each becomes one space; for
                // example "DOE,,JOHN" becomes "DOE JOHN" and "DOE,JOHN,A" becomes "DOE JOHN A".
                backData.fullName = resultSingle.fullName.replace(",,", " ").replace(",", " ")

                var postalCode = resultSingle.postalCode
                // A 9-character postal code is split as ZIP+4, so "123456789" becomes
                // "12345-6789"; any other length is kept as it is.
                if(postalCode.length == 9) {
                    val left = postalCode.substring(0,5)
                    val right = postalCode.substring(5,9)
                    postalCode = "$left-$right"
                }

                backData.address =
                        "${resultSingle.street } ${resultSingle.city} ${resultSingle.jurisdiction} ${postalCode}"

                // A "-0000" suffix is dropped for display and comparison, so "1 MAIN ST CITY ST
                // 12345-0000" becomes "1 MAIN ST CITY ST 12345". The flag lets populateControls
                // add a note when both sides were stripped.
                if(backData.address.endsWith("-0000")) {
                    backData.cleanAddress = backData.address.removeSuffix("-0000")
                    backData.didIgnoreZipZeros = true
                }
                else {
                    backData.cleanAddress = backData.address
                }

                // Dates use the same formatter as the front so checkValue can compare them as
                // plain strings.
                backData.dob = formatFakeDate(resultSingle.dateOfBirth.date)
                backData.expiration = formatFakeDate(resultSingle.dateOfExpiry.date)
                backData.logData("Back")

                // In Both mode frontData still holds the front scan from processBothResult, so the
                // two sides are compared; in BackOnly only the back values are shown.
                populateControls(true)
            } else {
                // A result that is not Valid is only logged; the screen keeps its previous values.
                if (Timber.treeCount != 0) Timber.d("(DLScan) Back invalid result state of ${resultSingle.resultState}")
            }
        }
    }

    /**
     * Without the camera permission there is nothing this screen can do, so it closes.
     */
    override fun onPermissionDenied(permission: String) {
        finish()
    }

    /**
     * Fresh recognizers are built on every grant with image encoding and return turned on; without
     * the encode flags the encoded byte arrays read by pullImage would have no image data.
     */
    override fun onPermissionGranted(permission: String) {
        if (permission == Manifest.permission.CAMERA) {
            recognizer = BlinkIdSingleSideRecognizer()
            recognizer.setEncodeFullDocumentImage(true)
            recognizer.setEncodeFaceImage(true)
            recognizer.setReturnFaceImage(true)
            recognizer.setReturnFullDocumentImage(true)

            recognizerFull = BlinkIdMultiSideRecognizer()
            recognizerFull.setEncodeFullDocumentImage(true)
            recognizerFull.setEncodeFaceImage(true)
            recognizerFull.setReturnFaceImage(true)
            recognizerFull.setReturnFullDocumentImage(true)

            // Full uses the multi-side recognizer, which reads both sides in one session; every
            // other mode reaching here uses the single-side recognizer for the front.
            recognizerBundle = when {
                scanMode == DlScanMode.Full -> { RecognizerBundle(recognizerFull) }
                else -> RecognizerBundle(recognizer)
            }

            val settings = BlinkIdUISettings(recognizerBundle)

            setupCustomStrings(settings)

            // Check for compatibility before launching the scanner.
            // On some devices without camera, scanner can still be used with MicroblinkApi
            val status = RecognizerCompatibility.getRecognizerCompatibilityStatus(this)
            val statusMsg = when (status) {
                RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED -> "BlinkID is supported"
                RecognizerCompatibilityStatus.NO_CAMERA -> "BlinkID is supported only via Direct API"
                RecognizerCompatibilityStatus.PROCESSOR_ARCHITECTURE_NOT_SUPPORTED -> "BlinkID is not supported on current processor architecture"
                else -> "BlinkID is not supported! Reason: ${status.name}"
            }
            if (status == RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED) {
                if (Timber.treeCount != 0) Timber.d("(DLScan) - Starting Activity")
                val intent = Intent(this, settings.targetActivity)
                settings.saveToIntent(intent)

                scanActivityResult.launch(intent)
            }
            else {
                if (Timber.treeCount != 0) Timber.e("(DLScan) Status: $statusMsg")
                AnalyticsUtils.logScreenError(this, "Microblink_Error", statusMsg)
                // Any exception from building or showing the dialog is swallowed, so a dialog
                // failure does not crash the screen.
                try {
                    MaterialDialog(this)
                            .icon(null, themedIcon(R.drawable.ic_warning_black_24dp))
                            .title(res = R.string.error)
                            .message(res = R.string.dl_scan_not_supported)
                            .cancelable(false)
                            .cancelOnTouchOutside(false)
                            .positiveButton(res = R.string.close) {  }
                            .show()
                } catch (e: Exception) { }
            }
        }
    }

    /**
     * Replaces recognizerBundle with a barcode-only bundle so backScanActivityResult loads its
     * intent into barRecognizer.
     */
    private fun scanBack() {
        barRecognizer = IdBarcodeRecognizer()

        recognizerBundle = RecognizerBundle(barRecognizer)

        val settings = BlinkIdUISettings(recognizerBundle)

        setupCustomStrings(settings, true)

        // Check for compatibility before launching the scanner.
        // On some devices without camera, scanner can still be used with MicroblinkApi
        val status = RecognizerCompatibility.getRecognizerCompatibilityStatus(this)
        val statusMsg = when (status) {
            RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED -> "BlinkID is supported"
            RecognizerCompatibilityStatus.NO_CAMERA -> "BlinkID is supported only via Direct API"
            RecognizerCompatibilityStatus.PROCESSOR_ARCHITECTURE_NOT_SUPPORTED -> "BlinkID is not supported on current processor architecture"
            else -> "BlinkID is not supported! Reason: ${status.name}"
        }
        // In Full mode the back barcode is already part of the multi-side result, so this call
        // falls to the error dialog and does not start a second scan.
        if (status == RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED && scanMode != DlScanMode.Full) {
            if (Timber.treeCount != 0) Timber.d("(DLScan) - Starting Back Activity")
            val intent = Intent(this, settings.targetActivity)
            settings.saveToIntent(intent)

            backScanActivityResult.launch(intent)
        }
        else {
            if (Timber.treeCount != 0) Timber.e("(DLScan) Back Status: $statusMsg")
            AnalyticsUtils.logScreenError(this, "Microblink_Error", statusMsg)
            try {
                MaterialDialog(this)
                        .icon(null, themedIcon(R.drawable.ic_warning_black_24dp))
                        .title(res = R.string.error)
                        .message(res = R.string.dl_scan_not_supported)
                        .cancelable(false)
                        .cancelOnTouchOutside(false)
                        .positiveButton(res = R.string.close) { }
                        .show()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns null for an empty array after showing the image error dialog, and also when decoding
     * throws. BitmapFactory.decodeByteArray itself returns null for bytes it cannot decode.
     * Because each call can show the dialog, a front result with no images shows it twice.
     */
    private fun pullImage(byteArray : ByteArray, logValue : String) : Bitmap? {
        try {
            if(byteArray.isEmpty()) {
                showImageDialogError()
                return null
            }

            if (Timber.treeCount != 0) Timber.d("(DLScan) $logValue image has ${byteArray.size} bytes")

            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        } catch (ex: Exception) {
            if (Timber.treeCount != 0) Timber.e("(DLScan) Exception accessing $logValue from license image $ex")
            ex.printStackTrace()

            return null
        }
    }

    /**
     * Uses recognizer.result unless the bundle's list holds a non-empty single-side result, in
     * which case the last such result is used. A Valid result is parsed into frontData, and if it
     * is not empty the back scan follows.
     */
    private fun processBothResult() {
        var recognizerToUse = recognizer.result
        if(Timber.treeCount != 0) Timber.d("(DLScan) main recognizer is ${recognizer.result} and count is ${recognizerBundle.recognizers.size}")
        if (Timber.treeCount != 0) Timber.d("(DLScan) top result has ${recognizerToUse.firstName} ${recognizerToUse.lastName}")
        recognizerBundle.recognizers.forEach {
            if(Timber.treeCount != 0) Timber.d("(DLScan) recognizer is $it")
            if(it.result is BlinkIdSingleSideRecognizer.Result &&
                    it.result.resultState != Recognizer.Result.State.Empty) {
                if (Timber.treeCount != 0) Timber.d("(DLScan) Swapped in result from the list")
                recognizerToUse = it.result as BlinkIdSingleSideRecognizer.Result
            }
            else {
                if(Timber.treeCount != 0) Timber.d("(DLScan) Skipped because empty = ${it.result.resultState == Recognizer.Result.State.Empty}")
            }
        }

        val resultSingle = recognizerToUse

        if (resultSingle.resultState == Recognizer.Result.State.Valid) {
            // Fields the SDK did not read are null here and become empty strings, which is what
            // frontData.isEmpty later checks.
            frontData.docId = resultSingle.documentNumber?.value() ?: ""
            frontData.fullName = buildFullName(resultSingle)

            // Commas are removed and newlines become spaces, for example "1 MAIN ST\nCITY, ST
            // 12345-0000" becomes "1 MAIN ST CITY ST 12345-0000". The suffix test runs on the raw
            // value, which ends the same way because neither replacement touches "-0000".
            frontData.address = resultSingle.address?.value()?.replace(",", "")?.replace("\n", " ") ?: ""
            if(resultSingle.address?.value()?.endsWith("-0000") == true) {
                frontData.didIgnoreZipZeros = true
                frontData.cleanAddress = frontData.address.removeSuffix("-0000")
            }
            else {
                frontData.cleanAddress = frontData.address
            }

            // Dashes are removed only for comparison, so "A12-345" gives cleanDocId "A12345" while
            // docId keeps the dash for display.
            if(frontData.docId.contains("-")) {
                frontData.cleanDocId = frontData.docId.replace("-","");
                frontData.didIgnoreDash = true;
            }
            else {
                frontData.cleanDocId = frontData.docId
            }

            frontData.dob = formatFakeDate(resultSingle.dateOfBirth?.date)
            frontData.expiration = formatFakeDate(resultSingle.dateOfExpiry?.date)
            frontData.logData("Front")

            frontImage = pullImage(resultSingle.encodedFullDocumentImage, "Front")
            faceImage = pullImage(resultSingle.encodedFaceImage, "Face")

            // With isBack false, only the two images are updated; the text rows are filled once
            // the back result arrives.
            populateControls()

            // An empty front stops the chain before the back scan. Retry restarts through the
            // permission request with the current scanMode.
            if(frontData.isEmpty()) {
                MaterialDialog(this)
                        .icon(null, themedIcon(R.drawable.ic_warning_black_24dp))
                        .title(res = R.string.error)
                        .message(res = R.string.debug_error_empty_front)
                        .cancelable(false)
                        .cancelOnTouchOutside(false)
                        .negativeButton(res = R.string.close) { }
                        .positiveButton(res = R.string.retry) { initiateScan() }
                        .show()
                return
            }

            // Starts the barcode-only scan, whose result populateControls compares against this
            // frontData.
            scanBack()
        } else {
            if (Timber.treeCount != 0) Timber.d("(DLScan) Invalid result state of ${resultSingle.resultState}")
        }
    }


    /**
     * The name parts are joined with single spaces so the value can be compared with the back
     * fullName.
     */
    private fun buildFullName(result: BlinkIdSingleSideRecognizer.Result) : String {
        // Example: first name "JOHN", last name "DOE" and empty additional information give "JOHN
        // DOE " before trimming, and "JOHN DOE" after.
        return ("${result.firstName} " +
                "${result.lastName} " +
                "${result.additionalNameInformation}").replace(" , ", " ").trim()
    }
    /**
     * Parses the multi-side result into both frontData and backData. The loop can only reassign
     * recognizerFull.result, so that result is always the one parsed.
     */
    private fun processFullResult() {
        var recognizerToUse : Recognizer.Result = recognizerFull.result
        if(Timber.treeCount != 0) Timber.d("(DLScan) main recognizer is ${recognizerFull.result} and count is ${recognizerBundle.recognizers.size}")
        if (Timber.treeCount != 0) Timber.d("(DLScan) top result has ${(recognizerToUse as BlinkIdMultiSideRecognizer.Result).firstName} ${(recognizerToUse as BlinkIdMultiSideRecognizer.Result).lastName}")
        recognizerBundle.recognizers.forEach {
            if(Timber.treeCount != 0) Timber.d("(DLScan) recognizer is $it")
            if(it.result is BlinkIdSingleSideRecognizer.Result &&
                    it.result.resultState != Recognizer.Result.State.Empty) {
                if (Timber.treeCount != 0) Timber.d("(DLScan) Swapped in result from the list")
                recognizerToUse = recognizerFull.result
            }
            else {
                if(Timber.treeCount != 0) Timber.d("(DLScan) Skipped because empty = ${it.result.resultState == Recognizer.Result.State.Empty}")
            }
        }

        val resultSingle = recognizerToUse as BlinkIdMultiSideRecognizer.Result

        if (resultSingle.resultState == Recognizer.Result.State.Valid) {
            frontData.docId = resultSingle.documentNumber?.value() ?: ""
            // Unlike buildFullName, the order here is last name then first name, and no additional
            // name information is added.
            frontData.fullName = (resultSingle.lastName.toString() + " " + resultSingle.firstName).replace(" , ", " ")

            frontData.address = resultSingle.address?.value()?.replace(",", "")?.replace("\n", " ") ?: ""
            if(resultSingle.address?.value()?.endsWith("-0000") == true) {
                frontData.didIgnoreZipZeros = true
                frontData.cleanAddress = frontData.address.removeSuffix("-0000")
            }
            else {
                frontData.cleanAddress = frontData.address
            }

            if(frontData.docId.contains("-")) {
                frontData.cleanDocId = frontData.docId.replace("-","");
                frontData.didIgnoreDash = true;
            }
            else {
                frontData.cleanDocId = frontData.docId
            }

            frontData.dob = formatFakeDate(resultSingle.dateOfBirth?.date)
            frontData.expiration = formatFakeDate(resultSingle.dateOfExpiry?.date)
            frontData.logData("Front")

            // The multi-side result holds separate front and back images; only the front one is
            // shown.
            frontImage = pullImage(resultSingle.encodedFrontFullDocumentImage, "Front")
            faceImage = pullImage(resultSingle.encodedFaceImage, "Face")

            // backData is filled from the barcode embedded in the multi-side result, so no
            // separate back scan is needed. The postal code is used as read, without the 9-digit
            // split done in backScanActivityResult.
            backData.clear()

            val barcodeResult = resultSingle.barcodeResult

            backData.docId = barcodeResult.documentNumber
            backData.fullName = barcodeResult.fullName.replace(",,", " ").replace(",", " ")

            val postalCode = barcodeResult.postalCode

            backData.address =
                "${barcodeResult.street } ${barcodeResult.city} ${barcodeResult.jurisdiction} $postalCode"

            if(backData.address.endsWith("-0000")) {
                backData.cleanAddress = backData.address.removeSuffix("-0000")
                backData.didIgnoreZipZeros = true
            }
            else {
                backData.cleanAddress = backData.address
            }

            // Both dates come from the multi-side result and not from the barcode, so they always
            // match frontData's dates in the comparison.
            backData.dob = formatFakeDate(resultSingle.dateOfBirth?.date)
            backData.expiration = formatFakeDate(resultSingle.dateOfExpiry?.date)

            // scanMode is Full here, so populateControls compares front and back.
            populateControls(true)

            // Here the check runs after the controls are filled, so whatever was read stays on
            // screen behind the dialog.
            if(frontData.isEmpty()) {
                MaterialDialog(this)
                        .icon(null, themedIcon(R.drawable.ic_warning_black_24dp))
                        .title(res = R.string.error)
                        .message(res = R.string.debug_error_empty_front)
                        .cancelable(false)
                        .cancelOnTouchOutside(false)
                        .negativeButton(res = R.string.close) { }
                        .positiveButton(res = R.string.retry) { initiateScan() }
                        .show()
                return
            }

        } else {
            if (Timber.treeCount != 0) Timber.d("(DLScan) Invalid result state of ${resultSingle.resultState}")
        }
    }

    /**
     * Images are always refreshed. Text rows are written only when isBack is true: the back values
     * first, then, in Both or Full mode, docId is replaced with the front value and each row goes
     * through checkValue, which replaces the text only where the two sides differ.
     */
    private fun populateControls(isBack : Boolean = false) {
        binding.frontImage.setImageBitmap(frontImage)
        binding.faceImage.setImageBitmap(faceImage)

        if(isBack) {
            binding.docId.valueText = backData.docId
            binding.fullName.valueText = backData.fullName
            binding.address.valueText = backData.cleanAddress
            binding.dob.valueText = backData.dob
            binding.expiration.valueText = backData.expiration
            if(scanMode == DlScanMode.Both || scanMode == DlScanMode.Full) {
                // Compare values and change the color
                binding.docId.valueText = frontData.docId
                // Front dashes are removed before comparing, so a front "A12-345" matches a back
                // "A12345" and the row keeps the front docId without highlighting.
                checkValue(frontData.cleanDocId, backData.docId, binding.docId)
                checkValue(frontData.fullName, backData.fullName, binding.fullName)
                checkValue(frontData.cleanAddress, backData.cleanAddress, binding.address)
                // The note appears only when both sides had "-0000" removed, because only then are
                // the cleaned addresses comparable.
                if(frontData.didIgnoreZipZeros && backData.didIgnoreZipZeros) {
                    // Example: "1 MAIN ST CITY ST 12345" gets "\n(removed trailing zip 0000)"
                    // appended, and both spans cover just the appended note, from infoStart to the
                    // end.
                    val builder = SpannableStringBuilder(binding.address.valueText)
                    val spans = arrayOf<Any> ( StyleSpan(Typeface.ITALIC), ForegroundColorSpan(infoTextColor) )

                    val infoStart = builder.length
                    val leadText = "\n(removed trailing zip 0000)"
                    builder.append(leadText)
                    spans.forEach { spanIter ->
                        builder.setSpan(spanIter, infoStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    binding.address.valueTextSpan = builder
                }
                checkValue(frontData.dob, backData.dob, binding.dob)
                checkValue(frontData.expiration, backData.expiration, binding.expiration)
            }
        }
    }

    /**
     * Equal values leave the row as it is. Different values replace it with
     * "Front\n<front>\n\nBack\n<back>", where the headers are italic and the values use
     * badTextColor.
     */
    private fun checkValue(frontValue : String, backValue : String, labelAndValue : LabelAndValue) {
        if(frontValue != backValue) {
            val builder = SpannableStringBuilder()

            // A separate span object is created for each range, because setting a span object that
            // is already attached moves it rather than adding a second copy.
            val frontBoldSpan = StyleSpan(Typeface.ITALIC)
            var leadStart = builder.length
            var leadText = "Front\n"
            builder.append(leadText)
            builder.setSpan(frontBoldSpan, leadStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val frontColor = ForegroundColorSpan(badTextColor)
            leadStart = builder.length
            builder.append(frontValue)
            builder.setSpan(frontColor, leadStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val backBoldSpan = StyleSpan(Typeface.ITALIC)
            leadStart = builder.length
            leadText = "\n\nBack\n"
            builder.append(leadText)
            builder.setSpan(backBoldSpan, leadStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val backColor = ForegroundColorSpan(badTextColor)
            leadStart = builder.length
            builder.append(backValue)
            builder.setSpan(backColor, leadStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            labelAndValue.valueTextSpan = builder
        }
    }

    /**
     * SimpleDate months are 1-based and Calendar months are 0-based, so year 1990, month 7, day 4
     * gives "07-04-1990". A null date makes the !! throw, which is caught and returns "". Digits
     * follow the default locale, and the current time of day is ignored by the pattern.
     */
    private fun formatFakeDate(fakeDate: SimpleDate?) : String {
        val fmt = "MM-dd-yyyy"
        val sdf = SimpleDateFormat(fmt, Locale.getDefault())
        try {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, fakeDate?.year!!)
            calendar.set(Calendar.MONTH, fakeDate.month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, fakeDate.day)
            return sdf.format(calendar.time)
        } catch(e: Exception) { return "" }
    }

    /**
     * Retry goes back through initiateScan, so it re-requests the permission and repeats the scan
     * for the current scanMode.
     */
    private fun showImageDialogError() {
        try {
            MaterialDialog(this)
                    .icon(null, themedIcon(R.drawable.ic_warning_black_24dp))
                    .title(res = R.string.error)
                    .message(res = R.string.dl_scan_unable_to_get_images)
                    .cancelable(false)
                    .cancelOnTouchOutside(false)
                    .negativeButton(res = R.string.close) { }
                    .positiveButton(res = R.string.retry) { initiateScan() }
                    .show()
        } catch(e: Exception) { }
    }
}
