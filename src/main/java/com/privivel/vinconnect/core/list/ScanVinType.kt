/*
 * Scan purposes, each tied to a string resource for its label.
 */
package com.privivel.vinconnect.core.list

import androidx.annotation.StringRes
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

enum class ScanVinType(@StringRes private val strRes: Int) {
    ADD_TRADE(R.string.add_trade_in), SEARCH_INVENTORY(R.string.search_inventory);

    /**
     * The label is resolved on each call through StringUtils.s.
     */
    override fun toString(): String {
        return StringUtils.s(strRes)
    }
}
