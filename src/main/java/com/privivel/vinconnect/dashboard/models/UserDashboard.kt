/*
 * Holds a user's dashboard counts of tasks and appointments as Int properties that default to 0,
 * each marked @Expose for Gson.
 */
package com.privivel.vinconnect.dashboard.models

import com.google.gson.annotations.Expose

class UserDashboard {
    @Expose
    var newLeadTasks = 0
    @Expose
    var replyTasks = 0
    @Expose
    var followUpTasks = 0
    @Expose
    var overdueTasks = 0
    @Expose
    var scheduledAppointments = 0
    @Expose
    var pastdueAppointments = 0
    @Expose
    var alertTasks = 0
    @Expose
    var serviceAppointments = 0
}
