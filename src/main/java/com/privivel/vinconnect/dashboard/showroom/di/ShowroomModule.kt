/*
 * Registers LegacyShowroomVisitViewModel in Dagger's ViewModel map, keyed by its class through
 * ViewModelKey. The abstract @Binds method has no body, and Dagger supplies the injected instance.
 */
package com.privivel.vinconnect.dashboard.showroom.di

import androidx.lifecycle.ViewModel
import com.privivel.vinconnect.core.di.ViewModelKey
import com.privivel.vinconnect.dashboard.showroom.view.LegacyShowroomVisitViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ShowroomModule
{
    @Binds
    @IntoMap
    @ViewModelKey(LegacyShowroomVisitViewModel::class)
    abstract fun bindShowroomVisitConfigViewModel(viewModel: LegacyShowroomVisitViewModel): ViewModel
}
