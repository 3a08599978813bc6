/*
 * Checks by reflection whether ML Kit barcode and text-recognition classes, or the Firebase app
 * class, can be loaded, and logs each outcome verbosely.
 */
package com.oblato.vinwrapper;

import android.util.Log;

import com.oblato.vinwrapper.direct.util.VinLog;

public class FBDetector {

    @Deprecated
    public static boolean hasFirebaseApp() {
        final String firebase_canary_class = "com.google.firebase.FirebaseApp";
        boolean ret = false;
        try {
            // Class.forName either returns a Class or throws, so ret becomes true only when the
            // class loads.
            ret = Class.forName(firebase_canary_class) != null;
        } catch (ClassNotFoundException e) {
            VinLog.v(Log.getStackTraceString(e));
        }
        VinLog.v("FBDetector: hasFirebaseApp:" + ret);
        return ret;
    }

    public static boolean canUseFirebaseMLKit() {
        final String firebase_detector_class = "com.google.mlkit.vision.barcode.common.Barcode";     //bar code detector
        final String firebase_detector_class2 = "com.google.mlkit.vision.text.TextRecognizer";  //text recognizer
        boolean ret = false;
        try {
            // The text recognizer class is probed only after the barcode class loads, and any
            // exception from either probe leaves ret false, so true needs both classes present.
            if (Class.forName(firebase_detector_class) != null) {
                VinLog.v("Barcode dependency found");
                if (Class.forName(firebase_detector_class2) != null) {
                    VinLog.v("TextRecognizer dependency found");
                    ret = true;
                }
            }
        } catch (Exception e) {
            VinLog.v(Log.getStackTraceString(e));
        }
        VinLog.v("FBDetector: canUseFirebaseMLKit:" + ret);
        return ret;
    }
}
