/*
 * Holds typed references to the views of the customer_reconcile_fragment layout: back and next
 * buttons, a pager with its tab bar, and an included header. The inflate methods build the tree
 * and call bind. bind resolves each child by id in order. For the header it goes one level deeper,
 * handing the found view to CustomerHeaderLargeBinding.bind, so the header's own views are checked
 * too. The mainContent field is the LinearLayout root itself.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privivel.vinconnect.R;

public final class CustomerReconcileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonNext;

  /**
   * This is a nested binding over the included header view, not a plain view, so its children are
   * reached through its own fields.
   */
  @NonNull
  public final CustomerHeaderLargeBinding header;

  /**
   * This is the same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ViewPager reconcilePager;

  @NonNull
  public final TabLayout tabbar;

  private CustomerReconcileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBack, @NonNull Button buttonNext,
      @NonNull CustomerHeaderLargeBinding header, @NonNull LinearLayout mainContent,
      @NonNull ViewPager reconcilePager, @NonNull TabLayout tabbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.header = header;
    this.mainContent = mainContent;
    this.reconcilePager = reconcilePager;
    this.tabbar = tabbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerReconcileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerReconcileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the parent only supplies layout params, and the branch below does
    // any adding. That branch needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.customer_reconcile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerReconcileFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. The id of a view
    // missing inside the header is not reported here.
    missingId: {
      id = R.id.button_back;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is found as a plain View because its contents are validated by the nested bind
      // below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If the header lacks one of its own required views, this call throws its own exception.
      // Lookups for reconcile_pager and tabbar then never run.
      CustomerHeaderLargeBinding binding_header = CustomerHeaderLargeBinding.bind(header);

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.reconcile_pager;
      ViewPager reconcilePager = ViewBindings.findChildViewById(rootView, id);
      if (reconcilePager == null) {
        break missingId;
      }

      id = R.id.tabbar;
      TabLayout tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      return new CustomerReconcileFragmentBinding((LinearLayout) rootView, buttonBack, buttonNext,
          binding_header, mainContent, reconcilePager, tabbar);
    }
    // This reports only ids checked directly in this method, by their resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
