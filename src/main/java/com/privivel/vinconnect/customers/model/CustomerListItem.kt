package com.privivel.vinconnect.customers.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.extensions.getElement
import com.privivel.vinconnect.core.extensions.removeNilValue
import com.privivel.vinconnect.core.models.Email.EmailType
import com.privivel.vinconnect.core.models.PhoneType
import com.privivel.vinconnect.customers.views.model.CustomerItemAction
import com.privivel.vinconnect.util.StringUtils
import java.util.Date

/**
 * Customer data. This object is defined by a Customer JSON Object
 */

/**
 * Customer list item
 * @property lastViewed the last viewed date of the customer
 * @property leadCreatedDate the date representing when the customer was created as a lead
 * @property canViewCustomer pulled from `currentUserCanAccess` from JSON Customer
 * @property isHot boolean value where TRUE indicates a lead is HOT
 * @property leadId the lead id
 * @property matchPercent the match percent of the customer
 * @property dealerName the name of the dealer
 * @property companyName the name of the company
 * @property fullNameValue backing property for [fullName]
 * @property customerType the customer type
 * @property vehicle the vehicle year make and model
 * @property vehicleYear the vehicle year
 * @property vehicleMake the vehicle make
 * @property vehicleModel the vehicle model
 * @property vehicleStockNumber the vehicle stock number
 * @property currentSalesRepUserId the current sales rep attached to the customer
 * @property splitSalesRepUserId the second sales rep attached to the customer
 * @property currentServiceLeadUserId the current service lead attached to the customer
 * @property currentPartsRepUserId the current parts rep attached to the customer
 * @property salesRepFirstName the sales rep's first name
 * @property salesRepLastName the sales rep's last name
 * @property leadSourceName the lead source's name
 * @property leadStatus the lead status
 * @property address street
 * @property city the city
 * @property state the state
 * @property dealerId the dealer id
 * @property firstName the first name
 * @property middleName the middle name
 * @property lastName the last name
 * @property suffix the suffix
 * @property customerLead customer lead details
 * @property licence driver's license
 * @property note any notes
 * @constructor Default. An option constructor allows for CSVCustomers to easily be converted to CustomerListItem
 */
class CustomerListItem : Customer, Parcelable, Comparable<CustomerListItem> {
  @SerializedName("viewed")
  @Expose(serialize = false)
  var lastViewed: Date? = null
  @SerializedName("leadCreatedDate")
  @Expose(serialize = false)
  var leadCreatedDate: Date? = null
  var leadId: Long? = null

  @SerializedName("currentUserCanAccess")
  @Expose(serialize = false)
  var canViewCustomer = true
  var itemAction = CustomerItemAction.DEFAULT
  @SerializedName("matchPct")
  @Expose(serialize = false)
  var matchPercent = 0f
  @SerializedName("dealerName")
  @Expose(serialize = false)
  var dealerName: String? = null
  @SerializedName("companyName")
  var companyName: String? = null
  /**
   * The getter returns fullNameValue when it is non-empty; otherwise it rebuilds from the name parts,
   * skipping empty ones; e.g. "Ann", null, "Lee", "" gives "Ann Lee". Setting fullName only stores
   * the backing value, which is also parcelled.
   */
  override var fullName: String
    get() = fullNameValue?.takeIf { it.isNotEmpty() }
      ?: listOf(firstName ?: "", middleName ?: "", lastName ?: "", suffix ?: "").filter { it.isNotEmpty() }.joinToString(separator = " ")
    set(name) {
      fullNameValue = name
    }
  /**
   * Holds the name as received (JSON, CSV or CustomerRecord) even when the split name fields are
   * empty.
   */
  @SerializedName("fullName")
  @Expose(serialize = false)
  private var fullNameValue: String? = null
  @SerializedName("customerType")
  @Expose(serialize = false)
  var customerType = 0
  @SerializedName("vehicle")
  @Expose(serialize = false)
  var vehicle: String? = null
  @SerializedName("vehicleYear")
  @Expose(serialize = false)
  var vehicleYear: Int? = null
  @SerializedName("vehicleMake")
  @Expose(serialize = false)
  var vehicleMake: String? = null
  @SerializedName("vehicleModel")
  @Expose(serialize = false)
  var vehicleModel: String? = null
  @SerializedName("vehicleStockNumber")
  @Expose(serialize = false)
  var vehicleStockNumber: String? = null
  @SerializedName("currentSalesRepUserId")
  @Expose(serialize = false)
  var currentSalesRepUserId: Long = 0
  @SerializedName("splitSalesRepUserId")
  @Expose(serialize = false)
  var splitSalesRepUserId: Long? = null
  @SerializedName("currentServiceLeadUserId")
  @Expose(serialize = false)
  var currentServiceLeadUserId: Long? = null
  @SerializedName("currentPartsRepUserId")
  @Expose(serialize = false)
  var currentPartsRepUserId: Long? = null
  @SerializedName("salesRepFirstName")
  @Expose(serialize = false)
  var salesRepFirstName: String? = null
  @SerializedName("salesRepLastName")
  @Expose(serialize = false)
  var salesRepLastName: String? = null
  @SerializedName("leadSourceName")
  @Expose(serialize = false)
  var leadSourceName: String? = null
  @SerializedName("leadStatusTypeName")
  @Expose(serialize = false)
  var leadStatus: String? = null
  @SerializedName("streetAddress")
  @Expose
  var address: String? = null
  @SerializedName("city")
  @Expose
  var city: String? = null
  @SerializedName("state")
  @Expose
  var state: String? = null
  @SerializedName("postalCode")
  @Expose
  var postalCode: String? = null
  @SerializedName("contactId")
  @Expose
  override var globalCustomerId = 0L
  @SerializedName("dealerId")
  @Expose
  var dealerId = 0L
  @SerializedName("firstName")
  @Expose
  var firstName: String? = null
  @SerializedName("middleName")
  @Expose
  var middleName: String? = null
  @SerializedName("lastName")
  @Expose
  var lastName: String? = null
  @SerializedName("suffix")
  @Expose
  var suffix: String? = null
  @SerializedName("cellPhone")
  @Expose
  override var cellPhone: String? = null
  @SerializedName("workPhone")
  @Expose
  override var workPhone: String? = null
  @SerializedName("homePhone")
  @Expose
  override var homePhone: String? = null
  @SerializedName("workPhoneExt")
  @Expose
  var workPhoneExt: String? = null
  @SerializedName("homePhoneExt")
  @Expose
  var homePhoneExt: String? = null
  @SerializedName("email")
  @Expose
  override var email: String? = null
  @SerializedName("altEmail")
  @Expose
  var altEmail: String? = null
  @SerializedName("lead")
  @Expose
  var customerLead: CustomerLead? = null
  @SerializedName("licenseData")
  @Expose
  var licence: CustomerLicense? = null
  @SerializedName("notes")
  @Expose
  var note: String? = null
  @SerializedName("profileImageUrl")
  @Expose
  var profileImageUrl: String? = null

  var isHot = false

  // region Parcelable
  constructor(parcel: Parcel) {
    matchPercent = parcel.readFloat()
    canViewCustomer = parcel.readByte() != 0.toByte()
    dealerName = parcel.readString()
    companyName = parcel.readString()
    fullNameValue = parcel.readString()
    customerType = parcel.readInt()
    vehicle = parcel.readString()
    // Nullable numbers go through writeValue/readValue so null survives the round trip;
    // writeInt/writeLong would have no way to encode an absent value.
    vehicleYear = parcel.readValue(Int::class.java.classLoader) as? Int
    vehicleMake = parcel.readString()
    vehicleModel = parcel.readString()
    vehicleStockNumber = parcel.readString()
    currentSalesRepUserId = parcel.readLong()
    splitSalesRepUserId = parcel.readValue(Long::class.java.classLoader) as? Long
    currentServiceLeadUserId = parcel.readValue(Long::class.java.classLoader) as? Long
    currentPartsRepUserId = parcel.readValue(Long::class.java.classLoader) as? Long
    salesRepFirstName = parcel.readString()
    salesRepLastName = parcel.readString()
    leadSourceName = parcel.readString()
    leadStatus = parcel.readString()
    address = parcel.readString()
    city = parcel.readString()
    state = parcel.readString()
    postalCode = parcel.readString()
    globalCustomerId = parcel.readLong()
    dealerId = parcel.readLong()
    firstName = parcel.readString()
    middleName = parcel.readString()
    lastName = parcel.readString()
    suffix = parcel.readString()
    cellPhone = parcel.readString()
    workPhone = parcel.readString()
    homePhone = parcel.readString()
    workPhoneExt = parcel.readString()
    homePhoneExt = parcel.readString()
    email = parcel.readString()
    altEmail = parcel.readString()
    customerLead = parcel.readParcelable(CustomerLead::class.java.classLoader)
    licence = parcel.readParcelable(CustomerLicense::class.java.classLoader)
    note = parcel.readString()
    profileImageUrl = parcel.readString()
    isHot = parcel.readByte() != 0.toByte()
    // A null read falls back to DEFAULT so itemAction stays non-null even when nothing was written
    // for it.
    itemAction = parcel.readParcelable(CustomerItemAction::class.java.classLoader) ?: CustomerItemAction.DEFAULT
  }

  constructor() {

  }

  /**
   * @param customer the record to get information from
   * creates a customer list item from a customerRecord
   */
  constructor(customer: CustomerRecord) {
    fullNameValue = customer.fullName
    address = customer.address
    city = customer.city
    state = customer.state
    postalCode = customer.postalCode
    globalCustomerId = customer.globalCustomerId
    dealerId = customer.dealerId
    firstName = customer.firstName
    middleName = customer.middleName
    lastName = customer.lastName
    suffix = customer.suffix
    cellPhone = customer.cellPhone
    workPhone = customer.workPhone
    homePhone = customer.homePhone
    email = customer.email
    altEmail = customer.altEmail
    note = customer.note
  }

  /**
   * @param csv comma separated value
   * A constructor to make a new customer
   */
  constructor(csv: String) {

    val customer = CSVCustomer.getCustomer(csv)

    // Splits on single spaces, so a double space yields an empty token that lands in a name field.
    // A null or nil name gives an empty list.
    val nameSplit: List<String> = customer.name?.removeNilValue()?.split(" ") ?: arrayListOf()

    firstName = nameSplit.getElement(0)

    // Two or fewer words are read as first and last; three or more as first, middle and last, with
    // any fourth word dropped. E.g. "Ann Marie Lee Jr" gives middle "Marie", last "Lee".
    when {
      nameSplit.size < 3 -> lastName = nameSplit.getElement(1)
      else -> {
        middleName = nameSplit.getElement(1)
        lastName = nameSplit.getElement(2)
      }
    }

    fullNameValue = customer.name?.removeNilValue()
    companyName = customer.companyName?.removeNilValue()
    address = customer.address?.removeNilValue()
    homePhone = customer.home?.removeNilValue()
    workPhone = customer.work?.removeNilValue()
    cellPhone = customer.cell?.removeNilValue()
    email = customer.primaryEmail?.removeNilValue()
    altEmail = customer.secondaryEmail?.removeNilValue()
  }

  fun getVehicleMakeModel(): String? {
    // True when any of a positive year, a non-empty make or a non-empty model exists; otherwise
    // the method returns null rather than an empty string.
    val hasAnything =
      (vehicleYear?.let { it > 0 }?:false ||
        !vehicleMake.isNullOrEmpty() ||
        !vehicleModel.isNullOrEmpty())
    return if (hasAnything) {
      val builder = StringBuilder()
      // Years of zero or below are left out, matching the check above.
      if (vehicleYear != null && vehicleYear!! > 0) {
        builder.append(vehicleYear.toString()).append(" ")
      }
      // An empty make still appends a trailing space, and a result without a model ends in a
      // space, e.g. "2020 Honda ".
      vehicleMake?.let { builder.append(it).append(" ") }
      vehicleModel?.let { builder.append(it) }
      builder.toString()
    } else {
      null
    }
  }

  /**
   * @return a deep copy of the lead item from a parcel
   */
  fun deepCopy() : CustomerListItem {
    // A copy made by writing to a Parcel and reading it back, so it holds exactly the parcelled
    // fields. lastViewed, leadCreatedDate and leadId are not parcelled and come back null in the
    // copy.
    val parcel = Parcel.obtain()
    writeToParcel(parcel, 0)
    parcel.setDataPosition(0)
    val copy = CustomerListItem.CREATOR.createFromParcel(parcel)
    // The copy is built before recycle, so freeing the Parcel does not affect it.
    parcel.recycle()
    return copy
  }

  override fun compareTo(customer: CustomerListItem) : Int {
    // Arguments are reversed, so sorting puts the most recently viewed first. When either item
    // has no lastViewed, the result is 0.
    return lastViewed?.let { customer.lastViewed?.compareTo(it) } ?: 0
  }

  /**
   * @return a string of the customers name
   */
  override fun toString(): String {
    var name: String = fullName
    // fullName uses the stored name or the name parts, so this fallback only runs when both give an
    // empty string.
    if (name.isEmpty()) {
      name = StringUtils.join(" ", firstName, lastName)
    }
    return name
  }

  /**
   * @return a comma separated value of the customer
   */
  fun getCommaSeparatedString(): String {
      // Empty or null fields are written as "Nil", so the output always has eight columns. The CSV
      // constructor passes values through removeNilValue, which lets the two round-trip. Commas
      // inside a value are not escaped.
      val missing = "Nil"
      val list = listOf(
        toString(),
          if (companyName.isNullOrEmpty()) missing else companyName,
          if (address.isNullOrEmpty()) missing else address,
          if (workPhone.isNullOrEmpty()) missing else workPhone,
          if (homePhone.isNullOrEmpty()) missing else homePhone,
          if (cellPhone.isNullOrEmpty()) missing else cellPhone,
          if (email.isNullOrEmpty()) missing else email,
          if (altEmail.isNullOrEmpty()) missing else altEmail)

      return  list.joinToString(",")
  }

  fun getSearchString(): String {
    // Null fields are dropped, but empty strings remain and add extra spaces to the result.
    return arrayOf(
      toString(), // full name
      companyName,
      cellPhone,
      homePhone,
      workPhone,
      address,
      email,
      altEmail
        ).filterNotNull()
        .joinToString(" ")
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeFloat(matchPercent)
    parcel.writeByte(if (canViewCustomer) 1 else 0)
    parcel.writeString(dealerName)
    parcel.writeString(companyName)
    parcel.writeString(fullNameValue)
    parcel.writeInt(customerType)
    parcel.writeString(vehicle)
    parcel.writeValue(vehicleYear)
    parcel.writeString(vehicleMake)
    parcel.writeString(vehicleModel)
    parcel.writeString(vehicleStockNumber)
    parcel.writeLong(currentSalesRepUserId)
    parcel.writeValue(splitSalesRepUserId)
    parcel.writeValue(currentServiceLeadUserId)
    parcel.writeValue(currentPartsRepUserId)
    parcel.writeString(salesRepFirstName)
    parcel.writeString(salesRepLastName)
    parcel.writeString(leadSourceName)
    parcel.writeString(leadStatus)
    parcel.writeString(address)
    parcel.writeString(city)
    parcel.writeString(state)
    parcel.writeString(postalCode)
    parcel.writeLong(globalCustomerId)
    parcel.writeLong(dealerId)
    parcel.writeString(firstName)
    parcel.writeString(middleName)
    parcel.writeString(lastName)
    parcel.writeString(suffix)
    parcel.writeString(cellPhone)
    parcel.writeString(workPhone)
    parcel.writeString(homePhone)
    parcel.writeString(workPhoneExt)
    parcel.writeString(homePhoneExt)
    parcel.writeString(email)
    parcel.writeString(altEmail)
    parcel.writeParcelable(customerLead, flags)
    parcel.writeParcelable(licence, flags)
    parcel.writeString(note)
    parcel.writeString(profileImageUrl)
    parcel.writeByte(if (isHot) 1 else 0)
    parcel.writeParcelable(itemAction, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Named CREATOR so the platform finds it as the class's static Parcelable creator.
   */
  companion object CREATOR : Parcelable.Creator<CustomerListItem> {
    override fun createFromParcel(parcel: Parcel): CustomerListItem {
      return CustomerListItem(parcel)
    }

    override fun newArray(size: Int): Array<CustomerListItem?> {
      return arrayOfNulls(size)
    }

/**
* @param customerItem the customer Item to handle
* @return a new CustomerListItem that is from a customerItem
*/
fun fromJson(customerItem: CustomerItem): CustomerListItem {

val customer = customerItem.customer
val lead = customerItem.lead
val assignment = customerItem.assignment

// Fields not in the JSON keep their defaults, e.g. canViewCustomer stays true and
// currentSalesRepUserId stays 0.
val newCustomer = CustomerListItem()

if (customer != null) {
  newCustomer.dealerId = customer.dealerId ?: 0
  newCustomer.globalCustomerId = customer.globalCustomerId ?: 0

  customer.name?.let {
    newCustomer.firstName = it.first
    newCustomer.middleName = it.middle
    newCustomer.lastName = it.last
    newCustomer.suffix = it.suffix
    // Goes through the fullName setter, so the joined string is kept only in fullNameValue.
    newCustomer.fullName = listOf(newCustomer.firstName, newCustomer.middleName, newCustomer.lastName, newCustomer.suffix)
        .filterNotNull()
        .filter { it.count() > 0 }
        .joinToString(" ")
  }

  newCustomer.companyName = customer.company?.name

  // When several phones share a type, the last one in the list wins. Unknown types are ignored.
  customer.contact?.phones?.forEach { phone ->
    val type = phone.type
    when (type) {
      PhoneType.CELL.toString() -> newCustomer.cellPhone = phone.value
      PhoneType.WORK.toString() -> newCustomer.workPhone = phone.value
      PhoneType.HOME.toString() -> newCustomer.homePhone = phone.value
    }
  }

  customer.contact?.emails?.forEach { email ->
    val type = email.type
    when (type) {
      EmailType.EMAIL.toString()-> newCustomer.email = email.value
      EmailType.ALT_EMAIL.toString() -> newCustomer.altEmail = email.value
    }
  }

  // Only the first address is used. The address text joins its non-null parts with ", ", but empty
  // strings are still kept.
  customer.contact?.addresses?.firstOrNull()?.let {
    newCustomer.city = it.city
    newCustomer.state = it.state
    newCustomer.postalCode = it.postalCode
    newCustomer.address = listOf(
      it.line1,
      it.line2,
      newCustomer.city,
      newCustomer.state,
      newCustomer.postalCode,
      it.country )
        .filterNotNull()
        .joinToString(", ")
  }

  if (lead != null) {
    newCustomer.leadId = lead.leadId
    newCustomer.leadSourceName = lead.leadSource?.leadSourceName
    newCustomer.leadStatus = lead.leadStatusType
    newCustomer.leadCreatedDate = lead.createdUtc
    newCustomer.isHot = lead.isHot == true

    val primaryVehicleOfInterest = lead.primaryVehicleOfInterest
    if (primaryVehicleOfInterest != null) {
      newCustomer.vehicleYear = primaryVehicleOfInterest.year
      newCustomer.vehicleMake = primaryVehicleOfInterest.make
      newCustomer.vehicleModel = primaryVehicleOfInterest.model
      // The vehicle text is null rather than empty when year, make and model are all null.
      newCustomer.vehicle = arrayOf(primaryVehicleOfInterest.year?.toString(),
          primaryVehicleOfInterest.make,
          primaryVehicleOfInterest.model)
          .filterNotNull()
          .joinToString(" ")
          .takeIf{ it.isNotEmpty() }
    }
  }

  if (assignment != null) {
    // A missing salesRep is stored as 0 because the field is non-null.
    newCustomer.currentSalesRepUserId = assignment.salesRep ?: 0
  }
}

return newCustomer
}
}

/**
 * DEFAULT has a null status, giving a fallback for statuses that don't match the other entries.
 */
enum class CustomerLeadStatusColor(val status: String?, @ColorRes val statusColor: Int) {

LOST("lost", R.color.lead_type_lost),
BAD("bad", R.color.lead_type_bad),
ACTIVE("active", R.color.lead_type_active),
SOLD("sold", R.color.lead_type_sold),
SERVICE("service",  R.color.black),
DEFAULT(null, R.color.black);
}
}
