/*
 * Supplies a LeadHistoryItemMapper by calling LeadModule's providesLeadHistoryItemMapper with a
 * UserDealerRepositoryImpl. The factory holds only the module and a provider for that repository
 * class. Each get() resolves the repository, passes both to the static helper and null-checks the
 * module's result before returning it.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.leads.presentation.mapper.LeadHistoryItemMapper;
import com.privivel.vinconnect.leads.repository.UserDealerRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesLeadHistoryItemMapperFactory implements Factory<LeadHistoryItemMapper> {
  private final LeadModule module;

  /**
   * Typed on the concrete UserDealerRepositoryImpl class, so whatever provider is bound must yield
   * that class or a subclass.
   */
  private final Provider<UserDealerRepositoryImpl> userDealerRepositoryImplProvider;

  public LeadModule_ProvidesLeadHistoryItemMapperFactory(LeadModule module,
      Provider<UserDealerRepositoryImpl> userDealerRepositoryImplProvider) {
    this.module = module;
    this.userDealerRepositoryImplProvider = userDealerRepositoryImplProvider;
  }

  @Override
  public LeadHistoryItemMapper get() {
    // The repository is resolved here, not in the constructor, so building the factory never
    // touches the repository provider.
    return providesLeadHistoryItemMapper(module, userDealerRepositoryImplProvider.get());
  }

  public static LeadModule_ProvidesLeadHistoryItemMapperFactory create(LeadModule module,
      javax.inject.Provider<UserDealerRepositoryImpl> userDealerRepositoryImplProvider) {
    // Wraps a javax.inject provider into Dagger's Provider type; the other overload stores a
    // Dagger provider unchanged.
    return new LeadModule_ProvidesLeadHistoryItemMapperFactory(module, Providers.asDaggerProvider(userDealerRepositoryImplProvider));
  }

  public static LeadModule_ProvidesLeadHistoryItemMapperFactory create(LeadModule module,
      Provider<UserDealerRepositoryImpl> userDealerRepositoryImplProvider) {
    return new LeadModule_ProvidesLeadHistoryItemMapperFactory(module, userDealerRepositoryImplProvider);
  }

  public static LeadHistoryItemMapper providesLeadHistoryItemMapper(LeadModule instance, UserDealerRepositoryImpl userDealerRepositoryImpl) {
    // Throws a NullPointerException instead of returning null if the module method yields no
    // mapper.
    return Preconditions.checkNotNullFromProvides(instance.providesLeadHistoryItemMapper(userDealerRepositoryImpl));
  }
}
