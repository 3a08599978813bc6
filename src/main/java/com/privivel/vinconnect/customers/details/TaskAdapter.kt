/*
 * Shows tasks in a RecyclerView, with one holder type inflated from task_cell for every row.
 * setItems replaces the list and triggers a full rebind. The inner holder picks an icon by task
 * type, fills the name, type, description and date, toggles the important flag and the overdue
 * bar, and reports clicks to the listener. The isUserTask flag fixed at construction decides which
 * name field every row shows.
 */
package com.privivel.vinconnect.customers.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.privivel.vinconnect.R
import com.privivel.vinconnect.tasks.models.TaskListItem
import com.privivel.vinconnect.tasks.models.TaskType
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.view.SmartDividerAdapter

/**
 * isUserTask defaults to false, in which case rows show the assigned user's name.
 */
internal class TaskAdapter(val listener: CustomerTaskClickListener, val isUserTask: Boolean = false)
  : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SmartDividerAdapter {

  private val items = mutableListOf<TaskListItem>()

  /**
   * The entries are copied into the adapter's own list. Adding to or removing from the caller's
   * list later does not change the rows until setItems runs again.
   */
  fun setItems(messageItems: List<TaskListItem>) {
    items.clear()
    items.addAll(messageItems)
    notifyDataSetChanged()
  }


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.task_cell, parent, false)
    return LeadMessageHolder(view)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Negative positions are skipped, while any other position indexes items directly.
    if (position >= 0) {
      (holder as LeadMessageHolder).bind(items[position])
    }
  }

  override fun shouldDrawDivider(position: Int): Boolean {
    // Every row except the last returns true. For four tasks, positions 0 to 2 get a divider, and
    // an empty list gets none.
    return position < items.size - 1
  }

  private inner class LeadMessageHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val overdue: View = view.findViewById(R.id.overdueBar)
    private val typeImage: AppCompatImageView = view.findViewById(R.id.typeImage)
    private val userName: TextView = view.findViewById(R.id.userName)
    private val taskDate: TextView = view.findViewById(R.id.taskDate)
    private val taskType: TextView = view.findViewById(R.id.taskType)
    private val taskText: TextView = view.findViewById(R.id.taskText)
    private val important: AppCompatImageView = view.findViewById(R.id.taskFlag)

    fun bind(item: TaskListItem) {
      // Several task types share one icon. Any type not listed here falls back to the
      // clipboard-check icon.
      val icon = when (item.taskType) {
        TaskType.EMAIL, TaskType.LETTER, TaskType.EMAIL_REPLY -> R.drawable.ic_email_outline
        TaskType.ALERT -> R.drawable.ic_alert_outline
        TaskType.PHONE, TaskType.VCT_PHONE_CALL -> R.drawable.ic_phone_black
        TaskType.TEXT, TaskType.TEXT_REPLY -> R.drawable.ic_sms_black
        TaskType.BUYING_SIGNALS -> R.drawable.ic_buying_signals_24_black
        else -> R.drawable.ic_clipboard_check_outline
      }

      typeImage.setImageDrawable(ContextCompat.getDrawable(view.context, icon))

      // A user-task adapter shows the item's name. Otherwise the row shows who the task is
      // assigned to.
      if (isUserTask) {
        userName.text = item.name
      } else {
        userName.text = item.assignedUserName
      }
      // The label is the enum constant's toString, so the displayed text is whatever
      // TaskType.toString returns.
      taskType.text = item.taskType.toString()
      taskText.text = item.description
      taskDate.text = DateUtils.formatTime(item.taskDateUTC)

      important.showIf(item.isImportant, true)
      overdue.showIf(item.isOverdue, true)

      // The click listener is rebound on each bind, so a recycled row reports its current task.
      view.setOnClickListener {
        listener.onCustomerTaskClicked(item)
      }
    }
  }
}
