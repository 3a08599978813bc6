/*
 * Prepares and checks a small form's values. formatInitialValues cleans prefilled text, and
 * validateFormField checks each entry and stores the latest result for that field in
 * fieldsValidity. isFormValid reads that map, so it reflects only the fields validated so far.
 */
package com.privivel.vinconnect.customers.details.retail360.validation

import androidx.lifecycle.ViewModel
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.customers.model.RequiredField
import com.privivel.vinconnect.util.EmailUtils

class DataValidationViewModel : ViewModel() {
    /**
     * Holds the last result per field; validating a field again overwrites its earlier entry.
     */
    private var fieldsValidity: HashMap<RequiredField, Boolean> = hashMapOf()

    init {
        VinConnect.instance.networkComponent.inject(this)
    }

    fun formatInitialValues(type: RequiredField, text: String?): String {
        return when (type) {
            RequiredField.ListingPrice,
            RequiredField.RetailPrice,
            RequiredField.Miles -> text?.let { if (it.toDoubleOrNull() == 0.0) "" else it } ?: ""

            RequiredField.PostalCode -> {
                // "123456789" is cut to "12345", while "1234" is shorter than five and becomes "".
                text?.let { if (it.length < POSTAL_CODE_LENGTH) "" else it.substring(0, POSTAL_CODE_LENGTH) }
                    ?: ""
            }

            RequiredField.Email -> text ?: ""
        }
    }

    fun validateFormField(type: RequiredField, text: String): Boolean {
        val validity: Boolean = when (type) {
            is RequiredField.Email -> { validateEmail(text) }
            is RequiredField.PostalCode -> { validatePostalCode(text) }
            is RequiredField.ListingPrice,
            is RequiredField.RetailPrice,
            is RequiredField.Miles -> { text.isNotBlank() }
        }
        setFieldValidity(type, validity)
        return validity
    }

    private fun validateEmail(input: String) =
        EmailUtils.validateEmail(input)

    private fun validatePostalCode(input: String) =
        input.length == POSTAL_CODE_LENGTH

    private fun setFieldValidity(field: RequiredField, isValid: Boolean) {
        fieldsValidity.put(field, isValid)
    }

    fun isFormValid(): Boolean {
        // True when no recorded entry is false, including when nothing was validated yet.
        return fieldsValidity.filter { !it.value }.isEmpty()
    }

    private companion object {
        const val POSTAL_CODE_LENGTH = 5
    }
}
