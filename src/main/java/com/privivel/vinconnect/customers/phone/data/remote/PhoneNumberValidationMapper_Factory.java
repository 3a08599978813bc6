package com.privivel.vinconnect.customers.phone.data.remote;

import dagger.internal.Factory;

/**
 * Builds PhoneNumberValidationMapper through its @Inject constructor; it has no dependencies, so one shared factory serves every request.
 */
public final class PhoneNumberValidationMapper_Factory implements Factory<PhoneNumberValidationMapper> {
  @Override
  public PhoneNumberValidationMapper get() {
    return newInstance();
  }

  public static PhoneNumberValidationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneNumberValidationMapper newInstance() {
    return new PhoneNumberValidationMapper();
  }

  private static final class InstanceHolder {
    static final PhoneNumberValidationMapper_Factory INSTANCE = new PhoneNumberValidationMapper_Factory();
  }
}
