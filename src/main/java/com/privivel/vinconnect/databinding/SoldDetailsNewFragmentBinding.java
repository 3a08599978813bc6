/*
 * Binds the sold_details_new_fragment layout into one object with a final field per view. The
 * ConstraintLayout root holds two CardViews, three customer text views, a customer image and eight
 * LabelAndValue views. inflate creates the view tree and hands its root to bind, and bind can also
 * be called directly on a tree inflated elsewhere. bind looks up the fourteen children in a fixed
 * order and stops at the first missing one, so a binding exists only when all of them are present.
 * Callers read the public fields; the instance keeps no other state.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.LabelAndValue;

public final class SoldDetailsNewFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LabelAndValue is this app's own view class; the binding only stores the instance and sets
   * nothing on it.
   */
  @NonNull
  public final LabelAndValue backEndGrossLabel;

  @NonNull
  public final CardView customerCard;

  @NonNull
  public final TextView customerEmail;

  @NonNull
  public final AppCompatImageView customerImage;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final LabelAndValue frontEndGrossLabelValue;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final LabelAndValue salePriceLabelValue;

  @NonNull
  public final LabelAndValue salesRepLabelValue;

  @NonNull
  public final LabelAndValue soldDateLabelValue;

  @NonNull
  public final LabelAndValue sourceLabelLabelValue;

  @NonNull
  public final LabelAndValue statusLabelValue;

  @NonNull
  public final LabelAndValue vehicleLabelValue;

  /**
   * Every argument comes from bind, which has already checked it; the constructor only stores
   * them.
   */
  private SoldDetailsNewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelAndValue backEndGrossLabel, @NonNull CardView customerCard,
      @NonNull TextView customerEmail, @NonNull AppCompatImageView customerImage,
      @NonNull TextView customerName, @NonNull TextView customerPhone,
      @NonNull LabelAndValue frontEndGrossLabelValue, @NonNull CardView infoCard,
      @NonNull LabelAndValue salePriceLabelValue, @NonNull LabelAndValue salesRepLabelValue,
      @NonNull LabelAndValue soldDateLabelValue, @NonNull LabelAndValue sourceLabelLabelValue,
      @NonNull LabelAndValue statusLabelValue, @NonNull LabelAndValue vehicleLabelValue) {
    this.rootView = rootView;
    this.backEndGrossLabel = backEndGrossLabel;
    this.customerCard = customerCard;
    this.customerEmail = customerEmail;
    this.customerImage = customerImage;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.frontEndGrossLabelValue = frontEndGrossLabelValue;
    this.infoCard = infoCard;
    this.salePriceLabelValue = salePriceLabelValue;
    this.salesRepLabelValue = salesRepLabelValue;
    this.soldDateLabelValue = soldDateLabelValue;
    this.sourceLabelLabelValue = sourceLabelLabelValue;
    this.statusLabelValue = statusLabelValue;
    this.vehicleLabelValue = vehicleLabelValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoldDetailsNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root stays detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoldDetailsNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root's layout attributes be resolved for that
    // container while keeping the layout root as the returned view, because LayoutInflater returns
    // the parent instead when it attaches.
    View root = inflater.inflate(R.layout.sold_details_new_fragment, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so attaching requires
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding happens after attaching, the cast and lookups in bind run on the same tree
    // that now sits in the parent.
    return bind(root);
  }

  @NonNull
  public static SoldDetailsNewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block, skips the constructor call and falls through to the exception;
    // the return is the only other way out.
    missingId: {
      // The lookup order decides which ID is reported: if both customerCard and infoCard are
      // missing, the message names customerCard because it is checked first.
      id = R.id.backEndGrossLabel;
      LabelAndValue backEndGrossLabel = ViewBindings.findChildViewById(rootView, id);
      if (backEndGrossLabel == null) {
        break missingId;
      }

      id = R.id.customerCard;
      CardView customerCard = ViewBindings.findChildViewById(rootView, id);
      if (customerCard == null) {
        break missingId;
      }

      id = R.id.customerEmail;
      TextView customerEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerEmail == null) {
        break missingId;
      }

      id = R.id.customerImage;
      AppCompatImageView customerImage = ViewBindings.findChildViewById(rootView, id);
      if (customerImage == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerPhone;
      TextView customerPhone = ViewBindings.findChildViewById(rootView, id);
      if (customerPhone == null) {
        break missingId;
      }

      // The remaining checks follow the same pattern; id is overwritten just before each search,
      // so it names the view that failed.
      id = R.id.frontEndGrossLabelValue;
      LabelAndValue frontEndGrossLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (frontEndGrossLabelValue == null) {
        break missingId;
      }

      id = R.id.infoCard;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.salePriceLabelValue;
      LabelAndValue salePriceLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (salePriceLabelValue == null) {
        break missingId;
      }

      id = R.id.salesRepLabelValue;
      LabelAndValue salesRepLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (salesRepLabelValue == null) {
        break missingId;
      }

      id = R.id.soldDateLabelValue;
      LabelAndValue soldDateLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (soldDateLabelValue == null) {
        break missingId;
      }

      id = R.id.sourceLabelLabelValue;
      LabelAndValue sourceLabelLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (sourceLabelLabelValue == null) {
        break missingId;
      }

      id = R.id.statusLabelValue;
      LabelAndValue statusLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelValue == null) {
        break missingId;
      }

      id = R.id.vehicleLabelValue;
      LabelAndValue vehicleLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLabelValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type would throw
      // ClassCastException here, after all children were found.
      return new SoldDetailsNewFragmentBinding((ConstraintLayout) rootView, backEndGrossLabel,
          customerCard, customerEmail, customerImage, customerName, customerPhone,
          frontEndGrossLabelValue, infoCard, salePriceLabelValue, salesRepLabelValue,
          soldDateLabelValue, sourceLabelLabelValue, statusLabelValue, vehicleLabelValue);
    }
    // Reached only through a break; getResourceName gives the missing ID's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
