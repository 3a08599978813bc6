/*
 * Holds typed references to every view with an id in the inventory_details layout, so screen code
 * can reach them without repeated lookups. Callers either go through inflate, which inflates the
 * layout and passes its root to bind, or call bind on a root that is already inflated. bind
 * resolves each id beneath that root in a fixed order and only then calls the private constructor.
 * The first id that cannot be found aborts binding with a NullPointerException that names it, so a
 * holder is never built with a null field. All fields are final, so an instance reflects one
 * inflated view tree for its whole life.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.LabelAndValue;
import com.privivel.vinconnect.view.VinRecyclerView;

public final class InventoryDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to FrameLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LabelAndValue cost;

  @NonNull
  public final LabelAndValue daysOnLot;

  @NonNull
  public final LabelAndValue dealerName;

  @NonNull
  public final LabelAndValue engine;

  /**
   * A Barrier, like intExtBarrier and vinStockBarrier, only positions sibling views inside a
   * ConstraintLayout and carries no content of its own.
   */
  @NonNull
  public final Barrier engineTransBarrier;

  @NonNull
  public final ConstraintLayout equipmentCard;

  @NonNull
  public final LinearLayout equipmentNone;

  @NonNull
  public final VinRecyclerView equipmentRecyclerView;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final LabelAndValue exterior;

  @NonNull
  public final Barrier intExtBarrier;

  @NonNull
  public final LabelAndValue interior;

  @NonNull
  public final LabelAndValue internet;

  @NonNull
  public final AppBarLayout inventoryDetailsAppbar;

  @NonNull
  public final LabelAndValue lot;

  @NonNull
  public final ConstraintLayout mainContent;

  /**
   * A Guideline is an invisible reference line for constraints, not a displayed element.
   */
  @NonNull
  public final Guideline midGuide;

  @NonNull
  public final LabelAndValue odometer;

  @NonNull
  public final ConstraintLayout photosCard;

  @NonNull
  public final LinearLayout photosNone;

  @NonNull
  public final LabelAndValue picturesUploaded;

  @NonNull
  public final CardView pricingCard;

  @NonNull
  public final LabelAndValue stock;

  @NonNull
  public final TabLayout tabbar;

  @NonNull
  public final LabelAndValue transmission;

  @NonNull
  public final NestedScrollView vehicleCard;

  @NonNull
  public final RecyclerView vehicleImagePreview;

  /**
   * Binding for an included layout rather than a view: bind wraps the found view with
   * InventoryListItemBinding.bind, so that layout's children are reached through this object.
   */
  @NonNull
  public final InventoryListItemBinding vehicleItem;

  @NonNull
  public final CardView vehicleItemCard;

  @NonNull
  public final LabelAndValue vin;

  @NonNull
  public final Barrier vinStockBarrier;

  /**
   * Only bind calls this constructor, after confirming every argument is non-null. The argument
   * order must match the call in bind, because many parameters share the type LabelAndValue and a
   * swap would still compile.
   */
  private InventoryDetailsBinding(@NonNull FrameLayout rootView, @NonNull LabelAndValue cost,
      @NonNull LabelAndValue daysOnLot, @NonNull LabelAndValue dealerName,
      @NonNull LabelAndValue engine, @NonNull Barrier engineTransBarrier,
      @NonNull ConstraintLayout equipmentCard, @NonNull LinearLayout equipmentNone,
      @NonNull VinRecyclerView equipmentRecyclerView, @NonNull ImageView expandedImage,
      @NonNull LabelAndValue exterior, @NonNull Barrier intExtBarrier,
      @NonNull LabelAndValue interior, @NonNull LabelAndValue internet,
      @NonNull AppBarLayout inventoryDetailsAppbar, @NonNull LabelAndValue lot,
      @NonNull ConstraintLayout mainContent, @NonNull Guideline midGuide,
      @NonNull LabelAndValue odometer, @NonNull ConstraintLayout photosCard,
      @NonNull LinearLayout photosNone, @NonNull LabelAndValue picturesUploaded,
      @NonNull CardView pricingCard, @NonNull LabelAndValue stock, @NonNull TabLayout tabbar,
      @NonNull LabelAndValue transmission, @NonNull NestedScrollView vehicleCard,
      @NonNull RecyclerView vehicleImagePreview, @NonNull InventoryListItemBinding vehicleItem,
      @NonNull CardView vehicleItemCard, @NonNull LabelAndValue vin,
      @NonNull Barrier vinStockBarrier) {
    this.rootView = rootView;
    this.cost = cost;
    this.daysOnLot = daysOnLot;
    this.dealerName = dealerName;
    this.engine = engine;
    this.engineTransBarrier = engineTransBarrier;
    this.equipmentCard = equipmentCard;
    this.equipmentNone = equipmentNone;
    this.equipmentRecyclerView = equipmentRecyclerView;
    this.expandedImage = expandedImage;
    this.exterior = exterior;
    this.intExtBarrier = intExtBarrier;
    this.interior = interior;
    this.internet = internet;
    this.inventoryDetailsAppbar = inventoryDetailsAppbar;
    this.lot = lot;
    this.mainContent = mainContent;
    this.midGuide = midGuide;
    this.odometer = odometer;
    this.photosCard = photosCard;
    this.photosNone = photosNone;
    this.picturesUploaded = picturesUploaded;
    this.pricingCard = pricingCard;
    this.stock = stock;
    this.tabbar = tabbar;
    this.transmission = transmission;
    this.vehicleCard = vehicleCard;
    this.vehicleImagePreview = vehicleImagePreview;
    this.vehicleItem = vehicleItem;
    this.vehicleItemCard = vehicleItemCard;
    this.vin = vin;
    this.vinStockBarrier = vinStockBarrier;
  }

  /**
   * Returns the FrameLayout that bind received, the top of the tree that holds every field's view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not resolved against any
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static InventoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params.
    // Attaching is done separately below because inflating with attach set to true would return
    // the parent, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.inventory_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the same order the fields are declared, so when several views are missing,
   * only the first in that order is reported.
   */
  @NonNull
  public static InventoryDetailsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cost;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails here with a ClassCastException rather than yielding null.
      LabelAndValue cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.daysOnLot;
      LabelAndValue daysOnLot = ViewBindings.findChildViewById(rootView, id);
      if (daysOnLot == null) {
        break missingId;
      }

      id = R.id.dealerName;
      LabelAndValue dealerName = ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      id = R.id.engine;
      LabelAndValue engine = ViewBindings.findChildViewById(rootView, id);
      if (engine == null) {
        break missingId;
      }

      id = R.id.engineTransBarrier;
      Barrier engineTransBarrier = ViewBindings.findChildViewById(rootView, id);
      if (engineTransBarrier == null) {
        break missingId;
      }

      id = R.id.equipmentCard;
      ConstraintLayout equipmentCard = ViewBindings.findChildViewById(rootView, id);
      if (equipmentCard == null) {
        break missingId;
      }

      id = R.id.equipmentNone;
      LinearLayout equipmentNone = ViewBindings.findChildViewById(rootView, id);
      if (equipmentNone == null) {
        break missingId;
      }

      id = R.id.equipmentRecyclerView;
      VinRecyclerView equipmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (equipmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.expanded_image;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.exterior;
      LabelAndValue exterior = ViewBindings.findChildViewById(rootView, id);
      if (exterior == null) {
        break missingId;
      }

      id = R.id.intExtBarrier;
      Barrier intExtBarrier = ViewBindings.findChildViewById(rootView, id);
      if (intExtBarrier == null) {
        break missingId;
      }

      id = R.id.interior;
      LabelAndValue interior = ViewBindings.findChildViewById(rootView, id);
      if (interior == null) {
        break missingId;
      }

      id = R.id.internet;
      LabelAndValue internet = ViewBindings.findChildViewById(rootView, id);
      if (internet == null) {
        break missingId;
      }

      id = R.id.inventory_details_appbar;
      AppBarLayout inventoryDetailsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (inventoryDetailsAppbar == null) {
        break missingId;
      }

      id = R.id.lot;
      LabelAndValue lot = ViewBindings.findChildViewById(rootView, id);
      if (lot == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.midGuide;
      Guideline midGuide = ViewBindings.findChildViewById(rootView, id);
      if (midGuide == null) {
        break missingId;
      }

      id = R.id.odometer;
      LabelAndValue odometer = ViewBindings.findChildViewById(rootView, id);
      if (odometer == null) {
        break missingId;
      }

      id = R.id.photosCard;
      ConstraintLayout photosCard = ViewBindings.findChildViewById(rootView, id);
      if (photosCard == null) {
        break missingId;
      }

      id = R.id.photosNone;
      LinearLayout photosNone = ViewBindings.findChildViewById(rootView, id);
      if (photosNone == null) {
        break missingId;
      }

      id = R.id.picturesUploaded;
      LabelAndValue picturesUploaded = ViewBindings.findChildViewById(rootView, id);
      if (picturesUploaded == null) {
        break missingId;
      }

      id = R.id.pricingCard;
      CardView pricingCard = ViewBindings.findChildViewById(rootView, id);
      if (pricingCard == null) {
        break missingId;
      }

      id = R.id.stock;
      LabelAndValue stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.tabbar;
      TabLayout tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.transmission;
      LabelAndValue transmission = ViewBindings.findChildViewById(rootView, id);
      if (transmission == null) {
        break missingId;
      }

      id = R.id.vehicleCard;
      NestedScrollView vehicleCard = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCard == null) {
        break missingId;
      }

      id = R.id.vehicleImagePreview;
      RecyclerView vehicleImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImagePreview == null) {
        break missingId;
      }

      id = R.id.vehicleItem;
      // Looked up as a plain View because this id names the root of an included layout;
      // InventoryListItemBinding.bind then resolves that layout's own views.
      View vehicleItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleItem == null) {
        break missingId;
      }
      // The nested binding, not the raw view, goes to the constructor; if a later lookup fails,
      // this binding is simply discarded along with the others.
      InventoryListItemBinding binding_vehicleItem = InventoryListItemBinding.bind(vehicleItem);

      id = R.id.vehicleItemCard;
      CardView vehicleItemCard = ViewBindings.findChildViewById(rootView, id);
      if (vehicleItemCard == null) {
        break missingId;
      }

      id = R.id.vin;
      LabelAndValue vin = ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      id = R.id.vinStockBarrier;
      Barrier vinStockBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vinStockBarrier == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws a ClassCastException instead of
      // the exception below if the layout root is not a FrameLayout.
      return new InventoryDetailsBinding((FrameLayout) rootView, cost, daysOnLot, dealerName,
          engine, engineTransBarrier, equipmentCard, equipmentNone, equipmentRecyclerView,
          expandedImage, exterior, intExtBarrier, interior, internet, inventoryDetailsAppbar, lot,
          mainContent, midGuide, odometer, photosCard, photosNone, picturesUploaded, pricingCard,
          stock, tabbar, transmission, vehicleCard, vehicleImagePreview, binding_vehicleItem,
          vehicleItemCard, vin, vinStockBarrier);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into the
    // package:type/name form. For example, if cost is found but daysOnLot is not, the message ends
    // with the app package followed by ":id/daysOnLot".
    String missingId = rootView.getResources().getResourceName(id);
    // The same message format is used by every binding here, so a layout that lacks a required
    // view fails at bind time rather than later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
