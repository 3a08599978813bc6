/*
 * Keeps an in-memory list of screen/item entries that works as a stack. push appends an entry, and
 * pop removes the last one and does nothing when the list is empty. isItemOnStack checks only the
 * entry just below the top. The list belongs to this one instance and has no synchronisation.
 */
package com.privivel.vinconnect.util

import timber.log.Timber

class BackStackManager {
    private val activityBackStack = mutableListOf<BackStackItem>()

    fun push(backStackItem: BackStackItem) {
        activityBackStack.add(backStackItem)
        if (Timber.treeCount != 0)
            Timber.d("(Stack) Putting ${backStackItem.screen} : ${backStackItem.itemId} (new size ${activityBackStack.size})")
    }

    fun pop() {
        if (activityBackStack.isNotEmpty()) {
            val item = activityBackStack.removeAt(activityBackStack.size - 1)
            if (Timber.treeCount != 0)
                Timber.d("(Stack) Popping ${item.screen} : ${item.itemId} (new size ${activityBackStack.size})")
        }
    }

    fun isItemOnStack(backStackItem: BackStackItem): Boolean {
        // At least two entries are required because the top is treated as the current screen. With
        // [A:1, B:2], asking about A:1 returns true and asking about B:2 returns false.
        return if (activityBackStack.size > 1) {
            val prevItem = activityBackStack[activityBackStack.size - 2]
            val match =
                prevItem.screen == backStackItem.screen && prevItem.itemId == backStackItem.itemId
            if (Timber.treeCount != 0)
                Timber.d("(Stack) Looking at ${backStackItem.screen} : ${backStackItem.itemId} compared to ${prevItem.screen} : ${prevItem.itemId}  match? $match")
            match
        } else {
            if (Timber.treeCount != 0)
                Timber.d("(Stack) Did not have previous item to compare")
            false
        }
    }
}
