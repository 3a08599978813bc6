/*
 * Edits the text of one customer note and submits it through an AddNoteViewModel scoped to the
 * hosting activity. The customer and draft note come from the view model first, then from saved
 * state or arguments, and are written back in onSaveInstanceState. Typing copies the text into the
 * view model and refreshes the save icon. Saving either uses the customer's active lead id or
 * first launches a lead picker whose result supplies the id. The view model's LiveData then drives
 * a saving snackbar, error reporting, or finishing the activity with RESULT_OK.
 */
package com.privivel.vinconnect.customers.notes

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.notes.viewmodels.AddNoteViewModel
import com.privivel.vinconnect.databinding.NoteEditFragmentBinding
import com.privivel.vinconnect.leads.LeadAssignmentActivity
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadNote
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.showNetworkError
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class NoteEditFragment : BaseFragment(), TextWatcher {

  companion object {

    private const val KEY_CUSTOMER = "key:customer"
    private const val KEY_NOTE = "key:note"

    /**
     * Only the customer is passed here; the note key is filled only by onSaveInstanceState.
     */
    fun newInstance(customer: CustomerRecord): NoteEditFragment {
      return NoteEditFragment().apply {
        arguments = bundleOf(KEY_CUSTOMER to customer)
      }
    }
  }

  private lateinit var binding: NoteEditFragmentBinding
  private lateinit var viewModel: AddNoteViewModel

  @Inject lateinit var viewModelFactory: ViewModelFactory

  /**
   * Only a RESULT_OK result carrying a LeadListItem under "key:selection" sets the lead id and
   * saves; a cancelled picker leaves the note unsaved and still editable.
   */
  private val assignLeadActivityResult = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      result.data?.getParcelableExtra<LeadListItem>("key:selection")?.run {
        viewModel.leadNote.leadId = this.leadId
        viewModel.addNote()
      }
    }
  }

  override fun getScreenName() = "Note_Add"
  override fun getScreenTitle(): String? = null

  override fun inject(component: NetworkComponent) {
    component.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    // The view model is scoped to the activity, so a customer it already holds takes priority over
    // the bundle.
    viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(AddNoteViewModel::class.java)
    var customer = viewModel.customer
    if (customer == null) {
      // After recreation the saved bundle is read instead of the arguments, because
      // onSaveInstanceState stores the customer under the same key.
      customer = (savedInstanceState ?: arguments)?.getParcelable(KEY_CUSTOMER)
    }
    viewModel.customer = customer
    (savedInstanceState ?: arguments)?.getParcelable<LeadNote>(KEY_NOTE)?.let {
      // A saved note replaces the view model's draft; on first creation the arguments carry no
      // note, so the existing draft stays.
      viewModel.leadNote = it
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putParcelable(KEY_CUSTOMER, viewModel.customer)
    outState.putParcelable(KEY_NOTE, viewModel.leadNote)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = NoteEditFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.customerNoteLayout.hint = StringUtils.s(R.string.notes)
    // The text is restored before the watcher is attached, so this setText does not trigger
    // onTextChanged.
    binding.customerNote.setText(viewModel.leadNote.note)
    binding.customerNote.addTextChangedListener(this)

    binding.toolbar.title = StringUtils.capitalizeFirstLetter(StringUtils.s(R.string.add_note))
    binding.toolbar.inflateMenu(R.menu.save_only_menu)
    binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back)
    binding.toolbar.setNavigationOnClickListener { activity?.finish() }
    binding.toolbar.setOnMenuItemClickListener {
      // Empty text or a request in progress makes save do nothing, although the click is still
      // reported as handled below.
      if (it.itemId == R.id.save && getNote().isNotEmpty() && !viewModel.isLoading()) {
        requireActivity()
        hideKeyboard()
        val customer = viewModel.customer
        val activeLeadId = customer?.activeLeadId
        // A lead id of zero or below counts as no lead; for example, an activeLeadId of 0 opens
        // the picker instead of saving.
        if (activeLeadId != null && activeLeadId > 0)
          viewModel.apply {
            leadNote.leadId = activeLeadId
            addNote()
          }
        else {
          val intent = LeadAssignmentActivity.newIntent(
              requireContext(),
              viewModel.customer?.globalCustomerId
          )
          assignLeadActivityResult.launch(intent)
        }
      }
      // Tells the toolbar the click was consumed; this is true for the save item even when the
      // guard above blocked it.
      it.itemId == R.id.save
    }
    updateSaveOption()

    viewModel.addNoteLiveData.observe(viewLifecycleOwner) {
      when (it?.status) {
        Status.SUCCESS -> {
          snackbar?.dismiss()
          activity?.setResult(Activity.RESULT_OK)
          logAddNoteEvent(Status.SUCCESS)
          activity?.finish()
        }
        Status.LOADING -> {
          // The snackbar is kept in a field so the SUCCESS branch can dismiss it before finishing.
          snackbar = Snackbar.make(requireView(), R.string.saving, Snackbar.LENGTH_INDEFINITE)
          snackbar?.show()
          updateSaveOption()
        }
        Status.ERROR -> {
          logAddNoteEvent(Status.ERROR)
          if (isActivityValid) {
            // An exception is posted to the event bus as a connectivity event; otherwise the
            // server's message, code and URL are shown.
            if (it.exception != null) {
              EventBus.getDefault().post(NetworkConnectivityEvent(it.exception))
            } else {
              requireContext().showNetworkError(getScreenName(), it.errorMessage,
                  it.errorCode, requestUrl = it.requestUrl)
            }
            updateSaveOption()
          }
        }
        else -> {}
      }
    }
  }

  private fun updateSaveOption() {
    val saveOption = binding.toolbar.menu.findItem(R.id.save)
    val details = getNote()
    saveOption?.let {
      // The item is never disabled, only dimmed: alpha 255 is fully opaque and 64 is about a
      // quarter. mutate keeps the alpha change from affecting other users of the same drawable.
      val isEnabled = details.isNotEmpty() && !viewModel.isLoading()
      it.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)!!
        .mutate()
        .apply { alpha = if(isEnabled) 255 else 64 }
    }
  }

  private fun getNote(): String {
    return binding.customerNote.text.toString()
  }

  override fun afterTextChanged(s: Editable?) {}

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  /**
   * Every keystroke copies the text into the view model, so addNote and onSaveInstanceState see
   * the latest draft.
   */
  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    viewModel.leadNote.note = getNote()
    updateSaveOption()
  }

  private fun logAddNoteEvent(status: Status) {
    val params = bundleOf(
        "Status_Sent" to status.toString(),
    )
    // Nothing is logged when analytics is null.
    analytics?.logEvent("Note_Added", params)
  }
}
