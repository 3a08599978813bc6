/*
 * Supplies ValidateFirstName instances for injection. No provider fields are needed, so one shared
 * stateless factory, created lazily, answers every create call.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.customers.addInformation.use_case.ValidateFirstName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the binding of CustomersModule.provideValidateFirstName; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideValidateFirstNameFactory implements Factory<ValidateFirstName> {
  @Override
  public ValidateFirstName get() {
    return provideValidateFirstName();
  }

  public static CustomersModule_Companion_ProvideValidateFirstNameFactory create() {
    // Every caller gets the same factory object; get() still calls the module each time, so
    // sharing the factory does not share validators.
    return InstanceHolder.INSTANCE;
  }

  public static ValidateFirstName provideValidateFirstName() {
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideValidateFirstName());
  }

  /**
   * The JVM initialises this nested class on first access, which makes INSTANCE lazy and built
   * exactly once without explicit locking.
   */
  private static final class InstanceHolder {
    static final CustomersModule_Companion_ProvideValidateFirstNameFactory INSTANCE = new CustomersModule_Companion_ProvideValidateFirstNameFactory();
  }
}
