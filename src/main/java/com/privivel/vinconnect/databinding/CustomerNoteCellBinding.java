/*
 * Holds typed references to the four child views of the customer_note_cell layout, plus its
 * ConstraintLayout root. The inflate methods create the tree and pass it to bind. bind finds each
 * child by id in order and builds the object, or throws with the name of the first id it could not
 * find. The parentLayout field and the root are the same object.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class CustomerNoteCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leadName;

  @NonNull
  public final TextView noteDate;

  @NonNull
  public final AppCompatImageView noteImage;

  @NonNull
  public final TextView noteText;

  /**
   * This is the root view itself, filled in by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * This is called only from bind, once every lookup has returned a view.
   */
  private CustomerNoteCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leadName,
      @NonNull TextView noteDate, @NonNull AppCompatImageView noteImage,
      @NonNull TextView noteText, @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.leadName = leadName;
    this.noteDate = noteDate;
    this.noteImage = noteImage;
    this.noteText = noteText;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerNoteCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerNoteCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params, and adding the view
    // is done by the branch below. That branch needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.customer_note_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerNoteCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so when a null result breaks out, id holds the view that was
    // missing.
    missingId: {
      id = R.id.leadName;
      TextView leadName = ViewBindings.findChildViewById(rootView, id);
      if (leadName == null) {
        break missingId;
      }

      id = R.id.noteDate;
      TextView noteDate = ViewBindings.findChildViewById(rootView, id);
      if (noteDate == null) {
        break missingId;
      }

      id = R.id.noteImage;
      AppCompatImageView noteImage = ViewBindings.findChildViewById(rootView, id);
      if (noteImage == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new CustomerNoteCellBinding((ConstraintLayout) rootView, leadName, noteDate, noteImage,
          noteText, parentLayout);
    }
    // The id is turned into its resource name for the message, and the error is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
