/*
 * Binds the dialog_user_feedback layout, exposing three LinearLayouts, averageRating, greatRating
 * and poorRating, under a ConstraintLayout root. inflate inflates the layout and then calls bind.
 * bind requires all three; any one missing aborts with a NullPointerException naming it, so a
 * returned binding never has a null field.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class DialogUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout averageRating;

  @NonNull
  public final LinearLayout greatRating;

  @NonNull
  public final LinearLayout poorRating;

  private DialogUserFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout averageRating, @NonNull LinearLayout greatRating,
      @NonNull LinearLayout poorRating) {
    this.rootView = rootView;
    this.averageRating = averageRating;
    this.greatRating = greatRating;
    this.poorRating = poorRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_feedback, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserFeedbackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run averageRating, greatRating, poorRating; if both greatRating and poorRating were
    // missing, only greatRating would be reported because the break happens at the first null.
    missingId: {
      id = R.id.averageRating;
      LinearLayout averageRating = ViewBindings.findChildViewById(rootView, id);
      if (averageRating == null) {
        break missingId;
      }

      id = R.id.greatRating;
      LinearLayout greatRating = ViewBindings.findChildViewById(rootView, id);
      if (greatRating == null) {
        break missingId;
      }

      id = R.id.poorRating;
      LinearLayout poorRating = ViewBindings.findChildViewById(rootView, id);
      if (poorRating == null) {
        break missingId;
      }

      // If every lookup succeeds but the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      return new DialogUserFeedbackBinding((ConstraintLayout) rootView, averageRating, greatRating,
          poorRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
