/*
 * Supplies ValidateLastName instances. There are no inputs, so the stateless factory is kept as
 * one lazily created instance that every create call returns.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.customers.addInformation.use_case.ValidateLastName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the binding of CustomersModule.provideValidateLastName; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideValidateLastNameFactory implements Factory<ValidateLastName> {
  @Override
  public ValidateLastName get() {
    return provideValidateLastName();
  }

  public static CustomersModule_Companion_ProvideValidateLastNameFactory create() {
    // Reusing the holder's instance avoids a new allocation per binding; get() still asks the
    // module afresh on each call.
    return InstanceHolder.INSTANCE;
  }

  public static ValidateLastName provideValidateLastName() {
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideValidateLastName());
  }

  /**
   * Class initialisation of this holder runs once, on first use, giving a thread-safe lazy
   * singleton without synchronized blocks.
   */
  private static final class InstanceHolder {
    static final CustomersModule_Companion_ProvideValidateLastNameFactory INSTANCE = new CustomersModule_Companion_ProvideValidateLastNameFactory();
  }
}
