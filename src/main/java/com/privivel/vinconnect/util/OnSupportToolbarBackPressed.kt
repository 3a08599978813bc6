/*
 * Process-wide signal for toolbar back presses: callers emit through onSupportToolbarBackPressed
 * and collectors observe the flow. With no replay, an emission reaches only current collectors,
 * and the one-slot buffer with DROP_OLDEST keeps tryEmit from failing.
 */
package com.privivel.vinconnect.util

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object OnSupportToolbarBackPressed {

    private val _onSupportToolbarSharedFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val onSupportToolbarSharedFlow: Flow<Boolean> = _onSupportToolbarSharedFlow

    fun onSupportToolbarBackPressed() {
        _onSupportToolbarSharedFlow.tryEmit(true)
    }

    val subscriptionCount: StateFlow<Int> = _onSupportToolbarSharedFlow.subscriptionCount
}
