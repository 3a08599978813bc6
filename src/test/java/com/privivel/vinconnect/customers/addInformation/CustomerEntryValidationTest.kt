/*
 * Checks the validation a typed-in customer goes through before the duplicate check, and how that
 * input becomes the list item handed on. The validator is assembled from CustomersModule's
 * per-field providers. Invoking it with an AddCustomerInfoInput gives a result holding
 * isSuccessful and a list of error string ids.
 */
package com.privivel.vinconnect.customers.addInformation

import android.app.Application
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.addInformation.presentation.model.AddCustomerInfoInput
import com.privivel.vinconnect.customers.addInformation.presentation.model.mapper.toCustomer
import com.privivel.vinconnect.customers.di.CustomersModule
import com.privivel.vinconnect.customers.domain.model.toCustomerListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules a typed-in customer passes before the duplicate check, and what it passes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerEntryValidationTest {

    // Built the way CustomersModule provides it to ModifyCustomerInfoViewModel.
    private val validate = with(CustomersModule) {
        provideValidateCustomerInfoForm(
            provideValidateFirstName(), provideValidateLastName(), provideValidateSuffix(),
            provideValidateZipCode(), provideValidateEmail(), provideValidateAltEmail(),
            provideValidateMobilePhone(), provideValidateWorkPhone(), provideValidateHomePhone(),
        )
    }

    @Test
    fun missingNamesAndMalformedContactsAreReportedInFormOrder() {
        // Each field breaks one rule: blank names, a three-digit zip code, an e-mail with no
        // domain, and a two-digit mobile number.
        val result = validate(AddCustomerInfoInput(firstName = "", lastName = "", zipCode = "303", email = "ann@", mobile = "12"))

        assertEquals(false, result.isSuccessful)
        // The list is compared as a whole, so the errors must come in field order, first name
        // through mobile, with no extras.
        assertEquals(
            listOf(R.string.first_name_required, R.string.last_name_required, R.string.zipcode_entry_restrictions,
                R.string.email_valid_required, R.string.mobile_phone_valid_required),
            result.errorCodes,
        )
    }

    @Test
    fun validEntryBecomesTheCustomerHandedToTheMatches() {
        val input = AddCustomerInfoInput(firstName = "Ann", lastName = "Lee", street = "1 Main St", city = "Atlanta",
            state = "GA", zipCode = "30328", mobile = "404-555-0100", email = "ann@example.com",
            alternativeEmail = "ann.lee@example.com")

        val result = validate(input)
        // The mapping runs on the input itself and does not depend on the validation result.
        val item = input.toCustomer().toCustomerListItem()

        assertTrue(result.isSuccessful)
        // fullName joins first and last name with one space.
        assertEquals("Ann Lee", item.fullName)
        assertEquals("404-555-0100", item.cellPhone)
        assertEquals("ann@example.com", item.email)
        assertEquals("ann.lee@example.com", item.altEmail)
        // street turns into address and zipCode into postalCode; the city and state do not appear
        // in these two fields.
        assertEquals("1 Main St", item.address)
        assertEquals("30328", item.postalCode)
    }
}
