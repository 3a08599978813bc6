/*
 * Binds the attachment_preview_activity layout: a LinearLayout root with one FrameLayout child,
 * attachment_preview_fragment, which bind looks up and stores alongside the root, throwing if it
 * is absent.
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

public final class AttachmentPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout attachmentPreviewFragment;

  private AttachmentPreviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout attachmentPreviewFragment) {
    this.rootView = rootView;
    this.attachmentPreviewFragment = attachmentPreviewFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.attachment_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentPreviewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachment_preview_fragment;
      FrameLayout attachmentPreviewFragment = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewFragment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new AttachmentPreviewActivityBinding((LinearLayout) rootView,
          attachmentPreviewFragment);
    }
    // With a single lookup, id here is always R.id.attachment_preview_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
