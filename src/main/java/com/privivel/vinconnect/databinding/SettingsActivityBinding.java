/*
 * Binds the settings_activity layout, a LinearLayout root holding one FrameLayout with id
 * settings_fragment, and exposes that frame as a field; both inflate paths end in bind, which
 * checks that single child before building the binding.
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

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout settingsFragment;

  private SettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout settingsFragment) {
    this.rootView = rootView;
    this.settingsFragment = settingsFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and adds the view by hand, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; a missing frame throws at once,
    // named by its resource name.
    int id = R.id.settings_fragment;
    FrameLayout settingsFragment = ViewBindings.findChildViewById(rootView, id);
    if (settingsFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast comes after the lookup, so a missing frame is reported first; a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout rootView1 = (LinearLayout) rootView;

    return new SettingsActivityBinding(rootView1, settingsFragment);
  }
}
