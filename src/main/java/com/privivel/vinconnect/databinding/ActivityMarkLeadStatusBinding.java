/*
 * Binds the activity_mark_lead_status layout: a fragment container, the ConstraintLayout root
 * exposed again as markLeadStatusActivityLayout, and an included toolbar wrapped in its own
 * StandardToolbarLayoutBinding. inflate creates the tree and passes it to bind. bind resolves the
 * children in order and nests the toolbar binding, so a complete result also carries a bound
 * toolbar.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class ActivityMarkLeadStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView markLeadFragmentView;

  @NonNull
  public final ConstraintLayout markLeadStatusActivityLayout;

  @NonNull
  public final StandardToolbarLayoutBinding referencedView;

  private ActivityMarkLeadStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView markLeadFragmentView,
      @NonNull ConstraintLayout markLeadStatusActivityLayout,
      @NonNull StandardToolbarLayoutBinding referencedView) {
    this.rootView = rootView;
    this.markLeadFragmentView = markLeadFragmentView;
    this.markLeadStatusActivityLayout = markLeadStatusActivityLayout;
    this.referencedView = referencedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkLeadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkLeadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mark_lead_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkLeadStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.markLeadFragmentView;
      FragmentContainerView markLeadFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (markLeadFragmentView == null) {
        break missingId;
      }

      // The root is taken by cast, not lookup, so this step never changes id or breaks out, even
      // though it sits between two lookups.
      ConstraintLayout markLeadStatusActivityLayout = (ConstraintLayout) rootView;

      id = R.id.referencedView;
      // Looked up as a plain View only to check it exists before it is wrapped; a missing include
      // is reported under referencedView.
      View referencedView = ViewBindings.findChildViewById(rootView, id);
      if (referencedView == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included view. Any exception it throws
      // propagates straight out of this method, without passing through the missing-view message
      // below.
      StandardToolbarLayoutBinding binding_referencedView = StandardToolbarLayoutBinding.bind(referencedView);

      return new ActivityMarkLeadStatusBinding((ConstraintLayout) rootView, markLeadFragmentView,
          markLeadStatusActivityLayout, binding_referencedView);
    }
    // Only the two direct lookups above can reach here, so the message names either
    // markLeadFragmentView or referencedView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
