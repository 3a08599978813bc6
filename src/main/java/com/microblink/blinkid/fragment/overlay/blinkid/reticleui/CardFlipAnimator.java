/*
 * Plays a two-stage card flip in the card detected frame: a fresh ImageView showing the front
 * drawable runs the first flip animator, and when that ends it switches to the back drawable and
 * runs the second animator. animatorSet always holds the stage that is currently running, so
 * cancel stops whichever one is active.
 */
package com.microblink.blinkid.fragment.overlay.blinkid.reticleui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.microblink.blinkid.fragment.overlay.reticle.AnimationEndListener;
import com.microblink.blinkid.library.R;

/**
 * Flips the card image from the first card drawable to the second one.
 */
class CardFlipAnimator implements CardAnimator {
    // currently running flip animation
    private AnimatorSet animatorSet;

    @Override
    public void cancel() {
        // Listeners are removed before end(), because end() would otherwise fire onAnimationEnd
        // and start the second flip stage.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.end();
            animatorSet.cancel();
        }
    }

    @Override
    public void start(DocumentRotation documentRotation, FrameLayout cardDetectedFrame, ReticleOverlayResources resources) {

        Context context = cardDetectedFrame.getContext();

        // Remove any previous views from the card detected frame
        cardDetectedFrame.removeAllViews();

        ImageView cardDetectedView = new ImageView(context);
        cardDetectedView.setImageDrawable(resources.cardFrontDrawable);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cardDetectedFrame.addView(cardDetectedView, params);
        cardDetectedFrame.setVisibility(View.VISIBLE);

        cardDetectedView.setRotationX(0);
        cardDetectedView.setRotationY(0);
        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.mb_card_flip_1);
        animatorSet.setTarget(cardDetectedView);
        animatorSet.start();
        animatorSet.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The first stage's listener is detached before animatorSet is pointed at the
                // second stage.
                animatorSet.removeAllListeners();

                cardDetectedView.setImageDrawable(resources.cardBackDrawable);

                animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.mb_card_flip_2);
                animatorSet.setTarget(cardDetectedView);
                animatorSet.start();
            }
        });
    }
}
