/*
 * Gives typed access to the views of the login_activity layout: two image views and a FrameLayout
 * container under a ConstraintLayout root. inflate inflates the layout and hands the root to bind;
 * bind finds the three children in order, throws on the first one missing, and casts the root
 * last.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class LoginActivityBinding implements ViewBinding {
  /**
   * No public field duplicates the root, so it is reached only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView help;

  @NonNull
  public final FrameLayout loginSsoFragment;

  @NonNull
  public final ImageView settings;

  private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView help,
      @NonNull FrameLayout loginSsoFragment, @NonNull ImageView settings) {
    this.rootView = rootView;
    this.help = help;
    this.loginSsoFragment = loginSsoFragment;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attaching happens only in the explicit addView below.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.login_sso_fragment;
      FrameLayout loginSsoFragment = ViewBindings.findChildViewById(rootView, id);
      if (loginSsoFragment == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LoginActivityBinding((ConstraintLayout) rootView, help, loginSsoFragment,
          settings);
    }
    // id still names the first missing lookup; if help and settings are both absent, only help is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
