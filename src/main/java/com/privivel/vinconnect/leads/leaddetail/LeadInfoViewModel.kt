/*
 * Starts a showroom visit for a lead through the use case on a background dispatcher, and reports
 * the outcome to the UI as one-shot ViewEvents. The dispatcher defaults to Dispatchers.IO and can
 * be replaced through the constructor.
 */
package com.privivel.vinconnect.leads.leaddetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.leads.showroom.domain.StartShowroomVisitUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for lead info section.
 */
class LeadInfoViewModel @Inject constructor(
    private val startShowroomVisitUseCase: StartShowroomVisitUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * With no replay, collectors only see events emitted while they are subscribed. The one-slot
     * buffer lets tryEmit return at once, and when the slot is full the newer event is dropped.
     */
    private val _viewEvent = MutableSharedFlow<ViewEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    val viewEvent: Flow<ViewEvent>
        get() = _viewEvent

    /**
     * Start the showroom visit.
     *
     * @param leadId: [Long] the lead id.
     */
    fun startShowroomVisit(leadId: Long) {
        // Uses viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(dispatcher) {
            // The use case returns a Result; success emits ShowroomStarted carrying the same
            // leadId, and failure emits Failed with the exception.
            startShowroomVisitUseCase(leadId).onSuccess {
                _viewEvent.tryEmit(ViewEvent.ShowroomStarted(leadId))
            }.onFailure {
                _viewEvent.tryEmit(ViewEvent.Failed(it))
            }
        }
    }

    sealed class ViewEvent {
        data class Failed(val throwable: Throwable) : ViewEvent()
        data class ShowroomStarted(val leadId: Long) : ViewEvent()
        object Loading : ViewEvent()
    }
}
