/*
 * Hosts a TaskEditFragment that either creates a new task or edits an existing one, and returns
 * the saved task to the caller. The task to edit comes in under KEY_TASK and is null for creation.
 * It is stored in the instance state so that recreation keeps it, and the fragment is added only
 * on first creation. The action bar title is chosen from that task. When the fragment calls
 * onSaved, the result intent carries the saved item back with RESULT_OK.
 */
package com.privivel.vinconnect.tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.tasks.models.TaskListItem

class TaskEditActivity : BaseActivity(), TaskEditFragment.Callbacks {

    // region ------------------------------------------------------------------------------------------------ Variables

    private var taskListItem: TaskListItem? = null

    // endregion

    // region ------------------------------------------------------------------------------------------------ Properties

    override fun getCustomLayoutId(): Int {
        return R.layout.basic_fragment_activity
    }

    // endregion

    // region ------------------------------------------------------------------------------------------------ Constructors

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            taskListItem = intent.getParcelableExtra(KEY_TASK)
            // The fragment is added only when there is no saved state, because on recreation the
            // fragment manager restores the existing one; adding it again would stack a second
            // fragment.
            val f = TaskEditFragment.newInstance(taskListItem)
            supportFragmentManager.beginTransaction()
                .add(R.id.base_fragment, f)
                .commit()
        } else {
            taskListItem = savedInstanceState.getParcelable(KEY_TASK)
        }

        // A missing task or a non-positive id counts as creation. A task with taskId 0 gets the
        // create_task title, and one with taskId 12 gets edit_task.
        val isCreate = taskListItem == null || taskListItem!!.taskId <= 0
        val actionBar = supportActionBar
        actionBar?.setTitle(
            if (isCreate) R.string.create_task else R.string.edit_task
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_TASK, taskListItem)
    }

    // endregion

    // region ------------------------------------------------------------------------------------------------ Event Callbacks

    override fun onSaved(item: TaskListItem?) {
        val i = Intent()
        // The item may be null, since the callback's parameter is nullable; in that case the
        // caller reads a null task extra.
        i.putExtra(KEY_TASK, item)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    // endregion

    // region ------------------------------------------------------------------------------------------------ Companion

    companion object {

        // region ------------------------------------------------------------------------------------------------ Constants

        const val KEY_TASK = "key:task"

        // endregion

        // region ------------------------------------------------------------------------------------------------ Activity Start Methods

        fun newEditIntent(context: Context, taskListItem: TaskListItem?): Intent {
            val i = Intent(context, TaskEditActivity::class.java)
            i.putExtra(KEY_TASK, taskListItem)
            return i
        }

        fun newCreateIntent(context: Context): Intent {
            // Passing null stores a null extra, which onCreate reads back as no task and therefore
            // treats as creation.
            return newEditIntent(context, null)
        }

        // endregion
    }

    // endregion
}
