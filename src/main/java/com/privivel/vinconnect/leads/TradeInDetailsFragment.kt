/*
 * Shows a lead's trade-in vehicle as read-only fields, lets the user edit it in
 * AddTradeInActivity, and can push the vehicle to vAuto. The vehicle comes from the fragment
 * arguments on first creation and from saved state after recreation, and onSaveInstanceState
 * writes the current copy back. A successful edit result is copied field by field into the held
 * vehicle, the views are refreshed, and the host activity is told through Callbacks. The vAuto
 * push calls networkRepository on the IO dispatcher, then switches to Main to post a connectivity
 * event, show the first server error, or show a success Snackbar.
 */
package com.privivel.vinconnect.leads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.TradeInDetailsFragmentBinding
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.VehicleUtils
import com.privivel.vinconnect.util.showNetworkError
import java.text.NumberFormat
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class TradeInDetailsFragment : BaseFragment() {

    private lateinit var binding: TradeInDetailsFragmentBinding
    private val viewModel by activityViewModels<TradeInDetailsViewModel>()

    /**
     * Host activity, set in onAttach; it receives the updated vehicle after every accepted edit.
     */
    private var callbacks: Callbacks? = null
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Mutated in place by tradeInEdited, so after an edit it differs from the arguments copy and
     * must be restored from saved state.
     */
    private var leadVehicle: LeadVehicle? = null
    /**
     * Read from arguments on every onCreate and never saved; getLong yields 0 when the key is
     * absent.
     */
    private var leadId: Long = 0

    interface Callbacks {
        fun onTradeInEdited(tradeIn: LeadVehicle, result: Intent?)
    }

    companion object {
        private const val KEY_LEAD_VEHICLE = "key:lead_vehicle"
        private const val KEY_LEAD_ID = "key:lead_id"

        @JvmStatic fun newInstance(leadVehicle: LeadVehicle,
                                   leadId: Long
        ) = TradeInDetailsFragment().apply {
            arguments = bundleOf(KEY_LEAD_VEHICLE to leadVehicle, KEY_LEAD_ID to leadId)
        }
    }

    override fun getScreenTitle(): String? {
        return null
    }

    override fun getScreenName(): String {
        return "Trade_In_Details"
    }

    override fun inject(component: NetworkComponent) = component.inject(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here makes a host that lacks Callbacks crash at attach time rather than silently
        // dropping edit notifications later.
        callbacks = try {
            context as Callbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Must implement TradeInDetailsFragment Callbacks")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        leadId = requireArguments().getLong(KEY_LEAD_ID)

        // Saved state is preferred because the arguments still hold the vehicle as it was before
        // any edits made on this screen.
        leadVehicle = if (savedInstanceState != null) {
            savedInstanceState.getParcelable(KEY_LEAD_VEHICLE)
        } else {
            requireArguments().getParcelable(KEY_LEAD_VEHICLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TradeInDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vAutoUserIds = settings.vAutoUserIds
        val vAutoUser = settings.isVAutoUser()

        // The button works only for a vAuto user whose first id is non-empty, matching the first
        // id that uploadVAuto sends; in every other case it is hidden.
        if (vAutoUser && vAutoUserIds.isNotEmpty()) {
            if (!TextUtils.isEmpty(vAutoUserIds[0])) {
                binding.vauto.setOnClickListener(pushVAutoListener)
            } else {
                binding.vauto.setVisibility(View.GONE)
            }
        } else {
            binding.vauto.setVisibility(View.GONE)
        }

        updateTradeInValues()
    }

    private fun updateTradeInValues() {
        // With no vehicle the fields keep whatever the layout shows.
        if (leadVehicle != null) {
            binding.apply {
                year.valueText = leadVehicle?.year ?: ""
                make.valueText = leadVehicle?.make ?: ""
                model.valueText = leadVehicle?.model ?: ""
                trim.valueText = leadVehicle?.trim ?: ""
                vin.valueText = leadVehicle?.vin ?: ""
                try {
                    // Formats with the default locale's grouping, e.g. 45000 becomes "45,000" in a
                    // US locale; any exception from conversion or formatting shows "0" instead.
                    miles.valueText = NumberFormat.getIntegerInstance().format(java.lang.Long.valueOf(leadVehicle!!.miles))
                } catch (e: Exception) {
                    miles.valueText = "0"
                }
                price.valueText = VehicleUtils.buildPrice(leadVehicle?.price) ?: ""
                payoff.valueText = VehicleUtils.buildPrice(leadVehicle?.tradeInSpecs?.payOff) ?: ""

                // The ACV row is made visible only for managers or admins; for other users its
                // visibility is left as the layout sets it.
                if (viewModel.isManagerOrAdmin()) {
                    acv.visibility = View.VISIBLE
                    acv.valueText = VehicleUtils.buildPrice(leadVehicle?.tradeInSpecs?.acv) ?: ""
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_LEAD_VEHICLE, leadVehicle)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.trade_in_details_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The edit screen gets the lead id, true, the current VIN and the whole vehicle, and its
        // result arrives in editActivityResult.
        if (item.itemId == R.id.edit && isActivityValid) {
            val intent = AddTradeInActivity.newIntent(
                requireContext(),
                leadId,
                true,
                leadVehicle!!.vin,
                leadVehicle)
            editActivityResult.launch(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Registered as a property initializer so registration happens during fragment construction,
     * before the fragment is started, as the Activity Result API requires.
     */
    private val editActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val vehicle = AddTradeInActivity.getLeadVehicleResult(result.data?.extras)
            if (vehicle != null) {
                tradeInEdited(vehicle)
                // The host receives the held vehicle after the merge, not the raw returned object,
                // together with the result intent.
                callbacks?.onTradeInEdited(leadVehicle!!, result.data)
            }
        }
    }

    private fun tradeInEdited(leadVehicleResult: LeadVehicle?) {
        // Year is stored as text; a returned null year clears the stored one.
        if (leadVehicleResult?.year != null) {
            leadVehicle?.year = leadVehicleResult.year.toString()
        } else {
            leadVehicle?.year = null
        }
        // These fields are overwritten even when the returned value is null.
        leadVehicle?.make = leadVehicleResult?.make
        leadVehicle?.model = leadVehicleResult?.model
        leadVehicle?.trim = leadVehicleResult?.trim
        leadVehicle?.vin = leadVehicleResult?.vin
        // Missing mileage becomes 0, which the miles field then shows as "0".
        leadVehicle?.miles = leadVehicleResult?.miles ?: 0

        // Price and trade-in specs replace the stored values only when the result has them, so a
        // result without them keeps the old values.
        leadVehicleResult?.price?.let {
            leadVehicle?.price = it
        }
        leadVehicleResult?.tradeInSpecs?.let {
            leadVehicle?.tradeInSpecs = it
        }
        updateTradeInValues()
    }

    private val pushVAutoListener = View.OnClickListener { uploadVAuto() }

    private fun uploadVAuto() {
        val vAutoUserId = settings.vAutoUserIds.firstOrNull()
        if (vAutoUserId != null) {
            // A missing vehicle or vehicle id sends 0 as the id.
            vAutoPush(vAutoUserId, leadVehicle?.vehicleId ?: 0)
        }
    }

    private fun vAutoPush(vAutoId: String, vehicleId: Long) {
        // lifecycleScope cancels the push when the fragment is destroyed; exceptions thrown in the
        // block go to coroutineExceptionHandler.
        lifecycleScope.launch(Dispatchers.IO+coroutineExceptionHandler) {
            val status = networkRepository.pushVAutoAsync(vAutoId, vehicleId)

            withContext(Dispatchers.Main) {

                // If there is no network connectivity, or a fatal error, show an error dialog and exit
                if (false == status.isSuccess || status.response == null || false == status.response.isSuccess) {
                    // The UI is touched only while the activity is still valid, since the response
                    // can arrive after the user has left.
                    if (isActivityValid) {
                        // Check for network connectivity or "fatal" exceptions here
                        if (status.exception != null) {
                            // Exceptions are broadcast as a NetworkConnectivityEvent so a
                            // subscriber elsewhere can show the connectivity or fatal-error
                            // handling.
                            EventBus.getDefault()
                                .post(NetworkConnectivityEvent(status.exception))
                        } else {
                            // Normal vincompass errors that are not fatal should be shown here
                            if (status.response != null && status.response.errors != null) {
                                val responseErrors = status.response.errors
                                if (responseErrors.isNotEmpty()) {
                                    val response = status.response
                                    // Only the first server error is shown, together with the
                                    // status error code and request URL.
                                    val networkErrorMessage = response?.errors?.get(0)?.message
                                    requireContext().showNetworkError(getScreenName(), networkErrorMessage,
                                        errorCode = status.errorCode,
                                        requestUrl = status.requestUrl
                                    )
                                }
                            }
                        }
                    }
                } else if (isActivityValid){
                    // Reached only when both the call status and the response report success.
                    val sb = Snackbar.make(requireView(), R.string.push_to_vauto_success, Snackbar.LENGTH_SHORT)
                    sb.addCallback(object:Snackbar.Callback(){})
                    sb.show()
                }
            }
        }
    }
}
