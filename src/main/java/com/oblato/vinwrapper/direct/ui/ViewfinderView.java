/*
 * A ViewGroup that sits over a camera preview and fills itself and its children to its full size.
 * It marks a horizontal band across the middle third of its height and reports that band to a
 * listener after every layout. It draws a shaded mask that leaves a centred square and the band
 * uncovered, adds crosshair and arrow drawables, and shows the latest scan Result as row lines or
 * corner squares. onMeasure builds the metrics and onLayout builds the band rectangle, so drawing
 * needs both to have run. setResult stores each new Result and asks for a redraw; it also feeds a
 * results-per-second counter shown in the optional debug overlay.
 */
package com.oblato.vinwrapper.direct.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.oblato.vinscanner.scanner.Result;
import com.oblato.vinscanner.scanner.VSPoint;
import com.oblato.vinwrapper.R;
import com.oblato.vinwrapper.internal.scanner.StatsCollector;
import com.oblato.vinwrapper.internal.scanner.camera.CameraManager;

import java.util.List;

public final class ViewfinderView extends ViewGroup {

    private static final String CLASS = ViewfinderView.class.getSimpleName();

    /**
     * Shared by every draw helper; each one sets the colour, style or shader it needs before use.
     */
    private Paint paint;
    /**
     * Reused on every draw and reset before each rebuild, so no Path is allocated per frame.
     */
    private Path path;
    /**
     * The framing band, rebuilt on each layout; drawResultLines measures its row offsets from its
     * top.
     */
    private Rect frame;

    /**
     * Cleared with setLength(0) and refilled on each debug draw.
     */
    private StringBuilder statusBuilder;
    private Drawable crosshairs, topLeftArrow, topRightArrow, bottomLeftArrow, bottomRightArrow;
    private boolean showDebugging = false;
    /**
     * Insets both the band and the metrics by 52 px on each side, but it is only read in onMeasure
     * and onLayout, so a change shows after the next measure and layout pass.
     */
    private boolean hasFocusIssues = false;

    /**
     * Latest scan result; null until the first setResult, and while null nothing result-based is
     * drawn.
     */
    private Result result;

    /**
     * resultCount counts setResult calls in the current window, resultSpeed holds the count from
     * the last finished window, and a resultLastTimer of 0 means no window has started yet.
     */
    private int resultCount;
    private int resultSpeed;
    private long resultLastTimer;
    private StatsCollector statsCollector;
    /**
     * Recomputed on every onMeasure from the measured size.
     */
    private ViewFinderMetrics metrics;
    private OnCroppingBoxChangeListener croppingBoxChangeListener;

    /**
     * Receives the framing band after every layout pass.
     */
    public interface OnCroppingBoxChangeListener {
        public void onCroppingBoxChange(Rect rect);
    }

    public ViewfinderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.statsCollector = new StatsCollector();
        this.statusBuilder = new StringBuilder();
        // ViewGroups skip onDraw by default; without this none of the overlay would be painted.
        this.setWillNotDraw(false);
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.path = new Path();
        final Resources resources = context.getResources();
        this.crosshairs = resources.getDrawable(R.drawable.scanner_crosshairs);
        this.topLeftArrow = resources.getDrawable(R.drawable.scanner_arrows_top_left);
        this.topRightArrow = resources.getDrawable(R.drawable.scanner_arrows_top_right);
        this.bottomLeftArrow = resources.getDrawable(R.drawable.scanner_arrows_bottom_left);
        this.bottomRightArrow = resources.getDrawable(R.drawable.scanner_arrows_bottom_right);

    }

    public void setShowDebugging(final boolean showDebugging) {
        this.showDebugging = showDebugging;
    }

    /**
     * Counts the call for the debug rate, then invalidates so onDraw runs with the new result.
     */
    public void setResult(final String message, final Result result) {
        this.resultCount++;
        this.result = result;
        invalidate();
    }

    /**
     * Does not request a layout itself; the new value is used on the next onMeasure and onLayout.
     */
    public void setHasFocusIssues(final boolean hasFocusIssues) {
        this.hasFocusIssues = hasFocusIssues;
    }

    public StatsCollector getStatsCollector() {
        return statsCollector;
    }

    /**
     * For a 720x1200 view, boxHeight is 400 and the band is (0,400,720,800); with hasFocusIssues
     * it becomes (52,400,668,800), which matches rectLeft, rectRight, rectTop and rectBottom in
     * ViewFinderMetrics.
     */
    private Rect buildFramingRect() {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        final int boxHeight = height / 3;
        final Rect frame = new Rect(0, boxHeight, width, 2 * boxHeight);

        if (hasFocusIssues) {
            frame.inset(52, 0);
        }
        return frame;
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Children get the parent's own specs, so each can size itself like the parent.
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }

        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));

        metrics = ViewFinderMetrics.getMetrics(this, hasFocusIssues);
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        frame = buildFramingRect();

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // Every child fills the whole view, in coordinates local to this view.
            child.layout(0, 0, r - l, b - t);
        }

        // Called on every layout, even when the band has not changed.
        if (croppingBoxChangeListener != null) {
            croppingBoxChangeListener.onCroppingBoxChange(frame);
        }
    }

    private void drawMargins(final Canvas canvas) {
        // Build mask and paint it.

        final float strokeWidth = 4f * getResources().getDisplayMetrics().density;
        // The cast applies before the division: with density 2, strokeWidth is 8 and strokeRadius
        // is 4, which pushes the outline out by half a stroke.
        final int strokeRadius = (int) strokeWidth / 2;
        final ViewFinderMetrics m = metrics;

        // The path traces the outline of the plus-shaped union of the square box and the band. For
        // 720x1200 the box is 600x600 at (60,300)-(660,900), so it is narrower than the band and
        // taller.
        path.reset();
        path.moveTo(m.rectLeft - strokeRadius, m.rectTop - strokeRadius);
        path.lineTo(m.boxLeft - strokeRadius, m.rectTop - strokeRadius);
        path.lineTo(m.boxLeft - strokeRadius, m.boxTop - strokeRadius);
        path.lineTo(m.boxRight + strokeRadius, m.boxTop - strokeRadius);
        path.lineTo(m.boxRight + strokeRadius, m.rectTop - strokeRadius);
        path.lineTo(m.rectRight + strokeRadius, m.rectTop - strokeRadius);
        path.lineTo(m.rectRight + strokeRadius, m.rectBottom + strokeRadius);
        path.lineTo(m.boxRight + strokeRadius, m.rectBottom + strokeRadius);
        path.lineTo(m.boxRight + strokeRadius, m.boxBottom + strokeRadius);
        path.lineTo(m.boxLeft - strokeRadius, m.boxBottom + strokeRadius);
        path.lineTo(m.boxLeft - strokeRadius, m.rectBottom + strokeRadius);
        path.lineTo(m.rectLeft - strokeRadius, m.rectBottom + strokeRadius);
        path.close();

        canvas.save();

        // Increase opacity towards the top and bottom edge
        paint.setShader(new LinearGradient(0, 0, 0, m.height,
                new int[] { 0xBA000000, 0x8C000000, 0x8C000000, 0xBA000000 },
                new float[] { 0f, 0.17f, 0.83f, 1f }, Shader.TileMode.CLAMP));

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // Draw these shaded segments
        canvas.drawRect(0, 0, m.width, m.boxTop, paint);
        // With the line above, the eight rectangles cover everything outside that plus shape with
        // no overlap, so no area is shaded twice. This holds while the box is narrower than the
        // band and taller than it.
        canvas.drawRect(0, m.boxTop, m.boxLeft, m.rectTop, paint);
        canvas.drawRect(m.boxRight, m.boxTop, m.width, m.rectTop, paint);
        canvas.drawRect(0, m.rectTop, m.rectLeft, m.rectBottom, paint);
        canvas.drawRect(m.rectRight, m.rectTop, m.width, m.rectBottom, paint);
        canvas.drawRect(0, m.rectBottom, m.boxLeft, m.height, paint);
        canvas.drawRect(m.boxLeft, m.boxBottom, m.boxRight, m.height, paint);
        canvas.drawRect(m.boxRight, m.rectBottom, m.width, m.height, paint);

        // Draw the path
        paint.setShader(null);
        // The outline is drawn in translucent black with no shader, so it keeps one tone along its
        // whole length.
        paint.setColor(0xB2000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.save();
        // The outward half-stroke offset can reach past the view edges, so the stroke is clipped
        // to the view bounds.
        canvas.clipRect(0, 0, m.width, m.height);
        canvas.drawPath(path, paint);
        canvas.restore();

        // Resets the paint to fill with zero stroke width, because drawDebugInfo draws its circle
        // and text with this same paint.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);
    }

    /**
     * Row values are offsets from frame.top. Checked rows are drawn in translucent red, then
     * success rows in opaque green on top, and the colour switches to green only when the success
     * list exists.
     */
    private void drawResultLines(final Canvas canvas) {
        paint.setARGB(100, 255, 0, 0);
        if (result != null) {
            List<Integer> checkedRows = result.getCheckedRows();
            if (checkedRows != null) {
                for (Integer row : checkedRows) {
                    canvas.drawLine(frame.left, frame.top + row, frame.right, frame.top + row, paint);
                }
            }

            List<Integer> successRows = result.getSuccessRows();
            if (successRows != null) {
                paint.setARGB(255, 0, 255, 0);
                for (Integer row : successRows) {
                    canvas.drawLine(frame.left, frame.top + row, frame.right, frame.top + row, paint);
                }
            }
        }
    }

    private void drawDecorations(final Canvas canvas) {
        // With density 2 the margin is 20 px, kept between each drawable and the edges of the box
        // or band.
        final float margin = 10f * getResources().getDisplayMetrics().density;
        final ViewFinderMetrics m = metrics;


        // Crosshairs fill the square box, inset by the margin on all sides.
        crosshairs.setBounds((int) (m.boxLeft + margin), (int) (m.boxTop + margin), (int) (m.boxRight
                - margin), (int) (m.boxBottom - margin));
        crosshairs.draw(canvas);

        final int topLeftArrowHeight = topLeftArrow.getIntrinsicHeight();
        // Each arrow spans the strip between a band side and the box side, at its intrinsic
        // height. The top arrows sit just above the band and the bottom arrows just below it.
        topLeftArrow.setBounds((int) (m.rectLeft + margin),
                (int) (m.rectTop - margin - topLeftArrowHeight), (int) (m.boxLeft - margin),
                (int) (m.rectTop - margin));
        topLeftArrow.draw(canvas);

        final int topRightArrowHeight = topRightArrow.getIntrinsicHeight();
        topRightArrow.setBounds((int) (m.boxRight + margin),
                (int) (m.rectTop - margin - topRightArrowHeight), (int) (m.rectRight - margin),
                (int) (m.rectTop - margin));
        topRightArrow.draw(canvas);

        final int bottomLeftArrowHeight = bottomLeftArrow.getIntrinsicHeight();
        bottomLeftArrow.setBounds((int) (m.rectLeft + margin), (int) (m.rectBottom + margin),
                (int) (m.boxLeft - margin), (int) (m.rectBottom + margin + bottomLeftArrowHeight));
        bottomLeftArrow.draw(canvas);

        final int bottomRightArrowHeight = bottomRightArrow.getIntrinsicHeight();
        bottomRightArrow.setBounds((int) (m.boxRight + margin), (int) (m.rectBottom + margin),
                (int) (m.rectRight - margin), (int) (m.rectBottom + margin
                        + bottomRightArrowHeight));
        bottomRightArrow.draw(canvas);

    }

    private void drawDebugInfo(final Canvas canvas) {
        final int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Debugging information

        statusBuilder.setLength(0);
        // The rate is added before the window check, so the text shows the previous window's
        // value. The window only advances while debug drawing runs, so it can last longer than one
        // second.
        statusBuilder.append("rps:").append(resultSpeed).append(" ");
        final long currentTimeTwo = System.currentTimeMillis();
        if (resultLastTimer == 0)
            resultLastTimer = currentTimeTwo;
        else if ((currentTimeTwo - resultLastTimer) > 1000) {
            resultLastTimer = currentTimeTwo;
            resultSpeed = resultCount;
            resultCount = 0;
        }

        if (result != null) {

            if (result.isSavingImages()) {
                paint.setARGB(255, 255, 0, 0);
                // Moves the red circle up to 20 px above the bottom edge and 20 px from the left;
                // the adjusted height is not used again.
                height -= 20;
                canvas.drawCircle(20, height, 10, paint);
            }

            statusBuilder.append("reader:").append(result.getReader()).append(" ");
            List<Integer> checkedRows = result.getCheckedRows();
            if (checkedRows != null) {
                statusBuilder.append("rows:").append(checkedRows.size()).append(" ");
            }

            // These rows are drawn in canvas coordinates across the full width, not offset by the
            // framing band.
            int[] rowsToCheck = result.getRowsToCheck();
            if (rowsToCheck != null) {
                paint.setARGB(100, 0, 255, 0);
                for (int rty = 0; rty < rowsToCheck.length; rty++) {
                    canvas.drawLine(0, rowsToCheck[rty], width, rowsToCheck[rty], paint);
                }
            }

            // Draw spaces found
            int[] rowCursorOffsets = result.getLeadingWhiteSpace();
            if (rowCursorOffsets != null) {
                paint.setARGB(100, 0, 0, 255);
                for (int rty = 0; rty < rowCursorOffsets.length; rty++) {
                    // Each leading-whitespace offset is paired with the row at the same index in
                    // rowsToCheck and drawn as a short vertical tick 10 px tall.
                    canvas.drawLine(rowCursorOffsets[rty], rowsToCheck[rty] - 5,
                            rowCursorOffsets[rty], rowsToCheck[rty] + 5, paint);
                }
            }
        }

        paint.setARGB(255, 255, 255, 255);
        // White status text is drawn near the top-left at (10,30).
        canvas.drawText(statusBuilder.toString(), 10, 30, paint);

    }

    private void drawCorners(Canvas canvas) {
        // Each corner is mapped to the screen through the CameraManager singleton and drawn as a
        // 32x32 square centred on it. The squares are translucent green for a valid result and red
        // otherwise.
        if (result != null) {
            List<VSPoint> corners = result.getCorners();

            if (corners != null) {
                if (result.isValid()) {
                    paint.setARGB(64, 0, 255, 0);
                } else {
                    paint.setARGB(64, 255, 0, 0);
                }

                for (VSPoint point : corners) {
                    Point screenpoint = CameraManager.get().getScreenPoint(point.getX(), point.getY());
                    canvas.drawRect(screenpoint.x - 16, screenpoint.y - 16, screenpoint.x + 16, screenpoint.y + 16, paint);
                }
            }
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Corners replace the row lines when present. Both are drawn before the mask, so the mask
        // shades any part that falls outside the box and band.
        if (result != null) {
            if (result.getCorners() != null) {
                drawCorners(canvas);
            } else {
                drawResultLines(canvas);
            }
        }

        // The order sets the layering: result marks at the bottom, then the mask, then
        // decorations, with debug info on top.
        drawMargins(canvas);
        drawDecorations(canvas);

        if (showDebugging) {
            drawDebugInfo(canvas);
        }
    }

    public void drawViewfinder() {
        invalidate();
    }

    private static class ViewFinderMetrics {
        public final int width;
        public final int height;

        public final int boxHeight;
        public final int boxWidth;
        public final int boxLeft;
        public final int boxRight;
        public final int boxTop;
        public final int boxBottom;

        public final int rectLeft;
        public final int rectRight;
        public final int rectTop;
        public final int rectBottom;

        private ViewFinderMetrics(final View view, final boolean hasFocusIssues) {
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();

            // Calculate common metrics once
            boxHeight = height / 2;
            boxWidth = boxHeight;

            boxLeft = width / 2 - boxWidth / 2;
            boxRight = boxLeft + boxWidth;
            boxTop = height / 2 - boxWidth / 2;
            boxBottom = boxTop + boxWidth;

            // The band edges repeat the arithmetic of buildFramingRect, so the mask cut-out and
            // the rectangle reported to the listener match.
            rectLeft = hasFocusIssues ? 52 : 0;
            rectRight = width - rectLeft;
            rectTop = height / 3;
            rectBottom = (height / 3) * 2;
        }

        /**
         * Builds a new instance on every call from the view's current measured size.
         */
        public static ViewFinderMetrics getMetrics(final View view, final boolean hasFocusIssues) {
            return new ViewFinderMetrics(view, hasFocusIssues);
        }
    }

    /**
     * Keeps one listener and replaces any earlier one; with null, layouts are no longer reported.
     */
    public void setOnCroppingBoxChangeListener(final OnCroppingBoxChangeListener listener) {
        this.croppingBoxChangeListener = listener;
    }
}
