/*
 * Binds the system_status_activity layout into one object. The ConstraintLayout root holds text
 * views for title, message, starting and ending times, footer and dismiss, plus a playStore image,
 * a specialEmoji text, a specialIcon image and its frame. inflate creates the tree and passes its
 * root to bind, which looks up ten children by ID in a fixed order and throws at the first missing
 * one. mainLayout is not looked up: it is the root itself, so the same view is reachable through
 * that field and through getRoot.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class SystemStatusActivityBinding implements ViewBinding {
  /**
   * Same object as mainLayout; kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final TextView endingTime;

  @NonNull
  public final TextView footer;

  /**
   * Holds the root view, not a child, so changes made through this field apply to the layout root.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatImageView playStore;

  @NonNull
  public final TextView specialEmoji;

  @NonNull
  public final ImageView specialIcon;

  /**
   * A ConstraintLayout found among the descendants, separate from the root; bind looks up
   * specialIcon on its own and never checks where it sits relative to this frame.
   */
  @NonNull
  public final ConstraintLayout specialIconFrame;

  @NonNull
  public final TextView startingTime;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance comes from bind with all views non-null.
   */
  private SystemStatusActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dismiss,
      @NonNull TextView endingTime, @NonNull TextView footer,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView messageText,
      @NonNull AppCompatImageView playStore, @NonNull TextView specialEmoji,
      @NonNull ImageView specialIcon, @NonNull ConstraintLayout specialIconFrame,
      @NonNull TextView startingTime, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.endingTime = endingTime;
    this.footer = footer;
    this.mainLayout = mainLayout;
    this.messageText = messageText;
    this.playStore = playStore;
    this.specialEmoji = specialEmoji;
    this.specialIcon = specialIcon;
    this.specialIconFrame = specialIconFrame;
    this.startingTime = startingTime;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemStatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemStatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is done explicitly so the layout root
    // is what bind receives.
    View root = inflater.inflate(R.layout.system_status_activity, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemStatusActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order; with both dismiss and titleText missing, the exception names
      // dismiss.
      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.endingTime;
      TextView endingTime = ViewBindings.findChildViewById(rootView, id);
      if (endingTime == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // mainLayout is the root itself, and findChildViewById searches only below the root, so it
      // is taken by cast. The cast runs after the dismiss, endingTime and footer checks but before
      // the rest, so a root that is not a ConstraintLayout throws ClassCastException before the
      // later views are checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.playStore;
      AppCompatImageView playStore = ViewBindings.findChildViewById(rootView, id);
      if (playStore == null) {
        break missingId;
      }

      id = R.id.specialEmoji;
      TextView specialEmoji = ViewBindings.findChildViewById(rootView, id);
      if (specialEmoji == null) {
        break missingId;
      }

      id = R.id.specialIcon;
      ImageView specialIcon = ViewBindings.findChildViewById(rootView, id);
      if (specialIcon == null) {
        break missingId;
      }

      // A separate ConstraintLayout found among the children, not the root.
      id = R.id.specialIconFrame;
      ConstraintLayout specialIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (specialIconFrame == null) {
        break missingId;
      }

      id = R.id.startingTime;
      TextView startingTime = ViewBindings.findChildViewById(rootView, id);
      if (startingTime == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; the result is the same object already
      // held in mainLayout.
      return new SystemStatusActivityBinding((ConstraintLayout) rootView, dismiss, endingTime,
          footer, mainLayout, messageText, playStore, specialEmoji, specialIcon, specialIconFrame,
          startingTime, titleText);
    }
    // Reached only by a break, with id naming the first view, in the order above, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
