/*
 * Wraps the root of the fragment_customer_request_details layout, a FrameLayout with no children
 * bound by id, so callers reach it only through getRoot. Both inflate overloads end in bind, which
 * checks for null and casts the root.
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

public final class FragmentCustomerRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCustomerRequestDetailsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated FrameLayout itself rather than
    // parent. parent is still used to resolve the root's layout attributes, and the view is added
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_customer_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerRequestDetailsBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so null is rejected first with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCustomerRequestDetailsBinding((FrameLayout) rootView);
  }
}
