/*
 * Binds the four required child views of the titled_selection layout, whose root is a
 * ConstraintLayout, to typed final fields. Both inflate overloads end in bind. bind looks up
 * dataLabel, dataLine, dataText and warningIcon in that order and constructs the binding only when
 * all four exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class TitledSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dataLabel;

  @NonNull
  public final View dataLine;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Called only from bind, after all four lookups have returned non-null.
   */
  private TitledSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dataLabel,
      @NonNull View dataLine, @NonNull TextView dataText, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.dataLabel = dataLabel;
    this.dataLine = dataLine;
    this.dataText = dataText;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitledSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so the returned view is the layout's
    // root, not parent. Attaching happens only through addView when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.titled_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each ID is stored in id before its lookup, so leaving the block by break keeps the failing
    // ID for the message. Success returns from inside the block.
    missingId: {
      id = R.id.dataLabel;
      TextView dataLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataLabel == null) {
        break missingId;
      }

      id = R.id.dataLine;
      View dataLine = ViewBindings.findChildViewById(rootView, id);
      if (dataLine == null) {
        break missingId;
      }

      id = R.id.dataText;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new TitledSelectionBinding((ConstraintLayout) rootView, dataLabel, dataLine, dataText,
          warningIcon);
    }
    // Example: if dataLabel and dataLine are found but dataText is not, id is R.id.dataText and
    // the message ends with its full resource name, of the form package:id/dataText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
