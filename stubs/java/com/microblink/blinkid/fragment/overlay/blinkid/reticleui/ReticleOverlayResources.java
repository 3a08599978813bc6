package com.microblink.blinkid.fragment.overlay.blinkid.reticleui;

import android.graphics.drawable.Drawable;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the styling of the scan screen.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class ReticleOverlayResources {
    public int onboardingButtonTextAppearance;
    public int tooltipTextAppearance;
    public int tooltipBackgroundColor;
    public int introductionTitleTextAppearance;
    public int introductionMessageTextAppearance;
    public int introductionButtonTextAppearance;
    public int introductionBackgroundColor;
    public int pageIndicatorColor;
    public int onboardingTitleColor;
    public int onboardingMessageColor;
    public int onboardingBackgroundColor;
    public Drawable cardFrontDrawable;
    public Drawable cardBackDrawable;
}
