/*
 * Holds one driver's license record that is filled from a scan result, sent over Gson, and passed
 * between Android components as a Parcelable. Both cardToLicence overloads format each scanned
 * date twice, as an MM-dd-yyyy display string and as an ISO UTC timestamp kept in the *Iso fields.
 * Only the *Iso fields lack @Expose, so a Gson instance that excludes unexposed fields leaves them
 * out. writeToParcel and createFromParcel must handle the 22 fields in the same order, because the
 * creator passes them to the constructor by position.
 */
package com.privivel.vinconnect.customers.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdMultiSideRecognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.barcode.BarcodeResult
import com.microblink.blinkid.results.date.SimpleDate
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.removeSpaces
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The constructor's parameter order is the order createFromParcel reads strings, so adding or
 * moving a field means changing the constructor, writeToParcel and createFromParcel together.
 */
data class CustomerLicense (
        @Expose
        var name: String? = null,
        @Expose
        var lastName: String? = null,
        @Expose
        var suffix: String? = null,
        @Expose
        var country: String? = null,
        @Expose
        var city: String? = null,
        @Expose
        var state: String? = null,
        @Expose
        var postalCode: String? = null,
        @Expose
        var dateOfBirth: String? = null,
        @Expose
        var expirationDate: String? = null,
        @Expose
        var eyeColor: String? = null,
        @Expose
        var height: String? = null,
        @Expose
        var issueDate: String? = null,
        @Expose
        var licenseClass: String? = null,
        @Expose
        @SerializedName("licenseID")
        var licenseId: String? = null,
        @Expose
        var nationality: String? = null,
        @Expose
        var placeOfBirth: String? = null,
        @Expose
        var restriction: String? = null,
        @Expose
        var sex: String? = null,
        @Expose
        var weight: String? = null,
        var dateOfBirthIso: String? = null,
        var expirationDateIso: String? = null,
        var issueDateIso: String? = null
        ) : Parcelable {

    /**
     * Returns "" for a null date or when building or formatting throws, so the caller never gets
     * null. For year 1990, month 7 and day 4, display mode gives "07-04-1990", and ISO mode gives
     * a "1990-07-04T…Z" string.
     */
    private fun formatDate(fakeDate: SimpleDate?, iso: Boolean = false): String {
        if (fakeDate == null) {
            return ""
        }
        var formatStr = "MM-dd-yyyy"
        if(iso)
            formatStr = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val sdf = SimpleDateFormat(formatStr, Locale.getDefault())
        if(iso)
            // Only ISO output is pinned to UTC, to match the literal 'Z' in its pattern; the
            // display form uses the device's default zone.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
        try {
            // The calendar starts from the current moment in the formatter's time zone, so the
            // time of day follows the clock while the printed date stays the one that was scanned.
            val calendar = Calendar.getInstance(sdf.timeZone)
            calendar.set(Calendar.YEAR, fakeDate.year)
            // Calendar months are zero-based
            calendar.set(Calendar.MONTH, fakeDate.month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, fakeDate.day)
            return sdf.format(calendar.time)
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Of the two overloads, only this one sets city, postalCode and state. Neither overload sets
     * country, eyeColor, height or weight, so those keep whatever values they already had.
     */
    fun cardToLicence(card: BarcodeResult){
        dateOfBirth = formatDate(card.dateOfBirth.date)
        expirationDate = formatDate(card.dateOfExpiry.date)
        issueDate = formatDate(card.dateOfIssue.date)

        dateOfBirthIso = formatDate(card.dateOfBirth.date, true)
        expirationDateIso = formatDate(card.dateOfExpiry.date, true)
        issueDateIso = formatDate(card.dateOfIssue.date, true)

        city = card.city
        // name holds the first and last names joined by a space, while lastName holds the last
        // name alone.
        name = StringUtils.join(" ", card.firstName, card.lastName)
        lastName = card.lastName
        suffix = card.additionalNameInformation
        nationality = card.nationality
        placeOfBirth = card.placeOfBirth
        var postalCode1 = card.postalCode
        // Reformats only a nine-character value that removeNonNumeric leaves unchanged. For
        // example, "123456789" becomes "12345-6789", while "12345" or "A1B 2C3" is stored as it
        // is.
        if(postalCode1.length == 9 && StringUtils.removeNonNumeric(postalCode1) == postalCode1){
            val f = postalCode1.substring(0, 5)
            val s = postalCode1.substring(5, 9)
            postalCode1 = "$f-$s"

        }
        postalCode = postalCode1
        sex = card.sex
        state = card.jurisdiction
        restriction = card.driverLicenseDetailedInfo.restrictions
        licenseClass = card.driverLicenseDetailedInfo.vehicleClass
        // The document number is stored after removeSpaces, so any spacing from the scan is
        // stripped from the ID.
        licenseId = card.documentNumber.removeSpaces()
    }

    /**
     * The ?. calls let this overload handle a missing date, which then becomes "" in both formats.
     * Each text field is turned into a string with toString(). This overload leaves city, state
     * and postalCode untouched, so their earlier values stay.
     */
    fun cardToLicence(card: BlinkIdMultiSideRecognizer.Result){
        dateOfBirth = formatDate(card.dateOfBirth?.date)
        expirationDate = formatDate(card.dateOfExpiry?.date)
        issueDate = formatDate(card.dateOfIssue?.date)

        dateOfBirthIso = formatDate(card.dateOfBirth?.date, true)
        expirationDateIso = formatDate(card.dateOfExpiry?.date, true)
        issueDateIso = formatDate(card.dateOfIssue?.date, true)


        name = StringUtils.join(" ", card.firstName.toString(), card.lastName.toString())
        lastName = card.lastName.toString()
        suffix = card.additionalNameInformation.toString()
        nationality = card.nationality.toString()
        placeOfBirth = card.placeOfBirth.toString()


        sex = card.sex.toString()

        restriction = card.driverLicenseDetailedInfo.restrictions.toString()
        licenseClass = card.driverLicenseDetailedInfo.vehicleClass.toString()
        licenseId = card.documentNumber.toString().removeSpaces()
    }

    /**
     * Reads 22 strings in constructor order, from name through issueDateIso, matching
     * writeToParcel. If one read is missing or out of place, every later field shifts into the
     * wrong property.
     */
    companion object CREATOR : Parcelable.Creator<CustomerLicense> {
        override fun createFromParcel(parcel: Parcel): CustomerLicense {
            return CustomerLicense(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()

            )
        }

        /**
         * Gives the framework an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CustomerLicense?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all 22 fields, including the *Iso ones, so a parcelled copy keeps values that Gson
     * output may leave out.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.lastName)
        dest.writeString(this.suffix)
        dest.writeString(this.country)
        dest.writeString(this.city)
        dest.writeString(this.state)
        dest.writeString(this.postalCode)
        dest.writeString(this.dateOfBirth)
        dest.writeString(this.expirationDate)
        dest.writeString(this.eyeColor)
        dest.writeString(this.height)
        dest.writeString(this.issueDate)
        dest.writeString(this.licenseClass)
        dest.writeString(this.licenseId)
        dest.writeString(this.nationality)
        dest.writeString(this.placeOfBirth)
        dest.writeString(this.restriction)
        dest.writeString(this.sex)
        dest.writeString(this.weight)
        dest.writeString(this.dateOfBirthIso)
        dest.writeString(this.expirationDateIso)
        dest.writeString(this.issueDateIso)
    }
}
