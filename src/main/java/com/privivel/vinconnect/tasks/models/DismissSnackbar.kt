package com.privivel.vinconnect.tasks.models

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R

/**
 * A model class to house data used for task deletion via the recyclerview.
 *
 * @param item  The item (TaskListItem) that was removed and is being saved in case of undo.
 * @param position  The position that item was located in the recyclerview
 * @param listener  Notified when the snackbar is undone or dismissed.
 */
class DismissSnackbar(var item: TaskListItem,
                      var position: Int,
                      var listener: DismissSnackbarListener) {

    /**
     * An interface that is needed in order to notify the activity once an event has
     * been triggered by a Snackbar being dismissed or cancelled via an action, such as
     * an undo button.
     */
    interface DismissSnackbarListener {
        // Defines the tasks to be completed after a snackbar is canceled (such as an Undo)
        fun onSnackbarCanceled(item: TaskListItem, position: Int)

        // Defines the tasks to be completed after snackbar is dismissed
        fun onSnackbarDismissed(item: TaskListItem, position: Int)
    }

    /**
     * Creates a long-duration Snackbar with an Undo action added to it.
     * Save the item to be removed in an object or string before deleting, or the item will
     * not be able to be recovered once the snackbar is dismissed.
     *
     * @param view  The snackbar's parent view.
     * @param text  The text to display in the snackbar.
     */
    fun getSnackbar(view: View, text: String): Snackbar {
        // The Undo action dismisses the snackbar too, so both the action lambda and onDismissed
        // fire on one undo; onDismissed skips DISMISS_EVENT_ACTION so the listener hears exactly
        // one of canceled or dismissed.
        return Snackbar.make(view, text, Snackbar.LENGTH_LONG)
                .setAction(R.string.undo) {
                    // Signal the listener that the undo action was clicked
                    listener.onSnackbarCanceled(item, position)
                }.addCallback(object : Snackbar.Callback() {
                    // Timeout, swipe, a newer snackbar replacing this one, or a programmatic
                    // dismiss all arrive here with their own event codes and are reported as
                    // dismissed, so the item should only be deleted for good at this point.
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // The same item and position captured at construction are passed back, so
                        // the caller can reinsert the item where it was.
                        super.onDismissed(transientBottomBar, event)

                        // Tell the listener that the snackbar was dismissed other than by the undo action
                        if (event != DISMISS_EVENT_ACTION) listener.onSnackbarDismissed(item, position)
                    }
                })
    }
}
