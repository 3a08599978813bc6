/*
 * Supplies ValidateMobilePhone instances; the form validator factory receives them through its
 * mobile-phone provider. The factory takes no inputs and holds no state, so create always returns
 * one shared instance.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.customers.addInformation.use_case.ValidateMobilePhone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the binding of CustomersModule.provideValidateMobilePhone; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideValidateMobilePhoneFactory implements Factory<ValidateMobilePhone> {
  @Override
  public ValidateMobilePhone get() {
    return provideValidateMobilePhone();
  }

  public static CustomersModule_Companion_ProvideValidateMobilePhoneFactory create() {
    // The same factory object comes back on every call, which is harmless because it has no fields
    // to differ.
    return InstanceHolder.INSTANCE;
  }

  public static ValidateMobilePhone provideValidateMobilePhone() {
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideValidateMobilePhone());
  }

  /**
   * Built on the first access to INSTANCE; the JVM runs this class's static initialiser once, so
   * concurrent first calls still see a single factory.
   */
  private static final class InstanceHolder {
    static final CustomersModule_Companion_ProvideValidateMobilePhoneFactory INSTANCE = new CustomersModule_Companion_ProvideValidateMobilePhoneFactory();
  }
}
