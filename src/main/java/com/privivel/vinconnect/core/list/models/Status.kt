/*
 * The three load phases that NetworkState reports.
 */
package com.privivel.vinconnect.core.list.models

enum class Status {
    RUNNING, SUCCESS, FAILED
}
