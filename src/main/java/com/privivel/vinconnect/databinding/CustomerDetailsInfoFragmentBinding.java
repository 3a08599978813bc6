/*
 * Wraps one inflated customer_details_info_fragment layout in an object that holds a typed,
 * non-null reference to each of its 65 named child views, plus the CoordinatorLayout root. Callers
 * can use either inflate method, which builds the view tree and hands it to bind. They can also
 * call bind directly on a tree they already have. bind looks up every id in a fixed order and
 * throws at the first one that is absent, so it never returns a partial object. Every field is
 * final and set only by the private constructor, so the references never change once built.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.LabelAndValue;

/**
 * Implementing ViewBinding lets code that handles any binding reach the layout root through
 * getRoot without knowing this class. An instance holds strong references to the whole view tree,
 * so keeping the instance keeps every bound view in memory.
 */
public final class CustomerDetailsInfoFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * CoordinatorLayout before the constructor is called.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public fields are named after the layout ids, with snake_case ids such as create_new_deal
   * turned into camelCase. There is one field for each id that bind looks up, and none can be null
   * after construction.
   */
  @NonNull
  public final TextView accelerateLabel;

  @NonNull
  public final ConstraintLayout accelerateLayout;

  @NonNull
  public final TextView accelerateValue;

  @NonNull
  public final View actionBarLine;

  @NonNull
  public final TextView addCoBuyer;

  @NonNull
  public final TextView addNote;

  /**
   * A ConstraintLayout Group is itself a view whose visibility is applied to the views it
   * references in the layout, so hiding or showing this field changes several views at once.
   */
  @NonNull
  public final Group addressGroup;

  @NonNull
  public final LabelAndValue addressLabelValue;

  @NonNull
  public final LabelAndValue altEmailAddressLabelValue;

  @NonNull
  public final ImageView altEmailIcon;

  @NonNull
  public final CardView buyingSignalsAndAccelerateCard;

  @NonNull
  public final TextView buyingSignalsLabel;

  @NonNull
  public final ConstraintLayout buyingSignalsLayout;

  @NonNull
  public final TextView coBuyerAge;

  @NonNull
  public final AppCompatImageView coBuyerImage;

  @NonNull
  public final ConstraintLayout coBuyerLayout;

  @NonNull
  public final TextView coBuyerName;

  @NonNull
  public final TextView coBuyerType;

  @NonNull
  public final TextView coBuyerVehicle;

  @NonNull
  public final CardView contactCard;

  @NonNull
  public final LinearLayout createAppQuickAction;

  @NonNull
  public final TextView createNewDeal;

  @NonNull
  public final CardView customerHeader;

  @NonNull
  public final AppCompatImageView customerImage;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout editMemoQuickAction;

  @NonNull
  public final LabelAndValue emailAddressLabelValue;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final LinearLayout genericBottomSheet;

  /**
   * Home, mobile and work each come as a matching set of fields: a Group, a LabelAndValue, a phone
   * icon and an sms icon. Code can therefore reach the three rows the same way.
   */
  @NonNull
  public final Group homeGroup;

  @NonNull
  public final LabelAndValue homeLabelValue;

  @NonNull
  public final ImageView homePhoneIcon;

  @NonNull
  public final ImageView homeSmsIcon;

  @NonNull
  public final ImageView hotIndicator;

  @NonNull
  public final CardView infoCoBuyerSection;

  @NonNull
  public final CardView infoNotesSection;

  @NonNull
  public final TextView launchDigitalDeal;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final Group mobileGroup;

  @NonNull
  public final LabelAndValue mobileLabelValue;

  @NonNull
  public final ImageView mobilePhoneIcon;

  @NonNull
  public final ImageView mobileSmsIcon;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView noteInfoAge;

  @NonNull
  public final TextView noteInfoUser;

  @NonNull
  public final ConstraintLayout noteLayout;

  @NonNull
  public final TextView noteText;

  /**
   * A RecyclerView lays out nothing until a LayoutManager and an adapter are set on it. The
   * binding only finds this view and sets neither.
   */
  @NonNull
  public final RecyclerView notesRecyclerView;

  @NonNull
  public final TextView notesSeeAll;

  @NonNull
  public final View phoneSeparator;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout scanDlQuickAction;

  @NonNull
  public final TextView signalValue;

  @NonNull
  public final ConstraintLayout singleNote;

  @NonNull
  public final ImageView startShowroomImage;

  @NonNull
  public final TextView startShowroomText;

  @NonNull
  public final LinearLayout startVisitQuickAction;

  /**
   * SwipeRefreshLayout keeps showing its spinner after a pull until setRefreshing(false) is
   * called. The binding attaches no listener, so that handling is left to whoever owns this
   * object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View underbarEmail;

  @NonNull
  public final TextView viewBuyingSignal;

  @NonNull
  public final Group workGroup;

  @NonNull
  public final LabelAndValue workLabelValue;

  @NonNull
  public final ImageView workPhoneIcon;

  @NonNull
  public final ImageView workSmsIcon;

  /**
   * Private, so bind is the only way to obtain an instance. Many parameters share a type, such as
   * TextView or ImageView, so swapping two arguments in the call in bind would still compile but
   * would wire the wrong view into a field. The parameter order and that call must change
   * together.
   */
  private CustomerDetailsInfoFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accelerateLabel, @NonNull ConstraintLayout accelerateLayout,
      @NonNull TextView accelerateValue, @NonNull View actionBarLine,
      @NonNull TextView addCoBuyer, @NonNull TextView addNote, @NonNull Group addressGroup,
      @NonNull LabelAndValue addressLabelValue, @NonNull LabelAndValue altEmailAddressLabelValue,
      @NonNull ImageView altEmailIcon, @NonNull CardView buyingSignalsAndAccelerateCard,
      @NonNull TextView buyingSignalsLabel, @NonNull ConstraintLayout buyingSignalsLayout,
      @NonNull TextView coBuyerAge, @NonNull AppCompatImageView coBuyerImage,
      @NonNull ConstraintLayout coBuyerLayout, @NonNull TextView coBuyerName,
      @NonNull TextView coBuyerType, @NonNull TextView coBuyerVehicle,
      @NonNull CardView contactCard, @NonNull LinearLayout createAppQuickAction,
      @NonNull TextView createNewDeal, @NonNull CardView customerHeader,
      @NonNull AppCompatImageView customerImage, @NonNull TextView customerName,
      @NonNull View divider, @NonNull LinearLayout editMemoQuickAction,
      @NonNull LabelAndValue emailAddressLabelValue, @NonNull ImageView emailIcon,
      @NonNull LinearLayout genericBottomSheet, @NonNull Group homeGroup,
      @NonNull LabelAndValue homeLabelValue, @NonNull ImageView homePhoneIcon,
      @NonNull ImageView homeSmsIcon, @NonNull ImageView hotIndicator,
      @NonNull CardView infoCoBuyerSection, @NonNull CardView infoNotesSection,
      @NonNull TextView launchDigitalDeal, @NonNull ImageView mapIcon, @NonNull Group mobileGroup,
      @NonNull LabelAndValue mobileLabelValue, @NonNull ImageView mobilePhoneIcon,
      @NonNull ImageView mobileSmsIcon, @NonNull TextView note, @NonNull TextView noteInfoAge,
      @NonNull TextView noteInfoUser, @NonNull ConstraintLayout noteLayout,
      @NonNull TextView noteText, @NonNull RecyclerView notesRecyclerView,
      @NonNull TextView notesSeeAll, @NonNull View phoneSeparator, @NonNull ProgressBar progress,
      @NonNull LinearLayout scanDlQuickAction, @NonNull TextView signalValue,
      @NonNull ConstraintLayout singleNote, @NonNull ImageView startShowroomImage,
      @NonNull TextView startShowroomText, @NonNull LinearLayout startVisitQuickAction,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull View underbarEmail,
      @NonNull TextView viewBuyingSignal, @NonNull Group workGroup,
      @NonNull LabelAndValue workLabelValue, @NonNull ImageView workPhoneIcon,
      @NonNull ImageView workSmsIcon) {
    // Each argument is copied into its same-named field without null checks. Those checks are not
    // needed here because bind reaches this constructor only after every lookup has returned a
    // non-null view.
    this.rootView = rootView;
    this.accelerateLabel = accelerateLabel;
    this.accelerateLayout = accelerateLayout;
    this.accelerateValue = accelerateValue;
    this.actionBarLine = actionBarLine;
    this.addCoBuyer = addCoBuyer;
    this.addNote = addNote;
    this.addressGroup = addressGroup;
    this.addressLabelValue = addressLabelValue;
    this.altEmailAddressLabelValue = altEmailAddressLabelValue;
    this.altEmailIcon = altEmailIcon;
    this.buyingSignalsAndAccelerateCard = buyingSignalsAndAccelerateCard;
    this.buyingSignalsLabel = buyingSignalsLabel;
    this.buyingSignalsLayout = buyingSignalsLayout;
    this.coBuyerAge = coBuyerAge;
    this.coBuyerImage = coBuyerImage;
    this.coBuyerLayout = coBuyerLayout;
    this.coBuyerName = coBuyerName;
    this.coBuyerType = coBuyerType;
    this.coBuyerVehicle = coBuyerVehicle;
    this.contactCard = contactCard;
    this.createAppQuickAction = createAppQuickAction;
    this.createNewDeal = createNewDeal;
    this.customerHeader = customerHeader;
    this.customerImage = customerImage;
    this.customerName = customerName;
    this.divider = divider;
    this.editMemoQuickAction = editMemoQuickAction;
    this.emailAddressLabelValue = emailAddressLabelValue;
    this.emailIcon = emailIcon;
    this.genericBottomSheet = genericBottomSheet;
    this.homeGroup = homeGroup;
    this.homeLabelValue = homeLabelValue;
    this.homePhoneIcon = homePhoneIcon;
    this.homeSmsIcon = homeSmsIcon;
    this.hotIndicator = hotIndicator;
    this.infoCoBuyerSection = infoCoBuyerSection;
    this.infoNotesSection = infoNotesSection;
    this.launchDigitalDeal = launchDigitalDeal;
    this.mapIcon = mapIcon;
    this.mobileGroup = mobileGroup;
    this.mobileLabelValue = mobileLabelValue;
    this.mobilePhoneIcon = mobilePhoneIcon;
    this.mobileSmsIcon = mobileSmsIcon;
    this.note = note;
    this.noteInfoAge = noteInfoAge;
    this.noteInfoUser = noteInfoUser;
    this.noteLayout = noteLayout;
    this.noteText = noteText;
    this.notesRecyclerView = notesRecyclerView;
    this.notesSeeAll = notesSeeAll;
    this.phoneSeparator = phoneSeparator;
    this.progress = progress;
    this.scanDlQuickAction = scanDlQuickAction;
    this.signalValue = signalValue;
    this.singleNote = singleNote;
    this.startShowroomImage = startShowroomImage;
    this.startShowroomText = startShowroomText;
    this.startVisitQuickAction = startVisitQuickAction;
    this.swipeRefresh = swipeRefresh;
    this.underbarEmail = underbarEmail;
    this.viewBuyingSignal = viewBuyingSignal;
    this.workGroup = workGroup;
    this.workLabelValue = workLabelValue;
    this.workPhoneIcon = workPhoneIcon;
    this.workSmsIcon = workSmsIcon;
  }

  /**
   * Returns the CoordinatorLayout that bind received. Whether it has a parent depends on how
   * inflate was called, or on the tree passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout parameters are not resolved against any container, and the
   * returned root is unattached. The caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static CustomerDetailsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. The returned object's getRoot is always the
   * freshly inflated layout root, never parent.
   */
  @NonNull
  public static CustomerDetailsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters suited to it, while attaching is
    // always false. If the inflater attached the view itself, it would return parent instead of
    // the layout root, and bind would then search from and cast the wrong view.
    View root = inflater.inflate(R.layout.customer_details_info_fragment, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise the addView call below
    // throws a NullPointerException. The view is added before binding, so it is already attached
    // when bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks one of the ids below. It can also fail if
    // the layout's root is not a CoordinatorLayout.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, so a root inflated elsewhere can be
   * wrapped as long as it contains every id below. Every lookup is required; no view in this
   * binding is optional.
   */
  @NonNull
  public static CustomerDetailsInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup leave with break, which skips the constructor call
    // and lands on the error path after the block. At that point id still holds the id that
    // failed. For example, if accelerateLabel is found but accelerateLayout is not, id equals
    // R.id.accelerateLayout when control reaches the throw.
    missingId: {
      id = R.id.accelerateLabel;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Its result is assigned straight to the declared type, so a view with the right id but an
      // incompatible class fails with a ClassCastException rather than the missing-view error.
      TextView accelerateLabel = ViewBindings.findChildViewById(rootView, id);
      if (accelerateLabel == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, and only the first absent id is reported. A
      // layout missing several ids reveals them one at a time, one failure per call.
      id = R.id.accelerateLayout;
      ConstraintLayout accelerateLayout = ViewBindings.findChildViewById(rootView, id);
      if (accelerateLayout == null) {
        break missingId;
      }

      id = R.id.accelerateValue;
      TextView accelerateValue = ViewBindings.findChildViewById(rootView, id);
      if (accelerateValue == null) {
        break missingId;
      }

      id = R.id.actionBarLine;
      View actionBarLine = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLine == null) {
        break missingId;
      }

      id = R.id.addCoBuyer;
      TextView addCoBuyer = ViewBindings.findChildViewById(rootView, id);
      if (addCoBuyer == null) {
        break missingId;
      }

      id = R.id.addNote;
      TextView addNote = ViewBindings.findChildViewById(rootView, id);
      if (addNote == null) {
        break missingId;
      }

      id = R.id.addressGroup;
      Group addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup == null) {
        break missingId;
      }

      id = R.id.addressLabelValue;
      LabelAndValue addressLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (addressLabelValue == null) {
        break missingId;
      }

      id = R.id.altEmailAddressLabelValue;
      LabelAndValue altEmailAddressLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (altEmailAddressLabelValue == null) {
        break missingId;
      }

      id = R.id.altEmailIcon;
      ImageView altEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (altEmailIcon == null) {
        break missingId;
      }

      id = R.id.buyingSignalsAndAccelerateCard;
      CardView buyingSignalsAndAccelerateCard = ViewBindings.findChildViewById(rootView, id);
      if (buyingSignalsAndAccelerateCard == null) {
        break missingId;
      }

      id = R.id.buyingSignalsLabel;
      TextView buyingSignalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyingSignalsLabel == null) {
        break missingId;
      }

      id = R.id.buyingSignalsLayout;
      ConstraintLayout buyingSignalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyingSignalsLayout == null) {
        break missingId;
      }

      id = R.id.coBuyerAge;
      TextView coBuyerAge = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerAge == null) {
        break missingId;
      }

      id = R.id.coBuyerImage;
      AppCompatImageView coBuyerImage = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerImage == null) {
        break missingId;
      }

      id = R.id.coBuyerLayout;
      ConstraintLayout coBuyerLayout = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerLayout == null) {
        break missingId;
      }

      id = R.id.coBuyerName;
      TextView coBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerName == null) {
        break missingId;
      }

      id = R.id.coBuyerType;
      TextView coBuyerType = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerType == null) {
        break missingId;
      }

      id = R.id.coBuyerVehicle;
      TextView coBuyerVehicle = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerVehicle == null) {
        break missingId;
      }

      id = R.id.contactCard;
      CardView contactCard = ViewBindings.findChildViewById(rootView, id);
      if (contactCard == null) {
        break missingId;
      }

      id = R.id.createAppQuickAction;
      LinearLayout createAppQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (createAppQuickAction == null) {
        break missingId;
      }

      // The id is create_new_deal while the field is createNewDeal. If the id is renamed in the
      // layout, this R.id reference must follow, or the build fails because the R field no longer
      // exists.
      id = R.id.create_new_deal;
      TextView createNewDeal = ViewBindings.findChildViewById(rootView, id);
      if (createNewDeal == null) {
        break missingId;
      }

      id = R.id.customer_header;
      CardView customerHeader = ViewBindings.findChildViewById(rootView, id);
      if (customerHeader == null) {
        break missingId;
      }

      id = R.id.customerImage;
      AppCompatImageView customerImage = ViewBindings.findChildViewById(rootView, id);
      if (customerImage == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editMemoQuickAction;
      LinearLayout editMemoQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (editMemoQuickAction == null) {
        break missingId;
      }

      id = R.id.emailAddressLabelValue;
      LabelAndValue emailAddressLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressLabelValue == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      // Another snake_case id mapped to a camelCase field. The same renaming rule applies to
      // customer_header, info_notes_section, launch_digital_deal and note_layout.
      id = R.id.generic_bottom_sheet;
      LinearLayout genericBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (genericBottomSheet == null) {
        break missingId;
      }

      id = R.id.homeGroup;
      Group homeGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeGroup == null) {
        break missingId;
      }

      id = R.id.homeLabelValue;
      LabelAndValue homeLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (homeLabelValue == null) {
        break missingId;
      }

      id = R.id.homePhoneIcon;
      ImageView homePhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (homePhoneIcon == null) {
        break missingId;
      }

      id = R.id.homeSmsIcon;
      ImageView homeSmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeSmsIcon == null) {
        break missingId;
      }

      id = R.id.hotIndicator;
      ImageView hotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hotIndicator == null) {
        break missingId;
      }

      id = R.id.infoCoBuyerSection;
      CardView infoCoBuyerSection = ViewBindings.findChildViewById(rootView, id);
      if (infoCoBuyerSection == null) {
        break missingId;
      }

      id = R.id.info_notes_section;
      CardView infoNotesSection = ViewBindings.findChildViewById(rootView, id);
      if (infoNotesSection == null) {
        break missingId;
      }

      id = R.id.launch_digital_deal;
      TextView launchDigitalDeal = ViewBindings.findChildViewById(rootView, id);
      if (launchDigitalDeal == null) {
        break missingId;
      }

      id = R.id.mapIcon;
      ImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.mobileGroup;
      Group mobileGroup = ViewBindings.findChildViewById(rootView, id);
      if (mobileGroup == null) {
        break missingId;
      }

      id = R.id.mobileLabelValue;
      LabelAndValue mobileLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (mobileLabelValue == null) {
        break missingId;
      }

      id = R.id.mobilePhoneIcon;
      ImageView mobilePhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneIcon == null) {
        break missingId;
      }

      id = R.id.mobileSmsIcon;
      ImageView mobileSmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileSmsIcon == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.noteInfoAge;
      TextView noteInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (noteInfoAge == null) {
        break missingId;
      }

      id = R.id.noteInfoUser;
      TextView noteInfoUser = ViewBindings.findChildViewById(rootView, id);
      if (noteInfoUser == null) {
        break missingId;
      }

      id = R.id.note_layout;
      ConstraintLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.notesRecyclerView;
      RecyclerView notesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notesRecyclerView == null) {
        break missingId;
      }

      id = R.id.notesSeeAll;
      TextView notesSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (notesSeeAll == null) {
        break missingId;
      }

      id = R.id.phoneSeparator;
      View phoneSeparator = ViewBindings.findChildViewById(rootView, id);
      if (phoneSeparator == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scanDlQuickAction;
      LinearLayout scanDlQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (scanDlQuickAction == null) {
        break missingId;
      }

      id = R.id.signalValue;
      TextView signalValue = ViewBindings.findChildViewById(rootView, id);
      if (signalValue == null) {
        break missingId;
      }

      id = R.id.singleNote;
      ConstraintLayout singleNote = ViewBindings.findChildViewById(rootView, id);
      if (singleNote == null) {
        break missingId;
      }

      id = R.id.startShowroomImage;
      ImageView startShowroomImage = ViewBindings.findChildViewById(rootView, id);
      if (startShowroomImage == null) {
        break missingId;
      }

      id = R.id.startShowroomText;
      TextView startShowroomText = ViewBindings.findChildViewById(rootView, id);
      if (startShowroomText == null) {
        break missingId;
      }

      id = R.id.startVisitQuickAction;
      LinearLayout startVisitQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (startVisitQuickAction == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.underbarEmail;
      View underbarEmail = ViewBindings.findChildViewById(rootView, id);
      if (underbarEmail == null) {
        break missingId;
      }

      id = R.id.viewBuyingSignal;
      TextView viewBuyingSignal = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyingSignal == null) {
        break missingId;
      }

      id = R.id.workGroup;
      Group workGroup = ViewBindings.findChildViewById(rootView, id);
      if (workGroup == null) {
        break missingId;
      }

      id = R.id.workLabelValue;
      LabelAndValue workLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (workLabelValue == null) {
        break missingId;
      }

      id = R.id.workPhoneIcon;
      ImageView workPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (workPhoneIcon == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local declared in this block holds a
      // non-null view, and control falls through to the constructor call.
      id = R.id.workSmsIcon;
      ImageView workSmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (workSmsIcon == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here. A tree whose root is another type
      // therefore passes all 65 lookups and then fails with a ClassCastException instead of the
      // missing-view error. The arguments are listed in the constructor's parameter order.
      return new CustomerDetailsInfoFragmentBinding((CoordinatorLayout) rootView, accelerateLabel,
          accelerateLayout, accelerateValue, actionBarLine, addCoBuyer, addNote, addressGroup,
          addressLabelValue, altEmailAddressLabelValue, altEmailIcon,
          buyingSignalsAndAccelerateCard, buyingSignalsLabel, buyingSignalsLayout, coBuyerAge,
          coBuyerImage, coBuyerLayout, coBuyerName, coBuyerType, coBuyerVehicle, contactCard,
          createAppQuickAction, createNewDeal, customerHeader, customerImage, customerName, divider,
          editMemoQuickAction, emailAddressLabelValue, emailIcon, genericBottomSheet, homeGroup,
          homeLabelValue, homePhoneIcon, homeSmsIcon, hotIndicator, infoCoBuyerSection,
          infoNotesSection, launchDigitalDeal, mapIcon, mobileGroup, mobileLabelValue,
          mobilePhoneIcon, mobileSmsIcon, note, noteInfoAge, noteInfoUser, noteLayout, noteText,
          notesRecyclerView, notesSeeAll, phoneSeparator, progress, scanDlQuickAction, signalValue,
          singleNote, startShowroomImage, startShowroomText, startVisitQuickAction, swipeRefresh,
          underbarEmail, viewBuyingSignal, workGroup, workLabelValue, workPhoneIcon, workSmsIcon);
    }
    // Reached only through a break from the block above. getResourceName turns the numeric id into
    // its package:type/entry name, so a failed note_layout lookup yields a name ending in
    // id/note_layout. getResourceName itself throws Resources.NotFoundException if rootView's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a required view that was absent. Views found by earlier lookups are
    // simply dropped, so no binding object exists for a tree with any id missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
