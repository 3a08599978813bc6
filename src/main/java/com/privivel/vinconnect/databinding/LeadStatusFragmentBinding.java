/*
 * Binds the views of the lead_status_fragment layout to typed fields, with the same flow as the
 * lead info binding: inflate builds the tree, and bind looks up each required child by id, then
 * either returns a complete instance or throws naming the first missing id. Here the root is a
 * VinSwipeRefreshLayout, exposed both through getRoot and as the swiperefresh field.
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

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.VinSwipeRefreshLayout;

public final class LeadStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final VinSwipeRefreshLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView currentLeadStatus;

  @NonNull
  public final TextView leadStatusHeader;

  /**
   * The lookup returns this view as a ConstraintLayout, and that is the type callers get through
   * this field.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView markBadButton;

  @NonNull
  public final TextView markLostButton;

  /**
   * Filled with the root itself rather than by a child lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final VinSwipeRefreshLayout swiperefresh;

  private LeadStatusFragmentBinding(@NonNull VinSwipeRefreshLayout rootView,
      @NonNull CardView cardView, @NonNull CardView cardView2, @NonNull TextView currentLeadStatus,
      @NonNull TextView leadStatusHeader, @NonNull ConstraintLayout linearLayout2,
      @NonNull TextView markBadButton, @NonNull TextView markLostButton,
      @NonNull VinSwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.currentLeadStatus = currentLeadStatus;
    this.leadStatusHeader = leadStatusHeader;
    this.linearLayout2 = linearLayout2;
    this.markBadButton = markBadButton;
    this.markLostButton = markLostButton;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public VinSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root itself comes back, then attaches by hand when asked;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.lead_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadStatusFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Seven children are looked up in this order before the root is cast; id holds the id being
      // searched, so the error below can name it.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.currentLeadStatus;
      TextView currentLeadStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentLeadStatus == null) {
        break missingId;
      }

      id = R.id.leadStatusHeader;
      TextView leadStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusHeader == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.markBadButton;
      TextView markBadButton = ViewBindings.findChildViewById(rootView, id);
      if (markBadButton == null) {
        break missingId;
      }

      id = R.id.markLostButton;
      TextView markLostButton = ViewBindings.findChildViewById(rootView, id);
      if (markLostButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind receives a view that is not a
      // VinSwipeRefreshLayout; this cast runs only after every child lookup has succeeded.
      VinSwipeRefreshLayout swiperefresh = (VinSwipeRefreshLayout) rootView;

      // The root is cast again for the rootView argument, so rootView and swiperefresh refer to
      // the same object.
      return new LeadStatusFragmentBinding((VinSwipeRefreshLayout) rootView, cardView, cardView2,
          currentLeadStatus, leadStatusHeader, linearLayout2, markBadButton, markLostButton,
          swiperefresh);
    }
    // Reached only through a break, with id set to the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
