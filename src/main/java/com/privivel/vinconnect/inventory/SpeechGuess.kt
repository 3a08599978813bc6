/*
 * Holds a spoken vehicle search guess as a year range, type, make and model names, all as strings.
 * clear() resets every field in place and keeps the same models list instance.
 */
package com.privivel.vinconnect.inventory

data class SpeechGuess(var yearMin: String = "",
                       var yearMax: String = "",
                       var type: String = "",
                       var make: String = "",
                       var models: MutableList<String> = mutableListOf()
) {

    fun clear() {
        yearMin = ""
        yearMax = ""
        type = ""
        make = ""
        models.clear()
    }
}
