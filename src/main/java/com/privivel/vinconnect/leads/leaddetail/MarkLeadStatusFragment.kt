/*
 * Lets the user mark a lead as bad or lost by choosing a status from a spinner and writing a note,
 * then sends that status to the server. The LeadStore from the arguments decides which statuses
 * are offered, the status type sent and the analytics event logged. Each note edit refreshes the
 * options menu so the save item follows saveEnabled(). A successful save finishes the activity
 * with RESULT_OK, and other menu items finish it as cancelled.
 */
package com.privivel.vinconnect.leads.leaddetail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.extensions.createSpinnerArrayAdapter
import com.privivel.vinconnect.core.extensions.dismissKeyboard
import com.privivel.vinconnect.core.extensions.getElement
import com.privivel.vinconnect.core.extensions.onSpinnerItemSelected
import com.privivel.vinconnect.core.extensions.onTextDidChange
import com.privivel.vinconnect.core.extensions.runAndPrepareSaveMenu
import com.privivel.vinconnect.core.extensions.validActivity
import com.privivel.vinconnect.core.extensions.FragmentUtilityPresenter
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.databinding.LeadStatusMarkFragmentBinding
import com.privivel.vinconnect.leads.enums.CRMLeadStatus
import com.privivel.vinconnect.leads.leaddetail.model.PutLeadStatusRequest
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.coroutineExceptionHandler
import com.privivel.vinconnect.util.showNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarkLeadStatusFragment : Fragment(), FragmentUtilityPresenter {
    private lateinit var binding: LeadStatusMarkFragmentBinding
    /**
     * Stays null until the spinner reports a selection, which keeps save disabled.
     */
    private var selectedStatus: CRMLeadStatus? = null
    private var store: LeadStore? = null
    private var worker: LeadWorker? = null

    /**
     * Spinner positions index into this list, so it must be filled before the adapter is built.
     */
    private var leadStatuses: ArrayList<CRMLeadStatus> = arrayListOf()
    private var note = ""

    /**
     * The note needs at least 3 characters after trimming: "  ab " (trimmed length 2) keeps save
     * disabled, while "abc" enables it.
     */
    private fun saveEnabled(): Boolean =
        note.isNotEmpty() && note.trim().length >= 3 && selectedStatus != null

    companion object {
        private const val KEY_LEAD_NOTE_STORE = "key:leadStore"

        @JvmStatic
        fun newInstance(leadStore: LeadStore): MarkLeadStatusFragment {
            return MarkLeadStatusFragment().apply { arguments = bundleOf(KEY_LEAD_NOTE_STORE to leadStore) }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeadStatusMarkFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item, or a save tapped while validActivity() is false, closes the screen as
        // cancelled.
        if (validActivity() && item.itemId == R.id.save) {
            saveRequest()
        } else {
            finished()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first leaves only the save item in the menu.
        menu.clear()
        inflater.inflate(R.menu.save_only_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Runs again after every invalidateOptionsMenu, so the save icon tracks the current note
        // and selection.
        runAndPrepareSaveMenu(requireContext(), menu, R.drawable.ic_check, saveEnabled())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // A saved-state copy takes precedence over the arguments from newInstance.
        store = savedInstanceState?.getParcelable(KEY_LEAD_NOTE_STORE) ?: arguments?.getParcelable(KEY_LEAD_NOTE_STORE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Statuses must load before the spinner adapter is built from them, or the spinner would
        // be empty.
        setupLeadStatuses()
        setupSpinnerListener()
        setupLeadNoteSection()
    }

    private fun setupLeadStatuses() {
        when (store?.getLeadContext()) {
            MarkLeadContext.MARK_BAD -> leadStatuses = CRMLeadStatus.getBadStatuses()
            MarkLeadContext.MARK_LOST -> leadStatuses = CRMLeadStatus.getLostStatuses()
            // Without a store or context the list stays empty, so nothing can be selected and save
            // stays disabled.
            null -> {}
        }
    }

    private fun setupSpinnerListener() {
        binding.status.adapter = getAdapter()
        // The reported id is used as a position in leadStatuses, which lines up with the adapter
        // because both come from the same list in the same order.
        binding.status.onSpinnerItemSelected { id -> selectedStatus = leadStatuses.getElement(id.toInt()) }
    }

    private fun setupLeadNoteSection() {
        // Shows the note length against 300, for example "0/300" before typing.
        binding.noteCharacterCount.setText("${note.length}/300")
        binding.leadNote.onTextDidChange {
            note = binding.leadNote.text.toString()
            binding.noteCharacterCount.setText("${note.length}/300")

            // Re-runs onPrepareOptionsMenu so save is re-evaluated after each edit.
            activity?.invalidateOptionsMenu()
        }
    }

    private fun getAdapter(): ArrayAdapter<String>? {
        val context = context ?: return null

        val values = leadStatuses.map { status -> status.displayTitle }

        return values.createSpinnerArrayAdapter(context)
    }

    private fun saveRequest() {
        dismissKeyboard()

        // Returns without sending when the lead context or selected status is missing.
        val leadPutStatus = store?.getLeadContext()?.leadStatusType ?: return

        val request = PutLeadStatusRequest(selectedStatus?.rawValue ?: return, note)

        networkRequest(request, leadPutStatus)
    }

    private fun logEvent() {
        store?.getLeadContext()?.let { AnalyticsUtils.logStandardEvent(requireContext(), it.eventName) }
    }

    private fun networkRequest(request: PutLeadStatusRequest, statusType: String) {
        (activity as MarkLeadStatusActivity).showSnackBar(R.string.saving, Snackbar.LENGTH_INDEFINITE)

        val id = store?.leadItem?.leadId ?: return

        worker = LeadWorker(id)

        // The request runs on IO and UI updates switch back to Main; putLeadStatus throws a
        // NetworkException for every failed response, so a returned response is a success.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler()) {
            try {
                val response = worker?.putLeadStatus(id, statusType, request)
                withContext(Dispatchers.Main) {
                    response?.let {
                        // The event is logged before finishing, while the fragment still has its
                        // context, and the activity then closes with RESULT_OK.
                        if (response.isSuccess) {
                            logEvent()
                            finished(Activity.RESULT_OK)
                        }
                    }
                }
            } catch (exception: NetworkException) {
                // Errors are shown on the main thread through the host activity, tagged
                // "Lead_Status".
                withContext(Dispatchers.Main) {
                    (activity as MarkLeadStatusActivity).showNetworkError("Lead_Status", exception.errorMessage, exception.errorCode, exception)
                }
            }
        }
    }

    /**
     * Defaults to RESULT_CANCELED; only a successful save passes RESULT_OK.
     */
    private fun finished(code: Int = Activity.RESULT_CANCELED) {
        activity?.setResult(code)
        activity?.finish()
    }
}
