/*
 * Gives typed access to eleven public view fields of the attachment_details_fragment layout, plus
 * its NestedScrollView root. The inflate overloads create the tree and call bind, which checks ten
 * ids one after another and builds the instance only when all are present. The remaining field,
 * mainView, is not looked up but set to the root itself. Every field is final once the constructor
 * has run.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class AttachmentDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final ProgressBar captureImage;

  @NonNull
  public final TextView captureText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final RelativeLayout imageHolder;

  /**
   * Same object as the private rootView; it is taken from the root, not found by id.
   */
  @NonNull
  public final NestedScrollView mainView;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeTitle;

  private AttachmentDetailsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView attachmentImage, @NonNull ProgressBar captureImage,
      @NonNull TextView captureText, @NonNull TextView date, @NonNull TextView dateTitle,
      @NonNull TextView description, @NonNull TextView descriptionTitle,
      @NonNull RelativeLayout imageHolder, @NonNull NestedScrollView mainView,
      @NonNull TextView type, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.captureImage = captureImage;
    this.captureText = captureText;
    this.date = date;
    this.dateTitle = dateTitle;
    this.description = description;
    this.descriptionTitle = descriptionTitle;
    this.imageHolder = imageHolder;
    this.mainView = mainView;
    this.type = type;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives that parent's layout params; attaching
    // happens by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.attachment_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentDetailsFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.attachmentImage;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.captureImage;
      ProgressBar captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.captureText;
      TextView captureText = ViewBindings.findChildViewById(rootView, id);
      if (captureText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.imageHolder;
      RelativeLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      // The root is reused as mainView; if the root is not a NestedScrollView this cast throws
      // ClassCastException.
      NestedScrollView mainView = (NestedScrollView) rootView;

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so no field of the result is null.
      return new AttachmentDetailsFragmentBinding((NestedScrollView) rootView, attachmentImage,
          captureImage, captureText, date, dateTitle, description, descriptionTitle, imageHolder,
          mainView, type, typeTitle);
    }
    // For example, a tree with every view but imageHolder breaks out with id at R.id.imageHolder,
    // and that name is put into the NullPointerException's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
