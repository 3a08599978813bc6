/*
 * Screen that collects deal fields that were missing and returns them to the caller. The caller
 * passes a flow and a map from RequiredField to initial value. Only the inputs whose keys are in
 * that map get initial text and a watcher. Each watcher validates through the one shared view
 * model, shows errors for email and postal code, and reformats prices and mileage. After each edit
 * it asks the view model whether the whole form is valid and rebuilds the save item. Saving
 * returns RESULT_OK with the flow and the text of all five inputs.
 */
package com.privivel.vinconnect.customers.details.retail360.validation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.extensions.getSerializable
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.model.DealExchangeFlow
import com.privivel.vinconnect.customers.model.RequiredField
import com.privivel.vinconnect.databinding.DataValidationActivityBinding
import com.privivel.vinconnect.util.formatCurrencyWithoutDecimals
import com.privivel.vinconnect.util.formatNumberWithThousandsSeparator

class DataValidationActivity : BaseActivity() {

    /**
     * Injection runs during construction, before any lifecycle callback.
     */
    init {
        VinConnect.instance.networkComponent.inject(this)
    }

    companion object {
        const val SOURCE_FLOW = "flow"
        const val PARAMS_KEY = "params"
        /**
         * Drawable alpha runs from 0 to 255, and 64 dims the disabled save icon to about a
         * quarter.
         */
        private const val MAX_OPACITY = 255
        private const val QUARTER_OF_OPACITY = 64
        /**
         * The flow goes in a Bundle under SOURCE_FLOW and the map goes under PARAMS_KEY. saveData
         * reuses these keys for the result.
         */
        fun newIntent(
            context: Context, sourceFlow: DealExchangeFlow,
            params: HashMap<RequiredField, Any?>
        ) = Intent(context, DataValidationActivity::class.java).apply {
            putExtras(Bundle().apply {
                putParcelable(SOURCE_FLOW, sourceFlow)
            })
            putExtra(PARAMS_KEY, params)
        }
    }

    /**
     * Every field's watcher is given this same instance, so isFormValid is asked of the object
     * that received every field's validateFormField calls.
     */
    private val viewModel = DataValidationViewModel()
    private lateinit var binding: DataValidationActivityBinding
    /**
     * This starts false. The first afterTextChanged, triggered by the initial setText, sets the
     * real value.
     */
    private var isSaveButtonEnabled: Boolean = false
    private lateinit var sourceFlow: DealExchangeFlow
    private var currentData: HashMap<RequiredField, Any?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.title = getString(R.string.info_required)

        // onCreate reads binding after super.onCreate, so it relies on preSetContentView having
        // already inflated the layout.
        currentData =
            intent.getSerializable(PARAMS_KEY, HashMap::class.java) as HashMap<RequiredField, Any?>
        sourceFlow = intent.getSerializable(SOURCE_FLOW, DealExchangeFlow::class.java)!!

        // Fields missing from the map get no watcher or initial text, so they are never validated.
        currentData?.forEach {
            when (val field = it.key) {
                is RequiredField.Email -> initInputField(binding.email, it.value, field)
                is RequiredField.ListingPrice -> initInputField(
                    binding.listingPrice,
                    it.value,
                    field
                )

                is RequiredField.Miles -> initInputField(binding.mileage, it.value, field)
                is RequiredField.PostalCode -> initInputField(
                    binding.postalCode,
                    it.value,
                    field
                )

                is RequiredField.RetailPrice -> initInputField(
                    binding.retailPrice,
                    it.value,
                    field
                )
            }
        }
    }

    private fun initInputField(
        textInput: TextInputEditText, text: Any?, fieldType: RequiredField
    ) {
        // The watcher is attached before setText, so the initial value is validated, formatted and
        // counted toward the save state right away.
        textInput.addTextChangedListener(DataValidationTextWatcher(viewModel, fieldType))
        // A null value is passed as null instead of the string "null".
        textInput.setText(viewModel.formatInitialValues(fieldType, text?.toString()))
        textInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Selecting the whole text on focus lets typing replace the value.
                textInput.setSelection(0, textInput.text?.length ?: 0)
            }
        }
    }

    inner class DataValidationTextWatcher(
        private val viewModel: DataValidationViewModel,
        private val fieldType: RequiredField
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Null text is validated as an empty string.
            val isValid = viewModel.validateFormField(fieldType, text?.toString() ?: "")
            // isValid is shown only for email and postal code. Price and mileage fields are only
            // reformatted here.
            when (fieldType) {
                is RequiredField.Email -> {
                    binding.emailLayout.error =
                        if (isValid) null else getString(R.string.malformed_email)
                }

                is RequiredField.ListingPrice -> handleCurrencyFormatting(
                    binding.listingPrice,
                    text
                )

                is RequiredField.RetailPrice -> handleCurrencyFormatting(binding.retailPrice, text)
                is RequiredField.Miles -> handleNumberFormatting(binding.mileage, text)
                is RequiredField.PostalCode -> {
                    binding.postalCodeLayout.error =
                        if (isValid) null else getString(R.string.malformed_postal_code)
                }
            }
        }

        /**
         * This runs after every change, including the programmatic setText calls, so the save item
         * tracks the latest validity.
         */
        override fun afterTextChanged(s: Editable?) {
            toggleSaveButton(viewModel.isFormValid())
        }

        // The watcher is detached while rewriting the text so setText doesn't re-enter it.
        private fun handleCurrencyFormatting(view: TextInputEditText, text: CharSequence?) {
            // Commas are stripped before parsing, so "1,234" parses as 1234.0 and is formatted
            // again. Text that does not parse, such as "" or "12a", is left as typed.
            text.toString()
                .replace(",", "")
                .toDoubleOrNull()
                ?.run {
                    view.removeTextChangedListener(this@DataValidationTextWatcher)
                    view.setText(this.formatCurrencyWithoutDecimals())
                    // setText moves the cursor, so it is put back at the end of the new text.
                    view.text?.let { text -> view.setSelection(text.length) }

                    view.addTextChangedListener(this@DataValidationTextWatcher)
                }
        }

        /**
         * This works like the currency path but uses the thousands-separator format, so "12,3456"
         * parses as 123456.0 before it is reformatted.
         */
        private fun handleNumberFormatting(view: TextInputEditText, text: CharSequence?) {
            text.toString()
                .replace(",", "")
                .toDoubleOrNull()
                ?.run {
                    view.removeTextChangedListener(this@DataValidationTextWatcher)
                    view.setText(this.formatNumberWithThousandsSeparator())
                    view.text?.let { text -> view.setSelection(text.length) }
                    view.addTextChangedListener(this@DataValidationTextWatcher)
                }
        }
    }

    override fun preSetContentView() {
        super.preSetContentView()

        binding = DataValidationActivityBinding.inflate(layoutInflater)
    }

    override fun getFrameView(): View {
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_only_menu, menu)
        return true
    }

    /**
     * The icon and enabled flag are rebuilt from isSaveButtonEnabled on every
     * invalidateOptionsMenu call made by toggleSaveButton.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.save)?.apply {
            val newIcon =
                ContextCompat.getDrawable(this@DataValidationActivity, R.drawable.ic_check)!!.mutate()
            newIcon.alpha = if (isSaveButtonEnabled) MAX_OPACITY else QUARTER_OF_OPACITY
            icon = newIcon

            isEnabled = isSaveButtonEnabled
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> run {
                saveData()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun toggleSaveButton(enabled: Boolean) {
        isSaveButtonEnabled = enabled
        // Once the activity is finishing, the menu is no longer invalidated.
        if (!isFinishing) {
            invalidateOptionsMenu()
        }
    }

    /**
     * The result always carries all five inputs, including ones that were not in the original map
     * and so stayed empty.
     */
    private fun saveData() {
        Intent().apply {
            val params = hashMapOf(
                RequiredField.ListingPrice to binding.listingPrice.text,
                RequiredField.RetailPrice to binding.retailPrice.text,
                RequiredField.Miles to binding.mileage.text,
                RequiredField.Email to binding.email.text,
                RequiredField.PostalCode to binding.postalCode.text,
            )
            putExtras(Bundle().apply { putParcelable(SOURCE_FLOW, sourceFlow) })
            putExtra(PARAMS_KEY, params)
        }.let {
            // The result is set before finish so that the caller receives it.
            setResult(RESULT_OK, it)
            finish()
        }
    }
}
