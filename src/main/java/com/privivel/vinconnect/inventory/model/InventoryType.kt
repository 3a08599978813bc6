/*
 * Defines inventory categories whose display strings load from string resources when the enum
 * initializes; toString returns that display string. Gson maps the "All", "New", "Used" and
 * "Certified" names to the constants.
 */
package com.privivel.vinconnect.inventory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils
import java.util.Objects

enum class InventoryType(var str: String) {
    @Expose @SerializedName("All") ALL(Objects.requireNonNull(StringUtils.s(R.string.inv_type_all))),
    @SerializedName("New") NEW(Objects.requireNonNull(StringUtils.s(R.string.inv_type_new))),
    @SerializedName("Used") USED(Objects.requireNonNull(StringUtils.s(R.string.inv_type_used))),
    @SerializedName("Certified") CERTIFIED(Objects.requireNonNull(StringUtils.s(R.string.inv_type_certified)));

    override fun toString(): String {
        return str
    }

    companion object {
        /**
         * Matches the display string rather than the serialized name, and returns null when
         * nothing matches.
         */
        fun convert(str: String): InventoryType? {
            for (type in values()) {
                if (type.toString() == str) return type
            }
            return null
        }
    }
}
