/*
 * Supplies ValidateHomePhone instances. The module method takes nothing, so the factory keeps no
 * state, and a single instance held in a nested class is reused for all callers.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.customers.addInformation.use_case.ValidateHomePhone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the binding of CustomersModule.provideValidateHomePhone; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideValidateHomePhoneFactory implements Factory<ValidateHomePhone> {
  @Override
  public ValidateHomePhone get() {
    return provideValidateHomePhone();
  }

  public static CustomersModule_Companion_ProvideValidateHomePhoneFactory create() {
    // Hands back the one shared factory; no argument is needed, because nothing varies between
    // bindings.
    return InstanceHolder.INSTANCE;
  }

  public static ValidateHomePhone provideValidateHomePhone() {
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideValidateHomePhone());
  }

  /**
   * INSTANCE is created when this class is first touched, that is, on the first create call, and
   * JVM class-init rules make that happen once.
   */
  private static final class InstanceHolder {
    static final CustomersModule_Companion_ProvideValidateHomePhoneFactory INSTANCE = new CustomersModule_Companion_ProvideValidateHomePhoneFactory();
  }
}
