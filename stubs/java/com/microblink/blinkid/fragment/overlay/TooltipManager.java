package com.microblink.blinkid.fragment.overlay;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the help tooltip of the scan screen.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class TooltipManager {
    private final View tooltipView;
    private final long defaultDelayMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideTask = this::hideTooltip;
    private final Runnable showTask = this::showTooltip;

    public TooltipManager(View tooltipView, long defaultDelayMs) {
        this.tooltipView = tooltipView;
        this.defaultDelayMs = defaultDelayMs;
    }

    /** Shows the tooltip and hides it again after the default time. */
    public void showTooltip() {
        handler.removeCallbacks(hideTask);
        tooltipView.setVisibility(View.VISIBLE);
        handler.postDelayed(hideTask, defaultDelayMs);
    }

    public void hideTooltip() {
        handler.removeCallbacks(hideTask);
        tooltipView.setVisibility(View.GONE);
    }

    public void showTooltipDelayed(long delayMs, boolean showIndefinitely) {
        cancelDelayedTooltip();
        handler.postDelayed(showIndefinitely ? () -> tooltipView.setVisibility(View.VISIBLE) : showTask, delayMs);
    }

    public void cancelDelayedTooltip() {
        handler.removeCallbacksAndMessages(null);
    }
}
