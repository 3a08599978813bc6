/*
 * Makes any injection of ViewModelProvider.Factory receive the injected ViewModelFactory without a
 * provider method body.
 */
package com.privivel.vinconnect.core

import androidx.lifecycle.ViewModelProvider
import com.privivel.vinconnect.core.di.ViewModelFactory
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelFactoryModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
