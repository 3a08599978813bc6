/*
 * Holds typed references to the views of the login_sso_fragment layout, so callers never look up
 * ids themselves. Either inflate overload builds the view tree and passes its root to bind. bind
 * resolves twenty views by id, reuses the root as the twenty-first public field, and hands them
 * all to the private constructor. If any lookup finds nothing, bind stops at that view and throws,
 * so a binding exists only when every field is non-null. Instances hold no other state, and their
 * fields never change after construction.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivel.vinconnect.R;

public final class LoginSsoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatSpinner browserSpinner;

  @NonNull
  public final LinearLayout browserSpinnerLayout;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView environment;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginStatus;

  @NonNull
  public final FloatingActionButton prodEnv;

  @NonNull
  public final TextView prodText;

  @NonNull
  public final FloatingActionButton qaEnv;

  @NonNull
  public final TextView qaText;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final FloatingActionButton settingsFab;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final FloatingActionButton stagingEnv;

  @NonNull
  public final TextView stagingText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView version;

  @NonNull
  public final ProgressBar vinBusy;

  private LoginSsoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull AppCompatSpinner browserSpinner,
      @NonNull LinearLayout browserSpinnerLayout, @NonNull Guideline centerGuideline,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView environment,
      @NonNull Guideline leftGuideline, @NonNull Button loginButton, @NonNull TextView loginStatus,
      @NonNull FloatingActionButton prodEnv, @NonNull TextView prodText,
      @NonNull FloatingActionButton qaEnv, @NonNull TextView qaText,
      @NonNull Guideline rightGuideline, @NonNull FloatingActionButton settingsFab,
      @NonNull ImageView splashLogo, @NonNull FloatingActionButton stagingEnv,
      @NonNull TextView stagingText, @NonNull Guideline topGuideline, @NonNull TextView version,
      @NonNull ProgressBar vinBusy) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.browserSpinner = browserSpinner;
    this.browserSpinnerLayout = browserSpinnerLayout;
    this.centerGuideline = centerGuideline;
    this.constraintLayout = constraintLayout;
    this.environment = environment;
    this.leftGuideline = leftGuideline;
    this.loginButton = loginButton;
    this.loginStatus = loginStatus;
    this.prodEnv = prodEnv;
    this.prodText = prodText;
    this.qaEnv = qaEnv;
    this.qaText = qaText;
    this.rightGuideline = rightGuideline;
    this.settingsFab = settingsFab;
    this.splashLogo = splashLogo;
    this.stagingEnv = stagingEnv;
    this.stagingText = stagingText;
    this.topGuideline = topGuideline;
    this.version = version;
    this.vinBusy = vinBusy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSsoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSsoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent, when given, still supplies LayoutParams. When attachToParent is
    // true, parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.login_sso_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSsoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.browserSpinner;
      AppCompatSpinner browserSpinner = ViewBindings.findChildViewById(rootView, id);
      if (browserSpinner == null) {
        break missingId;
      }

      id = R.id.browserSpinnerLayout;
      LinearLayout browserSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (browserSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      // This cast runs after four lookups have succeeded. A root of another type therefore fails
      // with ClassCastException here, not with the missing-view message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.environment;
      TextView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginStatus;
      TextView loginStatus = ViewBindings.findChildViewById(rootView, id);
      if (loginStatus == null) {
        break missingId;
      }

      id = R.id.prodEnv;
      FloatingActionButton prodEnv = ViewBindings.findChildViewById(rootView, id);
      if (prodEnv == null) {
        break missingId;
      }

      id = R.id.prodText;
      TextView prodText = ViewBindings.findChildViewById(rootView, id);
      if (prodText == null) {
        break missingId;
      }

      id = R.id.qaEnv;
      FloatingActionButton qaEnv = ViewBindings.findChildViewById(rootView, id);
      if (qaEnv == null) {
        break missingId;
      }

      id = R.id.qaText;
      TextView qaText = ViewBindings.findChildViewById(rootView, id);
      if (qaText == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.settingsFab;
      FloatingActionButton settingsFab = ViewBindings.findChildViewById(rootView, id);
      if (settingsFab == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.stagingEnv;
      FloatingActionButton stagingEnv = ViewBindings.findChildViewById(rootView, id);
      if (stagingEnv == null) {
        break missingId;
      }

      id = R.id.stagingText;
      TextView stagingText = ViewBindings.findChildViewById(rootView, id);
      if (stagingText == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.vinBusy;
      ProgressBar vinBusy = ViewBindings.findChildViewById(rootView, id);
      if (vinBusy == null) {
        break missingId;
      }

      return new LoginSsoFragmentBinding((ConstraintLayout) rootView, bottomGuideline,
          browserSpinner, browserSpinnerLayout, centerGuideline, constraintLayout, environment,
          leftGuideline, loginButton, loginStatus, prodEnv, prodText, qaEnv, qaText, rightGuideline,
          settingsFab, splashLogo, stagingEnv, stagingText, topGuideline, version, vinBusy);
    }
    // getResourceName gives the id's full package:type/entry name. For example, if loginButton is
    // absent, the first six lookups succeed, id still holds R.id.loginButton, and the message ends
    // in id/loginButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
