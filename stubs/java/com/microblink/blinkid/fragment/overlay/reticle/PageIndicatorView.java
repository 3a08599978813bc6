package com.microblink.blinkid.fragment.overlay.reticle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the page dots of the onboarding.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int activePage;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(int color, int pageCount) {
        paint.setColor(color);
        this.pageCount = pageCount;
        invalidate();
    }

    public void setActivePage(int activePage) {
        this.activePage = activePage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0) {
            return;
        }
        float radius = getHeight() / 4f;
        float step = getWidth() / (float) (pageCount + 1);
        for (int i = 0; i < pageCount; i++) {
            paint.setAlpha(i == activePage ? 255 : 96);
            canvas.drawCircle(step * (i + 1), getHeight() / 2f, radius, paint);
        }
    }
}
