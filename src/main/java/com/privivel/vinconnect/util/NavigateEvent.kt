/*
 * Immutable event value naming one NavDestination, with data-class value equality.
 */
package com.privivel.vinconnect.util

data class NavigateEvent(val navDestination: NavDestination)
