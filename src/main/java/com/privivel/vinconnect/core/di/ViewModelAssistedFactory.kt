/*
 * Builds one ViewModel type from a SavedStateHandle supplied at creation time.
 */
package com.privivel.vinconnect.core.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

interface ViewModelAssistedFactory<T : ViewModel> {
    fun create(handle: SavedStateHandle): T
}
