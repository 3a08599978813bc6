/*
 * Contract for showing or hiding a given FloatingActionButton, with each call also passing an
 * integer position.
 */
package com.privivel.vinconnect.core.interfaces

import com.google.android.material.floatingactionbutton.FloatingActionButton

interface FabDetails {
    fun setFab(fab: FloatingActionButton, position: Int)

    fun hideFab(fab: FloatingActionButton, position: Int)
}
