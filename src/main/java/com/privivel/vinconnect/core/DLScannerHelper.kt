/*
 * Holds the result of one driver-licence scan for later screens: a customer record, licence data
 * and up to three captured images. parseCard fills the names and address from a decoded barcode,
 * while parsePartialResult takes only names and suffix from a recognizer result. Both replace
 * earlier data, and setEmpty clears everything before a new scan.
 */
package com.privivel.vinconnect.core

import android.graphics.Bitmap
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdMultiSideRecognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.barcode.BarcodeResult
import com.privivel.vinconnect.customers.model.CustomerLicense
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.util.ImageUtils
import com.privivel.vinconnect.util.StringUtils

class DLScannerHelper {

	var customer: CustomerListItem? = null

	var licenceData: CustomerLicense? = null
		/**
		 * Written only by parseCard, parsePartialResult and setEmpty.
		 */
		private set

	fun setEmpty() {
		customer = null
		licenceData = null

		front = null
		back = null
		face = null
	}

	private var front: Bitmap? = null
	var frontImage: Bitmap?
		get() = front
		set(value) {
			// Each assignment goes through ImageUtils.getResizedBitmap, so the getter returns that
			// result, not the bitmap passed in.
			front = ImageUtils.getResizedBitmap(value)
		}

	private var back: Bitmap? = null
	var backImage: Bitmap?
		get() = back
		set(value) {
			back = ImageUtils.getResizedBitmap(value)
		}

	private var face: Bitmap? = null
	var faceImage: Bitmap?
		get() = face
		set(value) {
			face = ImageUtils.getResizedBitmap(value)
		}

	fun hasImage(): Boolean {
		// Returns true when any one of the three images is stored, even if no text was parsed.
		return back != null || front != null || face != null
	}

	/**
	 * If the user scans the barcode of their DL, we set fill out their name / DL info from the barcode
	 */
	fun parseCard(card: BarcodeResult, countryName: String) {
		customer = CustomerListItem().apply {
			firstName = parseFirstName(card.firstName)
			middleName = parseMiddleName(card.middleName)
			lastName = parseLastName(card.lastName)
			suffix = parseSuffix(card.additionalNameInformation)
			address = card.street
			state = card.jurisdiction
			city = card.city
			postalCode = formatZipCode(card.postalCode, countryName)
		}

		licenceData = CustomerLicense().also {
			it.cardToLicence(card)
		}
	}

	/**
	 * Only names and suffix are taken here; address and postal fields stay null. A null name
	 * leaves the field null.
	 */
	fun parsePartialResult(scanResult: BlinkIdMultiSideRecognizer.Result) {
		customer = CustomerListItem().apply {
			// The string template turns the recognizer's field into a String before it is
			// capitalized.
			firstName = scanResult.firstName?.let { parseFirstName(firstName = "$it") }
			lastName = scanResult.lastName?.let { parseLastName(lastName = "$it") }
			if (scanResult.additionalNameInformation != null) {
				suffix = parseSuffix("${scanResult.additionalNameInformation}")
			}
		}

		licenceData = CustomerLicense().also {
			it.cardToLicence(scanResult)
		}
	}

	private fun parseFirstName(firstName: String): String {
		return StringUtils.capitalizeFirstLetter(firstName)
	}

	private fun parseMiddleName(middleName: String): String? {
		// "none" in any letter case means there is no middle name: "NONE" gives null, while other
		// values are capitalized by StringUtils.
		return if (!middleName.equals("none", ignoreCase = true)) {
			StringUtils.capitalizeFirstLetter(middleName)
		} else {
			null
		}
	}

	private fun parseLastName(lastName: String): String? {
		return StringUtils.capitalizeFirstLetter(lastName)
	}

	private fun parseSuffix(suffix: String): String? {
		return StringUtils.capitalizeFirstLetter(suffix)
	}

	//TODO: Move to string utils
	private fun formatZipCode(zipCode: String, countryName: String): String {
		// Only a nine-character value that removeNonNumeric leaves unchanged is reformatted. With
		// "USA", "123450000" becomes "12345". "123456789" becomes "12345-6789", and so does
		// "123450000" for another country, giving "12345-0000". Other input, such as "K1A 0B1", is
		// returned as is.
		return if (zipCode.length == 9 && StringUtils.removeNonNumeric(zipCode) == zipCode) {
			if (zipCode.endsWith("0000") && countryName.equals("usa", ignoreCase = true)) {
				zipCode.substring(0, 5)
			} else {
				zipCode.substring(0, 5) + "-" + zipCode.substring(5, 9)
			}
		} else {
			zipCode
		}
	}
}
