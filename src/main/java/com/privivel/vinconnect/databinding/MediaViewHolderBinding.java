/*
 * Binds the media_view_holder layout, whose root is itself the only bound view. bind casts the
 * root, so getRoot() and image return the same ForegroundImageView. No child lookups take place,
 * so bind can fail only on a null root or a root of the wrong type.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.ForegroundImageView;

public final class MediaViewHolderBinding implements ViewBinding {
  @NonNull
  private final ForegroundImageView rootView;

  @NonNull
  public final ForegroundImageView image;

  private MediaViewHolderBinding(@NonNull ForegroundImageView rootView,
      @NonNull ForegroundImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ForegroundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaViewHolderBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps null out of both
    // @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ForegroundImageView image = (ForegroundImageView) rootView;

    return new MediaViewHolderBinding((ForegroundImageView) rootView, image);
  }
}
