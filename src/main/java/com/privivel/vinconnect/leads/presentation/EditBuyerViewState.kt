/*
 * Outcomes shown by the co-buyer edit screen; ShowError may carry a null message.
 */
package com.privivel.vinconnect.leads.presentation

sealed class EditBuyerViewState {

    object LeadUpdated : EditBuyerViewState()

    object InitialState : EditBuyerViewState()

    object NoCoBuyerChange : EditBuyerViewState()

    data class ShowError(
        val message: String?
    ): EditBuyerViewState()
}
