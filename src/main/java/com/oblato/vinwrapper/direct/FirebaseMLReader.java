/*
 * Reads a VIN from an NV21 camera frame with an ML Kit barcode scanner, and falls back to
 * on-device Latin text recognition when no barcode yields a valid VIN. Instances come only from
 * the getInstance factories, which return null when FBDetector finds the ML Kit classes missing.
 * detectInImage raises a busy flag and starts the barcode pass; its listeners, and those of the
 * text pass, store the result in lastDetectedVin, clear the flag and forward to the caller's
 * optional success, failure or cancel listener. The fields are volatile so writes made in task
 * callbacks are visible to whichever thread calls the getters.
 */
package com.oblato.vinwrapper.direct;

import android.graphics.ImageFormat;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.oblato.vinscanner.scanner.NativeVinUtil;
import com.oblato.vinwrapper.FBDetector;
import com.oblato.vinwrapper.direct.util.VinLog;
import com.oblato.vinwrapper.direct.util.VinUtil;
import com.oblato.vinwrapper.internal.scanner.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

public class FirebaseMLReader {

    /**
     * Built in the constructor, and rebuilt with the default formats by detectInImage if it is
     * ever null.
     */
    private volatile BarcodeScanner detector;
    private volatile String lastDetectedVin;
    /**
     * Set true at the start of detectInImage and set false again by each success, failure or
     * cancel callback that ends the detection.
     */
    private volatile boolean detectionIsProgress;

    private static final boolean IS_TEXT_DETECTOR_ENABLED = true;

    private FirebaseMLReader() {
        super();
        initDetectorWithDefaultCodes();
    }

    /**
     * Callers must null-check the result, since null means the ML Kit classes could not be loaded.
     */
    public static FirebaseMLReader getInstance() {
        return FBDetector.canUseFirebaseMLKit()
                ? new FirebaseMLReader()
                : null;
    }

    private FirebaseMLReader(int firstCode, int... additionalBarcodeCodes) {
        super();
        initDetector(firstCode, additionalBarcodeCodes);
    }

    /**
     * The first code plus varargs matches BarcodeScannerOptions.Builder.setBarcodeFormats, so at
     * least one format is always passed.
     */
    public static FirebaseMLReader getInstance(int firstCode, int... additionalBarcodeCodes) {
        return FBDetector.canUseFirebaseMLKit()
                ? new FirebaseMLReader(firstCode, additionalBarcodeCodes)
                : null;
    }

    private void initDetectorWithDefaultCodes() {
        // The default scanner accepts QR, Code 128 and Code 39 barcodes only.
        initDetector(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39);
    }

    private void initDetector(int firstCode, int... additionalBarcodeCodes) {
        final BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(firstCode, additionalBarcodeCodes)
                .build();

        detector = BarcodeScanning.getClient(options);
        // A freshly built scanner starts with no stored result.
        lastDetectedVin = null;
    }

    public String getLastDetectedVin() {
        return lastDetectedVin;
    }

    public void clearLastDetectedBarcode() {
        lastDetectedVin = null;
    }

    /**
     * The returned task is the barcode pass only, so it can complete before the text fallback
     * ends; callers should rely on the listeners or isDetectionIsProgress. The success listener
     * gets a list of VIN strings holding one entry, not the raw barcodes.
     */
    public Task<List<Barcode>> detectInImage(
            byte[] imageBuffer, int imageWidth, int imageHeight,
            OnSuccessListener<List<String>> success,
            OnFailureListener failure,
            OnCanceledListener canceled
    ) {
        detectionIsProgress = true;
        if (detector == null) {
            initDetectorWithDefaultCodes();
        }
        // ML Kit is told the image is rotated 90 degrees when CameraManager reports 0, and 0 for
        // any other value, so a report of 270 gives 0.
        final int imageRotation = CameraManager.get().getDegrees() == 0 ? 90 : 0;
        // The buffer must be an NV21 frame matching the given width and height.
        final InputImage imageBarcode = InputImage.fromByteArray(
                imageBuffer,
                imageWidth,
                imageHeight,
                imageRotation,
                ImageFormat.NV21
        );
        return detector.process(imageBarcode)
                .addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                    @Override
                    public void onSuccess(List<Barcode> barcodes) {
                        final List<String> returnList = new ArrayList<>();

                        if (barcodes != null && barcodes.size() > 0) {
                            for (Barcode barcode : barcodes) {
                                // Each display value goes through VinUtil's correction first, and
                                // must then pass both VinUtil and NativeVinUtil checks.
                                String clarifiedVin = VinUtil.getFBCorrectionIfNeeded(barcode.getDisplayValue());
                                if (VinUtil.isValid(clarifiedVin) && NativeVinUtil.isValidVin(clarifiedVin)) {
                                    returnList.add(clarifiedVin);
                                    // Stopping at the first accepted barcode keeps returnList at
                                    // one entry even when the frame holds several codes.
                                    break;
                                }
                            }
                        }
                        if (returnList.size() > 0) {
                            // The stored VIN is set before the caller's listener runs, so
                            // getLastDetectedVin already returns it inside that callback.
                            lastDetectedVin = returnList.get(0);
                            detectionIsProgress = false;
                            if (success != null) {
                                success.onSuccess(returnList);
                            }
                        } else {
                            VinLog.e("fbml detector:no valid vins");
                            // no barcode VIN found, fall back to text recognition
                            VinLog.e("try text detection");
                            // The text pass reuses the same InputImage, so the same rotation
                            // applies, and a new recognizer client is obtained for each fallback.
                            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(imageBarcode)
                                    .addOnSuccessListener(new OnSuccessListener<Text>() {
                                        @Override
                                        public void onSuccess(Text texts) {
                                            VinLog.e("text detector: success! = " + texts.getText());
                                            String guessedVin = getMostProbableVinFromText(texts);
                                            if (!TextUtils.isEmpty(guessedVin)) {
                                                VinLog.e("FB_TAG", "guessedVin = " + guessedVin);
                                                lastDetectedVin = guessedVin;
                                                // returnList is still empty on this path, so the
                                                // success listener again receives exactly one VIN.
                                                returnList.add(guessedVin);
                                                detectionIsProgress = false;
                                                if (success != null) {
                                                    success.onSuccess(returnList);
                                                }
                                            } else {
                                                // A text pass that finds nothing counts as a failure
                                                // and clears any VIN stored earlier.
                                                lastDetectedVin = null;
                                                detectionIsProgress = false;
                                                if (failure != null) {
                                                    Exception exception = new Exception("No recognized vins");
                                                    failure.onFailure(exception);
                                                }
                                            }
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            VinLog.e("text detector: onfaiulre = " + e.getMessage());
                                            lastDetectedVin = null;
                                            detectionIsProgress = false;
                                            if (failure != null) {
                                                // The ML Kit error is only logged; the caller
                                                // receives the same generic exception as when no VIN
                                                // is found.
                                                Exception exception = new Exception("No recognized vins");
                                                failure.onFailure(exception);
                                            }
                                        }
                                    });
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        VinLog.e("fbml detector: failure: " + e.getMessage());
                        lastDetectedVin = null;
                        detectionIsProgress = false;
                        if (failure != null) {
                            // Barcode-pass failures forward ML Kit's own exception, unlike the
                            // text-pass failures above.
                            failure.onFailure(e);
                        }
                    }
                })
                .addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        VinLog.e("fbml detector: canceled: ");
                        lastDetectedVin = null;
                        detectionIsProgress = false;
                        if (canceled != null) {
                            canceled.onCanceled();
                        }
                    }
                });
    }

    /**
     * Walks blocks, lines and elements in order and returns the first single element that becomes
     * a 17-character string passing VinUtil.isValid, or null when none does; text split across
     * elements is never joined.
     */
    private String getMostProbableVinFromText(Text texts) {
        String guessedVin = null;
        if (texts != null && texts.getTextBlocks() != null) {
            final List<Text.TextBlock> blocks = texts.getTextBlocks();
            if (blocks.size() > 0) {
                for (Text.TextBlock block : blocks) {
                    if (block.getLines() != null) {
                        final List<Text.Line> lines = block.getLines();
                        for (Text.Line line : lines) {
                            if (line.getElements() != null) {
                                final List<Text.Element> elements = line.getElements();
                                for (Text.Element element : elements) {
                                    if (element != null) {
                                        // Uppercases and drops every character outside A-Z and
                                        // 0-9, so "vin: ab12" becomes "VINAB12".
                                        final String clearText = element.getText().toUpperCase().replaceAll("[^A-Z0-9]", "");
                                        String cutValue = clearText;
                                        // strip a (possibly misread) "VIN" label prefix
                                        if (cutValue.startsWith("VIN")
                                                || cutValue.startsWith("VLN")
                                                || cutValue.startsWith("V1N")
                                                || cutValue.startsWith("VIM")
                                                || cutValue.startsWith("VLM")
                                                || cutValue.startsWith("V1M")
                                                || cutValue.startsWith("UIN")
                                                || cutValue.startsWith("ULN")
                                                || cutValue.startsWith("U1N")
                                        ) {
                                            // Removes the three-character label, so a 20-character
                                            // "VIN..." element leaves the 17 characters after it.
                                            cutValue = cutValue.substring(3);
                                        } else if (cutValue.startsWith("IN") || cutValue.startsWith("LN")) {
                                            cutValue = cutValue.substring(2);
                                        } else if (cutValue.startsWith("N") && cutValue.length() == 18) {
                                            cutValue = cutValue.substring(1);
                                        }
                                        // letters not allowed in a VIN are mapped to their look-alike digits
                                        cutValue = cutValue.replace("I", "1");
                                        // O and Q both become 0, so "1O2Q" turns into "1020".
                                        cutValue = cutValue.replace("O", "0");
                                        cutValue = cutValue.replace("Q", "0");

                                        // Only exact 17-character results are accepted, and the
                                        // break ends the element loop at the first one.
                                        if (cutValue.length() == 17 && VinUtil.isValid(cutValue)) {
                                            guessedVin = cutValue;
                                            VinLog.e("FB_TAG", "========text vin found = " + guessedVin);
                                            VinLog.e( "========text vin found = " + guessedVin);
                                            break;
                                        }
                                    }
                                }
                            }
                            // These checks carry the element-loop break out through the line and
                            // block loops.
                            if (!TextUtils.isEmpty(guessedVin)) {
                                break;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(guessedVin)) {
                        break;
                    }
                }
            }
        }
        return guessedVin;
    }


    /**
     * Reports whether a detectInImage call is still awaiting its final callback.
     */
    public boolean isDetectionIsProgress() {
        return detectionIsProgress;
    }
}
