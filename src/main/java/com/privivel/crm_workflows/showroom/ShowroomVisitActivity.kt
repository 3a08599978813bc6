/*
 * Hosts the showroom visit screen. The Dagger component injects the task runner when the activity
 * is constructed. onCreate then resolves a ShowroomVisitContext, builds the view model from that
 * context and the runner, and renders ShowroomVisitScreen with it. The context comes from saved
 * state first, then from the launching intent's extras under SHOWROOM_CONTEXT_KEY, which
 * newInstance fills.
 */
package com.privivel.crm_workflows.showroom

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import com.privivel.crm_workflows.showroom.di.DaggerShowroomAbilitiesComponent
import com.privivel.crm_workflows.showroom.helpers.ShowroomVisitViewModel
import com.privivel.crm_workflows.showroom.model.ShowroomVisitContext
import com.privivel.crm_workflows.showroom.use_cases.ShowroomVisitTaskRunner
import com.privivel.crm_workflows.showroom.views.ShowroomVisitScreen
import javax.inject.Inject
import javax.inject.Named

class ShowroomVisitActivity : ComponentActivity() {
    init {
        // This runs while the object is constructed, so taskRunner is set before onCreate reads
        // it; reading a lateinit property before it is set throws.
        DaggerShowroomAbilitiesComponent.create().inject(this)
    }

    /**
     * Set by the injection in init: the module's worker, joined with the host's use cases.
     */
    @Inject
    @field:Named("Actual")
    lateinit var taskRunner: ShowroomVisitTaskRunner

    lateinit var viewModel: ShowroomVisitViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When neither bundle holds a context, a context built from four zeros is used, so the
        // view model is still created.
        val context = savedInstanceState?.getParcelable<ShowroomVisitContext>(SHOWROOM_CONTEXT_KEY)
            ?: intent.extras?.getParcelable<ShowroomVisitContext>(SHOWROOM_CONTEXT_KEY)
            ?: ShowroomVisitContext(0,0,0,0)
        // The factory is used through a ViewModelProvider, so this instance survives
        // recreation and is cleared when the activity finishes.
        viewModel = ViewModelProvider(this, ShowroomVisitViewModel.factory(context,taskRunner))[ShowroomVisitViewModel::class.java]
        enableEdgeToEdge()
        setContent {
            ShowroomVisitScreen(
                viewModel = viewModel,
                onBackSelected = {  },
                onCustomerSelected = { })
        }
    }

    companion object {
        const val SHOWROOM_CONTEXT_KEY = "context:key"

        /**
         * Stores the parcelable context under SHOWROOM_CONTEXT_KEY, the key onCreate reads back
         * from the intent extras.
         */
        fun newInstance(context: ShowroomVisitContext):Intent{
            val i = Intent()
            i.putExtra(SHOWROOM_CONTEXT_KEY,context)
            return i
        }
    }
}
