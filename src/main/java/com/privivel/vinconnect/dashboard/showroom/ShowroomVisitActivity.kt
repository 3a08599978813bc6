/*
 * Hosts the showroom visit screen by reading a ShowroomVisitContext, building a
 * ShowroomVisitViewModel from it and rendering the Compose ShowroomVisitScreen with that view
 * model. Tapping the customer opens the customer details activity for a result, and when that
 * activity returns the view model reloads the visit and resets its state. Dependency injection
 * runs in the initializer, before onCreate, because onCreate reads the remote config flag while
 * building the view model factory.
 */
package com.privivel.vinconnect.dashboard.showroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.privivel.crm_workflows.showroom.helpers.ShowroomVisitViewModel
import com.privivel.crm_workflows.showroom.model.ShowroomVisitContext
import com.privivel.crm_workflows.showroom.use_cases.ShowroomVisitTaskRunner
import com.privivel.crm_workflows.showroom.views.ShowroomVisitScreen
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.ShowroomVisitWorker
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager
import com.privivel.vinconnect.util.AnalyticsUtils
import javax.inject.Inject

class ShowroomVisitActivity : ComponentActivity() {

    /**
     * Set by the network component injection in the init block below, so it is ready before
     * onCreate reads the feature flag.
     */
    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager


    // Reloads the visit when returning from the customer details screen
    val customerInfoActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { response ->
            viewModel.initialLoad()
            viewModel.resetState()
        }

    /**
     * Passed to the view model factory; after a configuration change the provider returns the
     * existing view model, so the runner created for the new activity instance is not used.
     */
    private val taskRunner: ShowroomVisitTaskRunner = ShowroomVisitWorker()

    init {
        VinConnect.getInstance().networkComponent.inject(this)
    }

    private lateinit var visitContext: ShowroomVisitContext

    /**
     * Assigned in onCreate; the result callback above only fires after onCreate, so it is
     * initialized by then.
     */
    lateinit var viewModel: ShowroomVisitViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lookup order is saved state first, then the launching intent extras, then
        // ShowroomVisitContext.empty when neither holds the key.
        visitContext =
            savedInstanceState?.getParcelable(SHOWROOM_CONTEXT_KEY) ?: intent.extras?.getParcelable(
                SHOWROOM_CONTEXT_KEY
            ) ?: ShowroomVisitContext.empty

        // The factory is used through a ViewModelProvider, so the view model survives a
        // configuration change and is cleared when the activity finishes.
        viewModel = ViewModelProvider(this, ShowroomVisitViewModel.factory(
            visitContext,
            taskRunner,
            AnalyticsUtils,
            remoteConfigManager.isFeatureEnabled("complete_showroom_visits_enabled")
        ))[ShowroomVisitViewModel::class.java]

        enableEdgeToEdge()

        setContent {
            ShowroomVisitScreen(
                viewModel = viewModel,
                onBackSelected = { finish() },
                onCustomerSelected = { startCustomerActivity() })
        }
    }

    private fun startCustomerActivity() {

        // The customer id comes from the launch context, while the displayed name comes from the
        // visit loaded by the view model.
        val intent = CustomerDetailsTabActivity.newIntent(
            context = this,
            customerId = visitContext.customerId,
            customerName = viewModel.visitModel.getCustomer().name
        )

        // Launched for a result so the callback registered above reloads the visit after the user
        // comes back.
        customerInfoActivity.launch(intent)
    }

    companion object {
        /**
         * The same key is used for the intent extra written by newInstance and for both reads in
         * onCreate.
         */
        const val SHOWROOM_CONTEXT_KEY = "context:key"


        /**
         * Builds the intent that starts this activity with the visit context stored under
         * SHOWROOM_CONTEXT_KEY, where onCreate reads it back.
         */
        fun newInstance(
            context: Context, visitContext: ShowroomVisitContext
        ): Intent {
            val intent = Intent(context, ShowroomVisitActivity::class.java)
            intent.putExtra(SHOWROOM_CONTEXT_KEY, visitContext)
            return intent
        }
    }

}
