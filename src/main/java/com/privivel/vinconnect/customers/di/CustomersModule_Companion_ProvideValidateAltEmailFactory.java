/*
 * Hands out ValidateAlternativeEmail instances. The module method takes no arguments, so the
 * factory has no fields and one shared instance of it serves every caller.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.customers.addInformation.use_case.ValidateAlternativeEmail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the binding of CustomersModule.provideValidateAltEmail; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideValidateAltEmailFactory implements Factory<ValidateAlternativeEmail> {
  @Override
  public ValidateAlternativeEmail get() {
    return provideValidateAltEmail();
  }

  public static CustomersModule_Companion_ProvideValidateAltEmailFactory create() {
    // No allocation happens here: create returns the holder's single instance, and that is enough
    // because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static ValidateAlternativeEmail provideValidateAltEmail() {
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideValidateAltEmail());
  }

  /**
   * The holder class is initialised only when create first touches INSTANCE, so the shared factory
   * is built lazily and exactly once, under JVM class-init locking.
   */
  private static final class InstanceHolder {
    static final CustomersModule_Companion_ProvideValidateAltEmailFactory INSTANCE = new CustomersModule_Companion_ProvideValidateAltEmailFactory();
  }
}
