/*
 * Callback contract for reacting to a click on a task list item.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.tasks.models.TaskListItem

interface CustomerTaskClickListener {
    fun onCustomerTaskClicked(taskItem: TaskListItem)
}
