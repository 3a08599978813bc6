/*
 * Binds edit_buyers_fragment, a NestedScrollView holding buyerSection and coBuyerSection cards,
 * two nested CustomerBuyerCellBinding cells, add and remove co-buyer buttons and a label. inflate
 * builds the tree and calls bind. bind checks eight ids in order, wraps the two cells in their own
 * binding type, and takes scrollView from the root itself. A binding is returned only when every
 * lookup succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class EditBuyersFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addCoBuyerButton;

  @NonNull
  public final CardView addCoBuyerButtonCard;

  /**
   * Typed as a binding rather than a View, so the cell's children are reached through buyer's
   * fields; coBuyer works the same way.
   */
  @NonNull
  public final CustomerBuyerCellBinding buyer;

  @NonNull
  public final CardView buyerSection;

  @NonNull
  public final CustomerBuyerCellBinding coBuyer;

  @NonNull
  public final TextView coBuyerLabel;

  @NonNull
  public final CardView coBuyerSection;

  @NonNull
  public final Button removeCoBuyerButton;

  /**
   * Same object as rootView: the root is exposed both through getRoot and under this name.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private EditBuyersFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addCoBuyerButton, @NonNull CardView addCoBuyerButtonCard,
      @NonNull CustomerBuyerCellBinding buyer, @NonNull CardView buyerSection,
      @NonNull CustomerBuyerCellBinding coBuyer, @NonNull TextView coBuyerLabel,
      @NonNull CardView coBuyerSection, @NonNull Button removeCoBuyerButton,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.addCoBuyerButton = addCoBuyerButton;
    this.addCoBuyerButtonCard = addCoBuyerButtonCard;
    this.buyer = buyer;
    this.buyerSection = buyerSection;
    this.coBuyer = coBuyer;
    this.coBuyerLabel = coBuyerLabel;
    this.coBuyerSection = coBuyerSection;
    this.removeCoBuyerButton = removeCoBuyerButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBuyersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBuyersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_buyers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBuyersFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.addCoBuyerButton;
      Button addCoBuyerButton = ViewBindings.findChildViewById(rootView, id);
      if (addCoBuyerButton == null) {
        break missingId;
      }

      id = R.id.addCoBuyerButtonCard;
      CardView addCoBuyerButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (addCoBuyerButtonCard == null) {
        break missingId;
      }

      id = R.id.buyer;
      // Found as a plain View because it is only handed on to CustomerBuyerCellBinding.bind; its
      // type is not checked here.
      View buyer = ViewBindings.findChildViewById(rootView, id);
      if (buyer == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so CustomerBuyerCellBinding.bind is never
      // given null, and buyer's nested binding exists before the remaining ids are checked.
      CustomerBuyerCellBinding binding_buyer = CustomerBuyerCellBinding.bind(buyer);

      id = R.id.buyerSection;
      CardView buyerSection = ViewBindings.findChildViewById(rootView, id);
      if (buyerSection == null) {
        break missingId;
      }

      id = R.id.coBuyer;
      View coBuyer = ViewBindings.findChildViewById(rootView, id);
      if (coBuyer == null) {
        break missingId;
      }
      CustomerBuyerCellBinding binding_coBuyer = CustomerBuyerCellBinding.bind(coBuyer);

      id = R.id.coBuyerLabel;
      TextView coBuyerLabel = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerLabel == null) {
        break missingId;
      }

      id = R.id.coBuyerSection;
      CardView coBuyerSection = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerSection == null) {
        break missingId;
      }

      id = R.id.removeCoBuyerButton;
      Button removeCoBuyerButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCoBuyerButton == null) {
        break missingId;
      }

      // Not looked up by id: the scroll view is rootView itself, so it is simply cast; the lookups
      // above search beneath rootView and would not return it.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new EditBuyersFragmentBinding((NestedScrollView) rootView, addCoBuyerButton,
          addCoBuyerButtonCard, binding_buyer, buyerSection, binding_coBuyer, coBuyerLabel,
          coBuyerSection, removeCoBuyerButton, scrollView);
    }
    // Example: with buyer present but coBuyer absent, id is R.id.coBuyer when the block is left,
    // and the message ends in id/coBuyer; coBuyerLabel and later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
