/*
 * Adapts a ViewModelAssistedFactory to the AbstractSavedStateViewModelFactory contract, so the
 * ViewModel it builds receives the SavedStateHandle tied to the given owner and default arguments.
 */
package com.privivel.vinconnect.core.di

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class GenericSavedStateViewModelFactory<V : ViewModel>(
    private val viewModelFactory: ViewModelAssistedFactory<V>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * The key and requested class are ignored and the cast is unchecked, so asking for a class
     * other than V only fails where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) =
        viewModelFactory.create(handle) as T
}
