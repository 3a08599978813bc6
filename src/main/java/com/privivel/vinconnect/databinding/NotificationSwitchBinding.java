/*
 * Wraps the notification_switch layout, whose root view is itself the switch, so no child lookups
 * happen. bind casts the given view and stores it as both the root and the switch field.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.privivel.vinconnect.R;

public final class NotificationSwitchBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat notificationSwitch;

  private NotificationSwitchBinding(@NonNull SwitchCompat rootView,
      @NonNull SwitchCompat notificationSwitch) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSwitchBinding bind(@NonNull View rootView) {
    // Without this check a null root would surface later as a less clear error at the cast or in
    // use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a SwitchCompat; the field and
    // getRoot() return the same object.
    SwitchCompat notificationSwitch = (SwitchCompat) rootView;

    return new NotificationSwitchBinding((SwitchCompat) rootView, notificationSwitch);
  }
}
