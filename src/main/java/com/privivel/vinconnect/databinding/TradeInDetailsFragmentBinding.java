/*
 * Gives typed access to the 17 views with ids in the trade_in_details_fragment layout, following
 * one route: an inflate overload or a caller-supplied root reaches bind, which checks each view in
 * a fixed order and then calls the private constructor. Most fields are LabelAndValue items. The
 * rest are a header TextView, a NestedScrollView, an ExtendedFloatingActionButton, and the
 * Guideline and Barriers that only steer layout but are still required. A missing id ends in a
 * NullPointerException naming it, and no field changes after construction.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.LabelAndValue;

/**
 * The private constructor is reached only after all lookups succeed, so every public field is
 * non-null for the life of the instance.
 */
public final class TradeInDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelAndValue acv;

  @NonNull
  public final TextView header;

  @NonNull
  public final LabelAndValue make;

  /**
   * A Guideline is an invisible helper view, yet bind fails just as it would for a visible field
   * if its id is absent.
   */
  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final LabelAndValue miles;

  @NonNull
  public final LabelAndValue model;

  @NonNull
  public final Barrier modelTrimBarrier;

  @NonNull
  public final LabelAndValue payoff;

  @NonNull
  public final LabelAndValue price;

  /**
   * Found as a descendant of the ConstraintLayout root, not as the root itself, so the root cast
   * in bind is unaffected by this view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Barrier tradeValueMilesBarrier;

  @NonNull
  public final LabelAndValue trim;

  @NonNull
  public final ExtendedFloatingActionButton vauto;

  @NonNull
  public final LabelAndValue vin;

  @NonNull
  public final Barrier vinMilesBarrier;

  @NonNull
  public final LabelAndValue year;

  @NonNull
  public final Barrier yearMakeBarrier;

  /**
   * Ten of the parameters are LabelAndValue, so reordering arguments in bind's call would compile
   * and silently swap values such as make and model.
   */
  private TradeInDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelAndValue acv, @NonNull TextView header, @NonNull LabelAndValue make,
      @NonNull Guideline middleGuide, @NonNull LabelAndValue miles, @NonNull LabelAndValue model,
      @NonNull Barrier modelTrimBarrier, @NonNull LabelAndValue payoff,
      @NonNull LabelAndValue price, @NonNull NestedScrollView scrollView,
      @NonNull Barrier tradeValueMilesBarrier, @NonNull LabelAndValue trim,
      @NonNull ExtendedFloatingActionButton vauto, @NonNull LabelAndValue vin,
      @NonNull Barrier vinMilesBarrier, @NonNull LabelAndValue year,
      @NonNull Barrier yearMakeBarrier) {
    this.rootView = rootView;
    this.acv = acv;
    this.header = header;
    this.make = make;
    this.middleGuide = middleGuide;
    this.miles = miles;
    this.model = model;
    this.modelTrimBarrier = modelTrimBarrier;
    this.payoff = payoff;
    this.price = price;
    this.scrollView = scrollView;
    this.tradeValueMilesBarrier = tradeValueMilesBarrier;
    this.trim = trim;
    this.vauto = vauto;
    this.vin = vin;
    this.vinMilesBarrier = vinMilesBarrier;
    this.year = year;
    this.yearMakeBarrier = yearMakeBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, not the scroll view inside it.
    return rootView;
  }

  @NonNull
  public static TradeInDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is then
   * called on it.
   */
  @NonNull
  public static TradeInDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root, which bind needs. The parent is
    // used only to build the root's layout params.
    View root = inflater.inflate(R.layout.trade_in_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all 17 ids somewhere below rootView, and rootView itself must be a ConstraintLayout
   * or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static TradeInDetailsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A break from any check skips the return and reaches the throw, with id naming the first
    // absent view.
    missingId: {
      // Lookup order fixes which id is reported: if both acv and vin are missing, the message
      // names acv.
      id = R.id.acv;
      LabelAndValue acv = ViewBindings.findChildViewById(rootView, id);
      if (acv == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.make;
      LabelAndValue make = ViewBindings.findChildViewById(rootView, id);
      if (make == null) {
        break missingId;
      }

      id = R.id.middleGuide;
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      id = R.id.miles;
      LabelAndValue miles = ViewBindings.findChildViewById(rootView, id);
      if (miles == null) {
        break missingId;
      }

      id = R.id.model;
      LabelAndValue model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.modelTrimBarrier;
      Barrier modelTrimBarrier = ViewBindings.findChildViewById(rootView, id);
      if (modelTrimBarrier == null) {
        break missingId;
      }

      id = R.id.payoff;
      LabelAndValue payoff = ViewBindings.findChildViewById(rootView, id);
      if (payoff == null) {
        break missingId;
      }

      id = R.id.price;
      LabelAndValue price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tradeValueMilesBarrier;
      Barrier tradeValueMilesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tradeValueMilesBarrier == null) {
        break missingId;
      }

      id = R.id.trim;
      LabelAndValue trim = ViewBindings.findChildViewById(rootView, id);
      if (trim == null) {
        break missingId;
      }

      id = R.id.vauto;
      ExtendedFloatingActionButton vauto = ViewBindings.findChildViewById(rootView, id);
      if (vauto == null) {
        break missingId;
      }

      id = R.id.vin;
      LabelAndValue vin = ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      id = R.id.vinMilesBarrier;
      Barrier vinMilesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vinMilesBarrier == null) {
        break missingId;
      }

      id = R.id.year;
      LabelAndValue year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The last check; passing it guarantees all 17 locals are non-null before construction.
      id = R.id.yearMakeBarrier;
      Barrier yearMakeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (yearMakeBarrier == null) {
        break missingId;
      }

      return new TradeInDetailsFragmentBinding((ConstraintLayout) rootView, acv, header, make,
          middleGuide, miles, model, modelTrimBarrier, payoff, price, scrollView,
          tradeValueMilesBarrier, trim, vauto, vin, vinMilesBarrier, year, yearMakeBarrier);
    }
    // Resolves the int id to its package:id/entry name so the exception says which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
