package com.privivel.vinconnect.util

object ObjectUtils {
    /** Null-safe equality: two nulls are equal. */
    fun equals(first: Any?, second: Any?): Boolean = first == second

    /** Equal and not null. */
    fun equalsNotNull(first: Any?, second: Any?): Boolean = first != null && first == second
}
