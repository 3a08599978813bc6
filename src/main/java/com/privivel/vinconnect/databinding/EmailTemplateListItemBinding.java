/*
 * Binds the email_template_list_item layout, whose LinearLayout root holds one required TextView.
 * bind looks up column_1_row_1 beneath the root and, if it is found, builds the binding with the
 * root used twice: once as the root and once as parentLayout. The inflate methods inflate the
 * layout and then call bind.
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

public final class EmailTemplateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView column1Row1;

  @NonNull
  public final LinearLayout parentLayout;

  private EmailTemplateListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView column1Row1, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.column1Row1 = column1Row1;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailTemplateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailTemplateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, if given, only shapes the root's layout params, and the
    // root is added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.email_template_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailTemplateListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.column_1_row_1;
      TextView column1Row1 = ViewBindings.findChildViewById(rootView, id);
      if (column1Row1 == null) {
        break missingId;
      }

      // parentLayout is the root itself, so it is cast rather than looked up. findChildViewById
      // searches only the root's descendants and would not match the root's own id.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // rootView and parentLayout are the same object, so getRoot() and parentLayout refer to one
      // view.
      return new EmailTemplateListItemBinding((LinearLayout) rootView, column1Row1, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
