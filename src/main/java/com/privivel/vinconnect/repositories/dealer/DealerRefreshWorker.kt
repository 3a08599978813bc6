/*
 * A WorkManager coroutine worker that gets a dealer repository through DealerWorker and asks it to
 * refresh the dealer configuration.
 */
package com.privivel.vinconnect.repositories.dealer

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.privivel.vinconnect.leads.repository.DealerWorker

class DealerRefreshWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        // Refresh failures are ignored; the work always reports success.
        kotlin.runCatching {
            // A new DealerWorker is created on each run.
            val dealerRepository = DealerWorker().dealerRepository
            dealerRepository.refreshConfiguration()
        }
        return Result.success()
    }
}
