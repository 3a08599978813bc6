/*
 * Lets the user edit an InventoryFilters value through text fields and dropdown spinners, then
 * hands the result to the host's Callbacks.onApply when the apply menu item is chosen. The filters
 * are read in onCreate, from saved state if there is any and otherwise from the arguments. Each
 * spinner listener writes its field straight back into that same object, and onSaveInstanceState
 * stores it again. Makes and models are cached in the injected VehicleSourceData; when they are
 * missing, they are fetched on the IO dispatcher and the results are passed to handleMakesResult
 * or handleModelsResult on the main thread. updateMakes and updateModels rebuild the spinners from
 * the cache and reselect the current values. A voice path splits the recognizer's guesses into
 * words, picks out years, a type, a make and model candidates, and drives the same spinners.
 */
package com.privivel.vinconnect.inventory

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.VehicleSourceData
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.InventoryFilterAdvancedFragmentBinding
import com.privivel.vinconnect.inventory.model.InventoryFilters
import com.privivel.vinconnect.inventory.model.InventoryType
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.ArrayUtils
import com.privivel.vinconnect.util.ObjectUtils
import com.privivel.vinconnect.util.OneStringSpinnerAdapter
import com.privivel.vinconnect.util.SpeechCompleteListener
import com.privivel.vinconnect.util.SpeechDialog
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.util.themedIcon
import com.privivel.vinconnect.util.toast
import com.privivel.vinconnect.util.VinTextFieldController
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

///
/// Fragment for changing inventory filters
///
class InventoryFilterAdvancedFragment : BaseFragment() {
    /**
     * Host activity, cast from the Context in onAttach; onApply on it receives the edited filters.
     */
    private var callbacks: Callbacks? = null
    /**
     * Shared cache of make and model lists; a null list means it has not been loaded yet and
     * triggers a network load.
     */
    @Inject lateinit var vehicleSourceData: VehicleSourceData
    internal lateinit var binding: InventoryFilterAdvancedFragmentBinding
    /**
     * Created only in onAttachedToWindow; until then dismissVinKeyboard returns false.
     */
    private var controller: VinTextFieldController? = null
    /**
     * Formats prices in the default locale's currency; the fraction digits are zeroed in init so
     * the spinner labels hold whole amounts.
     */
    private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance()
    /**
     * The one InventoryFilters object that every listener mutates in place and that onApply and
     * onSaveInstanceState pass on.
     */
    private var filters: InventoryFilters? = null
    /**
     * Model from the incoming filters, kept apart because clearModels nulls filters.model;
     * updateModels prefers this value when it reselects a model.
     */
    internal var initialModel: String? = null
    /**
     * Holds the years, type, make and model candidates from the last voice parse; updateModels
     * reads its models after a make change.
     */
    private val speechGuess = SpeechGuess()
    /**
     * Spoken alias to make name, compared case-insensitively. A word that matches an alias is
     * replaced by its target before it is checked against the cached makes, so "chevy" is looked
     * up as "chevrolet".
     */
    private val specialMakes = listOf(
        Pair("caddy", "cadillac"),
        Pair("chevy", "chevrolet"),
        Pair("merc", "mercedes-benz"),
        Pair("mercedes", "mercedes-benz"),
        Pair("alpha", "alfa romeo"),
        Pair("aston", "aston martin"),
        Pair("rover", "land rover"),
        Pair("olds", "oldsmobile"),
        Pair("vw", "volkswagen"),
        Pair("beamer", "bmw")
    )
    /**
     * Spoken alias to model name, applied to each leftover voice word before it becomes a model
     * candidate.
     */
    private val specialModels = listOf(
        Pair("vette", "corvette")
    )

    override fun getScreenName(): String = "Inventory_Filters"
    override fun getScreenTitle(): String? = null

    /**
     * Returns the cached makes as they are; when the cache is null it starts loadMakes but still
     * returns null for this call.
     */
    private val makes: Array<String>?
        get() {
            val makes = vehicleSourceData.makes
            if (makes == null) {
                loadMakes()
            }
            return makes
        }

    /**
     * Unlike makes, a missing cache yields an empty array after starting loadModels. The model
     * listener's isNotEmpty check therefore also starts a load whenever the cache has been
     * cleared.
     */
    private val models: Array<String>
        get() {
            val models = vehicleSourceData.models
            if (models == null) {
                loadModels()
                return emptyArray()
            }
            return models
        }

    init {
        // With no fraction digits, 5000 formats as a whole amount such as "$5,000" in a US locale,
        // which the price listeners turn back into 5000 by keeping only the digits.
        currencyFormat.maximumFractionDigits = 0
    }

    //region BaseFragment methods
    override fun inject(component: NetworkComponent) = component.inject(this)
    //endregion


    //region Lifecycle methods

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement Callbacks; any other context is rethrown as a
            // ClassCastException with a clearer message.
            callbacks = context as Callbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Must implement AdvancedInventoryFiltersFragment Callbacks")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu and onPrepareOptionsMenu run for this fragment.
        setHasOptionsMenu(true)
        // restore the filters from the saved state or else from the arguments
        filters = if (savedInstanceState != null)
            // Saved state wins over the arguments, so edits made before a configuration change
            // survive it; both use KEY_FILTER.
            savedInstanceState.getParcelable(KEY_FILTER)
        else
            requireArguments().getParcelable<InventoryFilters>(KEY_FILTER)
        initialModel = filters?.model // save so we can verify again later
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = InventoryFilterAdvancedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // restore the text filters manually
        if (filters?.vin != null)
            // The text fields have no listeners; their contents are copied into the filters only
            // when apply is pressed.
            binding.vin.setText(filters!!.vin)
        if (filters?.stockNumber != null)
            binding.stockNumber.setText(filters!!.stockNumber)
        if (filters?.trim != null)
            binding.trim.setText(filters!!.trim)
        binding.voiceHint.showIf(false, true)

        // bind the data to the dropdown spinners
        createTypeSpinner()
        // The true/false argument selects the min or max variant: it picks the "no min" or "no
        // max" header and the field the listener writes to.
        createYearSpinner(binding.fromYear, true)
        createYearSpinner(binding.toYear, false)
        createPriceSpinner(binding.minPrice, true)
        createPriceSpinner(binding.maxPrice, false)
        createInternetPriceSpinner(binding.minInternetPrice, true)
        createInternetPriceSpinner(binding.maxInternetPrice, false)
        // Choosing a make stores it, wipes the model list and model filter, and fetches models for
        // the new make; the blank first entry only stores the blank make.
        binding.make.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                filters?.apply {
                    // Throws if the selected item is not a String.
                    make = parent?.selectedItem as String
                    // if we have a make also load models
                    if (!make.isNullOrBlank()) {
                        clearModels()
                        // The false value is forwarded unchanged to handleModelsResult.
                        loadModels(clearInitial = false)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.model.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Reading models here starts a model load if the cache is empty, and the guard
                // drops events fired while the placeholder blank adapter is shown.
                if (filters != null && models.isNotEmpty()) { // protect from events while changing make
                    filters?.model = parent?.selectedItem as String
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // With no cached makes, loadMakes shows a loading entry and fills the spinner later;
        // otherwise the spinner is built from the cache with a blank entry at index 0 meaning any
        // make.
        if (vehicleSourceData.makes == null) {
            loadMakes()
        } else {
            binding.make.adapter = ArrayUtils.createSpinnerArrayAdapter(
                context,
                vehicleSourceData.makes?.toMutableList()?.apply { add(0, "") }
            )
            // Loop through makes and set the current one
            filters?.make?.apply {
                // Compares each adapter item with filters.make and selects it on an exact match;
                // the make listener then reloads models for it.
                for (i in 0 until binding.make.adapter.count) {
                    binding.make.adapter?.apply {
                        val item = getItem(i)
                        if (item == filters?.make)
                            binding.make.setSelection(i)
                    }
                }
            }
        }
        // The model spinner always starts blank here; filters.model is nulled, but initialModel
        // still holds the original for later reselection.
        clearModels()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the possibly edited filters so onCreate can restore them instead of the
        // arguments.
        outState.putParcelable(KEY_FILTER, filters)
    }

    override fun onStop() {
        super.onStop()
        // Hides the VIN keyboard whenever the fragment leaves the screen.
        dismissVinKeyboard()
    }

    interface Callbacks {
        fun onApply(filters: InventoryFilters?)
    }

    //endregion
    fun onAttachedToWindow(activity: Activity) {
        // Must be called after onCreateView, because it reads binding.vin.
        controller = VinTextFieldController(activity.window, binding.vin)
    }

    /**
     * Called by the host when the view leaves the window; it returns the same flag as
     * dismissVinKeyboard.
     */
    fun onDetachedFromWindow() = dismissVinKeyboard()

    //region Option menu methods

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.voice_filters_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hides the voice item each time the menu is prepared, so the voice path starts only if
        // something else calls requestMicrophoneForSpeech.
        menu.findItem(R.id.voice)?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.apply) {
            // Text fields are trimmed, and VIN and stock number are uppercased, so " 1ab2 "
            // becomes "1AB2"; blank input becomes null so it clears that filter.
            filters?.vin = (binding.vin.text.toString().trim().uppercase(Locale.getDefault()))
                .let { if (it.isBlank()) null else it }
            filters?.stockNumber = (binding.stockNumber.text.toString().trim().uppercase(Locale.getDefault()))
                .let { if (it.isBlank()) null else it }
            // Trim text is trimmed but keeps its case.
            filters?.trim = (binding.trim.text.toString().trim())
                .let { if (it.isBlank()) null else it }
            // Sends the same filters object the spinners have been mutating, including null if
            // none was supplied.
            callbacks?.onApply(filters)
        } else if (item.itemId == R.id.voice) {
            requestMicrophoneForSpeech()
        }
        // Always defers to the superclass, so the returned value does not depend on which branch
        // ran.
        return super.onOptionsItemSelected(item)
    }

    //endregion

    //region Helper methods

    fun dismissVinKeyboard(): Boolean {
        // Returns true only when a controller exists and reports that it dismissed the keyboard.
        return controller != null && controller?.dismissVinKeyboard() == true
    }


    private fun loadMakes() {
        if (isActivityValid()) {
            // Clears models first, since any model list belongs to the make that is about to be
            // replaced.
            clearModels()
            // Makes are narrowed by year only when ObjectUtils.equalsNotNull holds for the two
            // year bounds; otherwise 0 is sent.
            val filterByYear = ObjectUtils.equalsNotNull(filters?.minYear, filters?.maxYear)
            // Shows a single loading entry until the result arrives.
            binding.make.adapter = OneStringSpinnerAdapter(requireContext(), getString(R.string.loading))
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                val status = networkRepository.makesAsync(if (filterByYear) filters?.minYear ?: 0 else 0)
                withContext(Dispatchers.Main) {
                    // Back on the main thread, the status goes to handleMakesResult together with
                    // this fragment.
                    handleMakesResult(status, this@InventoryFilterAdvancedFragment)
                }
            }
        }
    }

    /**
     * Rebuilds the make spinner from the cache with a blank entry at index 0 and reselects
     * filters.make by exact string match. If the cache is still null, the makes getter starts
     * another load and nothing is rebuilt.
     */
    internal fun updateMakes() {
        makes?.let { makes ->
            val list = makes.toMutableList().apply { add(0, "") }
            binding.make.adapter = ArrayUtils.createSpinnerArrayAdapter(context, list)
            // Loop through makes and set the current one
            if (filters?.make != null) {
                binding.make.adapter?.let { adapter ->
                    for (i in 0 until adapter.count) {
                        val item = binding.make.adapter?.getItem(i)
                        if (item == filters?.make)
                            binding.make.setSelection(i)
                    }
                }
            }
        }
    }

    private fun loadModels(clearInitial: Boolean = true) {
        // Does nothing without a make or a valid activity, so the blank make entry never triggers
        // a fetch.
        if (!TextUtils.isEmpty(filters?.make) && isActivityValid()) {
            val filterByYear = ObjectUtils.equalsNotNull(filters?.minYear, filters?.maxYear)

            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                // Uses the same year rule as loadMakes: both bounds must match before minYear is
                // sent, otherwise 0.
                val status = networkRepository.modelsAsync(filters?.make!!, if (filterByYear) filters!!.minYear ?: 0 else 0)
                withContext(Dispatchers.Main) {
                    // The clearInitial flag is forwarded unchanged to handleModelsResult.
                    handleModelsResult(status, this@InventoryFilterAdvancedFragment, clearInitial);
                }
            }
        }
    }

    internal fun updateModels() {
        Timber.d("(Voice) in update models ")
        // Assumes filters is non-null.
        if (!TextUtils.isEmpty(filters!!.make)) {
            binding.model.isEnabled = true
            // The models getter returns an empty array, and starts a load, when the cache is null,
            // so the list may hold only the blank entry.
            val list = models.toMutableList().apply { add(0, "") }
            binding.model.adapter = ArrayUtils.createSpinnerArrayAdapter(context, list)
            // initialModel is preferred, so the model the screen opened with is reselected after a
            // reload even though clearModels nulled filters.model.
            val current = initialModel ?: filters!!.model // if initial is null use current (what we loaded)
            if (!current.isNullOrBlank()) {
                // Loop through models and set the current one
                for (i in 0 until binding.model.adapter.count) {
                    // Exact match; the model listener then copies the selection into
                    // filters.model.
                    if (binding.model.adapter?.getItem(i) == current)
                        binding.model.setSelection(i)
                }
            }
        } else {
            binding.model.isEnabled = false
        }

        // Voice model candidates are checked against every adapter item as a case-insensitive
        // substring. The found flag keeps the first hit in adapter order: with candidate
        // "corvette", an item "Corvette Stingray" would be selected.
        if (speechGuess.models.isNotEmpty()) {
            Timber.d("(Voice) Checking models " + binding.model.adapter?.count)
            var found = false
            for (i in 0 until binding.model.adapter.count) {
                for (model in speechGuess.models) {
                    Timber.d("(Voice) compare $model to " + binding.model.adapter.getItem(i))
                    if (!found && binding.model.adapter?.getItem(i).toString().contains(model, true)) {
                        Timber.d( "(Voice) found model $model")
                        binding.model.setSelection(i)
                        found = true
                    }
                }
            }
            if (!found) {
                // If no candidate matched any model, the unmatched words are logged as unknown
                // voice words.
                AnalyticsUtils.logScreenError(requireContext(), "Voice_Unknown_Words", speechGuess.models.joinToString(","))
            }
        }
    }

    private fun clearModels() {
        // Nulling the cache makes the models getter report empty, which blocks model events until
        // new models arrive.
        vehicleSourceData.models = null
        filters!!.model = null
        // A single space gives the spinner one blank row rather than an empty dropdown.
        binding.model.adapter = ArrayUtils.createSpinnerArrayAdapter(context, arrayOf(" ")) // just enough to show a blank line
    }

    private fun createTypeSpinner() {
        // Lists every InventoryType; picking ALL stores null, meaning no type filter.
        binding.type.adapter = ArrayUtils.createSpinnerArrayAdapter(context, InventoryType.values())
        binding.type.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Throws if the selected item is neither ALL nor an InventoryType.
                filters?.let { it.type = if (parent?.selectedItem == InventoryType.ALL) null else parent?.selectedItem as InventoryType }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        if (filters != null && filters?.type != null) {
            for (i in 0 until binding.type.adapter.count) {
                // Identity comparison is enough because InventoryType values are enum constants.
                if (binding.type.adapter?.getItem(i) === filters!!.type) {
                    binding.type.setSelection(i)
                }
            }
        } else {
            // Without a stored type, the first entry is selected.
            binding.type.setSelection(0)
        }
    }

    /**
     * Index 0 holds the "no min" or "no max" label, followed by years from MAX_YEAR down to
     * MIN_YEAR; without a valid activity the array is empty.
     */
    private fun createYearsArray(min: Boolean): Array<String> {
        val years: MutableList<String> = arrayListOf()
        if (isActivityValid()) {
            years.add(requireContext().getString(if (min) R.string.no_min else R.string.no_max))
            var i = MAX_YEAR
            while (i >= MIN_YEAR) {
                years.add(i.toString())
                i--
            }
        }
        return years.toTypedArray()
    }

    /**
     * Index 0 is the no-bound label, then 0 to 100000 in steps of 1000: 101 prices, 102 entries in
     * all, each formatted by currencyFormat.
     */
    private fun createPriceArray(min: Boolean): Array<String> {
        val list: MutableList<String> = arrayListOf()
        if (isActivityValid()) {
            list.add(requireContext().getString(if (min) R.string.no_min else R.string.no_max))
            var i = MIN_PRICE
            while (i <= MAX_PRICE) {
                val fmt = currencyFormat.format(i.toLong())
                list.add(fmt)
                // Stepping from MIN_PRICE lands exactly on MAX_PRICE because 100000 is a multiple
                // of 1000.
                i += PRICE_STEP
            }
        }

        return list.toTypedArray()
    }

    private fun createYearSpinner(yearSpinner: Spinner, min: Boolean) {
        yearSpinner.adapter = ArrayUtils.createSpinnerArrayAdapter(context, createYearsArray(min))
        yearSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                filters?.apply {
                    // Position 0 is the no-bound label, so it clears the bound instead of parsing
                    // text.
                    if (position == 0) {
                        if (min) minYear = null else maxYear = null
                    } else {
                        // Year labels are plain digits, so toInt reads them directly.
                        val year = (parent?.selectedItem as String).toInt()
                        if (min) minYear = year else maxYear = year
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Reselects a stored year by comparing its string with the labels from index 1, which
        // skips the label row.
        if (min && filters?.minYear != null || !min && filters?.maxYear != null) {
            val display = (if (min) filters!!.minYear else filters!!.maxYear)!!.toString()
            for (i in 1 until yearSpinner.adapter.count) {
                if (yearSpinner.adapter?.getItem(i) == display) {
                    yearSpinner.setSelection(i)
                }
            }
        }
    }

    private fun createPriceSpinner(priceSpinner: Spinner, min: Boolean) {
        priceSpinner.adapter = ArrayUtils.createSpinnerArrayAdapter(context, createPriceArray(min))
        priceSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                filters?.apply {
                    if (position == 0) {
                        if (min) minLotPrice = null else maxLotPrice = null
                    } else {
                        // Strips currency symbols and grouping separators, so "$25,000" becomes
                        // 25000.
                        val digitsOnly = (parent?.selectedItem as String).filter { it.isDigit() }.toInt()
                        if (min) minLotPrice = digitsOnly else maxLotPrice = digitsOnly
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The stored price is formatted the same way as the labels, so 25000 can match "$25,000";
        // a value off the 1000 grid, such as 25500, matches nothing and the spinner stays on index
        // 0.
        if (min && filters!!.minLotPrice != null || !min && filters!!.maxLotPrice != null) {
            val display = currencyFormat.format((if (min) filters!!.minLotPrice else filters!!.maxLotPrice)!!.toLong())
            for (i in 1 until priceSpinner.adapter.count) {
                if (priceSpinner.adapter?.getItem(i) == display) {
                    priceSpinner.setSelection(i)
                }
            }
        }
    }

    private fun createInternetPriceSpinner(priceSpinner: Spinner, min: Boolean) {
        // The same price list and parsing as the lot price spinner, but the listener writes the
        // internet price fields.
        priceSpinner.adapter = ArrayUtils.createSpinnerArrayAdapter(context, createPriceArray(min))
        priceSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                filters?.apply {
                    if (position == 0) {
                        if (min) minInternetPrice = null else maxInternetPrice = null
                    } else {
                        val digitsOnly = (parent?.selectedItem as String).filter { it.isDigit() }.toInt()
                        if (min) minInternetPrice = digitsOnly else maxInternetPrice = digitsOnly
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        if (min && filters!!.minInternetPrice != null || !min && filters!!.maxInternetPrice != null) {
            val currentValue = if (min) filters!!.minInternetPrice else filters!!.maxInternetPrice
            // The Int is passed straight to format, which accepts any Number, so the label
            // comparison matches the one the lot price spinner makes.
            val display = currencyFormat.format(currentValue)
            for (i in 1 until priceSpinner.adapter.count) {
                if (priceSpinner.adapter?.getItem(i) == display) {
                    priceSpinner.setSelection(i)
                }
            }
        }
    }

    private fun requestMicrophoneForSpeech() {
        // requestPermission comes from BaseFragment; a grant arrives through onPermissionGranted.
        requestPermission(Manifest.permission.RECORD_AUDIO)
    }

    override fun onPermissionGranted(permission: String) {
        when (permission) {
            // Only the microphone permission has an action; other grants are ignored.
            Manifest.permission.RECORD_AUDIO -> startVoiceRecognitionActivity()
        }
    }

    private fun startVoiceRecognitionActivity() {
        if (SpeechRecognizer.isRecognitionAvailable(requireContext())) {
            AnalyticsUtils.logScreenView(requireContext(), "Voice_Start")
            val dialog = SpeechDialog()
            dialog.titleText = getString(R.string.inventory_search)
            dialog.exampleText = getString(R.string.inventory_message_voice_prompt)
            dialog.listener = (object : SpeechCompleteListener {
                // Recognizer guesses go to parseVoiceData; errors are logged and shown as a toast
                // with the message and code.
                override fun onSpeechComplete(googleGuesses: ArrayList<String>) = parseVoiceData(googleGuesses)
                override fun onSpeechError(errorCode: Int, errorMessage: String) {
                    AnalyticsUtils.logScreenError(requireContext(), "Voice_Start", errorMessage)
                    requireContext().toast("$errorMessage ($errorCode)")
                }
            })
            // Cancelable, so the user can back out without any guesses reaching parseVoiceData.
            dialog.isCancelable = true
            dialog.show(parentFragmentManager, "Speech")
        } else {
            // The dialog is built only while the fragment still has a context, because
            // requireContext would throw otherwise.
            if(context != null) {
                AnalyticsUtils.logScreenError(requireContext(), "Voice_Start", "Speech not available on device")
                MaterialDialog(requireContext())
                    .icon(drawable = requireContext().themedIcon(R.drawable.ic_mic_black_24dp))
                    .title(res = R.string.voice_title)
                    .message(res = R.string.voice_message_no_recognizer)
                    .negativeButton(res = R.string.no)
                    .positiveButton(res = R.string.voice_button_play_store) {
                        // open the Google app page in the Play Store
                        try {
                            startActivity(
                                Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + "com.google.android.googlequicksearchbox"))
                            )
                        } catch (e: Exception) {
                            // If no app handles the market scheme, startActivity throws and the
                            // web address of the same store page is opened instead.
                            startActivity(
                                Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox"))
                            );
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Turns recognizer guesses into filter selections. Example: "used chevy vette" gives type
     * "Used". "chevy" maps to "chevrolet" and becomes the make if the cached makes contain it.
     * "vette" is left over and maps to model candidate "corvette".
     */
    private fun parseVoiceData(googleGuesses: ArrayList<String>) {
        try {
            // break the query into words
            val listOfWords: MutableList<String> = arrayListOf()
            // Clears the previous result first, so no years, type or models carry over from an
            // earlier utterance.
            speechGuess.clear()
            googleGuesses.forEach { guess ->
                Timber.d("(Voice) guess = $guess")
                // Splits every guess on single spaces, so alternatives add their words to one
                // pool.
                listOfWords.addAll(guess.split(" "))
            }

            // distinct drops words repeated across guesses, and the following filter drops
            // one-character words.
            listOfWords.distinct().also { list ->
                val unusedWords: MutableList<String> = arrayListOf()
                val noSmallWords: MutableList<String> = list.filter { it.length > 1 }.toMutableList()
                unusedWords.addAll(noSmallWords)
                Timber.d("(Voice) Unused words = $unusedWords")
                noSmallWords.forEach { word ->
                    // Check to see if it is a year
                    if (TextUtils.isDigitsOnly(word) && word.length == 4 && word.toInt() > 1960 && word.toInt() < 2040) {
                        if (speechGuess.yearMin.isNullOrBlank()) {
                            speechGuess.yearMin = word
                        } else {
                            speechGuess.yearMax = word
                        }
                        unusedWords.remove(word)
                    } else if (word.equals("used", ignoreCase = true)) {
                        // These type strings are compared with each type entry's toString when the
                        // spinner is set below.
                        speechGuess.type = "Used"
                        unusedWords.remove(word)
                    } else if (word.equals("new", ignoreCase = true)) {
                        speechGuess.type = "New"
                        unusedWords.remove(word)
                    } else if (word.equals("certified", ignoreCase = true)) {
                        speechGuess.type = "Certified"
                        unusedWords.remove(word)
                    } else {
                        var maybeMake = word
                        specialMakes.forEach { specialMake ->
                            if (maybeMake.equals(specialMake.first, ignoreCase = true))
                            {
                                Timber.d("(Voice} $word became ${specialMake.second}")
                                maybeMake = specialMake.second
                            }
                        }
                        // A word becomes the make only if its alias-mapped form equals a cached
                        // make, ignoring case; with no cached makes none is found, and a later
                        // matching word replaces an earlier one.
                        vehicleSourceData.makes?.forEach { make ->
                            if (make.equals(maybeMake, ignoreCase = true)) {
                                speechGuess.make = maybeMake
                                unusedWords.remove(word)
                            }
                        }
                    }
                }

                // swap if needed
                if(!speechGuess.yearMin.isNullOrBlank() && !speechGuess.yearMax.isNullOrBlank()) {
                    try {
                        // Orders the two years so that if the larger was heard first, it still
                        // ends up as the upper bound.
                        if (speechGuess.yearMin.toInt() > speechGuess.yearMax.toInt()) {
                            val tempYear = speechGuess.yearMin
                            speechGuess.yearMin = speechGuess.yearMax
                            speechGuess.yearMax = tempYear
                        }
                    } catch (e: Exception) {
                        Timber.e("(Voice) Unable to swap ${speechGuess.yearMin} and ${speechGuess.yearMax}" + " due to " + e)
                        e.printStackTrace()
                    }
                }

                // Check for any models
                unusedWords.forEach { word ->
                    var addedModel = false
                    specialModels.forEach { specialModel ->
                        if (word.equals(specialModel.first, ignoreCase = true))
                        {
                            speechGuess.models.add(specialModel.second)
                            addedModel = true
                        }
                    }
                    if(!addedModel) {
                        speechGuess.models.add(word)
                    }
                }

                Timber.d("(Voice) Found year = " + speechGuess.yearMin + " " + speechGuess.yearMax + " type = " + speechGuess.type + " make = " + speechGuess.make)

                Timber.d("(Voice) Potential models -> " + speechGuess.models.toString())
                // Set values on screen
                if (!speechGuess.type.isNullOrBlank()) {
                    // Loop through types and set the current one
                    for (i in 0 until binding.type.adapter.count) {
                        // Exact string comparison with each type entry, so the spoken type is
                        // selected only if an entry prints as "Used", "New" or "Certified".
                        if (binding.type.adapter?.getItem(i).toString() == speechGuess.type) {
                            binding.type.setSelection(i)
                        }
                    }
                } else {
                    // With no spoken type, the type spinner goes back to the first entry.
                    binding.type.setSelection(0)
                }
                if (!speechGuess.yearMin.isNullOrBlank()) {
                    // Loop through years and set the current one
                    for (i in 0 until binding.fromYear.adapter.count) {
                        // Years are compared as strings against the labels, so a year newer than
                        // MAX_YEAR matches nothing and the spinner keeps its old selection.
                        if (binding.fromYear.adapter?.getItem(i).toString() == speechGuess.yearMin) {
                            binding.fromYear.setSelection(i)
                        }
                    }
                } else {
                    binding.fromYear.setSelection(0)
                }
                if (!speechGuess.yearMax.isNullOrBlank()) {
                    // Loop through years and set the current one
                    for (i in 0 until binding.toYear.adapter.count) {
                        if (binding.toYear.adapter?.getItem(i).toString() == speechGuess.yearMax) {
                            binding.toYear.setSelection(i)
                        }
                    }
                } else {
                    binding.toYear.setSelection(0)
                }
                if (!speechGuess.make.isNullOrBlank()) {
                    // A different make is selected in the spinner, which fires the make listener;
                    // that listener clears and reloads models, and the model candidates are then
                    // matched in updateModels.
                    if (!speechGuess.make.equals(binding.make.selectedItem.toString(), ignoreCase = true)) {
                        // Loop through makes and set the current one
                        for (i in 0 until binding.make.adapter.count) {
                            if (binding.make.adapter?.getItem(i).toString().equals(speechGuess.make, ignoreCase = true)) {
                                binding.make.setSelection(i)
                                // Stops at the first case-insensitive match.
                                break
                            }
                        }
                    } else {
                        // If the make is the same this will not refresh the model list, so we do it manually.
                        updateModels()
                    }
                } else {
                    // With no make heard, the model filter is reset and the whole guess is
                    // discarded, so the model candidates are never used.
                    binding.model.setSelection(0)
                    speechGuess.clear()
                    if (unusedWords.isNotEmpty()) {
                        // log what we do not understand
                        AnalyticsUtils.logScreenError(requireContext(), "Voice_Unknown_Words", unusedWords.joinToString(","))
                    }
                }
            }
        } catch (e: Exception) { // bad match data of some form here. Just ignore it.
            // Any failure while parsing or setting the spinners is logged and swallowed, leaving
            // the spinners as they were when it happened.
            AnalyticsUtils.logScreenError(requireContext(), "Voice_Start", "Unable to parse voice data", e)
            Timber.e("(Voice) Bad matching data $e")
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * One key for both the arguments and the saved state, so onCreate can read either the same
         * way.
         */
        private const val KEY_FILTER = "filter"

        private const val MIN_PRICE = 0
        private const val MAX_PRICE = 100000
        private const val PRICE_STEP = 1000
        /**
         * Computed once when the class loads: next calendar year, so the year list runs from one
         * year ahead down to MIN_YEAR.
         */
        private val MAX_YEAR = Calendar.getInstance()[Calendar.YEAR] + 1
        private const val MIN_YEAR = 1961

        @JvmStatic
        fun newInstance(filters: InventoryFilters?): InventoryFilterAdvancedFragment {
            // The filters are stored under KEY_FILTER for onCreate to read; a null value is stored
            // as null too.
            val arguments = bundleOf(KEY_FILTER to filters)
            val fragment = InventoryFilterAdvancedFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
