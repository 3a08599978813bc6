package com.pellavan.ffcapturesdk.ffmpegrecorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

/**
 * A {@link android.view.TextureView} that can be adjusted to a specified aspect ratio and
 * perform center-crop transformation of input frames.
 */
public class FixedRatioCroppedTextureView extends TextureView {

  private int ratioWidth = 0;
  private int ratioHeight = 0;

  public FixedRatioCroppedTextureView(Context context) {
    super(context);
  }

  public FixedRatioCroppedTextureView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FixedRatioCroppedTextureView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int width = View.MeasureSpec.getSize(widthMeasureSpec);
    int height = View.MeasureSpec.getSize(heightMeasureSpec);
    // A zero in either part means no ratio is set, so the spec sizes are used as given and no
    // division by zero can occur.
    if (0 == ratioWidth || 0 == ratioHeight) {
      setMeasuredDimension(width, height);
    }
    else {
      // Compares the width against the width the ratio allows at this height. For example, a ratio
      // of 4:3 with a 1000x600 spec allows 800 wide, so 1000 wins and the height becomes 750. The
      // view grows past one bound rather than shrinking, which gives the center-crop effect.
      if (width > height * ratioWidth / ratioHeight) {
        setMeasuredDimension(width, width * ratioHeight / ratioWidth);
      }
      else {
        setMeasuredDimension(height * ratioWidth / ratioHeight, height);
      }
    }
  }

  /**
   * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
   * calculated from the parameters. Note that the actual sizes of parameters don't matter, that is,
   * calling {@code setPreviewSize(2, 3)} and {@code setPreviewSize(4, 6)} would result in the same
   * view size.
   *
   * @param width  Relative horizontal size
   * @param height Relative vertical size
   */
  public void setPreviewSize(int width, int height) {
    // Zero is accepted and clears the ratio, since onMeasure treats a zero part as unset.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Size cannot be negative.");
    }
    ratioWidth = width;
    ratioHeight = height;
    requestLayout();
  }
}
