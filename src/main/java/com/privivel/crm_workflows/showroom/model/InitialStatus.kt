/*
 * Placeholder buying status whose title is the fixed, untranslated text "Select".
 */
package com.privivel.crm_workflows.showroom.model

class InitialStatus : BuyingStatus() {
    private val selectText = "Select"

    override val title: String
        get() = selectText
}
