/*
 * Binds the views of the dashboard_manager_fragment layout to typed final fields, so callers reach
 * each one without their own findViewById calls and casts. Either inflate overload builds the view
 * tree with a LayoutInflater, optionally adds it to a parent, and hands the root to bind. bind can
 * also be called directly on a root that already exists. It looks up 59 descendant IDs one after
 * another and builds an instance only when every lookup succeeds, so the private constructor never
 * receives a null view. The first absent ID ends the chain and is reported by resource name in a
 * NullPointerException.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.DashboardItem;

/**
 * Implements ViewBinding, whose getRoot contract is met by the private rootView field. All fields
 * are final and set once in the private constructor, so an instance stays tied to the view tree it
 * was built from. A newly inflated tree needs a new binding from bind; an old binding cannot be
 * pointed at it.
 */
public final class DashboardManagerFragmentBinding implements ViewBinding {
    /**
     * First of five CardView fields: activityCard, appointmentsCard, leadsCard, showroomCard and
     * tasksCard. Each card shares a name stem with a count, an icon and a label field. bind looks
     * every one of them up on its own from the root, so nothing here makes a card the parent of
     * its matching views.
     */
    public final CardView activityCard;
    /**
     * Held as a plain TextView, so callers set its text themselves. The binding stores no value
     * for it and formats nothing.
     */
    public final TextView activityCount;
    /**
     * Typed as AppCompatImageView, the exact class bind casts to. The layout must declare this ID
     * as that class or a subclass, or the cast in bind throws ClassCastException.
     */
    public final AppCompatImageView activityIcon;
    public final TextView activityLabel;
    /**
     * First of 24 DashboardItem fields. The generic bound of ViewBindings.findChildViewById
     * requires DashboardItem to be a View type. The binding only exposes the object; anything
     * shown in it is set through DashboardItem's own members.
     */
    public final DashboardItem alerts;
    /**
     * Spelled appointmentLabel, without the s used by the other appointments fields. The field
     * name matches the layout ID, and bind refers to R.id.appointmentLabel directly, so renaming
     * the ID in the layout means changing that reference as well.
     */
    public final TextView appointmentLabel;
    /**
     * Bound as a TextView, like leadsAll and tasksAll. Any click handling for it is attached by
     * callers, not by the binding.
     */
    public final TextView appointmentsAll;
    /**
     * The five appointments DashboardItem fields (Cancelled, Completed, Confirmed, Missed, Set)
     * are interleaved in bind with appointmentsCard, appointmentsCount and appointmentsIcon. This
     * happens because lookups follow the alphabetical order of the names, not grouping by type.
     */
    public final DashboardItem appointmentsCancelled;
    public final CardView appointmentsCard;
    public final DashboardItem appointmentsCompleted;
    public final DashboardItem appointmentsConfirmed;
    public final TextView appointmentsCount;
    public final AppCompatImageView appointmentsIcon;
    public final DashboardItem appointmentsMissed;
    public final DashboardItem appointmentsSet;
    /**
     * A single TextView that nothing in this class writes to, so its text is whatever the layout
     * declares until a caller changes it.
     */
    public final TextView dateLabel;
    public final DashboardItem demos;
    public final DashboardItem desked;
    /**
     * emailIn, emailOut and emailRead are looked up one after another as lookups 19 to 21. If only
     * emailRead is missing, the first two are found and then discarded when bind throws.
     */
    public final DashboardItem emailIn;
    public final DashboardItem emailOut;
    public final DashboardItem emailRead;
    /**
     * A TextView, separate from the filterPanel container and the six filter RadioButtons. bind
     * does not link them, so any reaction of the panel to this view must be wired up by callers.
     */
    public final TextView filter;
    /**
     * First of six RadioButton fields: filterLastMonth, filterLastSeven, filterMonthToDate,
     * filterToday, filterWeek and filterYesterday. The binding records no checked state and no
     * grouping, so finding out which one is checked means asking the buttons themselves.
     */
    public final RadioButton filterLastMonth;
    public final RadioButton filterLastSeven;
    public final RadioButton filterMonthToDate;
    /**
     * Typed as ConstraintLayout, the same class as the root. bind finds it by ID among the root's
     * descendants, so it is never the root object itself, even though both share a type.
     */
    public final ConstraintLayout filterPanel;
    public final RadioButton filterToday;
    public final RadioButton filterWeek;
    public final RadioButton filterYesterday;
    public final DashboardItem followUps;
    /**
     * A ConstraintLayout Guideline is bound like any other view and must be present for bind to
     * succeed. Removing it from the layout without also removing its lookup, parameter and field
     * makes bind throw.
     */
    public final Guideline guideline;
    public final DashboardItem internet;
    public final TextView leadsAll;
    public final CardView leadsCard;
    /**
     * The count fields (activityCount, appointmentsCount, leadsCount, showroomCount, taskCount)
     * are plain TextViews. Passing an int to setText is read as a string resource ID, so a number
     * must be turned into a String before it is set.
     */
    public final TextView leadsCount;
    public final AppCompatImageView leadsIcon;
    public final TextView leadsLabel;
    public final DashboardItem managerTo;
    public final DashboardItem newLeads;
    public final DashboardItem overdue;
    /**
     * phone, phoneIn and phoneOut are three separate DashboardItem fields with their own IDs. bind
     * looks them up in that order, so a layout lacking all three reports only phone.
     */
    public final DashboardItem phone;
    public final DashboardItem phoneIn;
    public final DashboardItem phoneOut;
    public final DashboardItem replies;
    /**
     * Private, unlike every view field, and typed ConstraintLayout. bind fills it by casting the
     * View it receives, so it is the very object passed to bind, and getRoot() is the only way to
     * reach it.
     */
    private final ConstraintLayout rootView;
    public final CardView showroomCard;
    public final TextView showroomCount;
    public final AppCompatImageView showroomIcon;
    public final TextView showroomLabel;
    public final DashboardItem sold;
    /**
     * Found as a descendant of the root ConstraintLayout rather than being the root, so getRoot()
     * and swipeRefresh are different objects. Refresh listeners and the refreshing indicator are
     * set on this field, not on the root.
     */
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Uses the stem task, while tasksAll and tasksCard use tasks. Each name mirrors its layout ID,
     * so the R.id constants in bind must keep these exact spellings.
     */
    public final TextView taskCount;
    public final AppCompatImageView taskIcon;
    public final TextView taskLabel;
    public final TextView tasksAll;
    public final CardView tasksCard;
    /**
     * A TextView with no card or count counterpart among the fields. bind still requires it, so it
     * fails on any layout without R.id.viewDealListLabel.
     */
    public final TextView viewDealListLabel;
    public final DashboardItem visits;
    public final DashboardItem walkIn;
    /**
     * Last field in alphabetical order and the last lookup in bind. A layout missing only this ID
     * still runs all 58 earlier lookups before failing.
     */
    public final DashboardItem writeUp;

    /**
     * Narrows the interface's View return type to ConstraintLayout, so callers can use layout
     * methods on the root without a cast. It is the view passed to bind, never the parent that
     * inflate may have added it to.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the stored reference instead of doing a new lookup, so repeated calls give the
        // same object for the life of the binding.
        return this.rootView;
    }

    /**
     * Private, so bind is the only caller, and bind calls it only after all 59 lookups returned
     * non-null views. Every view field of an instance is therefore non-null, and callers need no
     * null checks. Parameters are positional and follow the field order. Adjacent parameters of
     * the same type, such as the runs of DashboardItem, would accept swapped arguments without a
     * compile error, so a new view must be added at matching places in the fields, this signature
     * and the call in bind.
     */
    private DashboardManagerFragmentBinding(ConstraintLayout rootView, CardView activityCard, TextView activityCount, AppCompatImageView activityIcon, TextView activityLabel, DashboardItem alerts, TextView appointmentLabel, TextView appointmentsAll, DashboardItem appointmentsCancelled, CardView appointmentsCard, DashboardItem appointmentsCompleted, DashboardItem appointmentsConfirmed, TextView appointmentsCount, AppCompatImageView appointmentsIcon, DashboardItem appointmentsMissed, DashboardItem appointmentsSet, TextView dateLabel, DashboardItem demos, DashboardItem desked, DashboardItem emailIn, DashboardItem emailOut, DashboardItem emailRead, TextView filter, RadioButton filterLastMonth, RadioButton filterLastSeven, RadioButton filterMonthToDate, ConstraintLayout filterPanel, RadioButton filterToday, RadioButton filterWeek, RadioButton filterYesterday, DashboardItem followUps, Guideline guideline, DashboardItem internet, TextView leadsAll, CardView leadsCard, TextView leadsCount, AppCompatImageView leadsIcon, TextView leadsLabel, DashboardItem managerTo, DashboardItem newLeads, DashboardItem overdue, DashboardItem phone, DashboardItem phoneIn, DashboardItem phoneOut, DashboardItem replies, CardView showroomCard, TextView showroomCount, AppCompatImageView showroomIcon, TextView showroomLabel, DashboardItem sold, SwipeRefreshLayout swipeRefresh, TextView taskCount, AppCompatImageView taskIcon, TextView taskLabel, TextView tasksAll, CardView tasksCard, TextView viewDealListLabel, DashboardItem visits, DashboardItem walkIn, DashboardItem writeUp) {
        this.rootView = rootView;
        // Each assignment copies one reference unchanged; no lookup or validation happens here,
        // because bind has already done it.
        this.activityCard = activityCard;
        this.activityCount = activityCount;
        this.activityIcon = activityIcon;
        this.activityLabel = activityLabel;
        this.alerts = alerts;
        this.appointmentLabel = appointmentLabel;
        this.appointmentsAll = appointmentsAll;
        this.appointmentsCancelled = appointmentsCancelled;
        this.appointmentsCard = appointmentsCard;
        this.appointmentsCompleted = appointmentsCompleted;
        this.appointmentsConfirmed = appointmentsConfirmed;
        this.appointmentsCount = appointmentsCount;
        this.appointmentsIcon = appointmentsIcon;
        this.appointmentsMissed = appointmentsMissed;
        this.appointmentsSet = appointmentsSet;
        this.dateLabel = dateLabel;
        this.demos = demos;
        this.desked = desked;
        this.emailIn = emailIn;
        this.emailOut = emailOut;
        this.emailRead = emailRead;
        this.filter = filter;
        this.filterLastMonth = filterLastMonth;
        this.filterLastSeven = filterLastSeven;
        this.filterMonthToDate = filterMonthToDate;
        this.filterPanel = filterPanel;
        this.filterToday = filterToday;
        this.filterWeek = filterWeek;
        this.filterYesterday = filterYesterday;
        this.followUps = followUps;
        // The Guideline is stored like the other views. Dropping it means removing it from this
        // parameter list and from the constructor call in bind together, or the positional
        // arguments shift.
        this.guideline = guideline;
        this.internet = internet;
        this.leadsAll = leadsAll;
        this.leadsCard = leadsCard;
        this.leadsCount = leadsCount;
        this.leadsIcon = leadsIcon;
        this.leadsLabel = leadsLabel;
        this.managerTo = managerTo;
        this.newLeads = newLeads;
        this.overdue = overdue;
        this.phone = phone;
        this.phoneIn = phoneIn;
        this.phoneOut = phoneOut;
        this.replies = replies;
        this.showroomCard = showroomCard;
        this.showroomCount = showroomCount;
        this.showroomIcon = showroomIcon;
        this.showroomLabel = showroomLabel;
        this.sold = sold;
        this.swipeRefresh = swipeRefresh;
        this.taskCount = taskCount;
        this.taskIcon = taskIcon;
        this.taskLabel = taskLabel;
        this.tasksAll = tasksAll;
        this.tasksCard = tasksCard;
        this.viewDealListLabel = viewDealListLabel;
        this.visits = visits;
        this.walkIn = walkIn;
        this.writeUp = writeUp;
    }

    /**
     * With no parent, the inflater has no container from which to build layout parameters for the
     * root, and nothing is attached. The caller must add getRoot() to a view hierarchy itself.
     */
    public static DashboardManagerFragmentBinding inflate(LayoutInflater inflater) {
        // attachToParent must be false here, because with a null parent the three-argument
        // overload would call addView on null.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When it is true, the root is added as
     * the last child of parent before binding, and the same binding is returned either way.
     */
    public static DashboardManagerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so LayoutInflater returns the inflated layout
        // root itself; with true it would return parent, which bind cannot use. parent is still
        // passed so that its type can produce LayoutParams for the root from the layout's
        // attributes.
        View root = inflater.inflate(R.layout.dashboard_manager_fragment, parent, false);
        // Attaching is done by hand after inflation, so the attach choice never changes which view
        // bind receives.
        if (attachToParent) {
            // Adds the root with the LayoutParams produced during inflation against parent. If
            // parent is null, this line throws NullPointerException before bind runs.
            parent.addView(root);
        }
        // When attachToParent is true, the root is already a child of parent by this point. If
        // bind then throws, that tree stays attached, because bind itself adds and removes
        // nothing.
        return bind(root);
    }

    /**
     * Accepts any already-inflated root and needs no LayoutInflater. The root must contain each of
     * the 59 IDs among its descendants, and it must be a ConstraintLayout, which is checked only
     * by the cast at the end. Lookups run in the alphabetical order of the field names, and the
     * first failure ends the method with an exception instead of returning null.
     */
    public static DashboardManagerFragmentBinding bind(View rootView) {
        // id holds the ID currently being searched for. Setting it before the first lookup lets a
        // missing activityCard be reported by name, just like any later view.
        int id = R.id.activityCard;
        // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
        // root itself, so a view is found wherever it sits below the root. If several descendants
        // share an ID, only the one returned is bound.
        CardView activityCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.activityCard);
        // Every lookup is followed by a null check that nests the next lookup inside it. A null
        // result skips all deeper levels and falls straight through to the throw at the bottom,
        // with id left unchanged.
        if (activityCard != null) {
            // Updated before the lookup rather than after it succeeds. If this search fails, the
            // value left in id names activityCount, not the activityCard found before it.
            id = R.id.activityCount;
            TextView activityCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.activityCount);
            if (activityCount != null) {
                id = R.id.activityIcon;
                AppCompatImageView activityIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.activityIcon);
                if (activityIcon != null) {
                    id = R.id.activityLabel;
                    TextView activityLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.activityLabel);
                    if (activityLabel != null) {
                        id = R.id.alerts;
                        // The cast to DashboardItem is applied to the found view. A view that has
                        // this ID but another class throws ClassCastException here, not the
                        // NullPointerException used for a missing ID.
                        DashboardItem alerts = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.alerts);
                        if (alerts != null) {
                            id = R.id.appointmentLabel;
                            TextView appointmentLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.appointmentLabel);
                            if (appointmentLabel != null) {
                                id = R.id.appointmentsAll;
                                TextView appointmentsAll = (TextView) ViewBindings.findChildViewById(rootView, R.id.appointmentsAll);
                                if (appointmentsAll != null) {
                                    id = R.id.appointmentsCancelled;
                                    // Example of a mid-chain failure: if the layout lacks
                                    // appointmentsCancelled, the seven views found so far are
                                    // dropped, the remaining 51 lookups never run, and the
                                    // exception names appointmentsCancelled.
                                    DashboardItem appointmentsCancelled = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.appointmentsCancelled);
                                    if (appointmentsCancelled != null) {
                                        id = R.id.appointmentsCard;
                                        CardView appointmentsCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.appointmentsCard);
                                        if (appointmentsCard != null) {
                                            id = R.id.appointmentsCompleted;
                                            DashboardItem appointmentsCompleted = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.appointmentsCompleted);
                                            if (appointmentsCompleted != null) {
                                                id = R.id.appointmentsConfirmed;
                                                DashboardItem appointmentsConfirmed = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.appointmentsConfirmed);
                                                if (appointmentsConfirmed != null) {
                                                    id = R.id.appointmentsCount;
                                                    TextView appointmentsCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.appointmentsCount);
                                                    if (appointmentsCount != null) {
                                                        id = R.id.appointmentsIcon;
                                                        AppCompatImageView appointmentsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.appointmentsIcon);
                                                        if (appointmentsIcon != null) {
                                                            id = R.id.appointmentsMissed;
                                                            DashboardItem appointmentsMissed = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.appointmentsMissed);
                                                            if (appointmentsMissed != null) {
                                                                id = R.id.appointmentsSet;
                                                                DashboardItem appointmentsSet = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.appointmentsSet);
                                                                if (appointmentsSet != null) {
                                                                    id = R.id.dateLabel;
                                                                    TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateLabel);
                                                                    if (dateLabel != null) {
                                                                        id = R.id.demos;
                                                                        DashboardItem demos = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.demos);
                                                                        if (demos != null) {
                                                                            id = R.id.desked;
                                                                            DashboardItem desked = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.desked);
                                                                            if (desked != null) {
                                                                                id = R.id.emailIn;
                                                                                DashboardItem emailIn = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.emailIn);
                                                                                if (emailIn != null) {
                                                                                    id = R.id.emailOut;
                                                                                    DashboardItem emailOut = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.emailOut);
                                                                                    if (emailOut != null) {
                                                                                        id = R.id.emailRead;
                                                                                        DashboardItem emailRead = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.emailRead);
                                                                                        if (emailRead != null) {
                                                                                            id = R.id.filter;
                                                                                            // filter is searched before filterLastMonth only
                                                                                            // because of the alphabetical order. The order
                                                                                            // decides which ID is reported when several are
                                                                                            // missing, since no found view is used until all
                                                                                            // have been collected.
                                                                                            TextView filter = (TextView) ViewBindings.findChildViewById(rootView, R.id.filter);
                                                                                            if (filter != null) {
                                                                                                id = R.id.filterLastMonth;
                                                                                                RadioButton filterLastMonth = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.filterLastMonth);
                                                                                                if (filterLastMonth != null) {
                                                                                                    id = R.id.filterLastSeven;
                                                                                                    RadioButton filterLastSeven = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.filterLastSeven);
                                                                                                    if (filterLastSeven != null) {
                                                                                                        id = R.id.filterMonthToDate;
                                                                                                        RadioButton filterMonthToDate = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.filterMonthToDate);
                                                                                                        if (filterMonthToDate != null) {
                                                                                                            id = R.id.filterPanel;
                                                                                                            // bind does not check that the radio buttons around
                                                                                                            // it sit inside this panel. It only checks that each
                                                                                                            // ID exists somewhere below the root and has the
                                                                                                            // expected class.
                                                                                                            ConstraintLayout filterPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.filterPanel);
                                                                                                            if (filterPanel != null) {
                                                                                                                id = R.id.filterToday;
                                                                                                                RadioButton filterToday = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.filterToday);
                                                                                                                if (filterToday != null) {
                                                                                                                    id = R.id.filterWeek;
                                                                                                                    RadioButton filterWeek = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.filterWeek);
                                                                                                                    if (filterWeek != null) {
                                                                                                                        id = R.id.filterYesterday;
                                                                                                                        RadioButton filterYesterday = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.filterYesterday);
                                                                                                                        if (filterYesterday != null) {
                                                                                                                            id = R.id.followUps;
                                                                                                                            DashboardItem followUps = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.followUps);
                                                                                                                            if (followUps != null) {
                                                                                                                                id = R.id.guideline;
                                                                                                                                // A layout that keeps R.id.guideline but changes its
                                                                                                                                // element to another View type fails on this cast
                                                                                                                                // instead of reaching the missing-view exception.
                                                                                                                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
                                                                                                                                if (guideline != null) {
                                                                                                                                    id = R.id.internet;
                                                                                                                                    DashboardItem internet = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.internet);
                                                                                                                                    if (internet != null) {
                                                                                                                                        id = R.id.leadsAll;
                                                                                                                                        TextView leadsAll = (TextView) ViewBindings.findChildViewById(rootView, R.id.leadsAll);
                                                                                                                                        if (leadsAll != null) {
                                                                                                                                            id = R.id.leadsCard;
                                                                                                                                            CardView leadsCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.leadsCard);
                                                                                                                                            if (leadsCard != null) {
                                                                                                                                                id = R.id.leadsCount;
                                                                                                                                                TextView leadsCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.leadsCount);
                                                                                                                                                if (leadsCount != null) {
                                                                                                                                                    id = R.id.leadsIcon;
                                                                                                                                                    AppCompatImageView leadsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.leadsIcon);
                                                                                                                                                    if (leadsIcon != null) {
                                                                                                                                                        id = R.id.leadsLabel;
                                                                                                                                                        TextView leadsLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.leadsLabel);
                                                                                                                                                        if (leadsLabel != null) {
                                                                                                                                                            id = R.id.managerTo;
                                                                                                                                                            DashboardItem managerTo = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.managerTo);
                                                                                                                                                            if (managerTo != null) {
                                                                                                                                                                id = R.id.newLeads;
                                                                                                                                                                DashboardItem newLeads = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.newLeads);
                                                                                                                                                                if (newLeads != null) {
                                                                                                                                                                    id = R.id.overdue;
                                                                                                                                                                    DashboardItem overdue = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.overdue);
                                                                                                                                                                    if (overdue != null) {
                                                                                                                                                                        id = R.id.phone;
                                                                                                                                                                        DashboardItem phone = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.phone);
                                                                                                                                                                        if (phone != null) {
                                                                                                                                                                            id = R.id.phoneIn;
                                                                                                                                                                            DashboardItem phoneIn = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.phoneIn);
                                                                                                                                                                            if (phoneIn != null) {
                                                                                                                                                                                id = R.id.phoneOut;
                                                                                                                                                                                DashboardItem phoneOut = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.phoneOut);
                                                                                                                                                                                if (phoneOut != null) {
                                                                                                                                                                                    id = R.id.replies;
                                                                                                                                                                                    DashboardItem replies = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.replies);
                                                                                                                                                                                    if (replies != null) {
                                                                                                                                                                                        id = R.id.showroomCard;
                                                                                                                                                                                        CardView showroomCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.showroomCard);
                                                                                                                                                                                        if (showroomCard != null) {
                                                                                                                                                                                            id = R.id.showroomCount;
                                                                                                                                                                                            TextView showroomCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.showroomCount);
                                                                                                                                                                                            if (showroomCount != null) {
                                                                                                                                                                                                id = R.id.showroomIcon;
                                                                                                                                                                                                AppCompatImageView showroomIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.showroomIcon);
                                                                                                                                                                                                if (showroomIcon != null) {
                                                                                                                                                                                                    id = R.id.showroomLabel;
                                                                                                                                                                                                    TextView showroomLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.showroomLabel);
                                                                                                                                                                                                    if (showroomLabel != null) {
                                                                                                                                                                                                        id = R.id.sold;
                                                                                                                                                                                                        DashboardItem sold = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.sold);
                                                                                                                                                                                                        if (sold != null) {
                                                                                                                                                                                                            id = R.id.swipeRefresh;
                                                                                                                                                                                                            // Lookup 50 of 59; reaching it means the 49 before
                                                                                                                                                                                                            // it succeeded. If it fails, the exception names
                                                                                                                                                                                                            // swipeRefresh while nine lookups remain unrun.
                                                                                                                                                                                                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
                                                                                                                                                                                                            if (swipeRefresh != null) {
                                                                                                                                                                                                                id = R.id.taskCount;
                                                                                                                                                                                                                TextView taskCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.taskCount);
                                                                                                                                                                                                                if (taskCount != null) {
                                                                                                                                                                                                                    id = R.id.taskIcon;
                                                                                                                                                                                                                    AppCompatImageView taskIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.taskIcon);
                                                                                                                                                                                                                    if (taskIcon != null) {
                                                                                                                                                                                                                        id = R.id.taskLabel;
                                                                                                                                                                                                                        TextView taskLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.taskLabel);
                                                                                                                                                                                                                        if (taskLabel != null) {
                                                                                                                                                                                                                            id = R.id.tasksAll;
                                                                                                                                                                                                                            TextView tasksAll = (TextView) ViewBindings.findChildViewById(rootView, R.id.tasksAll);
                                                                                                                                                                                                                            if (tasksAll != null) {
                                                                                                                                                                                                                                id = R.id.tasksCard;
                                                                                                                                                                                                                                CardView tasksCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.tasksCard);
                                                                                                                                                                                                                                if (tasksCard != null) {
                                                                                                                                                                                                                                    id = R.id.viewDealListLabel;
                                                                                                                                                                                                                                    TextView viewDealListLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.viewDealListLabel);
                                                                                                                                                                                                                                    if (viewDealListLabel != null) {
                                                                                                                                                                                                                                        id = R.id.visits;
                                                                                                                                                                                                                                        DashboardItem visits = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.visits);
                                                                                                                                                                                                                                        if (visits != null) {
                                                                                                                                                                                                                                            id = R.id.walkIn;
                                                                                                                                                                                                                                            DashboardItem walkIn = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.walkIn);
                                                                                                                                                                                                                                            if (walkIn != null) {
                                                                                                                                                                                                                                                id = R.id.writeUp;
                                                                                                                                                                                                                                                // The final lookup. Only its success leads to the
                                                                                                                                                                                                                                                // constructor, so the method has a single successful
                                                                                                                                                                                                                                                // exit.
                                                                                                                                                                                                                                                DashboardItem writeUp = (DashboardItem) ViewBindings.findChildViewById(rootView, R.id.writeUp);
                                                                                                                                                                                                                                                if (writeUp != null) {
                                                                                                                                                                                                                                                    // The root is cast to ConstraintLayout only here,
                                                                                                                                                                                                                                                    // after every descendant has been found. A root of
                                                                                                                                                                                                                                                    // another type therefore passes all 59 lookups and
                                                                                                                                                                                                                                                    // then throws ClassCastException instead of the
                                                                                                                                                                                                                                                    // missing-view exception. Arguments follow the
                                                                                                                                                                                                                                                    // constructor's parameter order, which matches the
                                                                                                                                                                                                                                                    // field order.
                                                                                                                                                                                                                                                    return new DashboardManagerFragmentBinding((ConstraintLayout) rootView, activityCard, activityCount, activityIcon, activityLabel, alerts, appointmentLabel, appointmentsAll, appointmentsCancelled, appointmentsCard, appointmentsCompleted, appointmentsConfirmed, appointmentsCount, appointmentsIcon, appointmentsMissed, appointmentsSet, dateLabel, demos, desked, emailIn, emailOut, emailRead, filter, filterLastMonth, filterLastSeven, filterMonthToDate, filterPanel, filterToday, filterWeek, filterYesterday, followUps, guideline, internet, leadsAll, leadsCard, leadsCount, leadsIcon, leadsLabel, managerTo, newLeads, overdue, phone, phoneIn, phoneOut, replies, showroomCard, showroomCount, showroomIcon, showroomLabel, sold, swipeRefresh, taskCount, taskIcon, taskLabel, tasksAll, tasksCard, viewDealListLabel, visits, walkIn, writeUp);
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the one successful path returns at
        // the innermost level. getResourceName turns the numeric ID into its full name of the form
        // package:type/entry; for a missing activityCount, that name ends in id/activityCount,
        // which is readable in a log where the raw integer is not.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, with the name appended through concat. Callers that want
        // to handle an incomplete layout must catch that type, since bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
