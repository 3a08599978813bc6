/*
 * Shows one lead message's date, author, title and text, with the customer name as the action-bar
 * subtitle, and for note messages reloads the text from the network. newInstance puts the message
 * item and customer name in the arguments. onCreate reads them back, preferring saved state, and
 * onSaveInstanceState writes them again so recreation keeps them. onViewCreated binds the fields
 * and then calls requestNote, whose result replaces the message text only when it is non-empty.
 */
package com.privivel.vinconnect.customers.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.CustomerNotesDetailsFragmentBinding
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.leads.models.MessageDetailType
import com.privivel.vinconnect.leads.models.MessageType
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.formatDateString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerNoteDetailsFragment : BaseFragment() {

    lateinit var binding: CustomerNotesDetailsFragmentBinding
    /**
     * Stays null when neither bundle holds the message; then no field is bound and requestNote
     * does nothing, because a null messageType never equals NOTE.
     */
    private var messageItem: LeadMessageItem? = null
    private var customerName = ""

    override fun getScreenTitle() = null
    override fun getScreenName() = "Note_Detail"
    override fun inject(component: NetworkComponent) = component.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state takes priority over the arguments, so after recreation the values written
        // in onSaveInstanceState are used.
        val savedState = savedInstanceState ?: arguments

        messageItem = savedState?.getParcelable(KEY_MESSAGE_ITEM)
        // customerName is also written in onSaveInstanceState, so it survives recreation; the
        // empty default applies only when neither bundle has it.
        customerName = (savedInstanceState ?: arguments)?.getString(KEY_CUSTOMER_NAME, "")!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_MESSAGE_ITEM, messageItem)
        outState.putString(KEY_CUSTOMER_NAME, customerName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomerNotesDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        messageItem?.let {
            binding.date.text = DateUtils.formatStandardDate(it.messageDateTime?.formatDateString())
            binding.user.text = it.fullName
            // The title falls back to the string resource titleRes, resolved with the view's
            // context, and then to an empty string when both are null.
            binding.title.text = it.title
                ?: it.titleRes?.let { titleRes -> view.context.getString(titleRes) }
                        ?: ""
            binding.message.text = it.description

            (requireActivity() as AppCompatActivity).supportActionBar?.subtitle = customerName
        }

        // This runs after the binding above, so a fetched note overwrites the description text
        // shown first.
        requestNote()
    }

    private fun requestNote() {
        if (messageItem?.messageType == MessageType.NOTE) {
            binding.swiperefresh.isRefreshing = true

            // This local function is only invoked once the MESSAGE_ID check below passes; the
            // request runs on IO and the view updates are switched back to Main.
            fun fetchNote() = lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                val result =
                    networkRepository.loadFullNoteAsync(
                        messageItem?.messageId.toString(),
                        11
                    )

                withContext(Dispatchers.Main) {

                    fun bindLoadFailed() {
                        binding.swiperefresh.isRefreshing = false
                    }

                    fun bindLoadSuccess() {
                        binding.swiperefresh.isRefreshing = false
                        // The response is dereferenced with !!, so a successful result must carry
                        // one; a null or empty note item keeps the description already shown.
                        result.response!!.item?.let { note ->
                            if (note.isNotEmpty()) binding.message.text = note
                        }
                    }

                    // Both branches turn off the refresh indicator that was started before the
                    // fetch.
                    if (result.isSuccess) {
                        bindLoadSuccess()
                    } else bindLoadFailed()
                }
            }

            // Only messages that carry a MESSAGE_ID detail are fetched; others keep the
            // description from the item.
            if (messageItem?.getDetails(MessageDetailType.MESSAGE_ID) != null) fetchNote()
        }
    }

    companion object {

        private const val KEY_MESSAGE_ITEM = "key:message"
        private const val KEY_CUSTOMER_NAME = "key:customerName"

        /**
         * These keys are the ones onCreate reads back.
         */
        fun newInstance(leadMessageItem: LeadMessageItem, customerName: String) =
            CustomerNoteDetailsFragment().apply {
                arguments = bundleOf(
                    KEY_MESSAGE_ITEM to leadMessageItem,
                    KEY_CUSTOMER_NAME to customerName
                )
            }
    }
}
