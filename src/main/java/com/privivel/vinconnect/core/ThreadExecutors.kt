/*
 * Gives Dagger one app-wide Executor backed by five fixed threads, which callers reach only by
 * injecting it with @Named("DbExecutor").
 */
package com.privivel.vinconnect.core

import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Named
import javax.inject.Singleton

@Module
class ThreadExecutors {

    @Provides
    @Singleton
    @Named("DbExecutor")
    fun providesDatabaseExecutor(): Executor {
        return Executors.newFixedThreadPool(5)
    }
}
