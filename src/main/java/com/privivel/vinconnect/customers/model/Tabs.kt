/*
 * Labels each of six tabs with text from string resources and gives it a fixed position index, and
 * getTab maps a position back to its tab.
 */
package com.privivel.vinconnect.customers.model

import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

enum class Tabs(private val str: String, val index: Int) {
    INFO(StringUtils.s(R.string.tab_info), 0),
    VEHICLES(StringUtils.s(R.string.tab_vehicles), 1),
    LEADS(StringUtils.s(R.string.tab_leads), 2),
    TASKS(StringUtils.s(R.string.tab_tasks), 3),
    ATTACHMENTS(StringUtils.s(R.string.tab_attachments), 4),
    HISTORY(StringUtils.s(R.string.tab_history), 5);

    override fun toString() = str

    companion object {
        /**
         * Returns null for any index outside 0 to 5.
         */
        fun getTab(index: Int) = Tabs.values().find { it.index == index }
    }
}
