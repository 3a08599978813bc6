/*
 * Binds the attachment_edit_activity layout, whose LinearLayout root holds a single FrameLayout
 * with the id attachment_edit_fragment; inflate creates the tree and bind looks up that one child,
 * returning both or throwing when it is absent.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class AttachmentEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout attachmentEditFragment;

  private AttachmentEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout attachmentEditFragment) {
    this.rootView = rootView;
    this.attachmentEditFragment = attachmentEditFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for its layout params and attaches afterwards, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.attachment_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentEditActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachment_edit_fragment;
      FrameLayout attachmentEditFragment = ViewBindings.findChildViewById(rootView, id);
      if (attachmentEditFragment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AttachmentEditActivityBinding((LinearLayout) rootView, attachmentEditFragment);
    }
    // There is only one lookup, so on this path id is always R.id.attachment_edit_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
