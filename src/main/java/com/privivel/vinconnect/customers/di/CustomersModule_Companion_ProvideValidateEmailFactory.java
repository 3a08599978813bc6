/*
 * Supplies ValidateEmail instances. With no inputs to hold, the factory is stateless, and every
 * create call returns the same lazily built instance.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.customers.addInformation.use_case.ValidateEmail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the binding of CustomersModule.provideValidateEmail; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideValidateEmailFactory implements Factory<ValidateEmail> {
  @Override
  public ValidateEmail get() {
    return provideValidateEmail();
  }

  public static CustomersModule_Companion_ProvideValidateEmailFactory create() {
    // Returns the holder's instance instead of constructing one, since a stateless factory can be
    // shared freely.
    return InstanceHolder.INSTANCE;
  }

  public static ValidateEmail provideValidateEmail() {
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideValidateEmail());
  }

  /**
   * Loaded only on the first create call; JVM class initialisation guarantees INSTANCE is
   * constructed once even with concurrent callers.
   */
  private static final class InstanceHolder {
    static final CustomersModule_Companion_ProvideValidateEmailFactory INSTANCE = new CustomersModule_Companion_ProvideValidateEmailFactory();
  }
}
