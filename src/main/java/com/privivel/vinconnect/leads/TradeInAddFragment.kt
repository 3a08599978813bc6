/*
 * Lets a user add or edit a trade-in vehicle for a lead. The user either decodes a VIN and picks
 * year, make, model and trim from lists loaded by TradeInAddViewModel, or types those four values
 * in manual mode. onViewCreated reads the arguments and wires the pickers, observers and currency
 * watchers. It then fills the form from the first source available: saved state, a passed
 * LeadVehicle, a passed VIN, or a fresh year load. The activity-scoped view model holds
 * tradeInSpecs and the current selections, which the save menu item reads back before asking the
 * view model to create or update. The resulting view state is reported to the host through
 * Callbacks.onSaved.
 */
package com.privivel.vinconnect.leads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.VinScannerActivity
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.TradeInAddFragmentBinding
import com.privivel.vinconnect.leads.TradeInAddViewModel.ViewState
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.TradeInField
import com.privivel.vinconnect.leads.models.VehicleCharacteristic
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.util.CodeThrottle
import com.privivel.vinconnect.util.SnackBarUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.VinTextFieldController
import com.privivel.vinconnect.util.convertFormattedNumberToDouble
import com.privivel.vinconnect.util.getDecimalPart
import com.privivel.vinconnect.util.getFormattedCurrency
import com.privivel.vinconnect.util.isDecimalsAmountAllowed
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.view.SearchableListDialogFragment
import com.privivel.vinconnect.view.VinTextView
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The host activity must implement Callbacks. It must also call onAttachedToWindow before the VIN
 * keyboard controller exists; until then dismissVinKeyboard only returns false.
 */
class TradeInAddFragment : BaseFragment() {
  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  /**
   * Scoped to the activity's ViewModelStore, so the same instance, with its tradeInSpecs and
   * selections, outlives this fragment's view.
   */
  private val tradeInAddViewModel by lazy {
    ViewModelProvider(
      requireActivity(),
      viewModelFactory
    ).get(TradeInAddViewModel::class.java)
  }

  private lateinit var codeThrottle: CodeThrottle
  private lateinit var binding: TradeInAddFragmentBinding
  /**
   * Null until onAttachedToWindow runs, so dismissVinKeyboard returns false before that.
   */
  private var controller: VinTextFieldController? = null

  private var leadId: Long? = null
  private var leadVehicle: LeadVehicle? = null
  /**
   * Chooses which entry layout is visible and whether save reads the typed manual fields or the
   * picker selections.
   */
  private var isManualMode: Boolean = false
  /**
   * Set only when an existing vehicle with a positive id is opened; it stops the manual/auto
   * toggle from being written to settings.
   */
  private var isEditMode: Boolean = false
  /**
   * Blocks a second save from the menu until a Created, Updated or Error view state clears it.
   */
  private var isSaving: Boolean = false

  private lateinit var callbacks: Callbacks
  /**
   * afterTextChanged uses this limit to trim the currency fields.
   */
  val maxDecimalsAllowed = 2

  interface Callbacks {
    fun onSaved(
      leadVehicleResult: LeadVehicle,
      leadId: Long,
    )
  }

  override fun getScreenName(): String = "Trade_In_Edit"

  override fun inject(component: NetworkComponent) = component.inject(this)

  override fun getScreenTitle(): String? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Fails fast with ClassCastException if the host cannot receive onSaved, since tradeInUpdated
    // relies on callbacks.
    callbacks = if (context is Callbacks) context else throw ClassCastException("Must implement Callbacks in AddTradeInFragment")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Needed so onCreateOptionsMenu runs and the save item appears.
    setHasOptionsMenu(true)
    codeThrottle = CodeThrottle(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = TradeInAddFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // getLong yields 0 if the key is missing; newInstance always writes it. A LeadVehicle argument
    // selects the edit path further down.
    arguments?.run {
      // Edit Mode (from LeadVehicle)
      getParcelable<LeadVehicle>(KEY_LEAD_VEHICLE)?.run {
        leadVehicle = this
      }
      // Add Mode
      leadId = getLong(KEY_LEAD_ID)
    }

    // If the last year load failed, the field shows an error and a click retries the load instead
    // of opening a dialog with no items. The lambda runs when the view reports a clear.
    binding.year.setOnClickListener(object :
      OnSelectionListener({ tradeInAddViewModel.clearYears() }) {
      override fun onClick(view: View) {
        if (binding.yearInputLayout.isErrorEnabled) {
          tradeInAddViewModel.loadYears()
        } else {
          createYearDialog()
        }
      }
    })

    // Controls Manual Add and Entry, Entry Layout
    isManualMode = settings.isManualAddTradeInMode()
    // Applies the stored setting first; edit mode or a VIN decode below can still override it.
    updateManualAddMode()
    binding.scanFab.setOnClickListener {
      with(requireActivity()) {
        if (this is VinScannerActivity) {
          showScanner()
        }
      }
    }
    binding.manualAutoState.setOnClickListener {
      isManualMode = !isManualMode
      // Only persisted outside edit mode, so editing an existing trade-in does not change the
      // default for later adds.
      if (!isEditMode) {
        settings.setManualAddTradeInMode(isManualMode)
      }
      updateManualAddMode()
    }

    binding.make.setOnClickListener(object :
      OnSelectionListener({ tradeInAddViewModel.clearMakes() }) {
      override fun onClick(view: View) {
        if (binding.makeInputLayout.isErrorEnabled) {
          tradeInAddViewModel.loadMakes()
        } else {
          createMakeDialog()
        }
      }
    })

    binding.model.setOnClickListener(object :
      OnSelectionListener({ tradeInAddViewModel.clearModels() }) {
      override fun onClick(view: View) {
        if (binding.modelInputLayout.isErrorEnabled) {
          tradeInAddViewModel.loadModels()
        } else {
          createModelDialog()
        }
      }
    })
    binding.trim.setOnClickListener(object :
      OnSelectionListener({ tradeInAddViewModel.clearTrims() }) {
      override fun onClick(view: View) {
        if (binding.trimInputLayout.isErrorEnabled) {
          tradeInAddViewModel.loadTrims()
        } else {
          createTrimDialog()
        }
      }
    })

    // Observers and the view-state collector are attached before the loads below start.
    setViewModelObservers()

    binding.price.addTextChangedListener(TradeInDataValidationTextWatcher(TradeInField.TradeValue))
    binding.payoff.addTextChangedListener(TradeInDataValidationTextWatcher(TradeInField.Payoff))
    binding.acv.addTextChangedListener(TradeInDataValidationTextWatcher(TradeInField.ACV))

    // Saved state takes priority over arguments. onSaveInstanceState skips null values, and Bundle
    // getters return 0 for missing keys. A price never entered therefore comes back as 0.0 and is
    // shown blank below.
    if (savedInstanceState != null) {
      binding.manualYear.setText(savedInstanceState.getString(KEY_YEAR).orEmpty())
      binding.manualMake.setText(savedInstanceState.getString(KEY_MAKE).orEmpty())
      binding.manualModel.setText(savedInstanceState.getString(KEY_MODEL).orEmpty())
      binding.manualTrim.setText(savedInstanceState.getString(KEY_TRIM).orEmpty())

      binding.mileage.setText(savedInstanceState.getString(KEY_MILES).orEmpty())
      with(tradeInAddViewModel.tradeInSpecs) {
        vin = savedInstanceState.getString(KEY_VIN)
        mileage = savedInstanceState.getLong(KEY_MILES)
        vehicleId = savedInstanceState.getLong(KEY_VEHICLE_ID)
        price = savedInstanceState.getDouble(KEY_PRICE)
        payOff = savedInstanceState.getDouble(KEY_PAYOFF)
        acv = savedInstanceState.getDouble(KEY_ACV)
      }
      // Restores the picker selections from the keys saved in onSaveInstanceState.
      tradeInAddViewModel.loadVehicleByKey(
        yearKey = savedInstanceState.getString(KEY_YEAR),
        makeKey = savedInstanceState.getString(KEY_MAKE),
        modelKey = savedInstanceState.getString(KEY_MODEL),
        trimKey = savedInstanceState.getString(KEY_TRIM)
      )
    } else {
      leadVehicle?.run {
        binding.manualYear.setText(year.orEmpty())
        binding.manualMake.setText(make.orEmpty())
        binding.manualModel.setText(model.orEmpty())
        binding.manualTrim.setText(trim.orEmpty())

        // A mileage of 0 is shown blank and does not overwrite tradeInSpecs.mileage.
        binding.mileage.setText(if (miles > 0) miles.toString() else "")
        with(tradeInAddViewModel.tradeInSpecs) {
          vin = arguments?.getString(KEY_VIN)
          if (miles > 0) {
            mileage = miles
          }
          vehicleId = this@run.vehicleId
          // The money values come from the vehicle's own tradeInSpecs and stay null when it has
          // none.
          price = tradeInSpecs?.price
          payOff = tradeInSpecs?.payOff
          acv = tradeInSpecs?.acv
        }

        tradeInAddViewModel.loadVehicleByName(
          yearName = year,
          makeName = make,
          modelName = model,
          trimName = trim
        )

        // force manual mode
        if (vehicleId > 0) {
          // A positive vehicleId means an existing record, so edit and manual mode are forced
          // without touching the stored setting.
          isEditMode = true
          isManualMode = true
          updateManualAddMode()
        }
      } ?: arguments?.getString(KEY_VIN)?.takeIf { it.isNotEmpty() }?.run {
        // Reached only when no LeadVehicle was passed, because each run block ends in a Unit
        // statement. newInstance's default VIN is empty, and takeIf sends that case to the last
        // branch, which clears the selections and loads years.
        tradeInAddViewModel.tradeInSpecs.vin = this
        decodeVin()
      } ?: run {
        tradeInAddViewModel.clearYears(true, true)
        tradeInAddViewModel.loadYears()
      }
    }

    binding.vin.setText(tradeInAddViewModel.tradeInSpecs.vin.orEmpty())
    // A stored 0.0 becomes "0.0" here and is shown blank; null also ends blank through orEmpty.
    // For example, a price of 1500.0 shows as "1500.0", which the currency watcher then reformats.
    binding.price.setText(tradeInAddViewModel.tradeInSpecs.price?.toString().run {
      if (this == "0.0") {
        ""
      } else {
        this
      }
    }.orEmpty())
    binding.payoff.setText(tradeInAddViewModel.tradeInSpecs.payOff?.toString().run {
      if (this == "0.0") {
        ""
      } else {
        this
      }
    }.orEmpty())
    // Only managers or admins get the ACV field filled and made visible.
    if (tradeInAddViewModel.isManagerOrAdmin()) {
      binding.acv.setText(tradeInAddViewModel.tradeInSpecs.acv?.toString().run {
        if (this == "0.0") {
          ""
        } else {
          this
        }
      }.orEmpty())
      binding.acvInputLayout.visibility = View.VISIBLE
    }
  }

  private fun setViewModelObservers() {
    // Only text of exactly VIN_SIZE characters is decoded. A 16-character entry shows the invalid
    // VIN alert and starts nothing.
    binding.decodeButton.setOnClickListener {
      binding.vin.text?.run {
        if (length == VIN_SIZE) this else null
      }?.let { text ->
        setSelectedVin(text.toString())
      } ?: requireContext().showAlertWithClose(
        R.string.trade,
        getString(R.string.invalid_vin)
      )
    }
    with(tradeInAddViewModel) {
      getYearsListLiveData.observe(
        viewLifecycleOwner,
        { status ->
          handleListResponse(
            status,
            binding.year,
            binding.yearInputLayout
          )
        }
      )
      getMakesListLiveData.observe(
        viewLifecycleOwner,
        { status ->
          handleListResponse(
            status,
            binding.make,
            binding.makeInputLayout
          )
        }
      )
      getModelsListLiveData.observe(
        viewLifecycleOwner,
        { status ->
          handleListResponse(
            status,
            binding.model,
            binding.modelInputLayout
          )
        }
      )
      getTrimsListLiveData.observe(
        viewLifecycleOwner,
        { status ->
          handleListResponse(
            status,
            binding.trim,
            binding.trimInputLayout
          )
        }
      )
      getSelectedYear.observe(
        viewLifecycleOwner,
        { vehicleCharacteristic -> binding.year.setText(vehicleCharacteristic?.name) }
      )
      getSelectedMake.observe(
        viewLifecycleOwner,
        { vehicleCharacteristic -> binding.make.setText(vehicleCharacteristic?.name) }
      )
      getSelectedModel.observe(
        viewLifecycleOwner,
        { vehicleCharacteristic -> binding.model.setText(vehicleCharacteristic?.name) }
      )
      getSelectedTrim.observe(
        viewLifecycleOwner,
        { vehicleCharacteristic -> binding.trim.setText(vehicleCharacteristic?.name) }
      )
      getDecodeVinLiveData.observe(
        viewLifecycleOwner,
        { status ->
          invalidateOptionsMenu()
          // LOADING disables the decode button and all four pickers. SUCCESS and ERROR re-enable
          // the button.
          when (status?.status) {
            Status.LOADING -> {
              binding.decodeButton.isEnabled = false
              toggleTextViews(false)
            }
            Status.SUCCESS -> {
              binding.decodeButton.isEnabled = true
              val response = status.response
              // A null or unsuccessful response is handled as a failure: the pickers are
              // re-enabled and the server's error messages are shown joined by ", ". On success
              // this observer leaves the pickers disabled.
              if (response == null || !response.success) {
                toggleTextViews(true)
                requireContext().showNetworkError(
                  getScreenName(),
                  response?.data?.errorMessages?.joinToString(", ")
                )
              }
            }
            Status.ERROR -> {
              binding.decodeButton.isEnabled = true
              toggleTextViews(true)
              requireContext().showAlertWithClose(
                R.string.trade_ins,
                getString(R.string.unable_to_decode_vin)
              )
            }
            else -> Unit
          }
        }
      )

      viewLifecycleOwner.lifecycleScope.launch {
        // Collection is tied to the view's lifecycleScope, so it ends when the view is destroyed.
        viewState.collect { state ->
          invalidateOptionsMenu()
          when (state) {
            is ViewState.Idle -> Unit
            is ViewState.Loading -> {
              isSaving = true
              // Keeps at most one indefinite "saving" snackbar on screen across repeated Loading
              // states.
              if (snackbar == null || !snackbar!!.isShown) {
                snackbar = SnackBarUtils.showMessage(
                  view,
                  R.string.saving,
                  Snackbar.LENGTH_INDEFINITE
                )
              }
            }
            is ViewState.TradeInCreated -> {
              isSaving = false
              snackbar?.dismiss()
              // The new id is written into tradeInSpecs before conversion. The result is kept as
              // leadVehicle, so a later save takes the updateTradeIn path instead of creating
              // another trade-in.
              leadId?.run {
                val tradeInVehicle = state.tradeInVehicleIds.run {
                  tradeInAddViewModel.tradeInSpecs.vehicleId = this
                  tradeInAddViewModel.tradeInSpecs.toLeadVehicle()
                }
                leadVehicle = tradeInVehicle
                tradeInUpdated(
                  tradeInVehicle,
                  leadId = this
                )
              }
            }
            is ViewState.TradeIdUpdated -> {
              isSaving = false
              snackbar?.dismiss()
              leadId?.run {
                // Rebuilds the LeadVehicle from the edited tradeInSpecs before reporting it to the
                // host.
                leadVehicle = tradeInAddViewModel.tradeInSpecs.toLeadVehicle()
                tradeInUpdated(
                  leadVehicle!!,
                  leadId = this
                )
              }
            }
            is ViewState.Error -> {
              isSaving = false
              snackbar?.dismiss()
              requireContext().showNetworkError(getScreenName(), state.errorMessage)
            }
          }
        }
      }
    }
  }

  private fun updateManualAddMode() {
    // The button label names the mode a tap will switch to, and exactly one of the two entry
    // layouts is visible.
    binding.manualAutoState.text =
      getString(if (isManualMode) R.string.switch_auto_entry else R.string.switch_manual_entry)
    binding.entryLayout.showIf(!isManualMode, gone = true)
    binding.manualEntryLayout.showIf(isManualMode, gone = true)
  }

  /**
   * Maps a list load's status onto a picker. Null disables it, LOADING disables it and shows a
   * spinner, and SUCCESS enables it. ERROR enables it with an error message, so the next click
   * reloads through the isErrorEnabled check in onViewCreated.
   */
  private fun handleListResponse(
    status: RetrofitStatus<OrchestrationResponse<DealerTrackList>>?,
    vinTextView: VinTextView,
    textInputLayout: TextInputLayout
  ) {
    invalidateOptionsMenu()
    when (status?.status) {
      null -> vinTextView.isEnabled = false
      Status.LOADING -> {
        vinTextView.setLoading(true)
        textInputLayout.isErrorEnabled = false
        vinTextView.isEnabled = false
      }
      Status.SUCCESS -> {
        vinTextView.isEnabled = true
        vinTextView.setLoading(false)
        textInputLayout.isErrorEnabled = false
      }
      Status.ERROR -> {
        vinTextView.isEnabled = true
        vinTextView.setLoading(false)
        textInputLayout.isErrorEnabled = true
        textInputLayout.error = StringUtils.s(R.string.loading_error)
      }
    }
  }

  @VisibleForTesting
  internal fun invalidateOptionsMenu() {
    // The comparison with false is also false when activity is null, so nothing is invalidated
    // while detached or finishing.
    if (activity?.isFinishing == false) {
      activity?.invalidateOptionsMenu()
    }
  }

  @VisibleForTesting
  internal fun tradeInUpdated(
    tradeInVehicle: LeadVehicle,
    leadId: Long
  ) = callbacks.onSaved(tradeInVehicle, leadId = leadId)

  private fun decodeVin() {
    // The keyboard is closed first. Manual mode is then switched off because the VIN controls live
    // in the auto-entry layout; this change is not persisted to settings.
    dismissVinKeyboard()

    // reset to auto add mode to show vin controls
    isManualMode = false
    updateManualAddMode()

    tradeInAddViewModel.decodeVin()
  }

  fun dismissVinKeyboard(): Boolean = controller?.dismissVinKeyboard() ?: false

  /**
   * Entry point for a VIN supplied from outside the fragment. It clears the selections, then
   * follows the same path as the decode button without the length check.
   */
  fun setVin(vin: String?) {
    tradeInAddViewModel.clearYears(true, true)
    setSelectedVin(vin)
  }

  private fun setSelectedVin(newVin: String?) {
    binding.vin.setText(newVin.orEmpty())
    tradeInAddViewModel.tradeInSpecs.vin = newVin
    decodeVin()
  }

  private fun toggleTextViews(enabled: Boolean) {
    binding.make.isEnabled = enabled
    binding.year.isEnabled = enabled
    binding.model.isEnabled = enabled
    binding.trim.isEnabled = enabled
  }

  fun onAttachedToWindow(activity: Activity) {
    // Binds the VIN keyboard controller to the activity window and the VIN field;
    // dismissVinKeyboard works only after this.
    controller = VinTextFieldController(
      activity.window,
      binding.vin
    )
  }

  fun onDetachedFromWindow(): Boolean = dismissVinKeyboard()

  /**
   * Selections are saved by key, not by name, and null specs are skipped. On restore those specs
   * come back as 0 rather than null.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    with(tradeInAddViewModel) {
      outState.putString(KEY_YEAR, getSelectedYear.value?.key)
      outState.putString(KEY_MAKE, getSelectedMake.value?.key)
      outState.putString(KEY_MODEL, getSelectedModel.value?.key)
      outState.putString(KEY_TRIM, getSelectedTrim.value?.key)
      outState.putString(KEY_VIN, tradeInSpecs.vin)
      tradeInSpecs.mileage?.run { outState.putLong(KEY_MILES, this) }
      tradeInSpecs.vehicleId?.run { outState.putLong(KEY_VEHICLE_ID, this) }
      tradeInSpecs.price?.run { outState.putDouble(KEY_PRICE, this) }
      tradeInSpecs.payOff?.run { outState.putDouble(KEY_PAYOFF, this) }
      tradeInSpecs.acv?.run { outState.putDouble(KEY_ACV, this) }
    }
  }

  override fun onCreateOptionsMenu(
    menu: Menu,
    inflater: MenuInflater
  ) {
    inflater.inflate(R.menu.save_only_menu, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.save) {
      // The isSaving flag and the throttle together keep repeated taps from sending more than one
      // save.
      if (!isSaving) {
        codeThrottle.throttleLong {
          isSaving = true
          hideKeyboard()

          tradeInAddViewModel.tradeInSpecs.run {
            vin = binding.vin.text?.toString()
            mileage = binding.mileage.text?.toString()?.toLongOrNull()
            price = binding.price.text?.toString()?.convertFormattedNumberToDouble()
            payOff = binding.payoff.text?.toString()?.convertFormattedNumberToDouble()
            acv = binding.acv.text?.toString()?.convertFormattedNumberToDouble()

            // toLongOrNull returns null rather than throwing. A manual year such as "19x9" is
            // saved as null, while in auto mode a missing or non-numeric selected year becomes 0.
            if (isManualMode) {
              year = try {
                binding.manualYear.text?.toString()?.trim()?.toLongOrNull()
              } catch (ex: Exception) {
                DEFAULT_ZERO_VALUE
              }
              make = binding.manualMake.text?.toString()?.trim()
              model = binding.manualModel.text?.toString()?.trim()
              trim = binding.manualTrim.text?.toString()?.trim()
            } else {
              year = try {
                tradeInAddViewModel.getSelectedYear.value?.name?.toLongOrNull()
                  ?: DEFAULT_ZERO_VALUE
              } catch (ex: Exception) {
                DEFAULT_ZERO_VALUE
              }
              make = tradeInAddViewModel.getSelectedMake.value?.name
              model = tradeInAddViewModel.getSelectedModel.value?.name
              trim = tradeInAddViewModel.getSelectedTrim.value?.name
            }

            // A known LeadVehicle, whether passed in or set after an earlier create, updates it.
            // Otherwise a trade-in is created under leadId.
            leadVehicle?.run {
              tradeInAddViewModel.updateTradeIn()
            } ?: leadId?.run {
              tradeInAddViewModel.createTradeIn(this)
            }
          }
        }
      }
    }
    // Always defers to the superclass result, even after handling save.
    return super.onOptionsItemSelected(item)
  }

  private fun createYearDialog() {
    val dialogFragment = SearchableListDialogFragment.newInstance(
      title = StringUtils.s(R.string.select_year),
      requestCode = TAG_YEAR
    )
    // Items come from the latest loaded list value. They are null if no successful load has
    // happened yet.
    dialogFragment.setItems(tradeInAddViewModel.getYearsListLiveData.value?.response?.data?.years)
    dialogFragment.setListener(
      DialogListener(TAG_YEAR) { item ->
        tradeInAddViewModel.setSelectedYear(item as? VehicleCharacteristic)
      }
    )
    startDialog(dialogFragment)
  }

  private fun createMakeDialog() {
    val dialogFragment = SearchableListDialogFragment.newInstance(
      title = StringUtils.s(R.string.select_make),
      requestCode = TAG_MAKE,
      selectedData = tradeInAddViewModel.getSelectedMake.value
    )
    dialogFragment.setItems(tradeInAddViewModel.getMakesListLiveData.value?.response?.data?.makes)
    dialogFragment.setListener(
      DialogListener(TAG_MAKE) { item ->
        tradeInAddViewModel.setSelectedMake(item as? VehicleCharacteristic)
      }
    )
    startDialog(dialogFragment)
  }

  private fun createModelDialog() {
    val dialogFragment = SearchableListDialogFragment.newInstance(
      title = StringUtils.s(R.string.select_model),
      requestCode = TAG_MODEL,
      selectedData = tradeInAddViewModel.getSelectedModel.value
    )
    dialogFragment.setItems(tradeInAddViewModel.getModelsListLiveData.value?.response?.data?.models)
    dialogFragment.setListener(
      DialogListener(TAG_MODEL) { item ->
        tradeInAddViewModel.setSelectedModel(item as? VehicleCharacteristic)
      }
    )
    startDialog(dialogFragment)
  }

  private fun createTrimDialog() {
    val dialogFragment = SearchableListDialogFragment.newInstance(
      title = StringUtils.s(R.string.select_trim),
      requestCode = TAG_TRIM,
      selectedData = tradeInAddViewModel.getSelectedTrim.value
    )
    dialogFragment.setItems(tradeInAddViewModel.getTrimsListLiveData.value?.response?.data?.trims)
    dialogFragment.setListener(
      DialogListener(TAG_TRIM) { item ->
        tradeInAddViewModel.setSelectedTrim(item as? VehicleCharacteristic)
      }
    )
    startDialog(dialogFragment)
  }

  private fun startDialog(dialogFragment: DialogFragment) {
    // Removes any open selection dialog in the same transaction that shows the new one, so at most
    // one picker dialog exists under TAG_SELECTION_FRAGMENT.
    childFragmentManager.beginTransaction().run {
      childFragmentManager.findFragmentByTag(TAG_SELECTION_FRAGMENT)?.run {
        remove(this)
      }
      dialogFragment.show(this, TAG_SELECTION_FRAGMENT)
    }
  }

  /**
   * Adapts a clear action to VinTextView's clear listener. Subclasses add the click behaviour
   * while onClear runs the given lambda.
   */
  private abstract class OnSelectionListener(val clear: () -> Unit) : VinTextView.VinOnClearListener {
    override fun onClear(view: View) {
      clear()
    }
  }

  /**
   * Will handle validation of changing data during input on a trade-in and format the number
   * as currency (up to 2 decimal places) with commas.
   *
   * @param fieldType Type of field that is being validated
   */
  inner class TradeInDataValidationTextWatcher(private val fieldType: TradeInField) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      // Only the three money fields are reformatted; other field types are ignored.
      when (fieldType) {
        TradeInField.TradeValue -> handleCurrencyFormatting(
          binding.price,
          s
        )
        TradeInField.Payoff -> handleCurrencyFormatting(
          binding.payoff,
          s
        )
        TradeInField.ACV -> handleCurrencyFormatting(binding.acv, s)
        else -> Unit
      }
    }

    /**
     * When the text has a dot at index i and too many decimals, delete(i + 3, i + 4) removes the
     * single character right after the second decimal. For example, "12.345" becomes "12.34". Only
     * one character is removed per call.
     */
    override fun afterTextChanged(s: Editable?) {
      // Remove any decimal places beyond 2
      val decimals = s.toString().getDecimalPart()
      if (decimals != null) {
        s?.run {
          val index = s.indexOf(".")
          if (decimals.length > maxDecimalsAllowed) {
            s.delete(
              index + maxDecimalsAllowed + 1,
              index + maxDecimalsAllowed + 2
            )
          }
        }
      }
    }

    private fun handleCurrencyFormatting(
      view: TextInputEditText,
      input: CharSequence?
    ) {
      input?.let { nonNullInput ->
        if (nonNullInput.isDecimalsAmountAllowed()) {
          nonNullInput.getFormattedCurrency()?.let { nonNullCurrency ->
            view.removeTextChangedListener(this)
            view.setText(nonNullCurrency)
            view.text?.let { nonNullText ->
              view.setSelection(nonNullText.length)
            }
            view.addTextChangedListener(this)
          }
        }
      }
    }
  }

  /**
   * All four picker dialogs get their own listener. The request code lets each listener act only
   * on selections from its own dialog.
   */
  private class DialogListener(
    val requestCode: Int,
    val selectionListener: ((item: Parcelable) -> Unit)
  ) : SearchableListDialogFragment.SearchableDialogListener {
    override fun onSelected(
      item: Parcelable,
      requestCode: Int
    ) {
      // Selections carrying another dialog's request code are ignored.
      if (this.requestCode == requestCode) {
        selectionListener(item)
      }
    }

    override fun onDismiss(requestCode: Int) = Unit
  }

  companion object {
    private const val KEY_LEAD_VEHICLE = "key:lead_vehicle"
    private const val KEY_LEAD_ID = "key:lead_id"
    private const val KEY_VIN = "key:vin"
    private const val KEY_SAVE = "key:save"

    private const val KEY_YEAR = "key:year"
    private const val KEY_MAKE = "key:make"
    private const val KEY_MODEL = "key:model"
    private const val KEY_TRIM = "key:trim"
    private const val KEY_MILES = "key:miles"
    private const val KEY_VEHICLE_ID = "key:vehicle_id"
    private const val KEY_PRICE = "key:price"
    private const val KEY_PAYOFF = "key:payoff"
    private const val KEY_ACV = "key:acv"

    /**
     * These four distinct request codes tie each dialog to its DialogListener.
     */
    private const val TAG_YEAR = 4
    private const val TAG_MAKE = 5
    private const val TAG_MODEL = 6
    private const val TAG_TRIM = 7
    private const val TAG_SELECTION_FRAGMENT = "tag:selection_fragment"

    private const val VIN_SIZE = 17
    private const val DEFAULT_ZERO_VALUE = 0L

    /**
     * Passing no leadVehicle opens add mode. An empty vin skips decoding and starts with a year
     * load.
     */
    fun newInstance(
      leadId: Long,
      save: Boolean,
      vin: String = "",
      leadVehicle: LeadVehicle? = null
    ): TradeInAddFragment = TradeInAddFragment().apply {
      arguments = Bundle().apply {
        putLong(KEY_LEAD_ID, leadId)
        putBoolean(KEY_SAVE, save)
        putString(KEY_VIN, vin)
        putParcelable(KEY_LEAD_VEHICLE, leadVehicle)
      }
    }
  }
}
