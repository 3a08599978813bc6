/*
 * Shows one inventory vehicle across three tabs: vehicle facts, equipment and options, and photos.
 * From this screen the user can add the vehicle to a lead as a vehicle of interest or set it as a
 * lead's primary vehicle. The fragment reads the list item and the lead context from its arguments
 * or saved state and hands that context to an activity-scoped view model. It then asks the view
 * model to load the vehicle, and LiveData results for the vehicle and its images replace the held
 * item and image lists and redraw the views. A view state flow drives the progress snackbars, the
 * navigation to lead details and the result dialogs, while photo taps go to the host through
 * Callback.
 */
package com.privivel.vinconnect.inventory

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.AutoFitGridLayoutManager
import com.privivel.vinconnect.core.CameraRollAdapter
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.CustomerSelectActivity
import com.privivel.vinconnect.databinding.InventoryDetailsBinding
import com.privivel.vinconnect.databinding.InventoryFeatureItemCellBinding
import com.privivel.vinconnect.inventory.InventoryDetailsViewModel.ViewState
import com.privivel.vinconnect.inventory.model.Feature
import com.privivel.vinconnect.inventory.model.InventoryDetailsMenuTitleType
import com.privivel.vinconnect.inventory.model.InventoryDetailsNavigationOrigin
import com.privivel.vinconnect.inventory.model.InventoryListItem
import com.privivel.vinconnect.inventory.model.Option
import com.privivel.vinconnect.leads.domain.model.AddVehicle
import com.privivel.vinconnect.leads.leaddetail.LeadDetailsActivity
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.VehicleUtils
import com.privivel.vinconnect.util.crossFade
import com.privivel.vinconnect.util.fixVehicleImage
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.util.viewsVisibility
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the image-selected listener for its own CameraRollAdapter and as the refresh listener;
 * onRefresh is also reached through the network retry event.
 */
class InventoryDetailsFragment : BaseFragment(), CameraRollAdapter.ImageSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreateView, so touching it before the view exists throws for an uninitialized
     * lateinit.
     */
    private lateinit var binding: InventoryDetailsBinding

    /**
     * Set in onAttach, where a host that does not implement Callback makes the attach fail.
     */
    private var callback: Callback? = null
    /**
     * Index of the tab whose card is visible (0 vehicle, 1 equipment, 2 photos); showTab reads it
     * to choose the card to fade out and updates it last.
     */
    private var currentTab = 0
    /**
     * Created once in onCreate, so it outlives view recreation; setThumbnails attaches it to the
     * photo grid.
     */
    private var galleryAdapter: CameraRollAdapter? = null
    /**
     * These three flags make each tab's screen view get logged at most once per fragment instance.
     */
    private var hasShownEquipmentTab = false
    private var hasShownPhotosTab = false
    private var hasShownVehicleTab = false
    private var isLoaded = false
    private var isRefreshing = false
    /**
     * Set from the customer picker's result and read when the save succeeds, to open that lead's
     * details.
     */
    internal var leadListItem: LeadListItem? = null
    /**
     * Vehicle being shown. It starts from the arguments or saved state and is replaced by the
     * matched item after each load. A null value disables both menu actions and makes showVehicle
     * do nothing.
     */
    private var listItem: InventoryListItem? = null

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and it
     * survives fragment recreation. The first access, in onCreate, needs the fragment attached and
     * viewModelFactory already injected.
     */
    internal val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory)[InventoryDetailsViewModel::class.java]
    }

    /**
     * Thumbnail and full URL lists are passed together to the gallery adapter; thumbnailImages
     * alone decides whether the empty-photos view shows.
     */
    private var thumbnailImages = arrayListOf<String>()
    private var fullImages = arrayListOf<String>()

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. Only
     * RESULT_OK is handled. A null lead from the extras reaches saveVehicleOfInterest, which then
     * shows the missing-lead snackbar.
     */
    private val vehicleActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            leadListItem = CustomerSelectActivity.getLead(it.data?.extras)
            saveVehicleOfInterest(leadListItem)
        }
    }

    /**
     * Also passed as the screen label to showNetworkError.
     */
    override fun getScreenName(): String {
        return "Inventory_Details"
    }

    override fun getScreenTitle(): String? {
        return null
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    /**
     * The cast turns any host that does not implement Callback into a ClassCastException, so the
     * fragment cannot attach without that contract.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            callback = context as Callback
        } catch (e: ClassCastException) {
            throw ClassCastException("Need to implement InventoryDetails callbacks" + e.message)
        }
    }

    /**
     * The navigation keys are copied from the arguments and the current list item is saved over
     * them, see onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        arguments?.let { outState.putAll(it) }
        outState.putParcelable(KEY_INVENTORY_LIST_ITEM, listItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Required for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this
        // fragment.
        setHasOptionsMenu(true)

        // Saved state wins over arguments: after recreation the bundle holds the current list
        // item along with the origin, lead vehicles, lead id and index copied from the arguments.
        val state = savedInstanceState ?: arguments

        listItem = state?.getParcelable(KEY_INVENTORY_LIST_ITEM)

        val inventoryOrigin = state?.getParcelable<InventoryDetailsNavigationOrigin>(KEY_INVENTORY_NAV_ORIGIN)
        val leadVehicles = state?.getParcelableArrayList<LeadVehicle>(KEY_LEAD_VEHICLE_LIST) ?: emptyList()
        // -1 is the "absent" sentinel: newInstance stores nothing for a null leadId, getLong
        // returns the -1 default, and the lead id becomes null.
        val leadId = state?.getLong(KEY_LEAD_ID, -1)?.let { if (it != -1L) it else null }
        // Any negative index, including the -1 default, becomes null; 0 is a valid selection.
        val selectedVehicleIndex = state?.getInt(KEY_SELECTED_VEHICLE_INDEX, -1)?.let {
            if (it >= 0) {
                it
            } else {
                null
            }
        }

        // The lead context is pushed on every onCreate, including after recreation, so it is in
        // place before onViewCreated calls loadVehicle.
        viewModel.setNavigationOrigin(inventoryOrigin)
        viewModel.setVehicleLeadInfo(leadVehicles, leadId, selectedVehicleIndex)

        // The adapter reports taps back through onImageSelected.
        galleryAdapter = CameraRollAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root
        // itself.
        binding = InventoryDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This collect is tied to the view lifecycle, so it stops when the view is torn down and
        // a new one is launched on every onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect {
                when (it) {
                    is ViewState.InitialState -> {
                    }

                    is ViewState.Saving -> {
                        // The indefinite snackbar stays until a VehicleSaved or Error state
                        // dismisses it.
                        snackbar = Snackbar.make(view, R.string.saving, Snackbar.LENGTH_INDEFINITE)
                        snackbar?.show()
                    }

                    is ViewState.VehicleSaved -> {
                        snackbar?.dismiss()

                        // Lead details open only when a lead was picked on this screen; a missing
                        // leadId is passed as 0.
                        leadListItem?.let { leadListItem ->
                            startActivity(
                                LeadDetailsActivity.newIntent(
                                    requireContext(),
                                    leadListItem.contactId,
                                    leadListItem.leadId ?: 0L
                                )
                            )
                        }
                    }

                    is ViewState.VehicleSetAsPrimaryInProgress -> {
                        // The progress snackbar stays until the completed or error state dismisses
                        // it.
                        snackbar = Snackbar.make(view, R.string.set_as_primary_vehicle_in_progress, Snackbar.LENGTH_INDEFINITE)
                        snackbar?.show()
                    }

                    is ViewState.VehicleSetAsPrimaryCompleted -> {
                        snackbar?.dismiss()

                        // The extra tells the calling screen which vehicle list to reload; any
                        // other origin still gets RESULT_OK, with no extras.
                        val intent = Intent()
                        when (viewModel.navigationOrigin) {
                            InventoryDetailsNavigationOrigin.FromLeadVehicles -> {
                                intent.putExtra("refresh_lead_vehicles", true)
                            }
                            InventoryDetailsNavigationOrigin.FromCustomerDetailsVehicles -> {
                                intent.putExtra("refresh_customer_vehicles", true)
                            }
                            else -> {
                            }
                        }
                        // The result is set before the dialog so it is already in place when OK
                        // finishes the activity.
                        requireActivity().setResult(Activity.RESULT_OK, intent)

                        withContext(Dispatchers.Main) {
                            // Pressing OK finishes the host activity, which returns the result to
                            // the caller.
                            showAlertDialog(R.string.set_as_primary_vehicle_success, R.string.success) {
                                requireActivity().finish()
                            }
                        }
                    }

                    is ViewState.Error -> {
                        snackbar?.dismiss()

                        withContext(Dispatchers.Main) {
                            // No OK action is passed, so OK only cancels the dialog and the screen
                            // stays open.
                            showAlertDialog(R.string.set_as_primary_vehicle_error, R.string.error)
                        }
                    }
                }
            }
        }

        // A null response is ignored. A failed response shows a network error only while the
        // activity is valid, whereas ERROR status shows one without that check.
        viewModel.images.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val response = it.response
                    if (response != null) {
                        if (response.isSuccess) {
                            // Null URL lists become empty copies. The photo count shown here is
                            // the number of thumbnails.
                            thumbnailImages = ArrayList(response.item.thumbPhotoURLs ?: arrayListOf())
                            binding.picturesUploaded.valueText = thumbnailImages.size.toString()
                            fullImages = ArrayList(response.item.fullPhotoURLs ?: arrayListOf())
                            setImages()
                        } else {
                            if (isActivityValid()) {
                                requireContext().showNetworkError(getScreenName(), it.errorMessage, it.errorCode, requestUrl = it.requestUrl)
                            }
                        }
                    }
                }

                Status.LOADING -> {
                }

                Status.ERROR -> requireContext().showNetworkError(getScreenName(), it.errorMessage, it.errorCode, requestUrl = it.requestUrl)
            }
        }

        // LOADING and the two end states toggle the refresh flag. On success the returned items
        // are matched against the current VIN before anything is redrawn.
        viewModel.vehicle.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    setRefreshing(false)

                    // A null match leaves the current item and images unchanged and shows the
                    // no-vehicle alert instead.
                    val correctedItem = viewModel.getCorrectVehicle(result.response?.items, listItem?.vin)
                    if (correctedItem != null) {
                        listItem = correctedItem
                        setIsLoaded(true)
                        showVehicle(listItem)

                        // The count here comes from the full image list, and a null list shows
                        // "0".
                        binding.picturesUploaded.valueText = correctedItem.fullImages?.size?.toString() ?: "0"

                        // Thumbnails follow the full list: when fullImages is null both lists are
                        // cleared, even if thumbnails were returned.
                        if (correctedItem.fullImages != null) {
                            fullImages = ArrayList(correctedItem.fullImages!!.toList())
                            thumbnailImages = ArrayList(correctedItem.thumbnails?.toList() ?: arrayListOf())
                        } else {
                            fullImages = arrayListOf()
                            thumbnailImages = arrayListOf()
                        }
                        setImages()
                    } else {
                        requireContext().showAlertWithClose(R.string.nav_inventory_details, getString(R.string.no_vehicle_found_error))
                    }
                }

                Status.ERROR -> {
                    setRefreshing(false)
                    if (isActivityValid()) {
                        requireContext().showAlertWithClose(R.string.nav_inventory_details, getString(R.string.no_vehicle_found_error))
                    }
                }

                Status.LOADING -> {
                    setRefreshing(true)
                }
            }
        }

        // The layout manager is set before setImages, which is what attaches the gallery adapter
        // to this grid.
        binding.vehicleImagePreview.layoutManager = AutoFitGridLayoutManager(requireActivity(), 250)
        // Runs with whatever lists are held (empty on first creation, kept on view recreation), so
        // the empty or grid view is right before any load returns.
        setImages()

        // Runs on every view creation, so coming back from the back stack reloads the vehicle.
        viewModel.loadVehicle(listItem)

        listItem?.let {
            setImages()
        }

        updateRefreshing()

        // Only user selections reach showTab with animate true, so reselecting the current tab is
        // ignored there.
        binding.tabbar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showTab(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Resets card visibility to the vehicle card and currentTab to 0 without animation on
        // every view creation.
        showTab(0)
        // Draws the argument or saved item at once, before the load returns; a null item leaves
        // the views empty.
        showVehicle(listItem)
    }

    /**
     * With animate false the other two cards are hidden and the target is shown directly. With
     * animate true the previous tab's card cross-fades into the target; for example, currentTab 2
     * then position 0 fades photosCard into vehicleCard. A position outside 0..2 changes no card,
     * yet currentTab is still updated.
     */
    private fun showTab(position: Int, animate: Boolean = false) {
        if (animate && position == currentTab) {
            return
        }

        when (position) {
            0 -> {
                if (animate) {
                    crossFade(
                        if (currentTab == 2) {
                            binding.photosCard
                        } else {
                            binding.equipmentCard
                        },
                        binding.vehicleCard
                    )
                } else {
                    viewsVisibility(
                        View.GONE, binding.photosCard, binding.equipmentCard
                    )
                    binding.vehicleCard.visibility = View.VISIBLE
                }

                // The flag is set before the validity check, so a log skipped because the activity
                // was invalid is never retried.
                if (!hasShownVehicleTab) {
                    hasShownVehicleTab = true

                    if (isActivityValid()) {
                        AnalyticsUtils.logScreenView(requireContext(), "Inventory_Details_Vehicle")
                    }
                }
            }

            1 -> {
                if (animate) {
                    crossFade(
                        if (currentTab == 0) {
                            binding.vehicleCard
                        } else {
                            binding.photosCard
                        },
                        binding.equipmentCard
                    )
                } else {
                    viewsVisibility(
                        View.GONE, binding.vehicleCard, binding.photosCard
                    )
                    binding.equipmentCard.visibility = View.VISIBLE
                }

                if (!hasShownEquipmentTab) {
                    hasShownEquipmentTab = true

                    if (isActivityValid()) {
                        AnalyticsUtils.logScreenView(requireContext(), "Inventory_Details_Equipment")
                    }
                }
            }

            2 -> {
                if (animate) {
                    crossFade(
                        if (currentTab == 0) {
                            binding.vehicleCard
                        } else {
                            binding.equipmentCard
                        },
                        binding.photosCard
                    )
                } else {
                    viewsVisibility(
                        View.GONE, binding.vehicleCard, binding.equipmentCard
                    )
                    binding.photosCard.visibility = View.VISIBLE
                }

                if (!hasShownPhotosTab) {
                    hasShownPhotosTab = true

                    if (isActivityValid()) {
                        AnalyticsUtils.logScreenView(requireContext(), "Inventory_Details_Photos")
                    }
                }
            }
        }
        currentTab = position
    }

    override fun onStart() {
        super.onStart()

        // Registered only between onStart and onStop, so retry events posted while stopped are not
        // delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode delivers the event on the main thread, where the reload and view updates
     * may run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        // A connectivity retry reloads the vehicle just as a pull to refresh does.
        onRefresh()
    }

    private fun setThumbnails() {
        if (galleryAdapter == null) {
            return
        }

        // Reattaching the same adapter keeps the photo list across view recreation.
        binding.vehicleImagePreview.adapter = galleryAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.inventory_details_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Either item may be absent from the menu, hence the null-safe apply blocks.
        val keepVehicleItem = menu.findItem(R.id.set_as_primary)
        val addVehicleOfInterestItem = menu.findItem(R.id.add_voi)
        // The view model picks which single action is offered; when it returns neither type both
        // items stay hidden.
        val vehicleMenuItemType = viewModel.getVehicleMenuItemTitle(listItem)
        // Both actions stay disabled until a list item is held.
        val keepVehicleEnabled = listItem != null

        keepVehicleItem?.apply {
            isVisible = (vehicleMenuItemType == InventoryDetailsMenuTitleType.SetAsPrimary)
            isEnabled = keepVehicleEnabled
        }

        addVehicleOfInterestItem?.apply {
            isVisible = (vehicleMenuItemType == InventoryDetailsMenuTitleType.AddAsVehicleOfInterest)
            isEnabled = keepVehicleEnabled
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While the activity is not valid, every item falls through to the default handling.
        if (!isActivityValid()) {
            return super.onOptionsItemSelected(item)
        }

        when (item.itemId) {
            R.id.add_voi -> {
                // The picked lead comes back through vehicleActivityResult.
                vehicleActivityResult.launch(CustomerSelectActivity.newIntent(requireContext(), true))
                return true
            }
            R.id.set_as_primary -> {
                // Without a selected vehicle index nothing is sent, but the click still counts as
                // handled.
                viewModel.selectedVehicleIndex?.let { index ->
                    viewModel.setVehicleAsPrimary(index)
                }
                return true
            }
            else -> {
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * If onOk is given, OK runs it instead of cancelling; the AlertDialog button dismisses the
     * dialog either way.
     */
    internal fun showAlertDialog(messageResId: Int, titleResId: Int, onOk: (() -> Unit)? = null) {
        AlertDialog.Builder(context).apply {
            setMessage(resources.getString(messageResId))
            setTitle(resources.getString(titleResId))
            setPositiveButton(resources.getString(android.R.string.ok)) { dialog, _ ->
                if (null != onOk) {
                    onOk()
                } else {
                    dialog.cancel()
                }
            }
        }.create().show()
    }

    /**
     * The vehicle is always saved as primary. A missing leadId is sent as 0, and autoId is set
     * only when the current list item has one.
     */
    private fun saveVehicleOfInterest(leadListItem: LeadListItem?) {
        if (leadListItem != null) {
            viewModel.saveVehicleOfInterest(AddVehicle().apply {
                isPrimary = true
                leadId = leadListItem.leadId ?: 0
                listItem?.autoId?.let { autoId ->
                    this.autoId = autoId
                }
            })
        } else {
            missingLeadError()
        }
    }

    private fun missingLeadError() {
        // Shown only while the view exists, since a Snackbar needs a view to anchor to.
        view?.let { view ->
            Snackbar.make(view, R.string.missing_lead, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * A null vehicle returns early and leaves the previous contents in place.
     */
    private fun showVehicle(vehicle: InventoryListItem?) {
        if (vehicle == null) {
            return
        }

        // Null parts become empty strings but keep their separator: a null year, make "A" and
        // model "B" give " A B".
        binding.vehicleItem.vehicleName.text = listOf(
            vehicle.year?.toString().orEmpty(),
            vehicle.make.orEmpty(),
            vehicle.model.orEmpty()
        ).joinToString(" ")

        val info = SpannableStringBuilder()

        // The type is uppercased in the default locale and followed by a space only when its text
        // is non-empty.
        vehicle.inventoryType?.let { type ->
            if (type.toString().isNotEmpty()) {
                info.append(SpannableString(type.toString().uppercase(Locale.getDefault())))
                info.append(" ")
            }
        }

        info.append(VehicleUtils.buildStockNumberAndMiles(VinConnect.instance, vehicle))

        binding.vehicleItem.vehicleInfo.text = info

        // A null trim hides the view; a non-null trim only sets the text and leaves visibility as
        // it is.
        if (null == vehicle.trim) {
            binding.vehicleItem.trim.visibility = View.GONE
        } else {
            binding.vehicleItem.trim.text = vehicle.trim
        }

        binding.vin.valueText = vehicle.vin ?: ""
        binding.stock.valueText = vehicle.stockNumber ?: ""
        binding.daysOnLot.valueText = vehicle.daysOnLot.toString()

        val miles = if (null != vehicle.mileage) {
            // Formatted with the default locale's integer grouping, so 12345 shows as "12,345" in
            // a US locale.
            NumberFormat.getIntegerInstance().format(vehicle.mileage)
        } else {
            ""
        }

        binding.odometer.valueText = miles
        binding.exterior.valueText = vehicle.exteriorColor ?: ""
        binding.interior.valueText = vehicle.internalColor ?: ""
        binding.engine.valueText = vehicle.engine ?: ""
        binding.transmission.valueText = vehicle.transmission ?: ""
        binding.dealerName.valueText = vehicle.dealerName ?: ""

        // A null price fails the cast to Number, and a null from formatPrice fails the !!; either
        // exception leaves the field blank.
        val lotPrice = try {
            StringUtils.formatPrice(vehicle.lotPrice as Number)!!
        } catch (e: Exception) {
            ""
        }
        binding.lot.valueText = lotPrice

        val internetPrice = try {
            StringUtils.formatPrice(vehicle.internetPrice as Number)!!
        } catch (e: Exception) {
            ""
        }
        binding.internet.valueText = internetPrice

        val cost = try {
            StringUtils.formatPrice((vehicle.cost as Number))!!
        } catch (e: Exception) {
            ""
        }
        binding.cost.valueText = cost
        // The cost row is shown only when the permission manager allows viewing vehicle cost.
        binding.cost.showIf(permissionManager.canViewVehicleCost, true)

        // Grouped features come first, then options, flattened into one list of header and item
        // rows.
        val equipmentAndOptions = ArrayList<InventoryCategory>()
        vehicle.features?.let {
            getFeatures(it.toList()).also { features ->
                equipmentAndOptions.addAll(features)
            }
        }
        vehicle.options?.let {
            getOptions(it.toList()).also { options ->
                equipmentAndOptions.addAll(options)
            }
        }
        // The adapter is replaced only when there are rows; otherwise the placeholder shows and
        // the list is hidden.
        binding.equipmentNone.showIf(equipmentAndOptions.isEmpty(), true)
        binding.equipmentRecyclerView.showIf(equipmentAndOptions.isNotEmpty(), true)
        if (equipmentAndOptions.isNotEmpty()) {
            val equipmentAndOptionsAdapter = EquipmentAndOptionsAdapter(equipmentAndOptions.toList())
            binding.equipmentRecyclerView.adapter = equipmentAndOptionsAdapter
        }

        // A null thumbnail URL gives Glide a null model, which ends in the error drawable, so the
        // vehicle icon shows.
        GlideApp.with(binding.vehicleItem.thumbnail)
            .load(vehicle.thumbnail?.fixVehicleImage())
            .apply(GlideOptions.fitCenterTransform())
            .placeholder(R.drawable.ic_vehicle)
            .error(R.drawable.ic_vehicle)
            .into(binding.vehicleItem.thumbnail)
    }

    /**
     * Groups features by category, keeping categories in first-seen order and features in input
     * order, which the HashMap alone would not preserve. For example, A/x, B/y, A/z become header
     * A, x, z, header B, y. Feature names are trimmed.
     */
    private fun getFeatures(items: List<Feature>): ArrayList<InventoryCategory> {
        val map = HashMap<String, ArrayList<Feature>>()
        val keys = arrayListOf<String>()

        for (item in items) {
            (map[item.category] ?: arrayListOf<Feature>().also { keys.add(item.category) }).apply {
                this.add(item)
                map[item.category] = this
            }
        }

        val result = arrayListOf<InventoryCategory>()

        keys.forEach {
            val features = map[it].orEmpty()
            if (features.isNotEmpty()) {
                result.add(InventoryCategory(it.toString(), isHeader = true))
                for (feature in features) {
                    result.add(InventoryCategory(feature.name.trim().toString(), null))
                }
            }
        }

        return result
    }

    /**
     * Options with a null description are skipped. The row title joins code, formatted price and
     * title with " - ", dropping nulls. A null price fails the cast, and that option is skipped
     * silently. The header is added whenever the input is non-empty, even if every option is then
     * skipped.
     */
    private fun getOptions(items: List<Option>): ArrayList<InventoryCategory> {
        val result = arrayListOf<InventoryCategory>()

        if (items.isNotEmpty()) {
            result.add(InventoryCategory(getString(R.string.options), isHeader = true))
        }

        items.forEach {
            if (it.description != null) {
                try {
                    val name = listOf(it.code, VehicleUtils.buildPrice(it.price as Number), it.title)
                        .filterNotNull()
                        .joinToString(" - ")
                    // An empty description becomes "", and bind then hides the description line
                    // for that row.
                    val description = if (it.description.isNullOrEmpty()) {
                        ""
                    } else {
                        it.description.toString()
                    }
                    result.add(InventoryCategory(name, description))
                } catch (e: Exception) {
                    // do nothing
                }
            }
        }

        return result
    }

    /**
     * Visibility depends on the thumbnails. The adapter always gets both lists, but it is attached
     * to the grid only when the view exists.
     */
    private fun setImages() {
        binding.photosNone.showIf(thumbnailImages.isEmpty(), true)
        binding.vehicleImagePreview.showIf(thumbnailImages.isNotEmpty(), true)
        // Each call maps the held full URLs through fixVehicleImage and stores the result back.
        fullImages = ArrayList(fullImages.map { it.fixVehicleImage() })
        galleryAdapter?.setPhotos(thumbnailImages, fullImages)
        if (view != null) {
            setThumbnails()
        }
    }

    private fun setIsLoaded(isLoaded: Boolean) {
        this.isLoaded = isLoaded
    }

    /**
     * Stores the flag and hands off to updateRefreshing.
     */
    private fun setRefreshing(shouldRefresh: Boolean) {
        isRefreshing = shouldRefresh
        updateRefreshing()
    }

    /**
     * The result arrives through the vehicle observer, which updates the list item, images and
     * refresh flag.
     */
    override fun onRefresh() {
        setIsLoaded(false)
        viewModel.loadVehicle(listItem)
    }

    /**
     * Forwards the tapped image set and its index to the host activity.
     */
    override fun onImageSelected(imageUrl: Array<String>, position: Int) {
        callback?.onClick(imageUrl, position)
    }

    private fun updateRefreshing() {
    }

    /**
     * The host activity must implement this; onAttach enforces it.
     */
    interface Callback {
        fun onClick(url: Array<String>, position: Int)
    }

    /**
     * A row of the equipment list: header rows carry only a name, while option rows may add a
     * description.
     */
    data class InventoryCategory(val name: String, val description: String? = null, val isHeader: Boolean = false)

    /**
     * A single view type; the item list is fixed, and a new adapter is created for each vehicle
     * drawn.
     */
    class EquipmentAndOptionsAdapter(val items: List<InventoryCategory>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return EquipmentAndOptionsHolder(
                InventoryFeatureItemCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The bound row sets the description visibility each time, so recycled rows show or
            // hide it to match the item.
            if (position >= 0) {
                (holder as EquipmentAndOptionsHolder).bind(items[position])
            }
        }

        private class EquipmentAndOptionsHolder(val binding: InventoryFeatureItemCellBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * The background is set on every bind, so a recycled row never keeps the header colour
             * of a previous item.
             */
            fun bind(info: InventoryCategory) {
                if (info.isHeader) {
                    binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.header_background))
                } else {
                    binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.view_background))
                }

                binding.title.text = info.name

                if (info.description?.isNotEmpty() == true) {
                    binding.description.text = info.description
                    binding.description.visibility = View.VISIBLE
                } else {
                    binding.description.visibility = View.GONE
                }
            }
        }
    }

    companion object {

        /**
         * These keys are shared by the arguments and the saved state bundle, which lets onCreate
         * read either source the same way.
         */
        private const val KEY_INVENTORY_LIST_ITEM = "vc:inventory_list_item"
        private const val KEY_INVENTORY_NAV_ORIGIN = "inventory_nav_origin"
        private const val KEY_LEAD_VEHICLE_LIST = "lead_vehicle_list"
        private const val KEY_LEAD_ID = "lead_id"
        private const val KEY_SELECTED_VEHICLE_INDEX = "selected_vehicle_index"

        /**
         * Only non-null optional values are stored. onCreate turns a missing id or index into null
         * through its -1 defaults, so passing an index of -1 equals passing none.
         */
        fun newInstance(
            inventoryListItem: InventoryListItem,
            origin: InventoryDetailsNavigationOrigin? = null,
            leadVehicles: List<LeadVehicle>? = null,
            leadId: Long? = null,
            selectedVehicleIndex: Int? = null
        ) = InventoryDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_INVENTORY_LIST_ITEM, inventoryListItem)
                origin?.let { inventoryOrigin ->
                    putParcelable(KEY_INVENTORY_NAV_ORIGIN, inventoryOrigin)
                }
                leadVehicles?.let { list ->
                    putParcelableArrayList(KEY_LEAD_VEHICLE_LIST, ArrayList(list))
                }
                leadId?.let { id ->
                    putLong(KEY_LEAD_ID, id)
                }
                selectedVehicleIndex?.let { index ->
                    putInt(KEY_SELECTED_VEHICLE_INDEX, index)
                }
            }
        }
    }
}
