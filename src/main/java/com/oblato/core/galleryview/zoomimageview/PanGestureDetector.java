/*
 * Turns single-finger touch movement into per-event displacement. ACTION_DOWN arms the detector
 * and records the point. Each ACTION_MOVE while armed stores the offset from the previous point
 * and notifies the listener, which reads it through getTranslation. Lifting the finger or adding a
 * second one disarms it until the next ACTION_DOWN.
 */
package com.oblato.core.galleryview.zoomimageview;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Detector for pan gestures.
 *
 * A pan gesture is defined as 1 touch point on the screen and movement.
 */
public class PanGestureDetector {
	private boolean isPanning = false;
	private PointF last;
	private PointF currentPan;
	private OnPanGestureListener listener;

	public PanGestureDetector(OnPanGestureListener listener) {
		this.listener = listener;
	}

	public void onTouchEvent(MotionEvent event) {
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				isPanning = true;
				setLastPoint(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_DOWN:
				isPanning = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (isPanning) {
					float x = event.getX();
					float y = event.getY();
					// The offset is measured from the previous event, not from ACTION_DOWN: a move
					// from (10,10) to (14,7) gives (4,-3).
					float deltaX = x - last.x;
					float deltaY = y - last.y;
					setLastPoint(x, y);
					if (currentPan == null) {
						currentPan = new PointF(deltaX, deltaY);
					} else {
						// getTranslation hands out this one reused PointF. A listener that edits
						// it changes only the current event's value, because the next move
						// overwrites both fields.
						currentPan.x = deltaX;
						currentPan.y = deltaY;
					}
					listener.onPan(this);
				}
				break;
		}
	}

	private void setLastPoint(float x, float y) {
		if (last == null) {
			last = new PointF(x, y);
		} else {
			last.x = x;
			last.y = y;
		}
	}

	public PointF getTranslation() {
		return currentPan;
	}

	public interface OnPanGestureListener {
		void onPan(PanGestureDetector detector);
	}
}
