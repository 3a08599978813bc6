/*
 * Drives lead editing. It holds the lead id and LeadItem, loads the item from the network when
 * none was passed in, and exposes a pager adapter built on that item. Pressing save sends an
 * ordered, app-local broadcast whose result extras report how many save responses to expect, then
 * counts the responses reported through onSuccess and onError. Two LiveData counters share one
 * observer that finishes the save once they match. Errors collected meanwhile are shown in a
 * dialog; otherwise the host is told through Callbacks.
 */
package com.privivel.vinconnect.leads

import android.app.Activity.RESULT_OK
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.detail.DetailHostFragment
import com.privivel.vinconnect.core.interfaces.FabDetails
import com.privivel.vinconnect.core.network.models.RetrofitNetworkError
import com.privivel.vinconnect.leads.models.LeadItem
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.showNetworkError
import org.greenrobot.eventbus.EventBus

class EditLeadFragment : DetailHostFragment(), OnSavedListener {

    private var callbacks: Callbacks? = null

    private var adapter: EditLeadPagerAdapter? = null

    private var leadId: Long = 0
    private var leadItem: LeadItem? = null

    /**
     * -1 means the expected count is not known yet, so the observer cannot finish before the
     * broadcast's result arrives.
     */
    private val expectedResponsesCount = MutableLiveData(-1)
    private val responsesCount = MutableLiveData(0)
    private val networkErrors: MutableList<RetrofitStatus<Void?>?> = mutableListOf()

    // Finishes the save once every expected response has arrived
    private val responseCountObserver = Observer<Int> {
        // Whichever counter changes last triggers completion. With 3 expected, the third response
        // makes 3 == 3; if all responses arrive first, setting expected to 3 completes it. An
        // expected count of 0 finishes at once because responses start at 0.
        if (expectedResponsesCount.value == responsesCount.value && expectedResponsesCount.value!! >= 0) {
            onFragmentsSaved(networkErrors)
        }
    }

    private var errorDialog: AlertDialog? = null
    private var isSaving = false

    override fun getScreenName(): String = "Lead_Edit"

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host Activity must implement Callbacks; any other host makes attaching fail.
        try {
            callbacks = context as Callbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Must implement Callbacks in EditLeadFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // First creation reads the factory arguments. Recreation reads what onSaveInstanceState
        // stored, so an already loaded item survives without being loaded again.
        if (savedInstanceState == null) {
            val arguments = arguments!!
            leadId = arguments.getLong(KEY_LEAD_ID, 0)
            leadItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable(KEY_LEAD_ITEM, LeadItem::class.java)
            } else {
                arguments.getParcelable<Parcelable>(KEY_LEAD_ITEM) as? LeadItem
            }
        } else {
            leadId = savedInstanceState.getLong(KEY_LEAD_ID)
            leadItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(KEY_LEAD_ITEM, LeadItem::class.java)
            } else {
                savedInstanceState.getParcelable<Parcelable>(KEY_LEAD_ITEM) as? LeadItem
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Retries the load on each resume until an item is present.
        if (leadItem == null) {
            loadLeadItem(leadId)
        }
    }

    override fun onStop() {
        super.onStop()

        dismissErrorDialog()
        dismissSnackbar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putLong(KEY_LEAD_ID, leadId)
        outState.putParcelable(KEY_LEAD_ITEM, leadItem)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_only_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val saveItem = menu.findItem(R.id.save)

        if (saveItem != null) {
            val enabled = leadItem != null && !isSaving
            // mutate keeps the alpha change from affecting other users of the same drawable. Alpha
            // 255 shows the icon as enabled and 64 dims it.
            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)!!.mutate()
            icon.alpha = if (enabled) 255 else 64

            saveItem.icon = icon
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save && leadItem != null) {
            // isSaving dims the icon through the invalidated menu until onFragmentsSaved clears
            // it.
            isSaving = true
            requireActivity().invalidateOptionsMenu()
            saveFragments()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun saveFragments() {
        // Resets both counters before observing, so a previous save's values cannot satisfy the
        // observer; the observers are removed again in onFragmentsSaved.
        expectedResponsesCount.value = -1
        responsesCount.value = 0

        expectedResponsesCount.observe(viewLifecycleOwner, responseCountObserver)
        responsesCount.observe(viewLifecycleOwner, responseCountObserver)
        networkErrors.clear()

        val intent = Intent("key:save")
        // The count starts at 0 and travels with the ordered broadcast; the final receiver below
        // reads it back from the result extras.
        intent.putExtra("key:count", 0)
        // Setting the package keeps delivery inside this app.
        intent.setPackage(requireContext().packageName)

        // The ordered broadcast's result extras carry the number of save responses to expect
        val receiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The result receiver of sendOrderedBroadcast runs after all others.
                // getResultExtras(true) yields an empty bundle when none was set, so no count
                // means 0 expected and the save completes at once.
                expectedResponsesCount.value = getResultExtras(true)?.getInt("key:count") ?: 0
            }
        }

        val intentFilter = IntentFilter("key:count")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            @Suppress("DEPRECATION")
            ContextCompat.registerReceiver(requireActivity(), receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        // RESULT_OK is the initial result code, and no initial extras are supplied.
        requireActivity().sendOrderedBroadcast(intent, null, receiver, null, RESULT_OK, null, null)
        onRequestsStarted()
    }

    override fun onSuccess(tag: Any) {
        increaseResponseCount()
    }

    /**
     * The failure is recorded as an error status and then counted like a success, so the total
     * still reaches the expected count.
     */
    override fun onError(tag: Any, errorCode: Int, errorMessage: String) {
        RetrofitNetworkError(errorMessage)
        networkErrors.add(RetrofitStatus.Companion.error<Void?>(errorCode, errorMessage))
        increaseResponseCount()
    }

    private fun increaseResponseCount() {
        // setValue requires the main thread.
        responsesCount.value = responsesCount.value!! + 1
    }

    private fun onRequestsStarted() {
        // Indefinite, so the snackbar stays until a save outcome or onStop dismisses it.
        snackbar = Snackbar.make(requireView(), R.string.saving, Snackbar.LENGTH_INDEFINITE)
        snackbar!!.show()
    }

    /**
     * Any error entry shows the dialog and keeps the screen open; an empty list hands the item to
     * the host.
     */
    fun onFragmentsSaved(errorList: List<RetrofitStatus<Void?>?>?) {
        expectedResponsesCount.removeObservers(viewLifecycleOwner)
        responsesCount.removeObservers(viewLifecycleOwner)
        isSaving = false

        if (!errorList.isNullOrEmpty()) {
            dismissSnackbar()
            showSaveError(errorList)
        } else {
            showSaveSuccess()
        }
    }

    private fun showSaveError(responseCodes: List<RetrofitStatus<Void?>?>) {
        dismissErrorDialog()
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(createErrorString(responseCodes))
        builder.setTitle(R.string.saving_error)
        builder.setNeutralButton(R.string.ok) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }
        // Invalidating the menu after the dialog closes redraws the save icon, now enabled again
        // because isSaving is false.
        builder.setOnDismissListener { requireActivity().invalidateOptionsMenu() }
        errorDialog = builder.create()
        errorDialog!!.show()
    }

    private fun showSaveSuccess() {
        snackbar?.dismiss()

        callbacks?.let {
            // leadItem is non-null here because saving starts only when an item exists.
            it.onSaved(leadItem!!)
        }
    }

    private fun createErrorString(responseCodes: List<RetrofitStatus<Void?>?>): String {
        val builder = StringBuilder()

        // Entries come from onError and are non-null. Each nonempty message is wrapped in
        // newlines, so the messages "A" and "B" give "\nA\n\nB\n".
        for (status in responseCodes) {
            val errorMessage = status!!.errorMessage
            if (!TextUtils.isEmpty(errorMessage)) {
                builder.append("\n")
                builder.append(errorMessage)
                builder.append("\n")
            }
        }

        return builder.toString()
    }

    private fun dismissErrorDialog() {
        if (errorDialog != null && errorDialog!!.isShowing) {
            errorDialog!!.dismiss()
        }
    }

    private fun loadLeadItem(leadId: Long) {
        // Redraws the menu so the save icon shows that no item is loaded yet.
        activity?.invalidateOptionsMenu()

        networkRepository.loadLeadInfo(leadId).observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            when (result.status) {
                Status.SUCCESS -> {
                    // The loaded item gets the requested id before reaching the adapter, which
                    // must already exist through getPagerAdapter.
                    leadItem = result.response!!.also { it.leadId = leadId }
                    adapter!!.setLeadItem(leadItem!!)
                    activity?.invalidateOptionsMenu()
                }
                Status.ERROR -> {
                    activity?.invalidateOptionsMenu()
                    // Exceptions are posted as a connectivity event on the EventBus; errors
                    // without one are shown directly with the screen name and request URL.
                    if (result.exception != null) {
                        EventBus.getDefault().post(NetworkConnectivityEvent(result.exception))
                    } else {
                        requireContext().showNetworkError(
                            getScreenName(),
                            result.errorMessage,
                            result.errorCode,
                            requestUrl = result.requestUrl
                        )
                    }
                }
                else -> {}
            }
        }
    }

    override fun <T> getPagerAdapter(): T where T : PagerAdapter?, T : FabDetails? {
        if (adapter == null) {
            // The adapter is created once, possibly with a null item that loadLeadItem fills in
            // later; the cast to the caller's T is unchecked.
            adapter = EditLeadPagerAdapter(childFragmentManager, leadItem)
        }
        return adapter as T
    }

    override fun getScreenTitle(): String? = null

    interface Callbacks {
        fun onSaved(leadItem: LeadItem)
    }

    companion object {
        private const val KEY_LEAD_ITEM = "key:lead_item"
        private const val KEY_LEAD_ID = "key:lead_id"

        /**
         * Uses id 0 when only the item is known, matching the Activity's factory.
         */
        fun newInstance(leadItem: LeadItem): EditLeadFragment = newInstance(0, leadItem)

        @JvmOverloads
        fun newInstance(leadId: Long, leadItem: LeadItem? = null): EditLeadFragment {
            val fragment = EditLeadFragment()

            val arguments = bundleOf(
                KEY_LEAD_ITEM to leadItem,
                KEY_LEAD_ID to leadId
            )
            fragment.arguments = arguments

            return fragment
        }
    }
}
