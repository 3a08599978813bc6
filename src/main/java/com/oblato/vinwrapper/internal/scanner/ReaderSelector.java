/*
 * Routes each camera frame to one of three decoders, chosen by the last select call and gated by
 * Scanner.isReaderEnabled, then stamps any outcome with timing data. The 1D path decodes a built
 * BarcodeImage synchronously, and the 2D path hands raw bytes to the native reader. The ML path
 * works across frames: one call starts a detection, and a later call collects its VIN. A null
 * return means no data, a disabled reader, or an ML detection still running.
 */
package com.oblato.vinwrapper.internal.scanner;

import com.oblato.vinscanner.scanner.BarcodeImage;
import com.oblato.vinscanner.scanner.Hints;
import com.oblato.vinscanner.scanner.Result;
import com.oblato.vinscanner.scanner.reader.MultiVinReader;
import com.oblato.vinscanner.scanner.reader.NativeZxing2DReader;
import com.oblato.vinwrapper.direct.FirebaseMLReader;
import com.oblato.vinwrapper.direct.ReaderType;
import com.oblato.vinwrapper.direct.Scanner;
import com.oblato.vinwrapper.direct.util.VinLog;
import com.oblato.vinwrapper.direct.util.VinUtil;
import com.oblato.vinwrapper.internal.scanner.camera.CameraManager;

public class ReaderSelector {
    /**
     * Kept across frames, reset after each 1D decode and stopped by reset().
     */
    private MultiVinReader collectingPeaks = new MultiVinReader();
    private NativeZxing2DReader datamatrixReader = new NativeZxing2DReader();
    private FirebaseMLReader firebaseMLReader = FirebaseMLReader.getInstance();
    private Hints hints = new Hints();

    /**
     * The 1D reader is used until select is called.
     */
    private ReaderType selector = ReaderType.ONED_READER;

    public void select(ReaderType readerType) {
        selector = readerType;
    }

    public Result decode(byte[] data, int rowHint, int vinHint) {
        // Start time in milliseconds, used both as the decode id and as the base for the elapsed
        // time set at the end.
        long id = System.currentTimeMillis();
        Result result = null;
        if (data != null) {
            BarcodeImage image = CameraManager.get().buildImage(data, rowHint, vinHint);

            switch (selector) {
                case ONED_READER:
                    if (Scanner.isReaderEnabled(ReaderType.ONED_READER)) {
                        try {
                            // Move the scanned row by one on every frame
                            hints.rowOffset = (hints.rowOffset + 1) % image.getHeight();
                            // The offset set above wraps around: with a 480-row image, 479 becomes
                            // 0, so successive frames sweep every row in turn.
                            result = collectingPeaks.decode(image, hints);
                            // Fills in the reader name only when the decoder left it blank.
                            if(result != null && result.getReader() == null)
                                result.setReader(collectingPeaks.getName());

                            if (result != null) {
                                String vin = result.getVin();
                                // An invalid VIN is dropped but the Result is still returned, so
                                // callers still get timing data for the frame.
                                if (vin != null && !VinUtil.isValid(vin)) {
                                    result.setVin(null);
                                }
                            }

                        } finally {
                            // Runs even when decode throws, so each frame starts from a reset
                            // reader and reset hints.
                            collectingPeaks.reset();
                            hints.reset();
                        }
                    }
                    break;
                case TWOD_READER:
                    if (Scanner.isReaderEnabled(ReaderType.TWOD_READER)){
                        result = datamatrixReader.decode(data, rowHint, vinHint);
                        VinLog.d("ReaderSelector", "Result: "+result.getVin());
                        if(result.getReader() == null)
                            result.setReader(datamatrixReader.getName());
                    }
                    break;
                case FB_ML_READER:
                    if (Scanner.isReaderEnabled(ReaderType.FB_ML_READER) && firebaseMLReader != null){
                        // Detection runs asynchronously, so the VIN found for an earlier frame is
                        // read here and used only once no detection is in progress.
                        String lastDetectedVinTemp = firebaseMLReader.getLastDetectedVin();
                        if(!firebaseMLReader.isDetectionIsProgress()){
                            // No VIN yet: return a Result marked false with no VIN, and start
                            // detection on this frame.
                            if(lastDetectedVinTemp == null) {
                                result = new Result(ReaderType.FB_ML_READER.getLabel(),data, null, false);
                                firebaseMLReader.detectInImage(data, rowHint, vinHint, null, null,null);
                            }else {
                                // A VIN from an earlier frame is returned, with correction applied
                                // if needed, and then cleared so it is reported only once.
                                result = new Result(ReaderType.FB_ML_READER.getLabel(), data, VinUtil.getFBCorrectionIfNeeded(lastDetectedVinTemp), true);
                                firebaseMLReader.clearLastDetectedBarcode();
                            }
                        }
                    }
                    break;
            }
        }

        // Disabled readers and a busy ML detector leave result null, so no timing is set.
        if (result != null) {
            result.setTime(System.currentTimeMillis() - id);
            result.setDecodeId(id);
        }
        return result;
    }

    public void reset() {
        collectingPeaks.stop();
    }
}
