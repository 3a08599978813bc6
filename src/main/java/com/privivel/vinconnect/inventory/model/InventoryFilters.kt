/*
 * Holds a search request that Gson serializes as requestType, pagingInfo, filters, ranks and sort,
 * and that can also be passed as a Parcelable. Typed properties such as make, minYear or dealerId
 * are views over a private FacetList. Each term property reads and writes one term keyed by a
 * facet number, and each min/max pair shares one range keyed by a single number. count comes from
 * the FacetList, and clearCount resets the filters through those same setters. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.privivel.vinconnect.inventory.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.core.interfaces.Countable
import com.privivel.vinconnect.core.models.PageInfo

class InventoryFilters(
    @Expose var requestType: String? = null,

    @SerializedName("pagingInfo")
    @Expose
    var pageInfo: PageInfo? = null,

    @SerializedName("filters")
    @Expose
    private var facetList: FacetList = FacetList(),

    @Expose
    var ranks: Array<out Facet>? = null,

    @Expose
    var sort: Array<out Facet>? = null,

    ) : Countable, Parcelable {

    fun setPageInfo(pageSize: Int, pageNumber: Int) {
        // Creates PageInfo on first use so that size and number are set on the same object; later
        // calls overwrite that object in place.
        if (pageInfo == null) {
            pageInfo = PageInfo()
        }
        pageInfo?.pageSize = pageSize
        pageInfo?.pageNumber = pageNumber
    }

    /**
     * Returns -1 when facet 122 has no term. A term with a null name throws at name!!, and a
     * non-numeric name throws in toLong.
     */
    var dealerId: Long
        get() = facetList.getTerm(122)?.let { it.name!!.toLong() } ?: -1L
        set(value) { facetList.setTerm(122, value.toString()) }

    var stockNumber: String?
        get() = getFacet(28)
        set(value) { facetList.setTerm(28, value) }

    @get:SuppressLint("DefaultLocale")
    var make: String?
        get() = getFacet(20)
        set(value) { facetList.setTerm(20, value) }

    @get:SuppressLint("DefaultLocale")
    var model: String?
        get() = getFacet(22)
        set(value) { facetList.setTerm(22, value) }

    var trim: String?
        get() = getFacet(30)
        set(value) { facetList.setTerm(30, value) }

    var minLotPrice: Int?
        get() = getMinRange(42)
        set(value) = setMinRange(42, value)

    var maxLotPrice: Int?
        get() = getMaxRange(42)
        set(value) = setMaxRange(42, value)

    var minInternetPrice: Int?
        get() = getMinRange(41)
        set(value) = setMinRange(41, value)

    var maxInternetPrice: Int?
        get() = getMaxRange(41)
        set(value) = setMaxRange(41, value)

    var minYear: Int?
        get() = getMinRange(33)
        set(value) = setMinRange(33, value)

    var maxYear: Int?
        get() = getMaxRange(33)
        set(value) = setMaxRange(33, value)

    var type: InventoryType?
        get() = InventoryType.convert(getFacet(19))
        set(value) { facetList.setTerm(19, value?.toString()) }

    /**
     * Unlike the properties backed by getFacet, this returns null when no term exists.
     */
    var vin: String?
        get() = facetList.getTerm(32)?.name
        set(value) { facetList.setTerm(32, value) }

    /**
     * Turns a missing term into an empty string, so stockNumber, make, model and trim never read
     * as null, even after being set to null.
     */
    private fun getFacet(facetMapping: Int): String {
        return facetList.getTerm(facetMapping)?.name ?: ""
    }

    private fun getMinRange(facetMapping: Int): Int? {
        return facetList.getRange(facetMapping)?.min
    }

    private fun getMaxRange(facetMapping: Int): Int? {
        return facetList.getRange(facetMapping)?.max
    }

    /**
     * Reads back the current max so that setting only the min keeps it. For example, minYear =
     * 2015 and then maxYear = 2020 leaves range 33 holding 2015 and 2020.
     */
    private fun setMinRange(facetMapping: Int, min: Int?) {
        facetList.setRange(
            facetMapping,
            min,
            getMaxRange(facetMapping)
        )
    }

    /**
     * Works like setMinRange but keeps the stored min.
     */
    private fun setMaxRange(facetMapping: Int, max: Int?) {
        facetList.setRange(
            facetMapping,
            getMinRange(facetMapping),
            max
        )
    }

    override val count: Int
        get() = facetList.count

    /**
     * Leaves dealerId, pageInfo, requestType, ranks and sort unchanged. Each range is cleared one
     * bound at a time, so the min setter runs while the old max is still stored.
     */
    override fun clearCount() {
        vin = null
        stockNumber = null
        type = null
        minYear = null
        maxYear = null
        make = null
        model = null
        minLotPrice = null
        maxLotPrice = null
        minInternetPrice = null
        maxInternetPrice = null
        trim = null
    }

    /**
     * Matches on the display string, not the enum name: "Advanced" yields ADVANCED, while
     * "ADVANCED", any unknown value or null yields null. The loop variable shadows the property,
     * which is why the comparison uses this.requestType.
     */
    fun requestTypeEnum(): RequestType? {
        if (requestType != null) {
            for (requestType in RequestType.values()) {
                if (requestType.toString() == this.requestType) {
                    return requestType
                }
            }
        }
        return null
    }

    fun setRequestType(requestType: RequestType) {
        this.requestType = requestType.toString()
    }

    /**
     * toString returns str, and that string is what setRequestType stores and what requestTypeEnum
     * compares against.
     */
    enum class RequestType(var str: String) {
        BASIC("Basic"),

        ADVANCED("Advanced"),

        ALL("All");

        override fun toString(): String {
            return str
        }
    }

    override fun describeContents() = 0
    /**
     * Writes requestType, pageInfo and the facet list. Then, for ranks and for sort, it writes
     * either a 1 flag followed by the size and each Facet, or a lone 0. createFromParcel reads in
     * exactly this order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestType)
        dest.writeParcelable(pageInfo, flags)
        facetList.writeToParcel(dest, flags)
        ranks?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        sort?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<InventoryFilters> {
        /**
         * Constructor arguments are evaluated left to right, which keeps these reads in the same
         * order as the writes.
         */
        override fun createFromParcel(parcel: Parcel) = InventoryFilters(
            parcel.readString(),
            parcel.readParcelable(InventoryFilters::class.java.classLoader),
            FacetList.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) {
                null
            } else {
                // A flag of 1 means the next int is the element count. For example, flag 1 with
                // size 2 reads two Facets.
                Array(parcel.readInt()) {
                    Facet.CREATOR.createFromParcel(parcel)
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                Array(parcel.readInt()) {
                    Facet.CREATOR.createFromParcel(parcel)
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<InventoryFilters?>(size)
    }

}
