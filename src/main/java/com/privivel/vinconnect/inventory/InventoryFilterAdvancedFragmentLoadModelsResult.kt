package com.privivel.vinconnect.inventory

import com.privivel.vinconnect.R
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.util.ArrayUtils

/**
 * Applies the loaded models to the filter, or shows an error entry in the `model` spinner when
 * the request failed or returned no items. When [clearInitial] is true, the initial model is
 * cleared after a successful load.
 */
internal fun handleModelsResult(
    result: RetrofitStatus<ListResult<String>>,
    fragment: InventoryFilterAdvancedFragment,
    clearInitial: Boolean
) {
    // A null item list is handled like a failed request; an empty list still counts as success.
    if (result.isSuccess && result.response?.items != null) {
        fragment.vehicleSourceData.models = result.response!!.items
        fragment.updateModels()
        // The initial model is cleared only on success, so a failed load keeps it.
        if (clearInitial) {
            fragment.initialModel = null
        }
    } else {
        // The model spinner shows a single error entry in place of the list.
        fragment.binding.model.adapter = ArrayUtils.createSpinnerArrayAdapter(
            fragment.context, arrayOf(fragment.getString(R.string.error_loading))
        )
    }
}
