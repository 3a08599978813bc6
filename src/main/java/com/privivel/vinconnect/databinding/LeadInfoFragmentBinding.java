/*
 * Binds the views of the lead_info_fragment layout to typed fields, so callers can reach each
 * child without their own findViewById calls. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind looks up every required child by resource id in a
 * fixed order, then either returns a fully populated binding or throws, naming the first id it
 * could not find. The root must be a MotionLayout, and that same object is exposed both through
 * getRoot and through the motionLayout field. All fields are final and are set only through the
 * private constructor.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.LabelAndValue;

/**
 * Holds one reference per required child view; the private constructor is called only from bind,
 * so an instance that bind returns has every field filled.
 */
public final class LeadInfoFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object as motionLayout, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FloatingActionButton addLeadFab;

  /**
   * Barrier and Guideline fields are ConstraintLayout helpers that position other views; they are
   * bound like any other child, so removing one from the layout makes bind fail.
   */
  @NonNull
  public final Barrier agentBarrier;

  @NonNull
  public final FloatingActionButton appointmentFab;

  @NonNull
  public final TextView appointmentLabel;

  @NonNull
  public final LinearLayout appointmentLayout;

  @NonNull
  public final LabelAndValue bdAgent;

  @NonNull
  public final TextView coBuyerEmail;

  @NonNull
  public final TextView coBuyerLabel;

  @NonNull
  public final TextView coBuyerName;

  @NonNull
  public final TextView coBuyerPhone;

  @NonNull
  public final CardView coBuyerSection;

  @NonNull
  public final ImageView coBuyerThumbnail;

  @NonNull
  public final LabelAndValue csiAgent;

  @NonNull
  public final TextView customer;

  @NonNull
  public final CardView customerSection;

  @NonNull
  public final LabelAndValue leadAge;

  @NonNull
  public final Barrier leadBarrier;

  @NonNull
  public final LabelAndValue leadCategory;

  @NonNull
  public final LabelAndValue leadCreated;

  @NonNull
  public final TextView leadInfoLabel;

  /**
   * Bound from the id lead_info_section; the field name is camelCase while the resource id is
   * snake_case, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final CardView leadInfoSection;

  @NonNull
  public final LabelAndValue leadSource;

  @NonNull
  public final LabelAndValue leadStatus;

  @NonNull
  public final LabelAndValue leadType;

  @NonNull
  public final LabelAndValue manager;

  @NonNull
  public final Barrier managerBarrier;

  /**
   * Typed as plain View, so callers get only View methods here and need a cast for anything more
   * specific.
   */
  @NonNull
  public final View menuBlockLayout;

  @NonNull
  public final Guideline midLead;

  @NonNull
  public final Guideline midTeam;

  /**
   * Not a child lookup: bind fills this with the root itself, so it aliases rootView rather than
   * referring to a nested MotionLayout.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final LabelAndValue partsSalesLead;

  @NonNull
  public final Barrier salesBarrier;

  @NonNull
  public final LabelAndValue salesRep;

  /**
   * A second LabelAndValue with its own id, separate from salesRep; both must be present for bind
   * to succeed.
   */
  @NonNull
  public final LabelAndValue salesRep2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LabelAndValue serviceRep;

  @NonNull
  public final LabelAndValue serviceSalesLead;

  @NonNull
  public final FloatingActionButton showroomFab;

  @NonNull
  public final TextView showroomLabel;

  @NonNull
  public final LinearLayout showroomLayout;

  @NonNull
  public final ImageView showroomVisitImage;

  @NonNull
  public final Barrier sourceAgeBarrier;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView teamMembersLabel;

  @NonNull
  public final CardView teamSection;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView vehicle;

  /**
   * Private, so bind is the only way to create an instance; it does no checks of its own and
   * depends on bind having found every view.
   */
  private LeadInfoFragmentBinding(@NonNull MotionLayout rootView,
      @NonNull FloatingActionButton addLeadFab, @NonNull Barrier agentBarrier,
      @NonNull FloatingActionButton appointmentFab, @NonNull TextView appointmentLabel,
      @NonNull LinearLayout appointmentLayout, @NonNull LabelAndValue bdAgent,
      @NonNull TextView coBuyerEmail, @NonNull TextView coBuyerLabel,
      @NonNull TextView coBuyerName, @NonNull TextView coBuyerPhone,
      @NonNull CardView coBuyerSection, @NonNull ImageView coBuyerThumbnail,
      @NonNull LabelAndValue csiAgent, @NonNull TextView customer,
      @NonNull CardView customerSection, @NonNull LabelAndValue leadAge,
      @NonNull Barrier leadBarrier, @NonNull LabelAndValue leadCategory,
      @NonNull LabelAndValue leadCreated, @NonNull TextView leadInfoLabel,
      @NonNull CardView leadInfoSection, @NonNull LabelAndValue leadSource,
      @NonNull LabelAndValue leadStatus, @NonNull LabelAndValue leadType,
      @NonNull LabelAndValue manager, @NonNull Barrier managerBarrier,
      @NonNull View menuBlockLayout, @NonNull Guideline midLead, @NonNull Guideline midTeam,
      @NonNull MotionLayout motionLayout, @NonNull LabelAndValue partsSalesLead,
      @NonNull Barrier salesBarrier, @NonNull LabelAndValue salesRep,
      @NonNull LabelAndValue salesRep2, @NonNull NestedScrollView scrollView,
      @NonNull LabelAndValue serviceRep, @NonNull LabelAndValue serviceSalesLead,
      @NonNull FloatingActionButton showroomFab, @NonNull TextView showroomLabel,
      @NonNull LinearLayout showroomLayout, @NonNull ImageView showroomVisitImage,
      @NonNull Barrier sourceAgeBarrier, @NonNull TextView status,
      @NonNull TextView teamMembersLabel, @NonNull CardView teamSection,
      @NonNull ImageView thumbnail, @NonNull TextView vehicle) {
    // Plain assignments with no validation; the binding keeps the view objects found in the tree,
    // so changes made through these fields act on the displayed views.
    this.rootView = rootView;
    this.addLeadFab = addLeadFab;
    this.agentBarrier = agentBarrier;
    this.appointmentFab = appointmentFab;
    this.appointmentLabel = appointmentLabel;
    this.appointmentLayout = appointmentLayout;
    this.bdAgent = bdAgent;
    this.coBuyerEmail = coBuyerEmail;
    this.coBuyerLabel = coBuyerLabel;
    this.coBuyerName = coBuyerName;
    this.coBuyerPhone = coBuyerPhone;
    this.coBuyerSection = coBuyerSection;
    this.coBuyerThumbnail = coBuyerThumbnail;
    this.csiAgent = csiAgent;
    this.customer = customer;
    this.customerSection = customerSection;
    this.leadAge = leadAge;
    this.leadBarrier = leadBarrier;
    this.leadCategory = leadCategory;
    this.leadCreated = leadCreated;
    this.leadInfoLabel = leadInfoLabel;
    this.leadInfoSection = leadInfoSection;
    this.leadSource = leadSource;
    this.leadStatus = leadStatus;
    this.leadType = leadType;
    this.manager = manager;
    this.managerBarrier = managerBarrier;
    this.menuBlockLayout = menuBlockLayout;
    this.midLead = midLead;
    this.midTeam = midTeam;
    this.motionLayout = motionLayout;
    this.partsSalesLead = partsSalesLead;
    this.salesBarrier = salesBarrier;
    this.salesRep = salesRep;
    this.salesRep2 = salesRep2;
    this.scrollView = scrollView;
    this.serviceRep = serviceRep;
    this.serviceSalesLead = serviceSalesLead;
    this.showroomFab = showroomFab;
    this.showroomLabel = showroomLabel;
    this.showroomLayout = showroomLayout;
    this.showroomVisitImage = showroomVisitImage;
    this.sourceAgeBarrier = sourceAgeBarrier;
    this.status = status;
    this.teamMembersLabel = teamMembersLabel;
    this.teamSection = teamSection;
    this.thumbnail = thumbnail;
    this.vehicle = vehicle;
  }

  /**
   * Returns the top of the inflated tree, narrowed to MotionLayout so callers can use it without
   * casting.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's layout attributes are
   * not turned into parent layout params.
   */
  @NonNull
  public static LeadInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form; with a null parent the false flag is required, because
    // attaching would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so bind receives the
    // inflated root rather than the parent the inflater returns when attaching; the parent is
    // still passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.lead_info_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Can also be used on its own for a view inflated elsewhere, as long as it is a MotionLayout
   * containing every required id. Each lookup stores its id before searching, so the error below
   * reports exactly the failed one: if addLeadFab is found but agentBarrier is not, id still holds
   * R.id.agentBarrier when control leaves the block.
   */
  @NonNull
  public static LeadInfoFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Labelled block used only as a jump target: the normal path returns from inside it, and only
    // a break reaches the code after it.
    missingId: {
      // Lookups run in field order, so the reported id is the first missing one in this order, not
      // necessarily the first one in the layout file.
      id = R.id.addLeadFab;
      FloatingActionButton addLeadFab = ViewBindings.findChildViewById(rootView, id);
      if (addLeadFab == null) {
        break missingId;
      }

      id = R.id.agentBarrier;
      Barrier agentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (agentBarrier == null) {
        break missingId;
      }

      id = R.id.appointmentFab;
      FloatingActionButton appointmentFab = ViewBindings.findChildViewById(rootView, id);
      if (appointmentFab == null) {
        break missingId;
      }

      id = R.id.appointmentLabel;
      TextView appointmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLabel == null) {
        break missingId;
      }

      id = R.id.appointmentLayout;
      LinearLayout appointmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLayout == null) {
        break missingId;
      }

      id = R.id.bdAgent;
      LabelAndValue bdAgent = ViewBindings.findChildViewById(rootView, id);
      if (bdAgent == null) {
        break missingId;
      }

      id = R.id.coBuyerEmail;
      TextView coBuyerEmail = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerEmail == null) {
        break missingId;
      }

      id = R.id.coBuyerLabel;
      TextView coBuyerLabel = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerLabel == null) {
        break missingId;
      }

      id = R.id.coBuyerName;
      TextView coBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerName == null) {
        break missingId;
      }

      id = R.id.coBuyerPhone;
      TextView coBuyerPhone = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerPhone == null) {
        break missingId;
      }

      id = R.id.coBuyerSection;
      CardView coBuyerSection = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerSection == null) {
        break missingId;
      }

      id = R.id.coBuyerThumbnail;
      ImageView coBuyerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerThumbnail == null) {
        break missingId;
      }

      id = R.id.csiAgent;
      LabelAndValue csiAgent = ViewBindings.findChildViewById(rootView, id);
      if (csiAgent == null) {
        break missingId;
      }

      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.customerSection;
      CardView customerSection = ViewBindings.findChildViewById(rootView, id);
      if (customerSection == null) {
        break missingId;
      }

      id = R.id.leadAge;
      LabelAndValue leadAge = ViewBindings.findChildViewById(rootView, id);
      if (leadAge == null) {
        break missingId;
      }

      id = R.id.leadBarrier;
      Barrier leadBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leadBarrier == null) {
        break missingId;
      }

      id = R.id.leadCategory;
      LabelAndValue leadCategory = ViewBindings.findChildViewById(rootView, id);
      if (leadCategory == null) {
        break missingId;
      }

      id = R.id.leadCreated;
      LabelAndValue leadCreated = ViewBindings.findChildViewById(rootView, id);
      if (leadCreated == null) {
        break missingId;
      }

      id = R.id.leadInfoLabel;
      TextView leadInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (leadInfoLabel == null) {
        break missingId;
      }

      // Uses the snake_case id lead_info_section; renaming that id in the layout requires changing
      // this reference too.
      id = R.id.lead_info_section;
      CardView leadInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (leadInfoSection == null) {
        break missingId;
      }

      id = R.id.leadSource;
      LabelAndValue leadSource = ViewBindings.findChildViewById(rootView, id);
      if (leadSource == null) {
        break missingId;
      }

      id = R.id.leadStatus;
      LabelAndValue leadStatus = ViewBindings.findChildViewById(rootView, id);
      if (leadStatus == null) {
        break missingId;
      }

      id = R.id.leadType;
      LabelAndValue leadType = ViewBindings.findChildViewById(rootView, id);
      if (leadType == null) {
        break missingId;
      }

      id = R.id.manager;
      LabelAndValue manager = ViewBindings.findChildViewById(rootView, id);
      if (manager == null) {
        break missingId;
      }

      id = R.id.managerBarrier;
      Barrier managerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (managerBarrier == null) {
        break missingId;
      }

      id = R.id.menuBlockLayout;
      View menuBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuBlockLayout == null) {
        break missingId;
      }

      id = R.id.midLead;
      Guideline midLead = ViewBindings.findChildViewById(rootView, id);
      if (midLead == null) {
        break missingId;
      }

      id = R.id.midTeam;
      Guideline midTeam = ViewBindings.findChildViewById(rootView, id);
      if (midTeam == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so this cast throws ClassCastException if bind is
      // given a view that is not a MotionLayout, but only after every preceding lookup has
      // succeeded; a missing earlier view is reported first.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.partsSalesLead;
      LabelAndValue partsSalesLead = ViewBindings.findChildViewById(rootView, id);
      if (partsSalesLead == null) {
        break missingId;
      }

      id = R.id.salesBarrier;
      Barrier salesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (salesBarrier == null) {
        break missingId;
      }

      id = R.id.salesRep;
      LabelAndValue salesRep = ViewBindings.findChildViewById(rootView, id);
      if (salesRep == null) {
        break missingId;
      }

      id = R.id.salesRep2;
      LabelAndValue salesRep2 = ViewBindings.findChildViewById(rootView, id);
      if (salesRep2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serviceRep;
      LabelAndValue serviceRep = ViewBindings.findChildViewById(rootView, id);
      if (serviceRep == null) {
        break missingId;
      }

      id = R.id.serviceSalesLead;
      LabelAndValue serviceSalesLead = ViewBindings.findChildViewById(rootView, id);
      if (serviceSalesLead == null) {
        break missingId;
      }

      id = R.id.showroomFab;
      FloatingActionButton showroomFab = ViewBindings.findChildViewById(rootView, id);
      if (showroomFab == null) {
        break missingId;
      }

      id = R.id.showroomLabel;
      TextView showroomLabel = ViewBindings.findChildViewById(rootView, id);
      if (showroomLabel == null) {
        break missingId;
      }

      id = R.id.showroomLayout;
      LinearLayout showroomLayout = ViewBindings.findChildViewById(rootView, id);
      if (showroomLayout == null) {
        break missingId;
      }

      id = R.id.showroomVisitImage;
      ImageView showroomVisitImage = ViewBindings.findChildViewById(rootView, id);
      if (showroomVisitImage == null) {
        break missingId;
      }

      id = R.id.sourceAgeBarrier;
      Barrier sourceAgeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (sourceAgeBarrier == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.teamMembersLabel;
      TextView teamMembersLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamMembersLabel == null) {
        break missingId;
      }

      // Another snake_case id, like lead_info_section; it must match the layout exactly.
      id = R.id.team_section;
      CardView teamSection = ViewBindings.findChildViewById(rootView, id);
      if (teamSection == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.vehicle;
      TextView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many share a type, such
      // as the LabelAndValue and TextView views, so a swap would still compile and bind the wrong
      // view to a field.
      return new LeadInfoFragmentBinding((MotionLayout) rootView, addLeadFab, agentBarrier,
          appointmentFab, appointmentLabel, appointmentLayout, bdAgent, coBuyerEmail, coBuyerLabel,
          coBuyerName, coBuyerPhone, coBuyerSection, coBuyerThumbnail, csiAgent, customer,
          customerSection, leadAge, leadBarrier, leadCategory, leadCreated, leadInfoLabel,
          leadInfoSection, leadSource, leadStatus, leadType, manager, managerBarrier,
          menuBlockLayout, midLead, midTeam, motionLayout, partsSalesLead, salesBarrier, salesRep,
          salesRep2, scrollView, serviceRep, serviceSalesLead, showroomFab, showroomLabel,
          showroomLayout, showroomVisitImage, sourceAgeBarrier, status, teamMembersLabel,
          teamSection, thumbnail, vehicle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException instead of returning null, so callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
