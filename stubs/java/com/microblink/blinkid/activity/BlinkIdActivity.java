package com.microblink.blinkid.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.microblink.blinkid.MicroblinkSDK;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the scan screen (it needs the native engine, so it only enforces the licence here).
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class BlinkIdActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scanning needs an unlocked SDK; without a licence the screen closes at once.
        if (!MicroblinkSDK.isLicensed()) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
