/*
 * Background job that refreshes remote config and, when the refresh succeeds with a true response,
 * opens LoginActivity if the user is on the login screen or the splash screen to show cannot be
 * dismissed. Its repositories are injected in init through the application's network component. It
 * returns success in every case, including a failed refresh.
 */
package com.privivel.vinconnect.authentication

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.OutageLifecycleListener
import com.privivel.vinconnect.core.network.NetworkRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class OutageCheckWorker(appContext: Context, workerParameters: WorkerParameters):
    CoroutineWorker(appContext, workerParameters) {

    @Inject
    lateinit var networkRepo: NetworkRepository

    @Inject
    lateinit var splashRepository: SplashRepository

    /**
     * The application context must be VinConnect or this cast throws; injection has to finish here
     * before doWork reads the lateinit fields.
     */
    init {
        (appContext as VinConnect).networkComponent.inject(this)
    }

    override suspend fun doWork(): Result {

        // Checking treeCount skips building log strings when no Timber tree is planted.
        if (Timber.treeCount != 0) Timber.d("(Login) Checking for outage message")

        val remoteConfigResult = networkRepo.updateRemoteConfigs()

        // A successful call with a false or null response counts as no update, and nothing is
        // launched.
        if (remoteConfigResult.isSuccess && remoteConfigResult.response == true) {
            if (Timber.treeCount != 0) Timber.d("(Login) Good resource update and response")

            val splashScreen = splashRepository.splashScreenToShow()

            if (Timber.treeCount != 0) Timber.d("(Login) On login screen = ${OutageLifecycleListener.isOnLoginScreen()} " +
                    " Splash is ${splashScreen?.body}")

            if (splashScreen?.canDismiss == false) {
                if (Timber.treeCount != 0) Timber.d("(Login) This splash screen cannot be dismissed")
            }

            // A null splash screen makes the second test false, so only the login-screen check can
            // trigger the launch.
            if (OutageLifecycleListener.isOnLoginScreen() || splashScreen?.canDismiss == false) {

                // The activity is started on the main dispatcher from the worker's application
                // context.
                withContext(Dispatchers.Main) {
                    if (Timber.treeCount != 0) Timber.d("(Login) Outage worker starting Login")
                    val intent = LoginActivity.newIntent(applicationContext)
                    applicationContext.startActivity(intent)
                }
            }
        }

        return Result.success()
    }
}
