/*
 * Binds app_data_file_item, a LinearLayout with an image, a name and two detail text views. The
 * inflate overloads and bind follow one path: inflate the layout, optionally attach it, then
 * resolve the four children in field order and fail on the first absent one. Calling the
 * three-argument inflate with a parent and false gives the root the parent's layout params without
 * attaching it.
 */
package com.pellavan.ffcapturesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellavan.ffcapturesdk.R;

public final class AppDataFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileDetails1;

  @NonNull
  public final TextView fileDetails2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private AppDataFileItemBinding(@NonNull LinearLayout rootView, @NonNull TextView fileDetails1,
      @NonNull TextView fileDetails2, @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.fileDetails1 = fileDetails1;
    this.fileDetails2 = fileDetails2;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDataFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDataFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by inflate, so true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_data_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDataFileItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // fileDetails1 and fileDetails2 share a type, so swapping their ids in the layout binds the
      // other view instead of failing.
      id = R.id.file_details1;
      TextView fileDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (fileDetails1 == null) {
        break missingId;
      }

      id = R.id.file_details2;
      TextView fileDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (fileDetails2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the item's root to be a LinearLayout.
      return new AppDataFileItemBinding((LinearLayout) rootView, fileDetails1, fileDetails2, image,
          name);
    }
    // Reached only via a break. For an item layout lacking only name, id holds R.id.name and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
