/*
 * Keeps paging and pull-to-refresh state for an appointment list inside a ViewModel, with LiveData
 * for each loaded page's status and for the active filters; the shown code only declares this
 * state and never reads it.
 */
package com.privivel.vinconnect.core.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.privivel.vinconnect.appointment.model.AppointmentFilters
import com.privivel.vinconnect.appointment.model.AppointmentListItem
import com.privivel.vinconnect.net.LiveDataStatus
import com.privivel.vinconnect.net.model.ListResult

class BaseListViewModel : ViewModel() {

    var disablePullToRefresh : Boolean = false

    var isRefreshing : Boolean = false

    val appointmentList: MutableLiveData<LiveDataStatus<ListResult<AppointmentListItem>>>
            = MutableLiveData()

    var totalPages: Long = 40
    var currentPage: Long = 1

    val appointmentFilter : MutableLiveData<AppointmentFilters>
        = MutableLiveData()

}
