/*
 * Defines a WorkManager worker that takes its DAO and network repository from the app's network
 * component when it is built. doWork then reports success straight away through the base class,
 * with no network call. Its input Data holds only the message database id.
 */
package com.privivel.vinconnect.text.upload

import android.content.Context

import androidx.work.Data
import androidx.work.WorkerParameters

import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.text.database.MessageDao

import javax.inject.Inject

internal class BearerTokenWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : TextMessageWorker(appContext, workerParameters) {

    companion object {
        fun createData(dbId: Long): Data {
            return Data.Builder().buildMessageArguments(dbId).build()
        }
    }

    @Inject lateinit var _messageDao: MessageDao
    @Inject lateinit var networkRepo: NetworkRepository

    /**
     * Injection runs in the constructor, so the lateinit fields are set before the messageDao
     * override reads _messageDao; without it, the first read would throw.
     */
    init {
        VinConnect.getInstance().networkComponent.inject(this)
    }

    /**
     * Satisfies the base class's messageDao property with the injected DAO.
     */
    override val messageDao: MessageDao
        get() = _messageDao

    override fun doWork(): Result {
        return onSuccess(false)
    }
}
