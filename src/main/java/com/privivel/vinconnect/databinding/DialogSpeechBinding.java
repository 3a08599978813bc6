/*
 * Binds the dialog_speech layout: a ConstraintLayout root with a cancelButton image, two TextViews
 * named title and whatKnown, and three image views named voiceCircle, voiceIconCircle and
 * voiceImage. inflate creates the tree and defers to bind, which resolves the six children in
 * declaration order and constructs the binding only when every one is present. Callers use the
 * public final fields directly; they cannot be reassigned after construction.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class DialogSpeechBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cancelButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView voiceCircle;

  @NonNull
  public final AppCompatImageView voiceIconCircle;

  @NonNull
  public final AppCompatImageView voiceImage;

  @NonNull
  public final TextView whatKnown;

  /**
   * Private so that instances come only from bind, which has checked that each argument was found.
   */
  private DialogSpeechBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cancelButton, @NonNull TextView title,
      @NonNull AppCompatImageView voiceCircle, @NonNull AppCompatImageView voiceIconCircle,
      @NonNull AppCompatImageView voiceImage, @NonNull TextView whatKnown) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.title = title;
    this.voiceCircle = voiceCircle;
    this.voiceIconCircle = voiceIconCircle;
    this.voiceImage = voiceImage;
    this.whatKnown = whatKnown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; with no parent the inflater has nothing
    // to build layout parameters from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeechBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null from any lookup jumps past the constructor to the error path; for example, a layout
    // lacking voiceImage stops at the fifth lookup with id set to R.id.voiceImage, so whatKnown is
    // never searched.
    missingId: {
      id = R.id.cancelButton;
      AppCompatImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voiceCircle;
      AppCompatImageView voiceCircle = ViewBindings.findChildViewById(rootView, id);
      if (voiceCircle == null) {
        break missingId;
      }

      id = R.id.voiceIconCircle;
      AppCompatImageView voiceIconCircle = ViewBindings.findChildViewById(rootView, id);
      if (voiceIconCircle == null) {
        break missingId;
      }

      id = R.id.voiceImage;
      AppCompatImageView voiceImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceImage == null) {
        break missingId;
      }

      id = R.id.whatKnown;
      TextView whatKnown = ViewBindings.findChildViewById(rootView, id);
      if (whatKnown == null) {
        break missingId;
      }

      return new DialogSpeechBinding((ConstraintLayout) rootView, cancelButton, title, voiceCircle,
          voiceIconCircle, voiceImage, whatKnown);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
