/*
 * Receives pushed data; with `in T`, an Updatable<Any> can serve where an Updatable<String> is
 * asked for.
 */
package com.privivel.vinconnect.core

interface Updatable<in T> {
    fun update(data: T)
}
