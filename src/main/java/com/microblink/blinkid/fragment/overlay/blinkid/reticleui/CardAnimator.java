package com.microblink.blinkid.fragment.overlay.blinkid.reticleui;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Animates the card shown inside the card detected frame.
 */
interface CardAnimator {
    /**
     * The rotation of the detected document, passed to animators. The flip animator ignores it.
     */
    enum DocumentRotation {
        ZERO,

        CLOCKWISE_90,

        COUNTER_CLOCKWISE_90,

        UPSIDE_DOWN
    }

    /**
     * Animator that only hides the card detected frame.
     */
    CardAnimator EMPTY = new CardAnimator() {
        @Override
        public void start(DocumentRotation documentRotation, FrameLayout cardDetectedFrame, ReticleOverlayResources resources) {
            cardDetectedFrame.setVisibility(View.GONE);
        }

        @Override
        public void cancel() {
        }
    };

    void start(DocumentRotation documentRotation, FrameLayout cardDetectedFrame, ReticleOverlayResources resources);

    void cancel();
}
