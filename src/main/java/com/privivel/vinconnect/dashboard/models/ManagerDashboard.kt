/*
 * Holds a manager's dashboard counts for leads, appointments, calls, emails and sales as mutable
 * Int properties that default to 0. It can also carry a nested UserDashboard. Every property is
 * marked @Expose, so Gson includes it even when configured to skip unannotated fields.
 */
package com.privivel.vinconnect.dashboard.models

import com.google.gson.annotations.Expose

class ManagerDashboard {
    @Expose
    var phoneLeads = 0
    @Expose
    var internetLeads = 0
    @Expose
    var walkinLeads = 0
    @Expose
    var totalLeads = 0
    @Expose
    var setAppointments = 0
    @Expose
    var missedAppointments = 0
    @Expose
    var confirmedAppointments = 0
    @Expose
    var serviceAppointments = 0
    @Expose
    var cancelledAppointments = 0
    @Expose
    var completedAppointments = 0
    @Expose
    var totalAppointments = 0
    @Expose
    var outboundCalls = 0
    @Expose
    var inboundCalls = 0
    @Expose
    var outboundEmails = 0
    @Expose
    var inboundEmails = 0
    @Expose
    var readEmails = 0
    @Expose
    var mgrtOs = 0
    @Expose
    var visits = 0
    @Expose
    var demos = 0
    @Expose
    var writeups = 0
    @Expose
    var sold = 0
    @Expose
    var pencilCount = 0
    /**
     * Stays null unless it is set or filled in during deserialization.
     */
    @Expose
    var userDashboard: UserDashboard? = null
}
