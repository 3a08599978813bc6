/*
 * Binds the views of the salesrep_change_fragment layout to typed fields so callers avoid repeated
 * id lookups. A caller either uses one of the inflate methods, which inflates the layout and hands
 * its root to bind, or calls bind directly on a root that is already inflated. bind searches
 * beneath the root for each of the 26 required children in a fixed order. It then passes them,
 * with the root cast to LinearLayout, to the private constructor. The first child that cannot be
 * found stops the search and raises a NullPointerException naming that id, so a partly filled
 * binding is never returned.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.VinTextView;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the view tree
 * it was built from; a new tree needs a new binding.
 */
public final class SalesrepChangeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found under the matching R.id in bind, and none can be null
   * after construction, because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final ImageView assignToArrow;

  @NonNull
  public final TextInputLayout assignedToInputLayout;

  @NonNull
  public final VinTextView bdAgentAssignTo;

  @NonNull
  public final ImageView bdAgentDropDownArrow;

  @NonNull
  public final TextInputLayout bdAgentInputLayout;

  @NonNull
  public final VinTextView csiAgentAssignTo;

  @NonNull
  public final TextInputLayout csiAgentInputLayout;

  @NonNull
  public final ImageView csiDropDownArrow;

  @NonNull
  public final CardView customerCard;

  @NonNull
  public final VinTextView managerAssignTo;

  @NonNull
  public final ImageView managerDropDownArrow;

  @NonNull
  public final TextInputLayout managerInputLayout;

  @NonNull
  public final ImageView partsRepDropDownArrow;

  @NonNull
  public final VinTextView partsRepRepAssignTo;

  @NonNull
  public final TextInputLayout partsSalesRepInputLayout;

  @NonNull
  public final VinTextView salespersonAssignTo;

  @NonNull
  public final VinTextView serviceLeadsRepAssignTo;

  @NonNull
  public final VinTextView serviceRepAssignTo;

  @NonNull
  public final ImageView serviceRepDropDownArrow;

  @NonNull
  public final TextInputLayout serviceRepInputLayout;

  @NonNull
  public final ImageView serviceSalesLeadDropDownArrow;

  @NonNull
  public final TextInputLayout serviceSalesRepLeadInputLayout;

  @NonNull
  public final VinTextView splitSalesPersonAssignTo;

  @NonNull
  public final ImageView splitSalesRepArrow;

  @NonNull
  public final TextInputLayout splitSalesRepInputLayout;

  @NonNull
  public final SwitchCompat switchStartProcess;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * passed its null check. The parameter order must match the argument order of the call in bind:
   * many neighbouring parameters share a type, so a swap would still compile.
   */
  private SalesrepChangeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView assignToArrow, @NonNull TextInputLayout assignedToInputLayout,
      @NonNull VinTextView bdAgentAssignTo, @NonNull ImageView bdAgentDropDownArrow,
      @NonNull TextInputLayout bdAgentInputLayout, @NonNull VinTextView csiAgentAssignTo,
      @NonNull TextInputLayout csiAgentInputLayout, @NonNull ImageView csiDropDownArrow,
      @NonNull CardView customerCard, @NonNull VinTextView managerAssignTo,
      @NonNull ImageView managerDropDownArrow, @NonNull TextInputLayout managerInputLayout,
      @NonNull ImageView partsRepDropDownArrow, @NonNull VinTextView partsRepRepAssignTo,
      @NonNull TextInputLayout partsSalesRepInputLayout, @NonNull VinTextView salespersonAssignTo,
      @NonNull VinTextView serviceLeadsRepAssignTo, @NonNull VinTextView serviceRepAssignTo,
      @NonNull ImageView serviceRepDropDownArrow, @NonNull TextInputLayout serviceRepInputLayout,
      @NonNull ImageView serviceSalesLeadDropDownArrow,
      @NonNull TextInputLayout serviceSalesRepLeadInputLayout,
      @NonNull VinTextView splitSalesPersonAssignTo, @NonNull ImageView splitSalesRepArrow,
      @NonNull TextInputLayout splitSalesRepInputLayout,
      @NonNull SwitchCompat switchStartProcess) {
    this.rootView = rootView;
    this.assignToArrow = assignToArrow;
    this.assignedToInputLayout = assignedToInputLayout;
    this.bdAgentAssignTo = bdAgentAssignTo;
    this.bdAgentDropDownArrow = bdAgentDropDownArrow;
    this.bdAgentInputLayout = bdAgentInputLayout;
    this.csiAgentAssignTo = csiAgentAssignTo;
    this.csiAgentInputLayout = csiAgentInputLayout;
    this.csiDropDownArrow = csiDropDownArrow;
    this.customerCard = customerCard;
    this.managerAssignTo = managerAssignTo;
    this.managerDropDownArrow = managerDropDownArrow;
    this.managerInputLayout = managerInputLayout;
    this.partsRepDropDownArrow = partsRepDropDownArrow;
    this.partsRepRepAssignTo = partsRepRepAssignTo;
    this.partsSalesRepInputLayout = partsSalesRepInputLayout;
    this.salespersonAssignTo = salespersonAssignTo;
    this.serviceLeadsRepAssignTo = serviceLeadsRepAssignTo;
    this.serviceRepAssignTo = serviceRepAssignTo;
    this.serviceRepDropDownArrow = serviceRepDropDownArrow;
    this.serviceRepInputLayout = serviceRepInputLayout;
    this.serviceSalesLeadDropDownArrow = serviceSalesLeadDropDownArrow;
    this.serviceSalesRepLeadInputLayout = serviceSalesRepLeadInputLayout;
    this.splitSalesPersonAssignTo = splitSalesPersonAssignTo;
    this.splitSalesRepArrow = splitSalesRepArrow;
    this.splitSalesRepInputLayout = splitSalesRepInputLayout;
    this.switchStartProcess = switchStartProcess;
  }

  /**
   * Returns the root held since construction; repeated calls return the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to build layout
   * parameters from, and the root is left detached for the caller to place.
   */
  @NonNull
  public static SalesrepChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesrepChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. Attaching is
    // left to the step below so that bind receives the inflated root itself; LayoutInflater would
    // return the parent instead if it were asked to attach.
    View root = inflater.inflate(R.layout.salesrep_change_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over a tree that is already inflated; rootView must be a LinearLayout holding
   * every required id, or this method throws.
   */
  @NonNull
  public static SalesrepChangeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // The labelled block gives failures a single exit. Any break jumps past the return to the code
    // that builds the error, while success returns from inside the block, so the throw below runs
    // only when a lookup failed.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if customerCard were
      // absent, id would still hold R.id.customerCard at the break, the eight earlier views would
      // have been found, and the later seventeen would never be searched.
      id = R.id.assignToArrow;
      // findChildViewById searches beneath rootView rather than at rootView itself. Its generic
      // return type performs the cast to ImageView, so an id on a view of another class fails with
      // ClassCastException rather than with the missing-view error.
      ImageView assignToArrow = ViewBindings.findChildViewById(rootView, id);
      if (assignToArrow == null) {
        break missingId;
      }

      id = R.id.assignedToInputLayout;
      TextInputLayout assignedToInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedToInputLayout == null) {
        break missingId;
      }

      id = R.id.bdAgentAssignTo;
      VinTextView bdAgentAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (bdAgentAssignTo == null) {
        break missingId;
      }

      id = R.id.bdAgentDropDownArrow;
      ImageView bdAgentDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (bdAgentDropDownArrow == null) {
        break missingId;
      }

      id = R.id.bdAgentInputLayout;
      TextInputLayout bdAgentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bdAgentInputLayout == null) {
        break missingId;
      }

      id = R.id.csiAgentAssignTo;
      VinTextView csiAgentAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (csiAgentAssignTo == null) {
        break missingId;
      }

      id = R.id.csiAgentInputLayout;
      TextInputLayout csiAgentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (csiAgentInputLayout == null) {
        break missingId;
      }

      id = R.id.csiDropDownArrow;
      ImageView csiDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (csiDropDownArrow == null) {
        break missingId;
      }

      id = R.id.customerCard;
      CardView customerCard = ViewBindings.findChildViewById(rootView, id);
      if (customerCard == null) {
        break missingId;
      }

      id = R.id.managerAssignTo;
      VinTextView managerAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (managerAssignTo == null) {
        break missingId;
      }

      id = R.id.managerDropDownArrow;
      ImageView managerDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (managerDropDownArrow == null) {
        break missingId;
      }

      id = R.id.managerInputLayout;
      TextInputLayout managerInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerInputLayout == null) {
        break missingId;
      }

      id = R.id.partsRepDropDownArrow;
      ImageView partsRepDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (partsRepDropDownArrow == null) {
        break missingId;
      }

      id = R.id.partsRepRepAssignTo;
      VinTextView partsRepRepAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (partsRepRepAssignTo == null) {
        break missingId;
      }

      id = R.id.partsSalesRepInputLayout;
      TextInputLayout partsSalesRepInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (partsSalesRepInputLayout == null) {
        break missingId;
      }

      id = R.id.salespersonAssignTo;
      VinTextView salespersonAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (salespersonAssignTo == null) {
        break missingId;
      }

      id = R.id.serviceLeadsRepAssignTo;
      VinTextView serviceLeadsRepAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (serviceLeadsRepAssignTo == null) {
        break missingId;
      }

      id = R.id.serviceRepAssignTo;
      VinTextView serviceRepAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (serviceRepAssignTo == null) {
        break missingId;
      }

      id = R.id.serviceRepDropDownArrow;
      ImageView serviceRepDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (serviceRepDropDownArrow == null) {
        break missingId;
      }

      id = R.id.serviceRepInputLayout;
      TextInputLayout serviceRepInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceRepInputLayout == null) {
        break missingId;
      }

      id = R.id.serviceSalesLeadDropDownArrow;
      ImageView serviceSalesLeadDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (serviceSalesLeadDropDownArrow == null) {
        break missingId;
      }

      id = R.id.serviceSalesRepLeadInputLayout;
      TextInputLayout serviceSalesRepLeadInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceSalesRepLeadInputLayout == null) {
        break missingId;
      }

      id = R.id.splitSalesPersonAssignTo;
      VinTextView splitSalesPersonAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (splitSalesPersonAssignTo == null) {
        break missingId;
      }

      id = R.id.splitSalesRepArrow;
      ImageView splitSalesRepArrow = ViewBindings.findChildViewById(rootView, id);
      if (splitSalesRepArrow == null) {
        break missingId;
      }

      id = R.id.splitSalesRepInputLayout;
      TextInputLayout splitSalesRepInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (splitSalesRepInputLayout == null) {
        break missingId;
      }

      id = R.id.switchStartProcess;
      SwitchCompat switchStartProcess = ViewBindings.findChildViewById(rootView, id);
      if (switchStartProcess == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type fails here
      // with ClassCastException, after all 26 lookups have succeeded.
      return new SalesrepChangeFragmentBinding((LinearLayout) rootView, assignToArrow,
          assignedToInputLayout, bdAgentAssignTo, bdAgentDropDownArrow, bdAgentInputLayout,
          csiAgentAssignTo, csiAgentInputLayout, csiDropDownArrow, customerCard, managerAssignTo,
          managerDropDownArrow, managerInputLayout, partsRepDropDownArrow, partsRepRepAssignTo,
          partsSalesRepInputLayout, salespersonAssignTo, serviceLeadsRepAssignTo,
          serviceRepAssignTo, serviceRepDropDownArrow, serviceRepInputLayout,
          serviceSalesLeadDropDownArrow, serviceSalesRepLeadInputLayout, splitSalesPersonAssignTo,
          splitSalesRepArrow, splitSalesRepInputLayout, switchStartProcess);
    }
    // Turns the numeric id left by the failing lookup into its resource name so the message names
    // the absent view. This local shares its name with the block label without conflict, because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A malformed layout therefore fails at bind time as a NullPointerException, not later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
