package com.microblink.blinkid.fragment.overlay.components.onboarding;

import android.content.Context;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the help windows of the scan screen.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public interface OnboardingView {
    void attachPresenter(OnboardingPresenter onboardingPresenter);
    void cancelDelayedTooltip();
    void showIntroductionDialog(Context context);
    void showOnboarding();
    void showOnboardingTooltipDelayed(long delayMsec, boolean showIndefinitely);
}
