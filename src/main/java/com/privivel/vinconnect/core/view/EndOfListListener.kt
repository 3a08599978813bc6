package com.privivel.vinconnect.core.view

/**
 * Callback to notify when the end of a list has been reached.
 */
interface EndOfListListener {
    /**
     * Called when scrolling reaches the last item of a list.
     */
    fun onEndOfList()
}
