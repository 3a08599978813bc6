package com.microblink.blinkid.resources;

import com.microblink.blinkid.library.R;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the layouts of the scan screen dialogs.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public final class Layouts {
    public static final int introductionDialogLayout = R.layout.mb_blinkid_dialog_introduction;
    public static final int onboardingLayout = R.layout.mb_blinkid_dialog_onboarding;

    private Layouts() {
    }
}
