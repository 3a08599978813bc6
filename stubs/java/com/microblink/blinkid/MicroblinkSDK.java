package com.microblink.blinkid;

import android.content.Context;
import android.util.Base64;
import com.microblink.blinkid.intent.IntentDataTransferMode;
import com.microblink.blinkid.licence.exception.InvalidLicenceKeyException;
import java.nio.charset.StandardCharsets;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the SDK entry point and its licence check.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public final class MicroblinkSDK {
    /** Stays false: this stand-in has no way to verify a licence. */
    private static boolean licensed;
    private static IntentDataTransferMode intentDataTransferMode = IntentDataTransferMode.STANDARD;

    private MicroblinkSDK() {
    }

    /**
     * Unlocks the SDK for this application. A licence key is a Base64 licence issued for the
     * application's package; this stand-in cannot verify licences, so every key is refused with
     * InvalidLicenceKeyException and scanning stays off.
     */
    public static void setLicenseKey(String licenseKey, Context context) {
        if (licenseKey == null || licenseKey.isEmpty()) {
            throw new InvalidLicenceKeyException("No licence key");
        }
        byte[] licence;
        try {
            licence = Base64.decode(licenseKey, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new InvalidLicenceKeyException("Licence key is not a licence");
        }
        String payload = new String(licence, StandardCharsets.UTF_8);
        if (!payload.contains(context.getPackageName())) {
            throw new InvalidLicenceKeyException("Licence is not issued for " + context.getPackageName());
        }
        throw new InvalidLicenceKeyException("Licence signature cannot be verified");
    }

    /** True once a licence key was accepted. */
    public static boolean isLicensed() {
        return licensed;
    }

    public static void setIntentDataTransferMode(IntentDataTransferMode mode) {
        intentDataTransferMode = mode;
    }

    public static IntentDataTransferMode getIntentDataTransferMode() {
        return intentDataTransferMode;
    }
}
