/*
 * Carries the nullable consent status string that the consent lookup returns.
 */
package com.privivel.vinconnect.customers.phone.domain.model

data class PhoneNumberConsent(val numberConsentStatus: String? = null)
