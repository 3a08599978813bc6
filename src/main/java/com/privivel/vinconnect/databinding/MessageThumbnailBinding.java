/*
 * Binds the message_thumbnail layout, a FrameLayout root that holds a cancel ImageView and a
 * ForegroundImageView. bind finds the two children by id, reuses the root as imageHolder, and
 * passes everything to the private constructor. The first missing child stops it with an exception
 * that names that id.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.ForegroundImageView;

public final class MessageThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ForegroundImageView image;

  /**
   * Not looked up by id: this is the root FrameLayout itself, the same object getRoot() returns.
   */
  @NonNull
  public final FrameLayout imageHolder;

  private MessageThumbnailBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancel,
      @NonNull ForegroundImageView image, @NonNull FrameLayout imageHolder) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.image = image;
    this.imageHolder = imageHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root. Adding it to the parent
    // happens below, and only then is a non-null parent needed.
    View root = inflater.inflate(R.layout.message_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageThumbnailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.image;
      ForegroundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This line is reached only after both lookups succeed. For example, if cancel is found but
      // image is absent, the block breaks with id equal to R.id.image, and the error names that
      // id.
      FrameLayout imageHolder = (FrameLayout) rootView;

      return new MessageThumbnailBinding((FrameLayout) rootView, cancel, image, imageHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
