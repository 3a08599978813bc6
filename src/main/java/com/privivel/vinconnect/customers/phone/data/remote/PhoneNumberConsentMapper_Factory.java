package com.privivel.vinconnect.customers.phone.data.remote;

import dagger.internal.Factory;

/**
 * Builds PhoneNumberConsentMapper through its @Inject constructor; it has no dependencies, so one shared factory serves every request.
 */
public final class PhoneNumberConsentMapper_Factory implements Factory<PhoneNumberConsentMapper> {
  @Override
  public PhoneNumberConsentMapper get() {
    return newInstance();
  }

  public static PhoneNumberConsentMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneNumberConsentMapper newInstance() {
    return new PhoneNumberConsentMapper();
  }

  private static final class InstanceHolder {
    static final PhoneNumberConsentMapper_Factory INSTANCE = new PhoneNumberConsentMapper_Factory();
  }
}
