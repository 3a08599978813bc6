/*
 * Hosts a Compose screen for editing a request-access note and hands the final text back to the
 * screen that opened it. onCreate reads the starting note and request details from the arguments,
 * gets the view model and starts collecting its events, so each OnAddNoteSaved replaces notes.
 * Tapping the check menu item writes the current notes into the previous back stack entry's saved
 * state under "request_notes" and then pops, so the caller reads it from its own savedStateHandle.
 * Any other menu item navigates up without returning the text.
 */
package com.privivel.vinconnect.vinbox.requestAccess.notes.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.privivel.design_system.theme.VinConnectTheme
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext
import com.privivel.vinconnect.vinbox.requestAccess.notes.presentation.compose.AddNoteView

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AddNoteRequestAccessFragment @Inject constructor() : BaseFragment() {
    var notes: String = ""

    private lateinit var noteStateFlow: StateFlow<String>

    private var customer: CustomerListItem? = null
    private var isCustomerDuplicate = false
    private var permissionOverrideContext: PermissionOverrideRequestContext? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: AddNoteRequestAccessViewModel

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        customer = arguments?.getParcelable("customer_item")
        // A missing request_notes argument leaves notes as an empty string, which becomes the
        // editor's starting text.
        notes = arguments?.getString("request_notes") ?: ""
        isCustomerDuplicate = arguments?.getBoolean("customer_duplicate") ?: false
        permissionOverrideContext = arguments?.getParcelable("requestContext")

        // Scoped to the activity, so the same instance outlives this fragment and is shared with
        // any other fragment of that activity that asks for it.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            AddNoteRequestAccessViewModel::class.java
        )

        handleEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                VinConnectTheme {
                    // AddNoteView gets the value notes holds when the content is composed; notes
                    // is a plain field, so later assignments are not observed by Compose.
                    AddNoteView(notes, viewModel, onBackPressed = {
                        findNavController().popBackStack()
                    })
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.send_notes_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.check) {
            // If there is no previous entry, the safe calls skip the hand-off and the note is
            // lost, but the pop still happens.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("request_notes", notes)
            findNavController().popBackStack()
        } else {
            findNavController().navigateUp()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleEvent() {
        // Started in onCreate, the collection lasts until the fragment is destroyed; events
        // emitted before it starts are lost because the flow keeps no replay.
        lifecycleScope.launch {
            viewModel.event.collect { event ->
                when (event) {
                    is AddNoteRequestAccessViewModel.ViewEvent.OnAddNoteSaved -> {
                        notes = event.requestAccessNote
                    }
                }
            }
        }
    }

    override fun getScreenName(): String = CUSTOMER_REQUEST_ACCESS

    override fun getScreenTitle(): String = this.getString(R.string.add_note)

}
