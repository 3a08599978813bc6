/*
 * Binds the activity_capture_video_options layout and exposes its views as fields: a card, three
 * text inputs with their TextInputLayout wrappers, preview and play images, a scroll view, a
 * toolbar and two text views. Both inflate overloads end in bind. bind resolves all thirteen
 * children in field order and stops at the first absent one, so a built instance holds every view
 * non-null. The root is kept private and is reachable only through getRoot.
 */
package com.pellavan.ffcapturesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellavan.ffcapturesdk.R;
import com.pellavan.ffcapturesdk.util.ScaleImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCaptureVideoOptionsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputEditText etVideoInternalTitle;

  @NonNull
  public final TextInputEditText etVideoStock;

  @NonNull
  public final TextInputEditText etVideoTitle;

  @NonNull
  public final ImageView imagePlay;

  /**
   * Typed as ScaleImageView, so the view under image_preview must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScaleImageView imagePreview;

  @NonNull
  public final ScrollView myScrollView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRetake;

  private ActivityCaptureVideoOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull TextInputEditText etVideoInternalTitle,
      @NonNull TextInputEditText etVideoStock, @NonNull TextInputEditText etVideoTitle,
      @NonNull ImageView imagePlay, @NonNull ScaleImageView imagePreview,
      @NonNull ScrollView myScrollView, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout1, @NonNull TextInputLayout textInputLayout2,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoData, @NonNull TextView tvRetake) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.etVideoInternalTitle = etVideoInternalTitle;
    this.etVideoStock = etVideoStock;
    this.etVideoTitle = etVideoTitle;
    this.imagePlay = imagePlay;
    this.imagePreview = imagePreview;
    this.myScrollView = myScrollView;
    this.textInputLayout = textInputLayout;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
    this.tvRetake = tvRetake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureVideoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureVideoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params for the root. Attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture_video_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureVideoOptionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so if several views are absent, only the
      // first one in this order is reported.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.et_video_internal_title;
      TextInputEditText etVideoInternalTitle = ViewBindings.findChildViewById(rootView, id);
      if (etVideoInternalTitle == null) {
        break missingId;
      }

      id = R.id.et_video_stock;
      TextInputEditText etVideoStock = ViewBindings.findChildViewById(rootView, id);
      if (etVideoStock == null) {
        break missingId;
      }

      id = R.id.et_video_title;
      TextInputEditText etVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (etVideoTitle == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ScaleImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // The resource ids mix styles, such as myScrollView here and tv_noData below. Each must
      // match the layout's spelling exactly or bind throws.
      id = R.id.myScrollView;
      ScrollView myScrollView = ViewBindings.findChildViewById(rootView, id);
      if (myScrollView == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // textInputLayout, textInputLayout1 and textInputLayout2 share one type, so swapping their
      // ids in the layout binds different views instead of failing.
      id = R.id.text_input_layout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.text_input_layout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_retake;
      TextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new ActivityCaptureVideoOptionsBinding((LinearLayout) rootView, cardView,
          etVideoInternalTitle, etVideoStock, etVideoTitle, imagePlay, imagePreview, myScrollView,
          textInputLayout, textInputLayout1, textInputLayout2, toolbar, tvNoData, tvRetake);
    }
    // Reached only by a break, with id naming the first absent view. A layout lacking only
    // et_video_stock produces a message ending in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
