/*
 * Wraps the debug_settings_activity layout so callers get typed references to its seven named
 * views instead of repeated lookups. A binding comes from inflate, which inflates the layout and
 * hands the result to bind, or from bind alone on an existing view tree. bind resolves every view
 * in a fixed order and stops at the first one missing, so a constructed instance holds only
 * non-null references.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privivel.vinconnect.R;

public final class DebugSettingsActivityBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bearer;

  @NonNull
  public final MaterialButton debugDlScan;

  @NonNull
  public final CardView feedback;

  @NonNull
  public final CardView scanner;

  @NonNull
  public final TextView scannerLabel;

  @NonNull
  public final CardView splash;

  @NonNull
  public final CardView vinTokens;

  private DebugSettingsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bearer,
      @NonNull MaterialButton debugDlScan, @NonNull CardView feedback, @NonNull CardView scanner,
      @NonNull TextView scannerLabel, @NonNull CardView splash, @NonNull CardView vinTokens) {
    this.rootView = rootView;
    this.bearer = bearer;
    this.debugDlScan = debugDlScan;
    this.feedback = feedback;
    this.scanner = scanner;
    this.scannerLabel = scannerLabel;
    this.splash = splash;
    this.vinTokens = vinTokens;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters suit it; false is
    // passed literally, so attaching is left entirely to the check below.
    View root = inflater.inflate(R.layout.debug_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSettingsActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // not found, and later views are not checked. Example: if scanner is absent, bearer,
    // debugDlScan and feedback are found, the block is left with id equal to R.id.scanner, and the
    // message ends in id/scanner.
    missingId: {
      id = R.id.bearer;
      CardView bearer = ViewBindings.findChildViewById(rootView, id);
      if (bearer == null) {
        break missingId;
      }

      id = R.id.debugDlScan;
      MaterialButton debugDlScan = ViewBindings.findChildViewById(rootView, id);
      if (debugDlScan == null) {
        break missingId;
      }

      id = R.id.feedback;
      CardView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.scanner;
      CardView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.scannerLabel;
      TextView scannerLabel = ViewBindings.findChildViewById(rootView, id);
      if (scannerLabel == null) {
        break missingId;
      }

      id = R.id.splash;
      CardView splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.vinTokens;
      CardView vinTokens = ViewBindings.findChildViewById(rootView, id);
      if (vinTokens == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DebugSettingsActivityBinding((ConstraintLayout) rootView, bearer, debugDlScan,
          feedback, scanner, scannerLabel, splash, vinTokens);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
