/*
 * Gives typed access to the views of the debug_dl_scan_activity layout: three Chip, five
 * LabelAndValue, two ImageView, two LinearLayout, one CardView and two TextView fields. bind looks
 * up all 15 ids in field order. It either throws a NullPointerException naming the first missing
 * one or builds the binding through the private constructor, and both inflate overloads end in
 * bind.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.LabelAndValue;

public final class DebugDlScanActivityBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind only after every child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only checks that a view with this id exists and has this type; the same holds for dob,
   * docId, expiration and fullName.
   */
  @NonNull
  public final LabelAndValue address;

  @NonNull
  public final TextView adjustments;

  /**
   * The three Chip fields (backOnly, both, fullScan) are bound independently, and nothing in this
   * class links them or reads their state.
   */
  @NonNull
  public final Chip backOnly;

  @NonNull
  public final Chip both;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LabelAndValue dob;

  @NonNull
  public final LabelAndValue docId;

  @NonNull
  public final LabelAndValue expiration;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final LabelAndValue fullName;

  @NonNull
  public final Chip fullScan;

  @NonNull
  public final CardView images;

  @NonNull
  public final TextView imagesLabel;

  /**
   * Only bind calls this. Argument order must match that call, since adjacent parameters often
   * share a type (Chip, LinearLayout, LabelAndValue, ImageView) and a swap would compile
   * unnoticed.
   */
  private DebugDlScanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelAndValue address, @NonNull TextView adjustments, @NonNull Chip backOnly,
      @NonNull Chip both, @NonNull LinearLayout buttonContainer, @NonNull LinearLayout dataLayout,
      @NonNull LabelAndValue dob, @NonNull LabelAndValue docId, @NonNull LabelAndValue expiration,
      @NonNull ImageView faceImage, @NonNull ImageView frontImage, @NonNull LabelAndValue fullName,
      @NonNull Chip fullScan, @NonNull CardView images, @NonNull TextView imagesLabel) {
    this.rootView = rootView;
    this.address = address;
    this.adjustments = adjustments;
    this.backOnly = backOnly;
    this.both = both;
    this.buttonContainer = buttonContainer;
    this.dataLayout = dataLayout;
    this.dob = dob;
    this.docId = docId;
    this.expiration = expiration;
    this.faceImage = faceImage;
    this.frontImage = frontImage;
    this.fullName = fullName;
    this.fullScan = fullScan;
    this.images = images;
    this.imagesLabel = imagesLabel;
  }

  /**
   * Narrows the return type from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout params are not resolved against a
   * parent.
   */
  @NonNull
  public static DebugDlScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugDlScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root that bind expects. The later addView
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.debug_dl_scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugDlScanActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order and stop at the first null. For example, if dob and images are
    // both absent, dob is reported because it is checked first.
    missingId: {
      id = R.id.address;
      // findChildViewById searches below the root, not the root itself. Its result is cast to
      // LabelAndValue here, so a view with this id but another class throws ClassCastException.
      LabelAndValue address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.adjustments;
      TextView adjustments = ViewBindings.findChildViewById(rootView, id);
      if (adjustments == null) {
        break missingId;
      }

      id = R.id.backOnly;
      Chip backOnly = ViewBindings.findChildViewById(rootView, id);
      if (backOnly == null) {
        break missingId;
      }

      id = R.id.both;
      Chip both = ViewBindings.findChildViewById(rootView, id);
      if (both == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.dob;
      LabelAndValue dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.docId;
      LabelAndValue docId = ViewBindings.findChildViewById(rootView, id);
      if (docId == null) {
        break missingId;
      }

      id = R.id.expiration;
      LabelAndValue expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.faceImage;
      ImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.frontImage;
      ImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.fullName;
      LabelAndValue fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.fullScan;
      Chip fullScan = ViewBindings.findChildViewById(rootView, id);
      if (fullScan == null) {
        break missingId;
      }

      id = R.id.images;
      CardView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.imagesLabel;
      TextView imagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (imagesLabel == null) {
        break missingId;
      }

      // Reached only when all 15 lookups succeeded, so every field receives a non-null view.
      return new DebugDlScanActivityBinding((ConstraintLayout) rootView, address, adjustments,
          backOnly, both, buttonContainer, dataLayout, dob, docId, expiration, faceImage,
          frontImage, fullName, fullScan, images, imagesLabel);
    }
    // Turns the failing id into its resource name, in the form package:type/entry, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
