package com.microblink.blinkid.fragment.overlay.reticle;

import android.animation.Animator;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): an animator listener that only needs the end.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public abstract class AnimationEndListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
