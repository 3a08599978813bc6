/*
 * Binds the views of the email_details_fragment layout, whose root is a ScrollView, to final
 * fields. Both inflate methods end in bind. bind checks fourteen required ids beneath the root in
 * field order and throws with the first missing id's resource name; otherwise it builds the
 * binding through the private constructor. The customerInfo include is wrapped in a
 * CustomerCellBinding, so its inner views are reached through that nested binding. Unlike in the
 * compose binding, subjectDetail and toDetail here are TextViews, not EditTexts.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

import jp.wasabeef.richeditor.RichEditor;

public final class EmailDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView buyerSection;

  /**
   * A nested binding for an included layout: bind finds the include's root under R.id.customerInfo
   * and passes it to CustomerCellBinding.bind.
   */
  @NonNull
  public final CustomerCellBinding customerInfo;

  @NonNull
  public final TextView dateDetail;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dateDivider;

  @NonNull
  public final RichEditor emailBody;

  @NonNull
  public final TextView fromDetail;

  @NonNull
  public final TextView fromLabel;

  /**
   * A ConstraintLayout Barrier positions other views within the constraint layout and draws
   * nothing itself; it is still required, and bind fails if it is absent.
   */
  @NonNull
  public final Barrier labelBarrier;

  /**
   * A descendant, not the root: the root is the ScrollView held in rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView onLabel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subjectDetail;

  @NonNull
  public final TextView toDetail;

  @NonNull
  public final TextView toLabel;

  /**
   * Private and reached only from bind; it stores each argument as given.
   */
  private EmailDetailsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CardView buyerSection, @NonNull CustomerCellBinding customerInfo,
      @NonNull TextView dateDetail, @NonNull View dateDivider, @NonNull RichEditor emailBody,
      @NonNull TextView fromDetail, @NonNull TextView fromLabel, @NonNull Barrier labelBarrier,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView onLabel,
      @NonNull ProgressBar progress, @NonNull TextView subjectDetail, @NonNull TextView toDetail,
      @NonNull TextView toLabel) {
    this.rootView = rootView;
    this.buyerSection = buyerSection;
    this.customerInfo = customerInfo;
    this.dateDetail = dateDetail;
    this.dateDivider = dateDivider;
    this.emailBody = emailBody;
    this.fromDetail = fromDetail;
    this.fromLabel = fromLabel;
    this.labelBarrier = labelBarrier;
    this.mainLayout = mainLayout;
    this.onLabel = onLabel;
    this.progress = progress;
    this.subjectDetail = subjectDetail;
    this.toDetail = toDetail;
    this.toLabel = toLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.email_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailDetailsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id equal to the missing view's id.
    // For example, if customerInfo is absent, the block exits before dateDetail is searched, and
    // the message names customerInfo.
    missingId: {
      id = R.id.buyerSection;
      CardView buyerSection = ViewBindings.findChildViewById(rootView, id);
      if (buyerSection == null) {
        break missingId;
      }

      id = R.id.customerInfo;
      // Fetched as a plain View; CustomerCellBinding.bind receives it next and resolves the
      // include's inner views.
      View customerInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerInfo == null) {
        break missingId;
      }
      CustomerCellBinding binding_customerInfo = CustomerCellBinding.bind(customerInfo);

      id = R.id.dateDetail;
      TextView dateDetail = ViewBindings.findChildViewById(rootView, id);
      if (dateDetail == null) {
        break missingId;
      }

      id = R.id.dateDivider;
      View dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.emailBody;
      RichEditor emailBody = ViewBindings.findChildViewById(rootView, id);
      if (emailBody == null) {
        break missingId;
      }

      id = R.id.fromDetail;
      TextView fromDetail = ViewBindings.findChildViewById(rootView, id);
      if (fromDetail == null) {
        break missingId;
      }

      id = R.id.fromLabel;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.labelBarrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.onLabel;
      TextView onLabel = ViewBindings.findChildViewById(rootView, id);
      if (onLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subjectDetail;
      TextView subjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (subjectDetail == null) {
        break missingId;
      }

      id = R.id.toDetail;
      TextView toDetail = ViewBindings.findChildViewById(rootView, id);
      if (toDetail == null) {
        break missingId;
      }

      id = R.id.toLabel;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      // The arguments are positional and many are TextViews, so their order must match the
      // constructor's exactly.
      return new EmailDetailsFragmentBinding((ScrollView) rootView, buyerSection,
          binding_customerInfo, dateDetail, dateDivider, emailBody, fromDetail, fromLabel,
          labelBarrier, mainLayout, onLabel, progress, subjectDetail, toDetail, toLabel);
    }
    // Converts the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
