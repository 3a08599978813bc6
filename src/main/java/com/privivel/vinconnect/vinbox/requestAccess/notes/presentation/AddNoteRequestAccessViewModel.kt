/*
 * Passes saved note text to collectors as one-shot OnAddNoteSaved events; nothing here changes
 * viewState, so it stays Loading.
 */
package com.privivel.vinconnect.vinbox.requestAccess.notes.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AddNoteRequestAccessViewModel @Inject constructor(): ViewModel() {
    sealed class ViewEvent {
        data class OnAddNoteSaved(val requestAccessNote: String): ViewEvent()
    }

    sealed class ViewState {
        object Loading : ViewState()
    }

    /**
     * No replay and a one-slot buffer: with no collector an emitted event is simply discarded, and
     * when the slot is still full a new event is dropped instead of suspending.
     */
    private val _event = MutableSharedFlow<ViewEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val event: Flow<ViewEvent>
        get() = _event

    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState>
        get() = _viewState



    /**
     * tryEmit never suspends, so the launch only moves the emission into viewModelScope.
     */
    fun saveNotes(notes: String) {
        viewModelScope.launch {
            _event.tryEmit(ViewEvent.OnAddNoteSaved(notes))
        }
    }
}
