/*
 * Binds the activity_video_review layout: a RelativeLayout root with a text view, a title layout
 * and a VideoView. Both inflate overloads pass their result to bind. bind resolves the three
 * children in field order and either returns a holder with all of them or throws, naming the first
 * absent id.
 */
package com.pellavan.ffcapturesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellavan.ffcapturesdk.R;

public final class ActivityVideoReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView whatever its prefix suggests; the view under rv_back_review must be a
   * TextView or bind throws ClassCastException.
   */
  @NonNull
  public final TextView rvBackReview;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rvBackReview, @NonNull LinearLayout titleLayout,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.rvBackReview = rvBackReview;
    this.titleLayout = titleLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoReviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.rv_back_review;
      TextView rvBackReview = ViewBindings.findChildViewById(rootView, id);
      if (rvBackReview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, matching getRoot's return type.
      return new ActivityVideoReviewBinding((RelativeLayout) rootView, rvBackReview, titleLayout,
          videoView);
    }
    // Reached only by a break. If title_layout alone is absent, id still holds R.id.title_layout
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
