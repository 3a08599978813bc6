package com.microblink.blinkid.fragment.overlay.blinkid.reticleui;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the scan screen overlay.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class ReticleOverlayView {
    /** Told when the user closes the onboarding. */
    public interface OnboardingClosedListener {
        void onOnboardingClosed();
    }
}
