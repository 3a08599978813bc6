/*
 * Sends the note held in leadNote to the network repository for that note's lead. It also exposes
 * the repository's add-note status LiveData, from which isLoading reads the current loading flag.
 */
package com.privivel.vinconnect.customers.notes.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.leads.models.LeadNote
import com.privivel.vinconnect.leads.models.PostLeadNoteRequest
import com.privivel.vinconnect.net.RetrofitStatus
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddNoteViewModel @Inject constructor(
    private val networkRepository: NetworkRepository
) : ViewModel() {

    var customer: CustomerRecord? = null
    val addNoteLiveData: LiveData<RetrofitStatus<GeneralResponse>> = networkRepository.getAddNoteLiveData()
    var leadNote: LeadNote = LeadNote()
    fun addNote() {
        // Nothing is sent when leadNote has no leadId, and a null note text is sent as an empty
        // string.
        leadNote.leadId?.let { leadId ->
            viewModelScope.launch {
                // Any exception thrown by the repository call is caught here and its result is
                // dropped, so status is only visible through addNoteLiveData.
                runCatching {
                    networkRepository.addNote(
                        leadId,
                        PostLeadNoteRequest(
                            11L,
                            leadNote.note.orEmpty()
                        )
                    )
                }
            }

        }
    }

    /**
     * Returns false while the LiveData holds no status yet.
     */
    fun isLoading() = addNoteLiveData.value?.isLoading ?: false
}
