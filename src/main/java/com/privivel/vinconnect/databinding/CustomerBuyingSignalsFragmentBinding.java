/*
 * Holds typed references to nineteen views of the customer_buying_signals_fragment layout, which
 * sits under a NestedScrollView root. Both inflate overloads build the view tree and hand its root
 * to bind. bind resolves every id beneath that root and only then calls the private constructor,
 * so no instance ever holds a null view. A layout that lacks any of the nineteen makes bind throw
 * rather than return a partial binding.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class CustomerBuyingSignalsFragmentBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts it to NestedScrollView only when
   * it constructs the instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView buyingSignalLabel;

  @NonNull
  public final TextView buyingSignalValue;

  @NonNull
  public final CardView buyingSignalsDetailsCard;

  @NonNull
  public final LinearLayout buyingSignalsStatusHelp;

  @NonNull
  public final LinearLayout customerBuyingSignals;

  /**
   * divider, divider1 and marginBuffer are typed as plain View, so bind accepts any view class
   * under those ids.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView expandCollapse;

  /**
   * guideline and labelBarrier are ConstraintLayout helpers, yet bind requires them like any other
   * view, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView interestsCard;

  @NonNull
  public final TextView interestsDescription;

  @NonNull
  public final RecyclerView interestsRecyclerView;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final View marginBuffer;

  @NonNull
  public final TextView onlineActivity;

  @NonNull
  public final TextView signalLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView timeStamp;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private CustomerBuyingSignalsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView buyingSignalLabel, @NonNull TextView buyingSignalValue,
      @NonNull CardView buyingSignalsDetailsCard,
      @NonNull LinearLayout buyingSignalsStatusHelp,
      @NonNull LinearLayout customerBuyingSignals, @NonNull View divider, @NonNull View divider1,
      @NonNull ImageView expandCollapse, @NonNull Guideline guideline,
      @NonNull CardView interestsCard, @NonNull TextView interestsDescription,
      @NonNull RecyclerView interestsRecyclerView, @NonNull Barrier labelBarrier,
      @NonNull View marginBuffer, @NonNull TextView onlineActivity, @NonNull TextView signalLabel,
      @NonNull TextView statusLabel, @NonNull TextView statusValue, @NonNull TextView timeStamp) {
    this.rootView = rootView;
    this.buyingSignalLabel = buyingSignalLabel;
    this.buyingSignalValue = buyingSignalValue;
    this.buyingSignalsDetailsCard = buyingSignalsDetailsCard;
    this.buyingSignalsStatusHelp = buyingSignalsStatusHelp;
    this.customerBuyingSignals = customerBuyingSignals;
    this.divider = divider;
    this.divider1 = divider1;
    this.expandCollapse = expandCollapse;
    this.guideline = guideline;
    this.interestsCard = interestsCard;
    this.interestsDescription = interestsDescription;
    this.interestsRecyclerView = interestsRecyclerView;
    this.labelBarrier = labelBarrier;
    this.marginBuffer = marginBuffer;
    this.onlineActivity = onlineActivity;
    this.signalLabel = signalLabel;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
    this.timeStamp = timeStamp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerBuyingSignalsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root gets no parent-derived layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerBuyingSignalsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root rather than parent,
    // while parent still supplies layout parameters. Attaching is done by addView instead, and a
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.customer_buying_signals_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Returns a non-null binding or throws: NullPointerException for a missing child view, or
   * ClassCastException when the root is not a NestedScrollView.
   */
  @NonNull
  public static CustomerBuyingSignalsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id that
    // failed, which the message at the end needs.
    missingId: {
      // Lookup order decides which id is reported: if both divider and timeStamp were absent, the
      // message would name divider, since its check runs first.
      id = R.id.buyingSignalLabel;
      TextView buyingSignalLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyingSignalLabel == null) {
        break missingId;
      }

      id = R.id.buyingSignalValue;
      TextView buyingSignalValue = ViewBindings.findChildViewById(rootView, id);
      if (buyingSignalValue == null) {
        break missingId;
      }

      id = R.id.buyingSignalsDetailsCard;
      CardView buyingSignalsDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (buyingSignalsDetailsCard == null) {
        break missingId;
      }

      id = R.id.buyingSignalsStatusHelp;
      LinearLayout buyingSignalsStatusHelp = ViewBindings.findChildViewById(rootView, id);
      if (buyingSignalsStatusHelp == null) {
        break missingId;
      }

      // The only id in this layout written with underscores; the field takes its camel-case form,
      // customerBuyingSignals.
      id = R.id.customer_buying_signals;
      LinearLayout customerBuyingSignals = ViewBindings.findChildViewById(rootView, id);
      if (customerBuyingSignals == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.expandCollapse;
      ImageView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.interestsCard;
      CardView interestsCard = ViewBindings.findChildViewById(rootView, id);
      if (interestsCard == null) {
        break missingId;
      }

      id = R.id.interestsDescription;
      TextView interestsDescription = ViewBindings.findChildViewById(rootView, id);
      if (interestsDescription == null) {
        break missingId;
      }

      id = R.id.interestsRecyclerView;
      RecyclerView interestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (interestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.labelBarrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.marginBuffer;
      View marginBuffer = ViewBindings.findChildViewById(rootView, id);
      if (marginBuffer == null) {
        break missingId;
      }

      id = R.id.onlineActivity;
      TextView onlineActivity = ViewBindings.findChildViewById(rootView, id);
      if (onlineActivity == null) {
        break missingId;
      }

      id = R.id.signalLabel;
      TextView signalLabel = ViewBindings.findChildViewById(rootView, id);
      if (signalLabel == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusValue;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      // The root is cast only here, after all nineteen lookups have passed, so a wrong root type
      // surfaces as ClassCastException and not as a missing-id message.
      return new CustomerBuyingSignalsFragmentBinding((NestedScrollView) rootView, buyingSignalLabel,
          buyingSignalValue, buyingSignalsDetailsCard, buyingSignalsStatusHelp,
          customerBuyingSignals, divider, divider1, expandCollapse, guideline, interestsCard,
          interestsDescription, interestsRecyclerView, labelBarrier, marginBuffer, onlineActivity,
          signalLabel, statusLabel, statusValue, timeStamp);
    }
    // Reached only through a break, since the block ends in a return. getResourceName gives the
    // full package:type/entry name, so a missing timeStamp yields a message ending in
    // id/timeStamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
