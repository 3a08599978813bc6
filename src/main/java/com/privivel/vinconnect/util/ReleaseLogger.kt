/*
 * Keeps a fixed ring of MAX_LINES log rows in the database and overwrites the oldest row on each
 * info or error call. The constructor resets or pads the table to MAX_LINES rows on the IO scope,
 * and each message then replaces one row in its own transaction, also going to Timber when a tree
 * is planted.
 */
package com.privivel.vinconnect.util

import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.text.database.ReleaseLogItem
import com.privivel.vinconnect.text.database.VinConnectDatabase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class ReleaseLogger {
    companion object {
        const val MAX_LINES = 200
    }

    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    @Inject
    lateinit var database: VinConnectDatabase

    init {
        VinConnect.instance.networkComponent.inject(this)

        scope.launch {
            // Over MAX_LINES the table is emptied and refilled with blank placeholder rows, so 150
            // rows gain 50 and 250 rows become 200 blanks.
            database.runInTransaction(Runnable {
                // Remove excess data if we are over the max amount
                if (database.releaseLogDao().rowCount() > MAX_LINES) {
                    database.releaseLogDao().clearTable()
                }
                // Add lines until we have maximum
                for (i in database.releaseLogDao().rowCount() until MAX_LINES) {
                    database.releaseLogDao().insert(ReleaseLogItem(time = 0, message = "", type = LogType.Info.ordinal))
                }
            })
        }
    }

    fun info(message: String) {
        logMessage(message, LogType.Info.ordinal)
        if (Timber.treeCount != 0) {
            Timber.d(message)
        }
    }

    fun error(message: String) {
        logMessage(message, LogType.Error.ordinal)
        if (Timber.treeCount != 0) {
            Timber.e(message)
        }
    }

    private fun logMessage(message: String, type: Int) {
        scope.launch {
            try {
                // Reading the oldest row and rewriting it run in one transaction; any exception is
                // swallowed, so a failed write simply loses that message.
                database.runInTransaction(Runnable {

                    // Replace the oldest entry
                    database.releaseLogDao().oldestLine()?.also {
                        it.time = System.currentTimeMillis()
                        it.type = type
                        it.message = message
                        database.releaseLogDao().update(it)
                    }
                })
            } catch(e: Exception) {
            }
        }
    }
}
