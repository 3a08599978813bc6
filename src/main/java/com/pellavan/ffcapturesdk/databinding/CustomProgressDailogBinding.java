/*
 * Holds typed references to the eight child views of a progress dialog layout whose root is a
 * LinearLayout: three buttons, four text views and a progress bar. Callers either use inflate,
 * which inflates the layout and then calls bind, or pass an already inflated root straight to
 * bind. bind looks up each child by ID and builds the instance only when every lookup succeeds.
 * Otherwise it throws, naming the first missing ID. Every field is final and is set once in the
 * private constructor, so one instance always reflects a single view tree.
 */
package com.pellavan.ffcapturesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellavan.ffcapturesdk.R;

/**
 * A view binding for the {@code R.layout.custom_progress_dailog} layout file.
 */
public final class CustomProgressDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A view with ID {@code R.id.cancel_button}.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * A view with ID {@code R.id.continue_button}.
   */
  @NonNull
  public final Button continueButton;

  /**
   * A view with ID {@code R.id.msg_textView1}.
   */
  @NonNull
  public final TextView msgTextView1;

  /**
   * A view with ID {@code R.id.msg_textView2}.
   */
  @NonNull
  public final TextView msgTextView2;

  /**
   * A view with ID {@code R.id.ok_button}.
   */
  @NonNull
  public final Button okButton;

  /**
   * A view with ID {@code R.id.perc_textView1}.
   */
  @NonNull
  public final TextView percTextView1;

  /**
   * A view with ID {@code R.id.perc_textView2}.
   */
  @NonNull
  public final TextView percTextView2;

  /**
   * A view with ID {@code R.id.progressBar}.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private CustomProgressDailogBinding(@NonNull LinearLayout root, @NonNull Button cancelButton,
      @NonNull Button continueButton, @NonNull TextView msgTextView1,
      @NonNull TextView msgTextView2, @NonNull Button okButton, @NonNull TextView percTextView1,
      @NonNull TextView percTextView2, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.msgTextView1 = msgTextView1;
    this.msgTextView2 = msgTextView2;
    this.okButton = okButton;
    this.percTextView1 = percTextView1;
    this.percTextView2 = percTextView2;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomProgressDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned view is the inflated root itself and not the
    // parent. Attaching is done separately through addView below.
    View root = inflater.inflate(R.layout.custom_progress_dailog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressDailogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, and the first null breaks out of this
    // block with id still holding that ID. Lookups run in declaration order. For example, if
    // cancel_button exists but continue_button does not, id is R.id.continue_button when the error
    // below is built.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.msg_textView1;
      TextView msgTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView1 == null) {
        break missingId;
      }

      id = R.id.msg_textView2;
      TextView msgTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView2 == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.perc_textView1;
      TextView percTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (percTextView1 == null) {
        break missingId;
      }

      id = R.id.perc_textView2;
      TextView percTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (percTextView2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new CustomProgressDailogBinding((LinearLayout) rootView, cancelButton, continueButton,
          msgTextView1, msgTextView2, okButton, percTextView1, percTextView2, progressBar);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
