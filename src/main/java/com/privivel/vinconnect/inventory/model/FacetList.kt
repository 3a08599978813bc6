/*
 * Keeps filter facets in two lists: terms, which hold a text value in name, and ranges, which hold
 * min and max bounds, both keyed by facetId. setTerm and setRange add, update or remove entries
 * through findFacet and removeFacet, which only match ids above zero. count reports the total
 * number of entries but leaves out a dealer-id term. writeToParcel writes ranges and then terms,
 * each list led by its size and each entry by a null flag, and Creator reads them back in that
 * same order.
 */
package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.Expose

class FacetList(
  @Expose
  private var ranges: MutableList<Facet?> = ArrayList(),

  @Expose
  private var terms: MutableList<Facet?> = ArrayList()
) : Parcelable {

  // The dealer id term is not counted as a filter
  val count: Int
    get() {
      val count = terms.size + ranges.size
      // Example: two terms, one of them the dealer id, plus one range gives 3 - 1 = 2.
      return if(findFacet(FacetMapping.DEALER_ID, terms) != null) {
        count - 1
      } else {
        count
      }
    }

  fun getTerm(id: Int): Facet? {
    return findFacet(id, terms)
  }

  fun getTerm(name: String): Facet? {
    return findFacet(name, terms)
  }

  fun getRange(id: Int): Facet? {
    return findFacet(id, ranges)
  }

  fun getRange(name: String): Facet? {
    return findFacet(name, ranges)
  }

  private fun removeTerm(id: Int): Boolean {
    return removeFacet(id, terms)
  }

  private fun removeRange(id: Int): Boolean {
    return removeFacet(id, ranges)
  }

  fun setTerm(id: Int, term: String?): Boolean {
    val facet = getTerm(id)
    // A null or empty term clears the entry and still returns true, whether or not a term existed.
    if (TextUtils.isEmpty(term)) {
      if (facet != null) {
        removeTerm(id)
      }
      return true
    }
    if (facet != null) {
      facet.name = term
      return true
    } else {
      // A new term gets only facetId and name; min, max and descending stay null.
      val newFacet = Facet(id)
      newFacet.name = term
      return terms.add(newFacet)
    }
  }

  fun setRange(id: Int, min: Int?, max: Int?): Boolean {
    var facet = getRange(id)
    // Only when both bounds are null is the range removed; with one null bound the facet is kept
    // and that bound is stored as null.
    if (min == null && max == null) {
      removeRange(id)
      return true
    }
    if (facet == null) {
      facet = Facet(id)
      if (!ranges.add(facet)) {
        return false
      }
    }
    facet.min = min
    facet.max = max
    return true
  }

  private fun removeFacet(id: Int, facets: MutableList<Facet?>?): Boolean {
    // Ids of zero or less never match; only the first entry with the id is removed.
    if (facets != null && id > 0) {
      val it = facets.iterator()
      while (it.hasNext()) {
        val f = it.next()
        if (f!!.facetId == id) {
          it.remove()
          return true
        }
      }
    }
    return false
  }

  private fun findFacet(id: Int, facets: List<Facet?>?): Facet? {
    var facet: Facet? = null
    if (facets != null && id > 0) {
      for (f in facets) {
        if (f != null && f.facetId == id) {
          facet = f
          break
        }
      }
    }
    return facet
  }

  private fun findFacet(name: String?, facets: List<Facet?>?): Facet? {
    var facet: Facet? = null
    if (facets != null && !TextUtils.isEmpty(name)) {
      for (f in facets) {
        // Matches on either name or displayName and returns the first hit in list order.
        if (f!!.name == name || f.displayName == name) {
          facet = f
          break
        }
      }
    }
    return facet
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    var size = ranges.size
    dest.writeInt(size)
    // A 1 or 0 flag before each entry lets null entries round-trip; Creator checks this flag
    // before reading a Facet.
    for (entry in ranges) {
      if (entry == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        entry.writeToParcel(dest, flags)
      }
    }
    size = terms.size
    dest.writeInt(size)
    for (entry in terms) {
      if (entry == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        entry.writeToParcel(dest, flags)
      }
    }
  }

  class Creator : Parcelable.Creator<FacetList> {
    override fun createFromParcel(parcel: Parcel): FacetList {
      val rangeSize = parcel.readInt()
      val ranges = ArrayList<Facet?>(rangeSize)
      for (i in 0 until rangeSize) {
        if (parcel.readInt() == 0) {
          ranges.add(null)
        } else {
          ranges.add(Facet.CREATOR.createFromParcel(parcel))
        }
      }
      val termsSize = parcel.readInt()
      val terms = ArrayList<Facet?>(termsSize)
      for (i in 0 until termsSize) {
        if (parcel.readInt() == 0) {
          terms.add(null)
        } else {
          terms.add(Facet.CREATOR.createFromParcel(parcel))
        }
      }
      return FacetList(ranges, terms)
    }

    override fun newArray(size: Int): Array<FacetList?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FacetList> = Creator()
  }
}
