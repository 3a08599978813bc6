/*
 * Wraps the server_config_activity layout, whose root is a LinearLayout, and exposes its labelled
 * URL text views, the client-id and environment dropdowns with their TextInputLayout wrappers, and
 * a Barrier as final fields. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which looks up every
 * required child in a fixed order and builds the object only when all nineteen are present. Once
 * built, the binding keeps the same view objects, and getRoot returns the view that was bound.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.privivel.vinconnect.R;

/**
 * Instances come only from bind, because the constructor is private, and bind throws before
 * construction if any lookup fails, so no public field is ever null.
 */
public final class ServerConfigActivityBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView baseLabel;

  @NonNull
  public final TextView baseUrl;

  @NonNull
  public final TextView bearerLabel;

  @NonNull
  public final TextView bearerUrl;

  @NonNull
  public final TextInputLayout clientIdLayout;

  /**
   * Declared as AutoCompleteTextView, so the view with this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final AutoCompleteTextView clientIdSpinner;

  @NonNull
  public final TextView cloudContentLabel;

  @NonNull
  public final TextView cloudContentUrl;

  @NonNull
  public final TextView discoveryLabel;

  @NonNull
  public final TextView discoveryUrl;

  @NonNull
  public final TextInputLayout environmentLayout;

  @NonNull
  public final AutoCompleteTextView environmentSpinner;

  @NonNull
  public final TextView motoLabel;

  @NonNull
  public final TextView motoUrl;

  @NonNull
  public final TextView notificationLabel;

  @NonNull
  public final TextView notificationUrl;

  @NonNull
  public final TextView orchestrationLabel;

  @NonNull
  public final TextView orchestrationUrl;

  /**
   * Stores its arguments without checks; only bind calls it, after every lookup has succeeded.
   */
  private ServerConfigActivityBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView baseLabel, @NonNull TextView baseUrl, @NonNull TextView bearerLabel,
      @NonNull TextView bearerUrl, @NonNull TextInputLayout clientIdLayout,
      @NonNull AutoCompleteTextView clientIdSpinner, @NonNull TextView cloudContentLabel,
      @NonNull TextView cloudContentUrl, @NonNull TextView discoveryLabel,
      @NonNull TextView discoveryUrl, @NonNull TextInputLayout environmentLayout,
      @NonNull AutoCompleteTextView environmentSpinner, @NonNull TextView motoLabel,
      @NonNull TextView motoUrl, @NonNull TextView notificationLabel,
      @NonNull TextView notificationUrl, @NonNull TextView orchestrationLabel,
      @NonNull TextView orchestrationUrl) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.baseLabel = baseLabel;
    this.baseUrl = baseUrl;
    this.bearerLabel = bearerLabel;
    this.bearerUrl = bearerUrl;
    this.clientIdLayout = clientIdLayout;
    this.clientIdSpinner = clientIdSpinner;
    this.cloudContentLabel = cloudContentLabel;
    this.cloudContentUrl = cloudContentUrl;
    this.discoveryLabel = discoveryLabel;
    this.discoveryUrl = discoveryUrl;
    this.environmentLayout = environmentLayout;
    this.environmentSpinner = environmentSpinner;
    this.motoLabel = motoLabel;
    this.motoUrl = motoUrl;
    this.notificationLabel = notificationLabel;
    this.notificationUrl = notificationUrl;
    this.orchestrationLabel = orchestrationLabel;
    this.orchestrationUrl = orchestrationUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout parameters on the root element in the XML are not resolved against
   * any container.
   */
  @NonNull
  public static ServerConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent, when given, only supplies layout parameters.
    // Attaching is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.server_config_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate; the lookups search beneath rootView, and rootView
   * itself must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ServerConfigActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path below, with id
    // still set to the id that was not found; the block cannot end normally because it finishes
    // with a return. For example, if baseLabel is missing, id is R.id.baseLabel at the break, and
    // the barrier found just before is discarded.
    missingId: {
      id = R.id.barrier;
      // The lookup returns the view at the declared local type, so a view with this id but of
      // another class throws ClassCastException here rather than taking the break.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.baseLabel;
      TextView baseLabel = ViewBindings.findChildViewById(rootView, id);
      if (baseLabel == null) {
        break missingId;
      }

      id = R.id.baseUrl;
      TextView baseUrl = ViewBindings.findChildViewById(rootView, id);
      if (baseUrl == null) {
        break missingId;
      }

      id = R.id.bearerLabel;
      TextView bearerLabel = ViewBindings.findChildViewById(rootView, id);
      if (bearerLabel == null) {
        break missingId;
      }

      id = R.id.bearerUrl;
      TextView bearerUrl = ViewBindings.findChildViewById(rootView, id);
      if (bearerUrl == null) {
        break missingId;
      }

      id = R.id.clientIdLayout;
      TextInputLayout clientIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientIdLayout == null) {
        break missingId;
      }

      id = R.id.clientIdSpinner;
      AutoCompleteTextView clientIdSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clientIdSpinner == null) {
        break missingId;
      }

      id = R.id.cloudContentLabel;
      TextView cloudContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (cloudContentLabel == null) {
        break missingId;
      }

      id = R.id.cloudContentUrl;
      TextView cloudContentUrl = ViewBindings.findChildViewById(rootView, id);
      if (cloudContentUrl == null) {
        break missingId;
      }

      id = R.id.discoveryLabel;
      TextView discoveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (discoveryLabel == null) {
        break missingId;
      }

      id = R.id.discoveryUrl;
      TextView discoveryUrl = ViewBindings.findChildViewById(rootView, id);
      if (discoveryUrl == null) {
        break missingId;
      }

      id = R.id.environmentLayout;
      TextInputLayout environmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (environmentLayout == null) {
        break missingId;
      }

      id = R.id.environmentSpinner;
      AutoCompleteTextView environmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (environmentSpinner == null) {
        break missingId;
      }

      id = R.id.motoLabel;
      TextView motoLabel = ViewBindings.findChildViewById(rootView, id);
      if (motoLabel == null) {
        break missingId;
      }

      id = R.id.motoUrl;
      TextView motoUrl = ViewBindings.findChildViewById(rootView, id);
      if (motoUrl == null) {
        break missingId;
      }

      id = R.id.notificationLabel;
      TextView notificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationLabel == null) {
        break missingId;
      }

      id = R.id.notificationUrl;
      TextView notificationUrl = ViewBindings.findChildViewById(rootView, id);
      if (notificationUrl == null) {
        break missingId;
      }

      id = R.id.orchestrationLabel;
      TextView orchestrationLabel = ViewBindings.findChildViewById(rootView, id);
      if (orchestrationLabel == null) {
        break missingId;
      }

      id = R.id.orchestrationUrl;
      TextView orchestrationUrl = ViewBindings.findChildViewById(rootView, id);
      if (orchestrationUrl == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // even when the root is also of the wrong type.
      return new ServerConfigActivityBinding((LinearLayout) rootView, barrier, baseLabel, baseUrl,
          bearerLabel, bearerUrl, clientIdLayout, clientIdSpinner, cloudContentLabel,
          cloudContentUrl, discoveryLabel, discoveryUrl, environmentLayout, environmentSpinner,
          motoLabel, motoUrl, notificationLabel, notificationUrl, orchestrationLabel,
          orchestrationUrl);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name, so the message
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
