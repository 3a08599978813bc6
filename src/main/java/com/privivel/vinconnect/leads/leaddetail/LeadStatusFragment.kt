/*
 * Shows a lead's status type and status as one colored line, and offers buttons to mark the lead
 * lost or bad. The lead arrives through setLead, which stores it, redraws the status text, decides
 * which buttons to show and stops the refresh spinner. The lead can also be restored from saved
 * state in onCreate. Pull-to-refresh only posts a string event on the default EventBus, and the
 * new lead comes back through setLead. Each mark button writes a MarkLeadContext into the stored
 * LeadStore and passes it to a MarkLeadStatusCoordinator, then posts a completion event when the
 * coordinator reports RESULT_OK.
 */
package com.privivel.vinconnect.leads.leaddetail

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.privivel.vinconnect.core.extensions.onRefresh
import com.privivel.vinconnect.core.extensions.validActivity
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.databinding.LeadStatusFragmentBinding
import com.privivel.vinconnect.leads.enums.CRMLeadStatus
import com.privivel.vinconnect.leads.enums.CRMLeadStatusType
import org.greenrobot.eventbus.EventBus

class LeadStatusFragment : Fragment(), OnLeadFinishedListener {

    private lateinit var binding: LeadStatusFragmentBinding

    /**
     * Assigned in onCreate only when a context is available; verifyPermissions reads it, so it
     * must be set before a lead arrives.
     */
    lateinit var settings: SharedPreferencesSettings

    /**
     * The lead on display; it stays null until setLead or a state restore, and every reader backs
     * off on null.
     */
    private var leadStore: LeadStore? = null

    /**
     * Kept in a field so the coordinator outlives the click handler while its flow runs.
     */
    private var coordinator: MarkLeadStatusCoordinator? = null
    /**
     * Whether the lead's status type is New or Active.
     */
    private val isActiveStatus: Boolean
        get() {
            val leadStatusType = leadStore?.leadItem?.leadStatusType
            val statusType = CRMLeadStatusType.safeValueOf(leadStatusType)
            return (statusType === CRMLeadStatusType.ACTIVE) || (statusType === CRMLeadStatusType.NEW)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            settings = SharedPreferencesSettings.getSharedInstance(it)
        }
        // getParcelable rebuilds the store through LeadStore.CREATOR.
        if(savedInstanceState != null) {
            leadStore = savedInstanceState.getParcelable(KEY_LEAD_STORE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LeadStatusFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both actions start hidden and appear only once verifyPermissions has approved a lead.
        hideMarkActions()

        binding.markLostButton.setOnClickListener { markLeadLost() }
        binding.markBadButton.setOnClickListener { markLeadBad() }

        binding.swiperefresh.onRefresh { EventBus.getDefault().post("message:refresh") }
    }

    private fun hideMarkActions() {
        binding.markBadButton.visibility = View.GONE
        binding.markLostButton.visibility = View.GONE
    }

    private fun verifyPermissions() {
        val leadItem = leadStore?.leadItem ?: return
        // A lead that is neither New nor Active, or has isOnShowroom set to true, gets no actions;
        // a null isOnShowroom counts as not on showroom.
        if (!isActiveStatus || leadItem.isOnShowroom == true) {
            hideMarkActions()
            return
        }
        // Each permission controls its own button, so the user may see neither button, one of them
        // or both.
        if (settings.canMarkLeadsBad) {
            binding.markBadButton.visibility = View.VISIBLE
        }
        if (settings.canMarkLeadsLost) {
            binding.markLostButton.visibility = View.VISIBLE
        }
    }

    private fun markLeadLost() {
        // validActivity is checked first because requireActivity throws when the fragment is not
        // attached.
        if (validActivity()) {
            leadStore?.let { leadData ->
                leadData.setLeadContext(MarkLeadContext.MARK_LOST)
                coordinator = MarkLeadStatusCoordinator(requireActivity(), leadData)
                // Only RESULT_OK posts the completion event and releases the coordinator; any
                // other result leaves it assigned.
                coordinator?.onFinish = {
                    if (it == Activity.RESULT_OK) {
                        EventBus.getDefault().post("event:mark_lead_done")
                        coordinator?.onFinish = null
                        coordinator = null
                    }
                }
                coordinator?.start()
            }
        }
    }

    /**
     * Same flow as markLeadLost, but with MARK_BAD as the context.
     */
    private fun markLeadBad() {
        if (validActivity()) {
            leadStore?.let { leadData ->
                leadData.setLeadContext(MarkLeadContext.MARK_BAD)
                coordinator = MarkLeadStatusCoordinator(requireActivity(), leadData)
                coordinator?.onFinish = {
                    if (it == Activity.RESULT_OK) {
                        EventBus.getDefault().post("event:mark_lead_done")
                        coordinator?.onFinish = null
                        coordinator = null
                    }
                }
                coordinator?.start()
            }
        }
    }

    /**
     * The store is assigned first because setStatus and verifyPermissions both read it; binding is
     * lateinit, so this must run after onCreateView.
     */
    override fun setLead(leadData: LeadStore?) {
        this.leadStore = leadData
        setStatus()
        verifyPermissions()
        binding.swiperefresh.isRefreshing = false
    }

    /**
     * Produces "<type title> - <status title>", and the whole line takes the color
     * CRMLeadStatusType gives for the type.
     */
    fun setStatus() {
        val statusType = CRMLeadStatusType.safeValueOf(leadStore?.leadItem?.leadStatusType)
        val crmStatus = CRMLeadStatus.safeValueOf(leadStore?.leadItem?.leadStatus)

        val spanBuilder = SpannableStringBuilder()
        var span = ForegroundColorSpan(
            ContextCompat.getColor(
                requireContext(),
                CRMLeadStatusType.getColorForStatus(statusType)
            )
        )

        // The builder is new, so spanStart is 0 and the span covers the full text.
        var spanStart = spanBuilder.length
        spanBuilder.append(statusType.displayTitle).append(" - ").append(crmStatus.displayTitle)

        spanBuilder.setSpan(span, spanStart, spanBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.currentLeadStatus.text = spanBuilder
    }

    companion object {

        /**
         * Bundle key that onCreate reads the saved LeadStore from.
         */
        private const val KEY_LEAD_STORE = "key:lead_store"

        @JvmStatic
        fun newInstance(): LeadStatusFragment = LeadStatusFragment()
    }
}
