/*
 * Passes a stored message on to this repository's listenForMessageUpdates.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.text.database.DataBaseMessage

fun TextRepo.listenForUpdates(dbMessage: DataBaseMessage) {
    listenForMessageUpdates(dbMessage)
}
