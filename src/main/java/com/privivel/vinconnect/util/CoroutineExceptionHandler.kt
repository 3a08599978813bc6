package com.privivel.vinconnect.util

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Handler for app coroutines: an uncaught failure is logged instead of crashing the app.
 */
fun coroutineExceptionHandler(): CoroutineExceptionHandler = CoroutineExceptionHandler { context, throwable ->
    Timber.e(throwable, "(Coroutine) Uncaught exception in $context")
}
