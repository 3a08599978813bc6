package com.microblink.blinkid.fragment.overlay.components.onboarding;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): what the scan screen is told about its help windows.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public interface OnboardingPresenter {
    void overlayWindowDisplayed();
    void overlayWindowClosed();
    void overlayWindowRefused();
}
