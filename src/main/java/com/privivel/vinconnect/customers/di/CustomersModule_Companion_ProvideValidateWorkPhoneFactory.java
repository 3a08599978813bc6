/*
 * Supplies ValidateWorkPhone instances. The module method has no parameters, so the factory stores
 * nothing, and one shared instance serves all bindings.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.customers.addInformation.use_case.ValidateWorkPhone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the binding of CustomersModule.provideValidateWorkPhone; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideValidateWorkPhoneFactory implements Factory<ValidateWorkPhone> {
  @Override
  public ValidateWorkPhone get() {
    return provideValidateWorkPhone();
  }

  public static CustomersModule_Companion_ProvideValidateWorkPhoneFactory create() {
    // Returns the shared factory; since it is stateless, reusing it cannot leak values from one
    // binding to another.
    return InstanceHolder.INSTANCE;
  }

  public static ValidateWorkPhone provideValidateWorkPhone() {
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideValidateWorkPhone());
  }

  /**
   * Lazily initialised on first access by JVM class loading, which also makes the one-time
   * creation of INSTANCE thread-safe.
   */
  private static final class InstanceHolder {
    static final CustomersModule_Companion_ProvideValidateWorkPhoneFactory INSTANCE = new CustomersModule_Companion_ProvideValidateWorkPhoneFactory();
  }
}
