/*
 * Supplies the database Executor to Dagger by delegating each get() to the ThreadExecutors
 * module's providesDatabaseExecutor method and rejecting a null result.
 */
package com.privivel.vinconnect.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ThreadExecutors_ProvidesDatabaseExecutorFactory
    implements Factory<Executor> {
  private final ThreadExecutors module;

  public ThreadExecutors_ProvidesDatabaseExecutorFactory(ThreadExecutors module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return providesDatabaseExecutor(module);
  }

  public static ThreadExecutors_ProvidesDatabaseExecutorFactory create(ThreadExecutors module) {
    return new ThreadExecutors_ProvidesDatabaseExecutorFactory(module);
  }

  public static Executor providesDatabaseExecutor(ThreadExecutors instance) {
    // checkNotNullFromProvides throws instead of returning null, so a module method that yields
    // null fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesDatabaseExecutor());
  }
}
