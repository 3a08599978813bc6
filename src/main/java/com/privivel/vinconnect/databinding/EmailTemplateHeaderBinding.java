/*
 * Binds the email_template_header layout, a LinearLayout root holding a TextView and a plain View,
 * to two final fields. bind looks up column_1_row_1 and then underbar beneath the root, and throws
 * a NullPointerException naming whichever is missing first. The inflate methods inflate the layout
 * and hand its root to bind.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class EmailTemplateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView column1Row1;

  @NonNull
  public final View underbar;

  private EmailTemplateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView column1Row1, @NonNull View underbar) {
    this.rootView = rootView;
    this.column1Row1 = column1Row1;
    this.underbar = underbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailTemplateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailTemplateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, if given, only shapes the root's layout params, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.email_template_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailTemplateHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break from the block, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.column_1_row_1;
      TextView column1Row1 = ViewBindings.findChildViewById(rootView, id);
      if (column1Row1 == null) {
        break missingId;
      }

      id = R.id.underbar;
      View underbar = ViewBindings.findChildViewById(rootView, id);
      if (underbar == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new EmailTemplateHeaderBinding((LinearLayout) rootView, column1Row1, underbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
