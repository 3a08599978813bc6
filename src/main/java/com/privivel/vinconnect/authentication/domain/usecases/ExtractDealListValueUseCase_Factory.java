/*
 * Hands out ExtractDealListValueUseCase, which takes no dependencies. A single shared factory
 * object creates a new use case on every get().
 */
package com.privivel.vinconnect.authentication.domain.usecases;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExtractDealListValueUseCase_Factory implements Factory<ExtractDealListValueUseCase> {
  @Override
  public ExtractDealListValueUseCase get() {
    // Each call returns a new instance; only the factory itself is shared.
    return newInstance();
  }

  public static ExtractDealListValueUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExtractDealListValueUseCase newInstance() {
    return new ExtractDealListValueUseCase();
  }

  // The JVM initializes this holder class once, on the first create() call, so every caller gets
  // the same INSTANCE.
  private static final class InstanceHolder {
    private static final ExtractDealListValueUseCase_Factory INSTANCE = new ExtractDealListValueUseCase_Factory();
  }
}
