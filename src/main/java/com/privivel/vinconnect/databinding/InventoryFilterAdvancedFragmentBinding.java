/*
 * Binds the views of the inventory_filter_advanced_fragment layout to typed final fields, so
 * callers can reach the year, make, model, type and price spinners, their labels and dividers, and
 * the stock, trim and VIN text inputs without looking views up by hand. There are two ways in:
 * inflate, which builds the layout and hands its root to bind, or bind alone on a root that is
 * already inflated. bind looks up every required id in a fixed order and builds the object only
 * when all of them are found. The first id that is missing stops the lookup with a
 * NullPointerException that names it. The root must be a NestedScrollView, because bind casts it
 * to that type.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privivel.vinconnect.R;

/**
 * Instances cannot change: every field is final and is set once by the private constructor, so
 * bind, directly or through inflate, is the only way to get one.
 */
public final class InventoryFilterAdvancedFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to NestedScrollView so
   * callers get the concrete type without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each spinner here (fromYear, make, the four price spinners, model, toYear, type) is paired
   * with a View field ending in Divider and a TextView field ending in Label, each bound from its
   * own id in bind.
   */
  @NonNull
  public final AppCompatSpinner fromYear;

  @NonNull
  public final View fromYearDivider;

  @NonNull
  public final TextView fromYearLabel;

  /**
   * A ConstraintLayout Guideline takes no space on screen, yet bind still requires it, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatSpinner make;

  @NonNull
  public final View makeDivider;

  @NonNull
  public final TextView makeLabel;

  /**
   * The four price spinners share one type with many other constructor parameters, so passing them
   * to the constructor in the wrong position would still compile but would bind the wrong view.
   */
  @NonNull
  public final AppCompatSpinner maxInternetPrice;

  @NonNull
  public final View maxInternetPriceDivider;

  @NonNull
  public final TextView maxInternetPriceLabel;

  @NonNull
  public final AppCompatSpinner maxPrice;

  @NonNull
  public final View maxPriceDivider;

  @NonNull
  public final TextView maxPriceLabel;

  @NonNull
  public final AppCompatSpinner minInternetPrice;

  @NonNull
  public final View minInternetPriceDivider;

  @NonNull
  public final TextView minInternetPriceLabel;

  @NonNull
  public final AppCompatSpinner minPrice;

  @NonNull
  public final View minPriceDivider;

  @NonNull
  public final TextView minPriceLabel;

  @NonNull
  public final AppCompatSpinner model;

  @NonNull
  public final View modelDivider;

  @NonNull
  public final TextView modelLabel;

  /**
   * Bound from the id stock_layout, while its paired input uses stockNumber; the trim and VIN
   * pairs likewise mix trim_layout and vin_layout with plain ids.
   */
  @NonNull
  public final TextInputLayout stockLayout;

  @NonNull
  public final TextInputEditText stockNumber;

  @NonNull
  public final AppCompatSpinner toYear;

  @NonNull
  public final View toYearDivider;

  @NonNull
  public final TextView toYearLabel;

  @NonNull
  public final TextInputEditText trim;

  @NonNull
  public final TextInputLayout trimLayout;

  @NonNull
  public final AppCompatSpinner type;

  @NonNull
  public final View typeDivider;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextInputEditText vin;

  @NonNull
  public final TextInputLayout vinLayout;

  @NonNull
  public final TextView voiceHint;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, which
   * calls this only after every lookup has succeeded. Arguments are matched by position, in the
   * same order as the field declarations.
   */
  private InventoryFilterAdvancedFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatSpinner fromYear, @NonNull View fromYearDivider,
      @NonNull TextView fromYearLabel, @NonNull Guideline guideline, @NonNull AppCompatSpinner make,
      @NonNull View makeDivider, @NonNull TextView makeLabel,
      @NonNull AppCompatSpinner maxInternetPrice, @NonNull View maxInternetPriceDivider,
      @NonNull TextView maxInternetPriceLabel, @NonNull AppCompatSpinner maxPrice,
      @NonNull View maxPriceDivider, @NonNull TextView maxPriceLabel,
      @NonNull AppCompatSpinner minInternetPrice, @NonNull View minInternetPriceDivider,
      @NonNull TextView minInternetPriceLabel, @NonNull AppCompatSpinner minPrice,
      @NonNull View minPriceDivider, @NonNull TextView minPriceLabel,
      @NonNull AppCompatSpinner model, @NonNull View modelDivider, @NonNull TextView modelLabel,
      @NonNull TextInputLayout stockLayout, @NonNull TextInputEditText stockNumber,
      @NonNull AppCompatSpinner toYear, @NonNull View toYearDivider,
      @NonNull TextView toYearLabel, @NonNull TextInputEditText trim,
      @NonNull TextInputLayout trimLayout, @NonNull AppCompatSpinner type,
      @NonNull View typeDivider, @NonNull TextView typeLabel, @NonNull TextInputEditText vin,
      @NonNull TextInputLayout vinLayout, @NonNull TextView voiceHint) {
    this.rootView = rootView;
    this.fromYear = fromYear;
    this.fromYearDivider = fromYearDivider;
    this.fromYearLabel = fromYearLabel;
    this.guideline = guideline;
    this.make = make;
    this.makeDivider = makeDivider;
    this.makeLabel = makeLabel;
    this.maxInternetPrice = maxInternetPrice;
    this.maxInternetPriceDivider = maxInternetPriceDivider;
    this.maxInternetPriceLabel = maxInternetPriceLabel;
    this.maxPrice = maxPrice;
    this.maxPriceDivider = maxPriceDivider;
    this.maxPriceLabel = maxPriceLabel;
    this.minInternetPrice = minInternetPrice;
    this.minInternetPriceDivider = minInternetPriceDivider;
    this.minInternetPriceLabel = minInternetPriceLabel;
    this.minPrice = minPrice;
    this.minPriceDivider = minPriceDivider;
    this.minPriceLabel = minPriceLabel;
    this.model = model;
    this.modelDivider = modelDivider;
    this.modelLabel = modelLabel;
    this.stockLayout = stockLayout;
    this.stockNumber = stockNumber;
    this.toYear = toYear;
    this.toYearDivider = toYearDivider;
    this.toYearLabel = toYearLabel;
    this.trim = trim;
    this.trimLayout = trimLayout;
    this.type = type;
    this.typeDivider = typeDivider;
    this.typeLabel = typeLabel;
    this.vin = vin;
    this.vinLayout = vinLayout;
    this.voiceHint = voiceHint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout attributes on the root of the XML are not resolved against any
   * parent, and nothing is attached.
   */
  @NonNull
  public static InventoryFilterAdvancedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static InventoryFilterAdvancedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view separately. Inflating this way still
    // lets the parent supply layout params, and it makes the return value the layout's own root
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.inventory_filter_advanced_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates the lookups to bind, so both inflate variants fail the same way when an id is
    // missing.
    return bind(root);
  }

  /**
   * Resolves each child id under rootView with ViewBindings.findChildViewById and constructs the
   * binding only when none of them is null; otherwise it converts the last attempted id into its
   * resource name for the error.
   */
  @NonNull
  public static InventoryFilterAdvancedFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A labelled block: each break skips the return at its end and jumps to the throw below, so
    // code after the block runs only when a lookup has failed, with id still holding the id that
    // was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both make and
      // model were absent, the error would name make, since its lookup runs first and the rest are
      // never tried.
      id = R.id.fromYear;
      AppCompatSpinner fromYear = ViewBindings.findChildViewById(rootView, id);
      if (fromYear == null) {
        break missingId;
      }

      id = R.id.fromYearDivider;
      View fromYearDivider = ViewBindings.findChildViewById(rootView, id);
      if (fromYearDivider == null) {
        break missingId;
      }

      id = R.id.fromYearLabel;
      TextView fromYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromYearLabel == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.make;
      AppCompatSpinner make = ViewBindings.findChildViewById(rootView, id);
      if (make == null) {
        break missingId;
      }

      id = R.id.makeDivider;
      View makeDivider = ViewBindings.findChildViewById(rootView, id);
      if (makeDivider == null) {
        break missingId;
      }

      id = R.id.makeLabel;
      TextView makeLabel = ViewBindings.findChildViewById(rootView, id);
      if (makeLabel == null) {
        break missingId;
      }

      id = R.id.maxInternetPrice;
      AppCompatSpinner maxInternetPrice = ViewBindings.findChildViewById(rootView, id);
      if (maxInternetPrice == null) {
        break missingId;
      }

      id = R.id.maxInternetPriceDivider;
      View maxInternetPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (maxInternetPriceDivider == null) {
        break missingId;
      }

      id = R.id.maxInternetPriceLabel;
      TextView maxInternetPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxInternetPriceLabel == null) {
        break missingId;
      }

      id = R.id.maxPrice;
      AppCompatSpinner maxPrice = ViewBindings.findChildViewById(rootView, id);
      if (maxPrice == null) {
        break missingId;
      }

      id = R.id.maxPriceDivider;
      View maxPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceDivider == null) {
        break missingId;
      }

      id = R.id.maxPriceLabel;
      TextView maxPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceLabel == null) {
        break missingId;
      }

      id = R.id.minInternetPrice;
      AppCompatSpinner minInternetPrice = ViewBindings.findChildViewById(rootView, id);
      if (minInternetPrice == null) {
        break missingId;
      }

      id = R.id.minInternetPriceDivider;
      View minInternetPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (minInternetPriceDivider == null) {
        break missingId;
      }

      id = R.id.minInternetPriceLabel;
      TextView minInternetPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (minInternetPriceLabel == null) {
        break missingId;
      }

      id = R.id.minPrice;
      AppCompatSpinner minPrice = ViewBindings.findChildViewById(rootView, id);
      if (minPrice == null) {
        break missingId;
      }

      id = R.id.minPriceDivider;
      View minPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (minPriceDivider == null) {
        break missingId;
      }

      id = R.id.minPriceLabel;
      TextView minPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (minPriceLabel == null) {
        break missingId;
      }

      id = R.id.model;
      AppCompatSpinner model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.modelDivider;
      View modelDivider = ViewBindings.findChildViewById(rootView, id);
      if (modelDivider == null) {
        break missingId;
      }

      id = R.id.modelLabel;
      TextView modelLabel = ViewBindings.findChildViewById(rootView, id);
      if (modelLabel == null) {
        break missingId;
      }

      // The underscore id maps to the camel-case field stockLayout; renaming the id in the layout
      // means changing this lookup too.
      id = R.id.stock_layout;
      TextInputLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.stockNumber;
      TextInputEditText stockNumber = ViewBindings.findChildViewById(rootView, id);
      if (stockNumber == null) {
        break missingId;
      }

      id = R.id.toYear;
      AppCompatSpinner toYear = ViewBindings.findChildViewById(rootView, id);
      if (toYear == null) {
        break missingId;
      }

      id = R.id.toYearDivider;
      View toYearDivider = ViewBindings.findChildViewById(rootView, id);
      if (toYearDivider == null) {
        break missingId;
      }

      id = R.id.toYearLabel;
      TextView toYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (toYearLabel == null) {
        break missingId;
      }

      id = R.id.trim;
      TextInputEditText trim = ViewBindings.findChildViewById(rootView, id);
      if (trim == null) {
        break missingId;
      }

      id = R.id.trim_layout;
      TextInputLayout trimLayout = ViewBindings.findChildViewById(rootView, id);
      if (trimLayout == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatSpinner type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeDivider;
      View typeDivider = ViewBindings.findChildViewById(rootView, id);
      if (typeDivider == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.vin;
      TextInputEditText vin = ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      id = R.id.vin_layout;
      TextInputLayout vinLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinLayout == null) {
        break missingId;
      }

      id = R.id.voiceHint;
      TextView voiceHint = ViewBindings.findChildViewById(rootView, id);
      if (voiceHint == null) {
        break missingId;
      }

      // Runs only after every child lookup has succeeded, and casts the root to NestedScrollView
      // at this point; a root of any other type fails with a ClassCastException here, not with the
      // missing-view error.
      return new InventoryFilterAdvancedFragmentBinding((NestedScrollView) rootView, fromYear,
          fromYearDivider, fromYearLabel, guideline, make, makeDivider, makeLabel, maxInternetPrice,
          maxInternetPriceDivider, maxInternetPriceLabel, maxPrice, maxPriceDivider, maxPriceLabel,
          minInternetPrice, minInternetPriceDivider, minInternetPriceLabel, minPrice,
          minPriceDivider, minPriceLabel, model, modelDivider, modelLabel, stockLayout, stockNumber,
          toYear, toYearDivider, toYearLabel, trim, trimLayout, type, typeDivider, typeLabel, vin,
          vinLayout, voiceHint);
    }
    // Turns the numeric id into its full resource name, which includes the type "id" and the entry
    // name (for example the entry "vin" for R.id.vin), so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout that lacks a required view fails at
    // bind time instead of producing a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
