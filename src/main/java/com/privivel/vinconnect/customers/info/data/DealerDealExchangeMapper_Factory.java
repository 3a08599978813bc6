/*
 * Hands out DealerDealExchangeMapper instances, which need no dependencies. create() always
 * returns one shared factory object, while get() and newInstance() build a new mapper on every
 * call.
 */
package com.privivel.vinconnect.customers.info.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DealerDealExchangeMapper_Factory implements Factory<DealerDealExchangeMapper> {
  @Override
  public DealerDealExchangeMapper get() {
    return newInstance();
  }

  public static DealerDealExchangeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DealerDealExchangeMapper newInstance() {
    return new DealerDealExchangeMapper();
  }

  // The holder class delays creating the shared factory until create() first touches it, and class
  // initialization runs that creation once.
  private static final class InstanceHolder {
    static final DealerDealExchangeMapper_Factory INSTANCE = new DealerDealExchangeMapper_Factory();
  }
}
