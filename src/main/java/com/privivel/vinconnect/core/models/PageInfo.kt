package com.privivel.vinconnect.core.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * Requested page of a list search (parcelled with InventoryFilters).
 */
@Parcelize
data class PageInfo(
    @Expose
    var pageSize: Int = 0,
    @Expose
    var pageNumber: Int = 0
) : Parcelable
