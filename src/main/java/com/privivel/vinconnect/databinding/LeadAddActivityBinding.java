/*
 * Gives typed access to the lead_add_activity layout. Its root FrameLayout is exposed as
 * addLeadFragment, so bind needs no child lookup, and both fields refer to the same view.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivel.vinconnect.R;

public final class LeadAddActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addLeadFragment;

  private LeadAddActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addLeadFragment) {
    this.rootView = rootView;
    this.addLeadFragment = addLeadFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lead_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadAddActivityBinding bind(@NonNull View rootView) {
    // The root is the only view this binding needs, so a null root is rejected here, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout addLeadFragment = (FrameLayout) rootView;

    return new LeadAddActivityBinding((FrameLayout) rootView, addLeadFragment);
  }
}
