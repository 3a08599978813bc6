package com.privivel.vinconnect.core.notifications.receivers

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.LoginActivity
import com.privivel.vinconnect.authentication.domain.SessionManager
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.text.ErrorDialogActivity
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.LoginHelper

import javax.inject.Inject

import timber.log.Timber

/**
 * Base Worker class for notification events. On doWork we inject the dependencies and load the
 * input data ID's based on given keys.
 *
 * Then checks if the user session is set and logged in, if not then it redirects to the Login screen.
 * Next it validates the input data through the implementing class.  Next we switch
 * the dealers if they do not match the current dealer id.  Finally we confirm the session is logged
 * into the correct dealership, and if so build the correct back stack activity depending on the
 * implementation that extends BaseNotificationService
 */
open class BaseNotificationService(
    appContext: Context, workerParameters: WorkerParameters) : CoroutineWorker(appContext, workerParameters) {

    //region Member Variables
    var dealerId: Long = -1L
    var customerId: Long = -1L
    var customerName: String? = null
    var appointmentId: Long = -1L
    var leadId: Long = -1L
    var messageId: Long = -1L
    var analyticsString: String? = null
    var intent: Intent? = null

    @Inject
    lateinit var networkRepo: NetworkRepository

    @Inject
    lateinit var secureCredentialStorage: SecureCredentialStorage

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var settings: SharedPreferencesSettings

    @Inject
    lateinit var context: Context
    //endregion

    //region Worker Methods
    override suspend fun doWork(): Result {
        // get dependency injection
        VinConnect.getInstance().networkComponent.inject(this)
        // Missing IDs come back as -1, which subclasses treat as invalid in validateIntentData.
        val intentData = inputData
        dealerId = intentData.getLong(KEY_DEALER_ID, -1L)
        appointmentId = intentData.getLong(KEY_APPOINTMENT_ID, -1L)
        customerId = intentData.getLong(KEY_CUSTOMER_ID, -1L)
        leadId = intentData.getLong(KEY_LEAD_ID, -1L)
        messageId = intentData.getLong(KEY_MESSAGE_ID, -1L)
        customerName = intentData.getString(KEY_CUSTOMER_NAME)
        analyticsString = intentData.getString(KEY_ANALYTICS_STRING)

        // Confirm Session is set and signed in
        if(!networkRepo.loginHelper.isUserSignedIn()) {
            if(Timber.treeCount != 0) Timber.d("(Login) ${javaClass.name} starting Login Activity")
            ContextCompat.startActivity(context, LoginActivity.newIntent(context), null)
            // Success is returned so WorkManager does not retry and reopen Login again.
            return Result.success()
        }

        // check that we validated the intent data before continuing, otherwise launch the
        // navigation activity with an error dialog to let the user know
        if(!validateIntentData()) {
            val taskBuilder = TaskStackBuilder.create(context)
            taskBuilder.addNextIntent(NavigationActivity.newIntent(context))
            taskBuilder.addNextIntent(ErrorDialogActivity.newIntent(context, errorTitle(), errorMessage()))
            taskBuilder.startActivities()
            // Invalid data still ends as success; retrying would not change the input and would
            // show the error again.
            return Result.success()
        }

        // check if we need to switch the dealer and switch
        val selectedDealerId = dealerId.takeIf { it != settings.getDealerId() }

        // Null here means the notification's dealer already matches the selected dealer, so no
        // switch is needed and the view back stack is built directly.
        if(selectedDealerId==null)
            buildBackStack(true)
        else {
            // A failed switch does not fail the worker; buildBackStack(false) shows the
            // wrong-dealership error instead.
            val isSuccess = sessionManager.switchDealer(selectedDealerId).isSuccess
            buildBackStack(isSuccess)
        }

        return Result.success()
    }
    //endregion

    //region Build and Save State
    /**
     * Builds the back stack based on whether the dealer switch success was successful
     *
     * If success - then we call the loadViewBackStack() method which loads additional activity
     * class required to view the activity within this back stack. If not success then it adds
     * the correct next Intent to the stack then the next intent after will be error dialog with
     * a Wrong dealership message.
     */
    private fun buildBackStack(isDealerSwitchSuccess: Boolean) {
        val taskBuilder = TaskStackBuilder.create(context)
        if(isDealerSwitchSuccess) {
            loadViewBackStack(taskBuilder)
            // An empty or missing analytics string logs nothing; logging only happens after a
            // successful dealer switch.
            analyticsString?.takeUnless { it.isEmpty() }?.run {
                AnalyticsUtils.logButtonEvent(context, this)
            }
        } else {
            // NavigationActivity sits under the error dialog so dismissing it leaves the user in
            // the app rather than on an empty task.
            taskBuilder.addNextIntent(NavigationActivity.newIntent(context))
            val wrongDealershipTitle = context.getString(R.string.dealer_switch_error)
            val wrongDealershipMessage = context.getString(R.string.wrong_dealership)
            taskBuilder.addNextIntent(ErrorDialogActivity.newIntent(context, wrongDealershipTitle, wrongDealershipMessage))
        }
        taskBuilder.startActivities()
    }
    //endregion

    //region Implemented Methods
    /**
     * The activity to be launched when loading the back stack based on the correct dealer switch
     * state. If It is a success the implementing class should be loading the correct views into
     * the taskStackBuilder in order to access the correct notification view.
     */
    open fun loadViewBackStack(taskStackBuilder: TaskStackBuilder): Unit = throw ClassCastException("Need to implement BaseNotificationService loadViewBackStack")

    /**
     * Validate that the given intent is a valid ID - this is the implementing classes responsibility
     * to validate intent data for it's data to switch the dealers
     *
     * @returns true if it is able to load the Intent data
     */
    open fun validateIntentData(): Boolean = throw ClassCastException("Need to implement BaseNotificationService validateIntentData")

    /**
     * The error title when displaying an error back stack message
     */
    open fun errorTitle(): String = throw ClassCastException("Need to implement BaseNotificationService errorTitle")

    /**
     * The error message when displaying an error back stack message
     */
    open fun errorMessage(): String = throw ClassCastException("Need to implement BaseNotificationService errorMessage")
    //endregion

    companion object {
        /**
         * The dealer ID for the notification
         */
        const val KEY_DEALER_ID = "key:dealer_id"

        /**
         * The ID for the associated customer
         */
        const val KEY_CUSTOMER_ID = "key:customer_id"

        /**
         * The name of the Customer matching `CustomerId`
         */
        const val KEY_CUSTOMER_NAME = "key:customer_name"

        /**
         * The unique ID for the associated appointment
         */
        const val KEY_APPOINTMENT_ID = "key:appointment_id"

        /**
         * The unique ID for the associated lead
         */
        const val KEY_LEAD_ID = "key:lead_id"

        /**
         * The unique ID for the message
         */
        const val KEY_MESSAGE_ID = "key:message_id"

        /**
         * String for the analytics event
         */
        const val KEY_ANALYTICS_STRING = "key:analytics_string"

        /**
         * Auxiliary function to construct the worker data based on the entries set in the Intent
         */
        fun createData(intent: Intent): Data = Data.Builder().buildArguments(intent).build()

        /**
         * Extension function to build the required Data objects to carry over our intent extra
         * data
         */
        fun Data.Builder.buildArguments(intent: Intent): Data.Builder {
            // Every key is copied even if absent, so unset IDs become -1 and unset strings null in
            // the worker input.
            putLong(KEY_DEALER_ID, intent.getLongExtra(KEY_DEALER_ID, -1L))
            putLong(KEY_CUSTOMER_ID, intent.getLongExtra(KEY_CUSTOMER_ID, -1L))
            putString(KEY_CUSTOMER_NAME, intent.getStringExtra(KEY_CUSTOMER_NAME))
            putLong(KEY_MESSAGE_ID, intent.getLongExtra(KEY_MESSAGE_ID, -1L))
            putLong(KEY_LEAD_ID, intent.getLongExtra(KEY_LEAD_ID, -1L))
            putLong(KEY_APPOINTMENT_ID, intent.getLongExtra(KEY_APPOINTMENT_ID, -1L))
            putString(KEY_ANALYTICS_STRING, intent.getStringExtra(KEY_ANALYTICS_STRING))
            return this
        }

    }

}
