/*
 * Supplies ValidateSuffix instances. With no dependencies to store, the factory is a stateless
 * singleton reached through a lazily loaded holder class.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.customers.addInformation.use_case.ValidateSuffix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the binding of CustomersModule.provideValidateSuffix; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideValidateSuffixFactory implements Factory<ValidateSuffix> {
  @Override
  public ValidateSuffix get() {
    return provideValidateSuffix();
  }

  public static CustomersModule_Companion_ProvideValidateSuffixFactory create() {
    // create performs no allocation; it returns the holder's instance, and each get() on it still
    // calls the module method.
    return InstanceHolder.INSTANCE;
  }

  public static ValidateSuffix provideValidateSuffix() {
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideValidateSuffix());
  }

  /**
   * The holder defers construction until the first create call, and the JVM guarantees this static
   * field is assigned only once.
   */
  private static final class InstanceHolder {
    static final CustomersModule_Companion_ProvideValidateSuffixFactory INSTANCE = new CustomersModule_Companion_ProvideValidateSuffixFactory();
  }
}
