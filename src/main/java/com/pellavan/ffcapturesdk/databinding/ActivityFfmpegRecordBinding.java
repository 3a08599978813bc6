/*
 * Binds the activity_ffmpeg_record layout: a texture view for the camera preview, record, pause,
 * flash, switch and close icons, a Chronometer, two labels, a progress bar, a FrameLayout, a
 * message label, a cancel button, and the main and mask layouts. Both inflate overloads pass the
 * inflated root to bind. bind looks up all fifteen children in field order and throws on the first
 * absent one. A returned instance therefore holds all fifteen views non-null, and its
 * RelativeLayout root is reachable through getRoot.
 */
package com.pellavan.ffcapturesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellavan.ffcapturesdk.R;
import com.pellavan.ffcapturesdk.ffmpegrecorder.FixedRatioCroppedTextureView;

public final class ActivityFfmpegRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed as FixedRatioCroppedTextureView, so the view under camera_preview must be that class or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final FixedRatioCroppedTextureView cameraPreview;

  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final ImageView flashImageView;

  @NonNull
  public final TextView frameRateTextView;

  @NonNull
  public final ImageView ivCloseCamera;

  @NonNull
  public final ImageView ivSwitchcamera;

  @NonNull
  public final FrameLayout layoutCustomProgress;

  /**
   * Found among the root's children, so it is a different view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout maskLayout;

  @NonNull
  public final ImageView pauseImageView;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final ImageView recordImageView;

  @NonNull
  public final TextView rooftopNameTextView;

  /**
   * Typed as a Chronometer whatever its name says; the view under time_textView must be one, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Chronometer timeTextView;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityFfmpegRecordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull FixedRatioCroppedTextureView cameraPreview, @NonNull ProgressBar circleProgress,
      @NonNull ImageView flashImageView, @NonNull TextView frameRateTextView,
      @NonNull ImageView ivCloseCamera, @NonNull ImageView ivSwitchcamera,
      @NonNull FrameLayout layoutCustomProgress, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout maskLayout, @NonNull ImageView pauseImageView,
      @NonNull TextView progressMessage, @NonNull ImageView recordImageView,
      @NonNull TextView rooftopNameTextView, @NonNull Chronometer timeTextView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cameraPreview = cameraPreview;
    this.circleProgress = circleProgress;
    this.flashImageView = flashImageView;
    this.frameRateTextView = frameRateTextView;
    this.ivCloseCamera = ivCloseCamera;
    this.ivSwitchcamera = ivSwitchcamera;
    this.layoutCustomProgress = layoutCustomProgress;
    this.mainLayout = mainLayout;
    this.maskLayout = maskLayout;
    this.pauseImageView = pauseImageView;
    this.progressMessage = progressMessage;
    this.recordImageView = recordImageView;
    this.rooftopNameTextView = rooftopNameTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFfmpegRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFfmpegRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching is done
    // separately by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ffmpeg_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFfmpegRecordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups follow the field list, so only the first absent view in this order is reported,
      // even when several are absent.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FixedRatioCroppedTextureView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      ProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.flash_imageView;
      ImageView flashImageView = ViewBindings.findChildViewById(rootView, id);
      if (flashImageView == null) {
        break missingId;
      }

      id = R.id.frame_rate_text_view;
      TextView frameRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (frameRateTextView == null) {
        break missingId;
      }

      id = R.id.iv_close_camera;
      ImageView ivCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCamera == null) {
        break missingId;
      }

      id = R.id.iv_switchcamera;
      ImageView ivSwitchcamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchcamera == null) {
        break missingId;
      }

      id = R.id.layout_custom_progress;
      FrameLayout layoutCustomProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomProgress == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mask_layout;
      LinearLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      // These ids mix snake_case and camelCase parts, as in pause_imageView, record_imageView and
      // time_textView; each must match the layout spelling exactly.
      id = R.id.pause_imageView;
      ImageView pauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (pauseImageView == null) {
        break missingId;
      }

      id = R.id.progress_message;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.record_imageView;
      ImageView recordImageView = ViewBindings.findChildViewById(rootView, id);
      if (recordImageView == null) {
        break missingId;
      }

      id = R.id.rooftop_name_text_view;
      TextView rooftopNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (rooftopNameTextView == null) {
        break missingId;
      }

      id = R.id.time_textView;
      Chronometer timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Every lookup found a view. The cast requires the layout root to be a RelativeLayout, as
      // getRoot's return type assumes.
      return new ActivityFfmpegRecordBinding((RelativeLayout) rootView, btnCancel, cameraPreview,
          circleProgress, flashImageView, frameRateTextView, ivCloseCamera, ivSwitchcamera,
          layoutCustomProgress, mainLayout, maskLayout, pauseImageView, progressMessage,
          recordImageView, rooftopNameTextView, timeTextView);
    }
    // Reached only through a break, with id holding the first absent view. For a layout lacking
    // only circle_progress, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
