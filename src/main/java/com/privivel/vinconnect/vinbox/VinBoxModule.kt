/*
 * Binds four view models into a Dagger multibound map, each entry keyed by its own class, so
 * whatever injects that map can pick a ViewModel by class. The module is abstract because @Binds
 * methods have no body, and Dagger supplies each argument itself.
 */
package com.privivel.vinconnect.vinbox

import androidx.lifecycle.ViewModel

import com.privivel.vinconnect.core.di.ViewModelKey
import com.privivel.vinconnect.vinbox.requestAccess.notes.presentation.AddNoteRequestAccessViewModel
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel
import com.privivel.vinconnect.vinbox.requestDetails.presentation.RequestDetailsViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class VinBoxModule {

    /**
     * Dagger rejects two entries with the same key in one map, so each key here must name a
     * different class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RequestDetailsViewModel::class)
    internal abstract fun requestDetailViewModel(
        viewModel: RequestDetailsViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddNoteRequestAccessViewModel::class)
    internal abstract fun addNoteRequestAccessViewModel(
        viewModel: AddNoteRequestAccessViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CustomerRequestAccessViewModel::class)
    internal abstract fun customerRequestAccessViewModel(
        viewModel: CustomerRequestAccessViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VinBoxViewModel::class)
    internal abstract fun vinBoxViewModel(
        viewModel: VinBoxViewModel
    ): ViewModel
}
