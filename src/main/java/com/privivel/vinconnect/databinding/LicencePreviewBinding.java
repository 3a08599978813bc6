/*
 * Gives typed access to the views of the licence_preview layout: an image view and a controls
 * group holding two floating action buttons. inflate inflates the layout and passes its root to
 * bind, or bind is called on a root that already exists. bind resolves the four children in order
 * and throws on the first one it cannot find; the LinearLayout root is reachable only through
 * getRoot().
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivel.vinconnect.R;

public final class LicencePreviewBinding implements ViewBinding {
  /**
   * No public field mirrors the root, so callers reach the LinearLayout only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton checkFab;

  @NonNull
  public final RelativeLayout controls;

  @NonNull
  public final ImageView dlImage;

  @NonNull
  public final FloatingActionButton retakeFab;

  private LicencePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton checkFab, @NonNull RelativeLayout controls,
      @NonNull ImageView dlImage, @NonNull FloatingActionButton retakeFab) {
    this.rootView = rootView;
    this.checkFab = checkFab;
    this.controls = controls;
    this.dlImage = dlImage;
    this.retakeFab = retakeFab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicencePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicencePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the root itself in both cases.
    View root = inflater.inflate(R.layout.licence_preview, parent, false);
    // A true value needs a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicencePreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.check_fab;
      FloatingActionButton checkFab = ViewBindings.findChildViewById(rootView, id);
      if (checkFab == null) {
        break missingId;
      }

      // controls is looked up as its own child, separate from the two buttons, so it must carry
      // the controls id even if the buttons sit inside it.
      id = R.id.controls;
      RelativeLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.dl_image;
      ImageView dlImage = ViewBindings.findChildViewById(rootView, id);
      if (dlImage == null) {
        break missingId;
      }

      id = R.id.retake_fab;
      FloatingActionButton retakeFab = ViewBindings.findChildViewById(rootView, id);
      if (retakeFab == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found; if it is not a
      // LinearLayout, ClassCastException is thrown.
      return new LicencePreviewBinding((LinearLayout) rootView, checkFab, controls, dlImage,
          retakeFab);
    }
    // For example, if dl_image and retake_fab are both absent, only dl_image is named, because the
    // break happens at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
