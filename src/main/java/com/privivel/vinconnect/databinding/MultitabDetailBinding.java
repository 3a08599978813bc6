/*
 * Holds typed references to the multitab_detail layout's app bar, SwipeRefreshLayout, floating
 * button, ViewPager and TabLayout. The CoordinatorLayout root also serves as mainContent. inflate
 * produces the tree, and bind resolves the five children by id in a fixed order. bind throws on
 * the first absent child, so the private constructor only ever receives non-null views.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.privivel.vinconnect.R;

public final class MultitabDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SwipeRefreshLayout detailsSwiperefresh;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ViewPager listPager;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabbar;

  private MultitabDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull SwipeRefreshLayout detailsSwiperefresh, @NonNull FloatingActionButton fab,
      @NonNull ViewPager listPager, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout tabbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.detailsSwiperefresh = detailsSwiperefresh;
    this.fab = fab;
    this.listPager = listPager;
    this.mainContent = mainContent;
    this.tabbar = tabbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultitabDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultitabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so it returns this layout's root. Attaching happens
    // separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.multitab_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultitabDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.details_swiperefresh;
      SwipeRefreshLayout detailsSwiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (detailsSwiperefresh == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.list_pager;
      ViewPager listPager = ViewBindings.findChildViewById(rootView, id);
      if (listPager == null) {
        break missingId;
      }

      // The cast falls between lookups. A root that is not a CoordinatorLayout passes the first
      // four checks, then fails here with ClassCastException before tabbar is looked up.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.tabbar;
      TabLayout tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      return new MultitabDetailBinding((CoordinatorLayout) rootView, appbar, detailsSwiperefresh,
          fab, listPager, mainContent, tabbar);
    }
    // The message names the lookup that failed first. For example, if only the tab bar is missing,
    // all four earlier lookups succeed, id holds R.id.tabbar, and the resolved name ends in
    // id/tabbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
