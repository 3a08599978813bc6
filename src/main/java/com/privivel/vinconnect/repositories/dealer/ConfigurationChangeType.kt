/*
 * Maps each configuration change kind to the text it stands for.
 */
package com.privivel.vinconnect.repositories.dealer

enum class ConfigurationChangeType(val rawValue: String) {
    TOGGLE_CHANGE("Toggle Changed");

    companion object {
        /**
         * Reads index 0, so adding an entry before TOGGLE_CHANGE would change this value.
         */
        val toggleChange: String = values()[0].rawValue
    }
}
