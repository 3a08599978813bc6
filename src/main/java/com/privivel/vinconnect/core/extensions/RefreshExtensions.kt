/*
 * Wraps a pull-to-refresh listener around a plain no-argument callback.
 */
package com.privivel.vinconnect.core.extensions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

fun SwipeRefreshLayout.onRefresh(action: () -> Unit) {
    setOnRefreshListener { action() }
}
