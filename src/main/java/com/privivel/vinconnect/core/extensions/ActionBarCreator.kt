/*
 * Pairs a label with a callback for use as a snackbar action.
 */
package com.privivel.vinconnect.core.extensions

class ActionBarCreator(val actionTitle: String, val action: () -> Unit)
