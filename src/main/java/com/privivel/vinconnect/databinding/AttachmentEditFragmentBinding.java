/*
 * Gives typed access to the views of the attachment_edit_fragment layout, whose root is a
 * SwipeRefreshLayout. The inflate overloads build the tree and hand it to bind, which checks seven
 * ids in a fixed order and stops at the first that has no match. swiperefresh is not looked up but
 * set to the root, so it and getRoot always refer to the same view.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.privivel.vinconnect.R;

public final class AttachmentEditFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final ImageView editFab;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final AppCompatSpinner type;

  /**
   * Declared as a plain View, so a view of any type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View typeDivider;

  @NonNull
  public final TextView typeLabel;

  private AttachmentEditFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView attachmentImage, @NonNull TextInputEditText description,
      @NonNull ImageView editFab, @NonNull ConstraintLayout linearLayout,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull AppCompatSpinner type,
      @NonNull View typeDivider, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.description = description;
    this.editFab = editFab;
    this.linearLayout = linearLayout;
    this.swiperefresh = swiperefresh;
    this.type = type;
    this.typeDivider = typeDivider;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root and must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.attachment_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentEditFragmentBinding bind(@NonNull View rootView) {
    // id records the last id tried, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.attachmentImage;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.editFab;
      ImageView editFab = ViewBindings.findChildViewById(rootView, id);
      if (editFab == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root itself is used as swiperefresh; a root of another type makes this cast throw
      // ClassCastException before the remaining lookups run.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.type;
      AppCompatSpinner type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeDivider;
      View typeDivider = ViewBindings.findChildViewById(rootView, id);
      if (typeDivider == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      return new AttachmentEditFragmentBinding((SwipeRefreshLayout) rootView, attachmentImage,
          description, editFab, linearLayout, swiperefresh, type, typeDivider, typeLabel);
    }
    // For example, with everything present except editFab, id is left at R.id.editFab and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
