package com.privivel.vinconnect.inventory

import com.privivel.vinconnect.R
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.util.OneStringSpinnerAdapter

/**
 * Applies the loaded makes to the filter, or shows an error entry in the `make` spinner when
 * the request failed or returned no items.
 */
internal fun handleMakesResult(
    result: RetrofitStatus<ListResult<String>>,
    fragment: InventoryFilterAdvancedFragment
) {
    // Both a failed request and a null item list fall to the error entry; an empty list still
    // counts as success.
    if (result.isSuccess && result.response?.items != null) {
        fragment.vehicleSourceData.makes = result.response!!.items
        fragment.updateMakes()
    } else {
        // The error entry replaces the make spinner's adapter so the failure shows in place.
        fragment.binding.make.adapter = OneStringSpinnerAdapter(
            fragment.requireContext(),
            fragment.getString(R.string.error_loading)
        )
    }
}
