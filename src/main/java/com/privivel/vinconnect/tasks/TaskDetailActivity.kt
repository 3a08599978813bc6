/*
 * Hosts a TaskDetailFragment for one task and hands the user's choice back to the starting screen
 * as an activity result. The task and its list position arrive as intent extras built by
 * newIntent. They are kept across recreation through the saved-state bundle and passed to the
 * fragment when it is first added. When the fragment reports an action through onTaskAction, the
 * activity packs the position, task and completion flag into a Results parcel and finishes with
 * RESULT_OK. onDone finishes without setting a result.
 */
package com.privivel.vinconnect.tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.tasks.models.TaskListItem
import com.privivel.vinconnect.tasks.presentation.TaskDetailFragment
import kotlinx.parcelize.Parcelize

class TaskDetailActivity : BaseActivity(), TaskDetailFragment.GeneralTaskListener {

    // region ------------------------------------------------------------------------------------------------ Variables

    private var taskListItem: TaskListItem? = null
    /**
     * Starts at 0 but is always overwritten in onCreate; if the intent has no position extra, it
     * becomes -1.
     */
    private var position: Int = 0

    // endregion

    // region ------------------------------------------------------------------------------------------------ Properties

    override fun useBaseToolbar(): Boolean {
        return false
    }

    // endregion

    // region ------------------------------------------------------------------------------------------------ Constructors

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val intent = intent
            position = intent.getIntExtra(KEY_POSITION, -1)
            taskListItem = intent.getParcelableExtra(KEY_ITEM)
        } else {
            // Restores the values written by onSaveInstanceState, so after recreation the task
            // comes from the bundle rather than from the intent.
            position = savedInstanceState.getInt(KEY_POSITION)
            taskListItem = savedInstanceState.getParcelable(KEY_ITEM)
        }

        if (supportFragmentManager.findFragmentByTag(TAG_DIALOG) == null) {
            // The task must be present in the intent or the saved state, because it is
            // force-unwrapped here before the fragment is created.
            val f = TaskDetailFragment.newInstance(taskListItem!!, position)
            // Only reached from onCreate; on recreation the system restores the previous fragment
            // under the same tag, so no new one is added then.
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, f, TAG_DIALOG)
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_ITEM, taskListItem)
        outState.putInt(KEY_POSITION, position)
    }

    // endregion

    // region ------------------------------------------------------------------------------------------------ Public Methods

    override fun onTaskAction(
        item: TaskListItem,
        position: Int,
        completeTask: Boolean
    ) {
        val i = Intent()
        // The result reuses KEY_ITEM, but here that key holds a Results object rather than a bare
        // TaskListItem, so the receiver must read it as Results. For example, completing the item
        // at position 3 returns Results(3, item, true).
        i.putExtra(KEY_ITEM, Results(position, item, completeTask))
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    /**
     * Finishing without calling setResult leaves the caller with the default RESULT_CANCELED.
     */
    override fun onDone(taskListItem: TaskListItem) {
        finish()
    }

    // endregion

    // region ------------------------------------------------------------------------------------------------ Results

    @Parcelize
    data class Results(
        @Expose val position: Int = 0,
        @Expose var taskListItem: TaskListItem? = null,
        @Expose var completeTask: Boolean = false
    ) : Parcelable

    // endregion

    // region ------------------------------------------------------------------------------------------------ Companion

    companion object {

        // region ------------------------------------------------------------------------------------------------ Constants

        private const val TAG_DIALOG = "tag:dialog"

        const val KEY_POSITION = "key:position"
        const val KEY_ITEM = "key:item"
        const val KEY_ITEM_ACTION_TYPE = "key:action_type"

        // endregion

        // region ------------------------------------------------------------------------------------------------ Activity Start Methods

        fun newIntent(context: Context, taskListItem: TaskListItem, position: Int): Intent {
            val i = Intent(context, TaskDetailActivity::class.java)
            i.putExtra(KEY_ITEM, taskListItem)
            i.putExtra(KEY_POSITION, position)
            return i
        }

        /**
         * This launches with startActivity, so no result reaches the caller. To receive Results,
         * the caller must use newIntent with a result-returning launch.
         */
        fun start(context: Context, taskListItem: TaskListItem, position: Int) {
            context.startActivity(newIntent(context, taskListItem, position))
        }

        // endregion
    }

    // endregion
}
