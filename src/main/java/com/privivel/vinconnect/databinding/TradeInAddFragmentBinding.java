/*
 * Gives typed access to every view with an id in the trade_in_add_fragment layout, so callers read
 * fields instead of looking each view up. Callers either inflate the layout with one of the two
 * inflate overloads or pass an already inflated root to bind. Both routes end in bind, which looks
 * up all 39 views in a fixed order and only then builds an instance through the private
 * constructor. The result is either a fully populated binding or a NullPointerException naming the
 * first id it could not find. After construction no field changes.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.EditTextClear;
import com.privivel.vinconnect.view.VinTextView;

public final class TradeInAddFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; typed as ConstraintLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText acv;

  @NonNull
  public final TextInputLayout acvInputLayout;

  /**
   * A Barrier draws nothing, but it has an id like any other view, so it is looked up and required
   * just as strictly as the inputs.
   */
  @NonNull
  public final Barrier cardBarrier;

  @NonNull
  public final Button decodeButton;

  @NonNull
  public final CardView detailsCard;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final ConstraintLayout entryLayout;

  /**
   * The year, make, model and trim names each appear twice in this class: once here as a
   * VinTextView with its own arrow and input layout, and once as a manual EditTextClear with its
   * own input layout, and bind requires both sets to be present in the layout.
   */
  @NonNull
  public final VinTextView make;

  @NonNull
  public final ImageView makeArrow;

  @NonNull
  public final TextInputLayout makeInputLayout;

  @NonNull
  public final TextView manualAutoState;

  /**
   * The manual fields below sit in a separate ConstraintLayout from entryLayout, yet both
   * containers and all their children are found by searching from the same root.
   */
  @NonNull
  public final ConstraintLayout manualEntryLayout;

  @NonNull
  public final EditTextClear manualMake;

  @NonNull
  public final TextInputLayout manualMakeInputLayout;

  @NonNull
  public final EditTextClear manualModel;

  @NonNull
  public final TextInputLayout manualModelInputLayout;

  @NonNull
  public final EditTextClear manualTrim;

  @NonNull
  public final TextInputLayout manualTrimInputLayout;

  @NonNull
  public final EditTextClear manualYear;

  @NonNull
  public final TextInputLayout manualYearInputLayout;

  @NonNull
  public final TextInputEditText mileage;

  @NonNull
  public final TextInputLayout mileageInputLayout;

  @NonNull
  public final VinTextView model;

  @NonNull
  public final ImageView modelArrow;

  @NonNull
  public final TextInputLayout modelInputLayout;

  @NonNull
  public final TextInputEditText payoff;

  @NonNull
  public final TextInputLayout payoffInputLayout;

  @NonNull
  public final TextInputEditText price;

  @NonNull
  public final TextInputLayout priceInputLayout;

  @NonNull
  public final FloatingActionButton scanFab;

  @NonNull
  public final VinTextView trim;

  @NonNull
  public final ImageView trimArrow;

  @NonNull
  public final TextInputLayout trimInputLayout;

  @NonNull
  public final TextInputEditText vin;

  @NonNull
  public final CardView vinCard;

  @NonNull
  public final TextInputLayout vinInputLayout;

  @NonNull
  public final VinTextView year;

  @NonNull
  public final ImageView yearArrow;

  @NonNull
  public final TextInputLayout yearInputLayout;

  /**
   * Called only from bind. Long runs of parameters share a type, for example the TextInputLayout
   * ones, so swapping two neighbours in bind's call would still compile but bind the wrong views
   * to these fields.
   */
  private TradeInAddFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText acv, @NonNull TextInputLayout acvInputLayout,
      @NonNull Barrier cardBarrier, @NonNull Button decodeButton, @NonNull CardView detailsCard,
      @NonNull TextView detailsTitle, @NonNull ConstraintLayout entryLayout,
      @NonNull VinTextView make, @NonNull ImageView makeArrow,
      @NonNull TextInputLayout makeInputLayout, @NonNull TextView manualAutoState,
      @NonNull ConstraintLayout manualEntryLayout, @NonNull EditTextClear manualMake,
      @NonNull TextInputLayout manualMakeInputLayout, @NonNull EditTextClear manualModel,
      @NonNull TextInputLayout manualModelInputLayout, @NonNull EditTextClear manualTrim,
      @NonNull TextInputLayout manualTrimInputLayout, @NonNull EditTextClear manualYear,
      @NonNull TextInputLayout manualYearInputLayout, @NonNull TextInputEditText mileage,
      @NonNull TextInputLayout mileageInputLayout, @NonNull VinTextView model,
      @NonNull ImageView modelArrow, @NonNull TextInputLayout modelInputLayout,
      @NonNull TextInputEditText payoff, @NonNull TextInputLayout payoffInputLayout,
      @NonNull TextInputEditText price, @NonNull TextInputLayout priceInputLayout,
      @NonNull FloatingActionButton scanFab, @NonNull VinTextView trim, @NonNull ImageView trimArrow,
      @NonNull TextInputLayout trimInputLayout, @NonNull TextInputEditText vin,
      @NonNull CardView vinCard, @NonNull TextInputLayout vinInputLayout, @NonNull VinTextView year,
      @NonNull ImageView yearArrow, @NonNull TextInputLayout yearInputLayout) {
    // Only references are copied here; no listeners, text or visibility are set, so every view
    // keeps the state the layout inflation gave it.
    this.rootView = rootView;
    this.acv = acv;
    this.acvInputLayout = acvInputLayout;
    this.cardBarrier = cardBarrier;
    this.decodeButton = decodeButton;
    this.detailsCard = detailsCard;
    this.detailsTitle = detailsTitle;
    this.entryLayout = entryLayout;
    this.make = make;
    this.makeArrow = makeArrow;
    this.makeInputLayout = makeInputLayout;
    this.manualAutoState = manualAutoState;
    this.manualEntryLayout = manualEntryLayout;
    this.manualMake = manualMake;
    this.manualMakeInputLayout = manualMakeInputLayout;
    this.manualModel = manualModel;
    this.manualModelInputLayout = manualModelInputLayout;
    this.manualTrim = manualTrim;
    this.manualTrimInputLayout = manualTrimInputLayout;
    this.manualYear = manualYear;
    this.manualYearInputLayout = manualYearInputLayout;
    this.mileage = mileage;
    this.mileageInputLayout = mileageInputLayout;
    this.model = model;
    this.modelArrow = modelArrow;
    this.modelInputLayout = modelInputLayout;
    this.payoff = payoff;
    this.payoffInputLayout = payoffInputLayout;
    this.price = price;
    this.priceInputLayout = priceInputLayout;
    this.scanFab = scanFab;
    this.trim = trim;
    this.trimArrow = trimArrow;
    this.trimInputLayout = trimInputLayout;
    this.vin = vin;
    this.vinCard = vinCard;
    this.vinInputLayout = vinInputLayout;
    this.year = year;
    this.yearArrow = yearArrow;
    this.yearInputLayout = yearInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view object that was passed to bind, so after inflate with attachToParent
    // true it is the child that was added to the parent.
    return rootView;
  }

  @NonNull
  public static TradeInAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout params for any
    // container, and nothing is attached until the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it and a null parent throws NullPointerException.
   */
  @NonNull
  public static TradeInAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that parent's class.
    // attachToRoot is always false so that LayoutInflater returns the inflated root rather than
    // the parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.trade_in_add_fragment, parent, false);
    // When this is false the view is left detached, and the caller must add getRoot() to a
    // container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search only below the inflated root, so running bind after addView does not change
    // which views are found.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds all 39 ids. The root itself must be a ConstraintLayout,
   * or the cast in the final return throws ClassCastException after every lookup has already
   * succeeded.
   */
  @NonNull
  public static TradeInAddFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Any break skips the return at the end of the block and falls through to the throw below. The
    // block cannot finish normally because its last statement returns.
    missingId: {
      // id is set before each lookup so that a break reports the view just tried. For example, if
      // acv is found but acvInputLayout is not, id holds R.id.acvInputLayout when control leaves
      // the block.
      id = R.id.acv;
      // findChildViewById returns null when no descendant has this id. A descendant of another
      // class makes the implicit cast to TextInputEditText throw ClassCastException instead of
      // taking the null path.
      TextInputEditText acv = ViewBindings.findChildViewById(rootView, id);
      if (acv == null) {
        break missingId;
      }

      id = R.id.acvInputLayout;
      TextInputLayout acvInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (acvInputLayout == null) {
        break missingId;
      }

      id = R.id.cardBarrier;
      Barrier cardBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardBarrier == null) {
        break missingId;
      }

      id = R.id.decodeButton;
      Button decodeButton = ViewBindings.findChildViewById(rootView, id);
      if (decodeButton == null) {
        break missingId;
      }

      id = R.id.detailsCard;
      CardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.detailsTitle;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.entryLayout;
      ConstraintLayout entryLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout == null) {
        break missingId;
      }

      id = R.id.make;
      VinTextView make = ViewBindings.findChildViewById(rootView, id);
      if (make == null) {
        break missingId;
      }

      id = R.id.makeArrow;
      ImageView makeArrow = ViewBindings.findChildViewById(rootView, id);
      if (makeArrow == null) {
        break missingId;
      }

      id = R.id.makeInputLayout;
      TextInputLayout makeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeInputLayout == null) {
        break missingId;
      }

      id = R.id.manualAutoState;
      TextView manualAutoState = ViewBindings.findChildViewById(rootView, id);
      if (manualAutoState == null) {
        break missingId;
      }

      id = R.id.manualEntryLayout;
      ConstraintLayout manualEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualEntryLayout == null) {
        break missingId;
      }

      // Checks run strictly in this order, so when several views are missing only the earliest is
      // reported. If both cardBarrier and manualMake are missing, the message names cardBarrier.
      id = R.id.manualMake;
      EditTextClear manualMake = ViewBindings.findChildViewById(rootView, id);
      if (manualMake == null) {
        break missingId;
      }

      id = R.id.manualMakeInputLayout;
      TextInputLayout manualMakeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualMakeInputLayout == null) {
        break missingId;
      }

      id = R.id.manualModel;
      EditTextClear manualModel = ViewBindings.findChildViewById(rootView, id);
      if (manualModel == null) {
        break missingId;
      }

      id = R.id.manualModelInputLayout;
      TextInputLayout manualModelInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualModelInputLayout == null) {
        break missingId;
      }

      id = R.id.manualTrim;
      EditTextClear manualTrim = ViewBindings.findChildViewById(rootView, id);
      if (manualTrim == null) {
        break missingId;
      }

      id = R.id.manualTrimInputLayout;
      TextInputLayout manualTrimInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualTrimInputLayout == null) {
        break missingId;
      }

      id = R.id.manualYear;
      EditTextClear manualYear = ViewBindings.findChildViewById(rootView, id);
      if (manualYear == null) {
        break missingId;
      }

      id = R.id.manualYearInputLayout;
      TextInputLayout manualYearInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualYearInputLayout == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextInputEditText mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.mileageInputLayout;
      TextInputLayout mileageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mileageInputLayout == null) {
        break missingId;
      }

      id = R.id.model;
      VinTextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.modelArrow;
      ImageView modelArrow = ViewBindings.findChildViewById(rootView, id);
      if (modelArrow == null) {
        break missingId;
      }

      id = R.id.modelInputLayout;
      TextInputLayout modelInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelInputLayout == null) {
        break missingId;
      }

      id = R.id.payoff;
      TextInputEditText payoff = ViewBindings.findChildViewById(rootView, id);
      if (payoff == null) {
        break missingId;
      }

      id = R.id.payoffInputLayout;
      TextInputLayout payoffInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoffInputLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextInputEditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceInputLayout;
      TextInputLayout priceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInputLayout == null) {
        break missingId;
      }

      // The scanFab field is declared as FloatingActionButton, so the view under this id must be
      // that class or a subclass for the assignment to succeed.
      id = R.id.scanFab;
      FloatingActionButton scanFab = ViewBindings.findChildViewById(rootView, id);
      if (scanFab == null) {
        break missingId;
      }

      id = R.id.trim;
      VinTextView trim = ViewBindings.findChildViewById(rootView, id);
      if (trim == null) {
        break missingId;
      }

      id = R.id.trimArrow;
      ImageView trimArrow = ViewBindings.findChildViewById(rootView, id);
      if (trimArrow == null) {
        break missingId;
      }

      id = R.id.trimInputLayout;
      TextInputLayout trimInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (trimInputLayout == null) {
        break missingId;
      }

      id = R.id.vin;
      TextInputEditText vin = ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      id = R.id.vinCard;
      CardView vinCard = ViewBindings.findChildViewById(rootView, id);
      if (vinCard == null) {
        break missingId;
      }

      id = R.id.vinInputLayout;
      TextInputLayout vinInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinInputLayout == null) {
        break missingId;
      }

      id = R.id.year;
      VinTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yearArrow;
      ImageView yearArrow = ViewBindings.findChildViewById(rootView, id);
      if (yearArrow == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means all 39 locals are non-null, which is
      // the condition the constructor relies on.
      id = R.id.yearInputLayout;
      TextInputLayout yearInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearInputLayout == null) {
        break missingId;
      }

      // The cast is unchecked until this point, because every lookup above treats rootView only as
      // a View.
      return new TradeInAddFragmentBinding((ConstraintLayout) rootView, acv, acvInputLayout,
          cardBarrier, decodeButton, detailsCard, detailsTitle, entryLayout, make, makeArrow,
          makeInputLayout, manualAutoState, manualEntryLayout, manualMake, manualMakeInputLayout,
          manualModel, manualModelInputLayout, manualTrim, manualTrimInputLayout, manualYear,
          manualYearInputLayout, mileage, mileageInputLayout, model, modelArrow, modelInputLayout,
          payoff, payoffInputLayout, price, priceInputLayout, scanFab, trim, trimArrow,
          trimInputLayout, vin, vinCard, vinInputLayout, year, yearArrow, yearInputLayout);
    }
    // Turns the numeric id into its resource name, in package:id/entry form, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
