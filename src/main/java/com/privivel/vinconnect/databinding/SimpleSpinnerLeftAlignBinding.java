/*
 * Binds simple_spinner_left_align, a layout that is a single TextView; the same view serves as
 * both the root and text1, so bind makes no child lookups.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivel.vinconnect.R;

public final class SimpleSpinnerLeftAlignBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleSpinnerLeftAlignBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerLeftAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerLeftAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_left_align, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerLeftAlignBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the usual lookups; its message is the literal "rootView",
    // not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView rootView1 = (TextView) rootView;

    // The root view is itself the text view.
    TextView text1 = rootView1;

    // text1 and getRoot return the same object, so any change made through one shows through the
    // other.
    return new SimpleSpinnerLeftAlignBinding(rootView1, text1);
  }
}
