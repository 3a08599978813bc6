/*
 * Models the suggest-edits screen as nothing requested, loading, a loaded SuggestEditsResponse, or
 * a failure carrying its Throwable.
 */
package com.privivel.vinconnect.text

import com.privivel.vinconnect.text.domain.model.SuggestEditsResponse

sealed class SuggestEditsViewState {
    object InitialState : SuggestEditsViewState()
    object Loading : SuggestEditsViewState()
    data class SuggestEditsLoaded(val suggestEditsResponse : SuggestEditsResponse) : SuggestEditsViewState()
    data class Error(val exception: Throwable) : SuggestEditsViewState()
}
