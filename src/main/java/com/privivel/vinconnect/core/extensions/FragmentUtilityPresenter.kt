/*
 * Marker interface with no members; implementers gain the showSnackBar extension.
 */
package com.privivel.vinconnect.core.extensions

interface FragmentUtilityPresenter
