/*
 * Binds the views of the email_compose_fragment layout to typed final fields so fragment code can
 * reach them without lookups of its own. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required view by id beneath the root, in field order, and stops at the
 * first one absent, throwing with that id's resource name. Only when all twenty-three views are
 * found does it call the private constructor. The editControls include is wrapped in its own
 * VinRichEditorControlsBinding rather than held as a raw view.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.CustomerCell;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Instances never change once built: every field is final and is set only by the private
 * constructor, so one binding always refers to one inflated view tree. Inflating the layout again
 * is the way to get fresh views.
 */
public final class EmailComposeFragmentBinding implements ViewBinding {
  /**
   * The layout's outermost view, typed as CoordinatorLayout because bind casts the root it
   * receives to that type; it is private and is reached through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView bdSignature;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView bottomSheetDivider;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CustomerCell customerHeader;

  @NonNull
  public final TextView dealerPage;

  /**
   * Holds a nested binding, not a view. bind passes the view found under R.id.editControls to
   * VinRichEditorControlsBinding.bind, so the included views are reached as fields of
   * editControls, and the include's own root through editControls.getRoot().
   */
  @NonNull
  public final VinRichEditorControlsBinding editControls;

  @NonNull
  public final RichEditor emailBody;

  @NonNull
  public final TextView financeApp;

  @NonNull
  public final Chip history;

  @NonNull
  public final TextView mapToDealer;

  @NonNull
  public final RichEditor newMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView salesSignature;

  @NonNull
  public final TextView similarVehicles;

  /**
   * An EditText, so the user can change its text; toDetail is also an EditText, while subjectTitle
   * and toTitle are plain TextViews.
   */
  @NonNull
  public final EditText subjectDetail;

  @NonNull
  public final TextView subjectTitle;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final EditText toDetail;

  @NonNull
  public final TextView toTitle;

  @NonNull
  public final TextView vehicleBrochure;

  /**
   * Private so that bind is the only way to build an instance; it stores each argument unchanged
   * and checks nothing, relying on bind to have found every view first.
   */
  private EmailComposeFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView bdSignature,
      @NonNull ConstraintLayout bottomSheet, @NonNull ImageView bottomSheetDivider,
      @NonNull TextView bottomSheetTitle, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CustomerCell customerHeader, @NonNull TextView dealerPage,
      @NonNull VinRichEditorControlsBinding editControls, @NonNull RichEditor emailBody,
      @NonNull TextView financeApp, @NonNull Chip history, @NonNull TextView mapToDealer,
      @NonNull RichEditor newMessage, @NonNull ProgressBar progressBar,
      @NonNull TextView salesSignature, @NonNull TextView similarVehicles,
      @NonNull EditText subjectDetail, @NonNull TextView subjectTitle,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull EditText toDetail,
      @NonNull TextView toTitle, @NonNull TextView vehicleBrochure) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bdSignature = bdSignature;
    this.bottomSheet = bottomSheet;
    this.bottomSheetDivider = bottomSheetDivider;
    this.bottomSheetTitle = bottomSheetTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.customerHeader = customerHeader;
    this.dealerPage = dealerPage;
    this.editControls = editControls;
    this.emailBody = emailBody;
    this.financeApp = financeApp;
    this.history = history;
    this.mapToDealer = mapToDealer;
    this.newMessage = newMessage;
    this.progressBar = progressBar;
    this.salesSignature = salesSignature;
    this.similarVehicles = similarVehicles;
    this.subjectDetail = subjectDetail;
    this.subjectTitle = subjectTitle;
    this.swiperefresh = swiperefresh;
    this.toDetail = toDetail;
    this.toTitle = toTitle;
    this.vehicleBrochure = vehicleBrochure;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailComposeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailComposeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.email_compose_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailComposeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block doubles as the error path. Each lookup first stores its id in id, so a
    // break leaves id holding exactly the view that was not found. For example, if appbar is found
    // but bdSignature is not, the block exits with id equal to R.id.bdSignature, and the message
    // below names that resource. findChildViewById searches only the root's descendants, not the
    // root itself.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bdSignature;
      TextView bdSignature = ViewBindings.findChildViewById(rootView, id);
      if (bdSignature == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheetDivider;
      ImageView bottomSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDivider == null) {
        break missingId;
      }

      id = R.id.bottomSheetTitle;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.customerHeader;
      CustomerCell customerHeader = ViewBindings.findChildViewById(rootView, id);
      if (customerHeader == null) {
        break missingId;
      }

      id = R.id.dealerPage;
      TextView dealerPage = ViewBindings.findChildViewById(rootView, id);
      if (dealerPage == null) {
        break missingId;
      }

      // The include is fetched as a plain View and only checked for presence here; its own
      // children are resolved by VinRichEditorControlsBinding.bind in the next step.
      id = R.id.editControls;
      View editControls = ViewBindings.findChildViewById(rootView, id);
      if (editControls == null) {
        break missingId;
      }
      VinRichEditorControlsBinding binding_editControls = VinRichEditorControlsBinding.bind(editControls);

      id = R.id.emailBody;
      RichEditor emailBody = ViewBindings.findChildViewById(rootView, id);
      if (emailBody == null) {
        break missingId;
      }

      id = R.id.financeApp;
      TextView financeApp = ViewBindings.findChildViewById(rootView, id);
      if (financeApp == null) {
        break missingId;
      }

      id = R.id.history;
      Chip history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.mapToDealer;
      TextView mapToDealer = ViewBindings.findChildViewById(rootView, id);
      if (mapToDealer == null) {
        break missingId;
      }

      id = R.id.newMessage;
      RichEditor newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.salesSignature;
      TextView salesSignature = ViewBindings.findChildViewById(rootView, id);
      if (salesSignature == null) {
        break missingId;
      }

      id = R.id.similarVehicles;
      TextView similarVehicles = ViewBindings.findChildViewById(rootView, id);
      if (similarVehicles == null) {
        break missingId;
      }

      id = R.id.subjectDetail;
      EditText subjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (subjectDetail == null) {
        break missingId;
      }

      id = R.id.subjectTitle;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toDetail;
      EditText toDetail = ViewBindings.findChildViewById(rootView, id);
      if (toDetail == null) {
        break missingId;
      }

      id = R.id.toTitle;
      TextView toTitle = ViewBindings.findChildViewById(rootView, id);
      if (toTitle == null) {
        break missingId;
      }

      id = R.id.vehicleBrochure;
      TextView vehicleBrochure = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBrochure == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The constructor parameters are positional,
      // and several share a type (TextView, RichEditor, EditText), so swapping two of them would
      // still compile but would wire fields to the wrong views.
      return new EmailComposeFragmentBinding((CoordinatorLayout) rootView, appbar, bdSignature,
          bottomSheet, bottomSheetDivider, bottomSheetTitle, collapsingToolbar, customerHeader,
          dealerPage, binding_editControls, emailBody, financeApp, history, mapToDealer, newMessage,
          progressBar, salesSignature, similarVehicles, subjectDetail, subjectTitle, swiperefresh,
          toDetail, toTitle, vehicleBrochure);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // shows the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
