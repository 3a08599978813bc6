/*
 * Single-method contract for implementers that can be asked to reload.
 */
package com.privivel.vinconnect.core.interfaces

interface Reloadable {
    fun reload()
}
