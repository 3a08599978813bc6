/*
 * Supplies LeadHistoryItemMapper instances to Dagger from a single UserDealerRepositoryImpl
 * provider. The provider is stored when the factory is created and read on every get(). Its value
 * goes through newInstance into the mapper's constructor.
 */
package com.privivel.vinconnect.leads.presentation.mapper;

import com.privivel.vinconnect.leads.repository.UserDealerRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadHistoryItemMapper_Factory implements Factory<LeadHistoryItemMapper> {
  private final Provider<UserDealerRepositoryImpl> userRepoProvider;

  public LeadHistoryItemMapper_Factory(Provider<UserDealerRepositoryImpl> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public LeadHistoryItemMapper get() {
    return newInstance(userRepoProvider.get());
  }

  /**
   * Wraps a javax.inject provider so it can be stored in the dagger.internal.Provider field.
   */
  public static LeadHistoryItemMapper_Factory create(
      javax.inject.Provider<UserDealerRepositoryImpl> userRepoProvider) {
    return new LeadHistoryItemMapper_Factory(Providers.asDaggerProvider(userRepoProvider));
  }

  public static LeadHistoryItemMapper_Factory create(
      Provider<UserDealerRepositoryImpl> userRepoProvider) {
    return new LeadHistoryItemMapper_Factory(userRepoProvider);
  }

  /**
   * Constructs the mapper directly from a repository that has already been obtained.
   */
  public static LeadHistoryItemMapper newInstance(UserDealerRepositoryImpl userRepo) {
    return new LeadHistoryItemMapper(userRepo);
  }
}
