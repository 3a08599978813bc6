package com.microblink.blinkid.uisettings;

import android.content.Intent;
import com.microblink.blinkid.activity.BlinkIdActivity;
import com.microblink.blinkid.entities.recognizers.RecognizerBundle;
import com.microblink.blinkid.fragment.overlay.blinkid.reticleui.ReticleOverlayStrings;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the settings of the scan screen.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class BlinkIdUISettings {
    private static final String KEY_PREFIX = "com.microblink.blinkid.uisettings.";

    private final RecognizerBundle recognizerBundle;
    private ReticleOverlayStrings strings;
    private boolean documentDataMatchRequired = true;
    private boolean showIntroductionDialog = true;
    private boolean showOnboardingInfo = true;
    private int overlayViewStyle;

    public BlinkIdUISettings(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    /** The SDK's scan screen. */
    public Class<?> getTargetActivity() {
        return BlinkIdActivity.class;
    }

    public void setStrings(ReticleOverlayStrings strings) {
        this.strings = strings;
    }

    public void setDocumentDataMatchRequired(boolean required) {
        this.documentDataMatchRequired = required;
    }

    public void setShowIntroductionDialog(boolean show) {
        this.showIntroductionDialog = show;
    }

    public void setShowOnboardingInfo(boolean show) {
        this.showOnboardingInfo = show;
    }

    public void setOverlayViewStyle(int style) {
        this.overlayViewStyle = style;
    }

    public void saveToIntent(Intent intent) {
        recognizerBundle.saveToIntent(intent);
        intent.putExtra(KEY_PREFIX + "documentDataMatchRequired", documentDataMatchRequired);
        intent.putExtra(KEY_PREFIX + "showIntroductionDialog", showIntroductionDialog);
        intent.putExtra(KEY_PREFIX + "showOnboardingInfo", showOnboardingInfo);
        intent.putExtra(KEY_PREFIX + "overlayViewStyle", overlayViewStyle);
    }
}
