/*
 * Supplies ValidateZipCode instances. The factory holds no providers, so a single lazily created
 * instance is returned by every create call.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.customers.addInformation.use_case.ValidateZipCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the binding of CustomersModule.provideValidateZipCode; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideValidateZipCodeFactory implements Factory<ValidateZipCode> {
  @Override
  public ValidateZipCode get() {
    return provideValidateZipCode();
  }

  public static CustomersModule_Companion_ProvideValidateZipCodeFactory create() {
    // No new factory is made per call; each get() on the shared one calls the module again.
    return InstanceHolder.INSTANCE;
  }

  public static ValidateZipCode provideValidateZipCode() {
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideValidateZipCode());
  }

  /**
   * This static field is set once, when the JVM first initialises the holder, which is the first
   * time create runs.
   */
  private static final class InstanceHolder {
    static final CustomersModule_Companion_ProvideValidateZipCodeFactory INSTANCE = new CustomersModule_Companion_ProvideValidateZipCodeFactory();
  }
}
