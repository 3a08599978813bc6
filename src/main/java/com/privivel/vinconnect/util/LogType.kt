/*
 * Log severities; stored entries keep the ordinal, so declaration order matters.
 */
package com.privivel.vinconnect.util

internal enum class LogType {
    Error, Info
}
