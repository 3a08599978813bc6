package com.privivel.vinconnect.authentication.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Singleton object to handle any sort of application event that still technically persists even after the app has been
 * backgrounded and then foregrounded, or the "main" activity has been refreshed/re-launched due to config changes.
 */
object AppEventFlow {
    /**
     * StateFlow keeps only the latest event, so new collectors immediately receive it and an event
     * equal to the current value is not re-delivered.
     */
    private val appFlowEvents: MutableStateFlow<AppEvent> = MutableStateFlow(AppEvent.InitialState)
    val appEvents: StateFlow<AppEvent> = appFlowEvents

    /**
     * Never suspends on a StateFlow; the new value replaces the old one.
     */
    suspend fun emitEvent(appEvent: AppEvent) = appFlowEvents.emit(appEvent)
}
