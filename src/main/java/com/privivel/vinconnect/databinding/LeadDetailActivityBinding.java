/*
 * Binds lead_detail_activity, a LinearLayout whose single required child is a FrameLayout with the
 * id lead_fragment. inflate loads the layout and calls bind. bind looks up that child, then builds
 * the binding or throws if the child is absent.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class LeadDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout leadFragment;

  private LeadDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout leadFragment) {
    this.rootView = rootView;
    this.leadFragment = leadFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params while attachment is done below. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.lead_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is lead_fragment while the field is leadFragment. Renaming the id in the
      // layout means changing this lookup as well.
      id = R.id.lead_fragment;
      FrameLayout leadFragment = ViewBindings.findChildViewById(rootView, id);
      if (leadFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LeadDetailActivityBinding((LinearLayout) rootView, leadFragment);
    }
    // When the lookup fails, id still holds R.id.lead_fragment, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
