/*
 * Closed set of inputs for editing a customer: fetch by id, one event per field carrying its new
 * text, then validation and save as argument-free signals; being sealed, it lets a when over it be
 * exhaustive.
 */
package com.privivel.vinconnect.customers.addInformation.presentation

sealed interface ModifyCustomerEvent {
    /**
     * isForced defaults to false, so a plain fetch needs only the id.
     */
    data class OnFetchCustomer(val customerId: Long, val isForced: Boolean = false) : ModifyCustomerEvent
    data class OnNameChange(val text: String) : ModifyCustomerEvent
    data class OnLastNameChange(val text: String) : ModifyCustomerEvent
    /**
     * Text is nullable from here on, unlike first and last name above.
     */
    data class OnMiddleNameChange(val text: String?) : ModifyCustomerEvent
    data class OnSuffixChange(val text: String?) : ModifyCustomerEvent
    data class OnCompanyNameChange(val text: String?) : ModifyCustomerEvent
    data class OnStreetChange(val text: String?) : ModifyCustomerEvent
    data class OnCityChange(val text: String?) : ModifyCustomerEvent
    data class OnStateChange(val text: String?) : ModifyCustomerEvent
    data class OnZipChange(val text: String?) : ModifyCustomerEvent
    data class OnEmailChange(val text: String?) : ModifyCustomerEvent
    data class OnAlternativeEmailChange(val text: String?) : ModifyCustomerEvent
    data class OnHomePhoneChange(val text: String?) : ModifyCustomerEvent
    data class OnWorkPhoneChange(val text: String?) : ModifyCustomerEvent
    data class OnMobilePhoneChange(val text: String?) : ModifyCustomerEvent
    object OnValidateForm : ModifyCustomerEvent
    object OnSaveCustomer:ModifyCustomerEvent

}
