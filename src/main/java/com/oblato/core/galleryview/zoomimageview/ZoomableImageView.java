package com.oblato.core.galleryview.zoomimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * ImageView that supports pinch-on-zoom.
 *
 * A {@link ScaleGestureDetector} is used for detecting pinch gestures, and a matrix is used for changing the size
 * of the image.
 *
 * Furthermore, this class makes use of the {@link PanGestureDetector} for moving the image around.
 */
public class ZoomableImageView extends ImageView {
	private static final float MIN_ZOOM = 1.0f;
	private static final float MAX_ZOOM = 5.0f;

	private Matrix matrix;
	private float[] values;
	private PanGestureDetector panGestureDetector;
	private ScaleGestureDetector scaleGestureDetector;
	private int viewWidth;
	private int viewHeight;
	private int previousWidth;
	private int previousHeight;
	private float originalWidth;
	private float originalHeight;
	private float zoomScale = 1.0f;

	public ZoomableImageView(Context context) {
		super(context);
		init(context);
	}

	public ZoomableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureListener());
		panGestureDetector = new PanGestureDetector(new PanGestureListener());
		matrix = new Matrix();
		values = new float[9];
		setImageMatrix(matrix);
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleGestureDetector.onTouchEvent(event);
		// Panning is ignored at exactly 1x; onScale clamps to MIN_ZOOM, so zooming fully out lands
		// on exactly 1.0 and pan stops.
		if (zoomScale != 1.0f) {
			panGestureDetector.onTouchEvent(event);
		}
		// The matrix is mutated in place by the gesture listeners, so it is reapplied after every
		// event for the change to show.
		setImageMatrix(matrix);
		invalidate();
		// Always consuming the event keeps the later MOVE and UP events of the gesture coming to
		// this view.
		return true;
	}

	/**
	 * Checks the translation values for the matrix and makes sure that the image is within bounds.
	 */
	private void ensureNoOverrun() {
		matrix.getValues(values);
		float translateX = values[Matrix.MTRANS_X];
		float translateY = values[Matrix.MTRANS_Y];
		// Scaled size is the fitted size times zoomScale, e.g. 400 px fitted at 2.5x gives 1000
		// px.
		float correctionX = findTranslationCorrection(translateX, viewWidth, originalWidth * zoomScale);
		float correctionY = findTranslationCorrection(translateY, viewHeight, originalHeight * zoomScale);
		if (correctionX == 0 && correctionY == 0) return;
		matrix.postTranslate(correctionX, correctionY);
	}

	/**
	 * When a new bitmap is set, the next onMeasure call should force a recalibration of this view's matrix.
	 */
	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// Zeroing the stored size makes the next onMeasure see a change and refit the matrix to
		// the new bitmap.
		previousHeight = 0;
		previousWidth = 0;
		super.setImageBitmap(bitmap);
	}

	/**
	 * In addition to the normal work of onMeasure, this function sets the correct scaling matrix for the image.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		// A zero size is skipped so the fit never divides by zero or stores a degenerate size.
		if ((viewHeight != previousHeight || viewWidth != previousWidth) && viewHeight != 0 && viewWidth != 0) {
			previousHeight = viewHeight;
			previousWidth = viewWidth;

			// Don't reset the translation of the matrix when zoomed in.
			if (zoomScale == 1.0f) {
				Drawable drawable = getDrawable();
				if (drawable == null) return;

				float drawableWidth = drawable.getIntrinsicWidth();
				float drawableHeight = drawable.getIntrinsicHeight();
				if (drawableWidth <= 0 || drawableHeight <= 0) return;

				// Fit inside, e.g. view 1080x1920 with drawable 2000x1000 gives scale 0.54, an
				// image 1080x540 and 1380 px of spare height.
				float scale = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
				matrix.setScale(scale, scale);
				float redundantXSpace = viewWidth - (scale * drawableWidth);
				float redundantYSpace = viewHeight - (scale * drawableHeight);
				// These hold the fitted image size in view pixels, which every later bounds check
				// multiplies by zoomScale.
				originalHeight = (float)viewHeight - redundantYSpace;
				originalWidth = (float)viewWidth - redundantXSpace;
				// Half the spare space on each side centers the fitted image.
				matrix.postTranslate(redundantXSpace / 2, redundantYSpace / 2);

				setImageMatrix(matrix);
			}
			ensureNoOverrun();
		}
	}

	/**
	 * Given a translation value, returns the translation value that corrects the image so that it lies within the
	 * boundaries of the ImageView.
	 *
	 * If the translation value is already within the allowed boundaries, then a 0 is returned.
	 *
	 * @param translation The current translation of the image (x or y)
	 * @param viewDimension The dimension of the screen (width or height)
	 * @param scaledDimension The scaled dimension of the image (width or height)
	 * @return The correction to add to the translation
	 */
	private float findTranslationCorrection(float translation, float viewDimension, float scaledDimension) {
		// When the image is larger the allowed range is [view - image, 0] so no gap shows; when
		// smaller it is [0, view - image] so it stays inside.
		float min = 0;
		float max = 0;
		if (scaledDimension > viewDimension) {
			min = viewDimension - scaledDimension;
		} else {
			max = viewDimension - scaledDimension;
		}
		if (translation < min) {
			return -translation + min;
		} else if (translation > max) {
			return -translation + max;
		}
		return 0;
	}

	private class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{
		private boolean parentTouchDisabled = false;
		/**
		 * Scales the image within the zoom limits and disables the parent pager's touch while zoomed in.
		 */
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float scaleFactor = detector.getScaleFactor();
			float currentZoomScale = zoomScale;
			zoomScale *= scaleFactor;
			if (zoomScale > MAX_ZOOM) {
				zoomScale = MAX_ZOOM;
				// The factor is recomputed so the matrix scale matches the clamped zoomScale; e.g.
				// at 4x a factor of 2 becomes 1.25 to reach 5x.
				scaleFactor = MAX_ZOOM / currentZoomScale;
			} else if (zoomScale < MIN_ZOOM) {
				zoomScale = MIN_ZOOM;
				scaleFactor = MIN_ZOOM / currentZoomScale;
			}

			if ((originalWidth * zoomScale <= viewWidth) || (originalHeight * zoomScale <= viewHeight)) {
				// Scale around the view center while the image doesn't fill the view.
				matrix.postScale(scaleFactor, scaleFactor, viewWidth/2, viewHeight/2);
			} else {
				matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
			}
			if (zoomScale == 1.0) {
				if (parentTouchDisabled) {
					ViewParent v = getParent();
					// The exact class is compared, so a subclass of ZoomableViewPager as parent is
					// not toggled.
					if (v.getClass() == ZoomableViewPager.class) {
						// The flag tracks whether this view disabled the pager, so the pager is
						// re-enabled once, on return to 1x.
						parentTouchDisabled = false;
						((ZoomableViewPager)v).setTouchEnabled(true);
					}
				}
			} else {
				if (!parentTouchDisabled) {
					ViewParent v = getParent();
					if (v.getClass() == ZoomableViewPager.class) {
						parentTouchDisabled = true;
						((ZoomableViewPager)v).setTouchEnabled(false);
					}
				}
			}
			ensureNoOverrun();
			return true;
		}
	}

	/**
	 * Controls the movement of the image view.
	 *
	 * The image can only be moved when the image size is bigger than the view size.
	 */
	private class PanGestureListener implements PanGestureDetector.OnPanGestureListener {
		@Override
		public void onPan(PanGestureDetector detector) {
			PointF translation = detector.getTranslation();
			// On an axis where the image does not fill the view the move is dropped, so the image
			// keeps its centered position there.
			if (viewHeight > originalHeight * zoomScale) {
				translation.y = 0;
			}
			if (viewWidth > originalWidth * zoomScale) {
				translation.x = 0;
			}
			matrix.postTranslate(translation.x, translation.y);
			ensureNoOverrun();
		}
	}
}
