/*
 * Holds typed references to the views of the dashboard_salesperson_fragment layout, so callers
 * reach them without looking up ids themselves. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up 22 required child ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Only when every lookup succeeds does
 * bind call the private constructor, so every constructed binding holds all its views, and since
 * all fields are final nothing changes afterward.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.DashboardItem;

public final class DashboardSalespersonFragmentBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the root it is given to ConstraintLayout only after every
   * child lookup has passed, so a root of another type fails at that cast with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Eight fields share the DashboardItem type: alerts, followUps, newLeads, overdue, pastDue,
   * replies, scheduled and service. Each is found by the id spelled the same as the field.
   */
  @NonNull
  public final DashboardItem alerts;

  @NonNull
  public final TextView appointmentCount;

  @NonNull
  public final TextView appointmentLabel;

  @NonNull
  public final TextView appointmentsAll;

  @NonNull
  public final CardView appointmentsCard;

  @NonNull
  public final AppCompatImageView appointmentsIcon;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final DashboardItem followUps;

  @NonNull
  public final DashboardItem newLeads;

  @NonNull
  public final DashboardItem overdue;

  @NonNull
  public final DashboardItem pastDue;

  @NonNull
  public final DashboardItem replies;

  @NonNull
  public final DashboardItem scheduled;

  @NonNull
  public final DashboardItem service;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView taskCount;

  @NonNull
  public final AppCompatImageView taskIcon;

  @NonNull
  public final TextView taskLabel;

  @NonNull
  public final TextView tasksAll;

  @NonNull
  public final CardView tasksCard;

  @NonNull
  public final TextView viewDealListLabel;

  /**
   * Private, so bind is the only way to get an instance, and it passes each argument only after
   * checking it is non-null. The parameter order must match the call at the end of bind, since
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private DashboardSalespersonFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashboardItem alerts, @NonNull TextView appointmentCount,
      @NonNull TextView appointmentLabel, @NonNull TextView appointmentsAll,
      @NonNull CardView appointmentsCard, @NonNull AppCompatImageView appointmentsIcon,
      @NonNull BottomNavigationView bottomNav, @NonNull TextView dateLabel,
      @NonNull DashboardItem followUps, @NonNull DashboardItem newLeads,
      @NonNull DashboardItem overdue, @NonNull DashboardItem pastDue,
      @NonNull DashboardItem replies, @NonNull DashboardItem scheduled,
      @NonNull DashboardItem service, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView taskCount, @NonNull AppCompatImageView taskIcon,
      @NonNull TextView taskLabel, @NonNull TextView tasksAll, @NonNull CardView tasksCard,
      @NonNull TextView viewDealListLabel) {
    this.rootView = rootView;
    this.alerts = alerts;
    this.appointmentCount = appointmentCount;
    this.appointmentLabel = appointmentLabel;
    this.appointmentsAll = appointmentsAll;
    this.appointmentsCard = appointmentsCard;
    this.appointmentsIcon = appointmentsIcon;
    this.bottomNav = bottomNav;
    this.dateLabel = dateLabel;
    this.followUps = followUps;
    this.newLeads = newLeads;
    this.overdue = overdue;
    this.pastDue = pastDue;
    this.replies = replies;
    this.scheduled = scheduled;
    this.service = service;
    this.swipeRefresh = swipeRefresh;
    this.taskCount = taskCount;
    this.taskIcon = taskIcon;
    this.taskLabel = taskLabel;
    this.tasksAll = tasksAll;
    this.tasksCard = tasksCard;
    this.viewDealListLabel = viewDealListLabel;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach, so layout params on the
   * root are not resolved against any parent.
   */
  @NonNull
  public static DashboardSalespersonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static DashboardSalespersonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than parent, which is what
    // bind needs, while a non-null parent still supplies layout params. The view is then attached
    // by hand only if asked.
    View root = inflater.inflate(R.layout.dashboard_salesperson_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSalespersonFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and the first null wins. For example, if both appointmentLabel
    // and bottomNav are absent, id is still R.id.appointmentLabel when the block is left, so only
    // that id is reported.
    missingId: {
      id = R.id.alerts;
      // findChildViewById searches the root's children rather than the root itself. Its generic
      // result is cast to the local's type, so a view with this id but a different class throws
      // ClassCastException instead of being reported as missing.
      DashboardItem alerts = ViewBindings.findChildViewById(rootView, id);
      if (alerts == null) {
        break missingId;
      }

      id = R.id.appointmentCount;
      TextView appointmentCount = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCount == null) {
        break missingId;
      }

      id = R.id.appointmentLabel;
      TextView appointmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLabel == null) {
        break missingId;
      }

      id = R.id.appointmentsAll;
      TextView appointmentsAll = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsAll == null) {
        break missingId;
      }

      id = R.id.appointmentsCard;
      CardView appointmentsCard = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsCard == null) {
        break missingId;
      }

      id = R.id.appointmentsIcon;
      AppCompatImageView appointmentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsIcon == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.followUps;
      DashboardItem followUps = ViewBindings.findChildViewById(rootView, id);
      if (followUps == null) {
        break missingId;
      }

      id = R.id.newLeads;
      DashboardItem newLeads = ViewBindings.findChildViewById(rootView, id);
      if (newLeads == null) {
        break missingId;
      }

      id = R.id.overdue;
      DashboardItem overdue = ViewBindings.findChildViewById(rootView, id);
      if (overdue == null) {
        break missingId;
      }

      id = R.id.pastDue;
      DashboardItem pastDue = ViewBindings.findChildViewById(rootView, id);
      if (pastDue == null) {
        break missingId;
      }

      id = R.id.replies;
      DashboardItem replies = ViewBindings.findChildViewById(rootView, id);
      if (replies == null) {
        break missingId;
      }

      id = R.id.scheduled;
      DashboardItem scheduled = ViewBindings.findChildViewById(rootView, id);
      if (scheduled == null) {
        break missingId;
      }

      id = R.id.service;
      DashboardItem service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.taskCount;
      TextView taskCount = ViewBindings.findChildViewById(rootView, id);
      if (taskCount == null) {
        break missingId;
      }

      id = R.id.taskIcon;
      AppCompatImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.taskLabel;
      TextView taskLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskLabel == null) {
        break missingId;
      }

      id = R.id.tasksAll;
      TextView tasksAll = ViewBindings.findChildViewById(rootView, id);
      if (tasksAll == null) {
        break missingId;
      }

      id = R.id.tasksCard;
      CardView tasksCard = ViewBindings.findChildViewById(rootView, id);
      if (tasksCard == null) {
        break missingId;
      }

      id = R.id.viewDealListLabel;
      TextView viewDealListLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewDealListLabel == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned non-null, which is what the NonNull annotations
      // on the fields rely on.
      return new DashboardSalespersonFragmentBinding((ConstraintLayout) rootView, alerts,
          appointmentCount, appointmentLabel, appointmentsAll, appointmentsCard, appointmentsIcon,
          bottomNav, dateLabel, followUps, newLeads, overdue, pastDue, replies, scheduled, service,
          swipeRefresh, taskCount, taskIcon, taskLabel, tasksAll, tasksCard, viewDealListLabel);
    }
    // Converts the numeric id into its resource name, in the form package:type/entry, so the
    // message names the layout id instead of a number. This local and the block label are both
    // called missingId without clashing, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception, not a null return, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
