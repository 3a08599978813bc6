/*
 * Sets the back stack manager field of a LeadDetailsActivity, asking the stored provider for a
 * value on every injectMembers call.
 */
package com.privivel.vinconnect.leads.leaddetail;

import com.privivel.vinconnect.util.BackStackManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadDetailsActivity_MembersInjector implements MembersInjector<LeadDetailsActivity> {
  private final Provider<BackStackManager> backStackManagerProvider;

  public LeadDetailsActivity_MembersInjector(Provider<BackStackManager> backStackManagerProvider) {
    this.backStackManagerProvider = backStackManagerProvider;
  }

  public static MembersInjector<LeadDetailsActivity> create(
      Provider<BackStackManager> backStackManagerProvider) {
    return new LeadDetailsActivity_MembersInjector(backStackManagerProvider);
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider before storing it, so both
   * overloads produce the same injector.
   */
  public static MembersInjector<LeadDetailsActivity> create(
      javax.inject.Provider<BackStackManager> backStackManagerProvider) {
    return new LeadDetailsActivity_MembersInjector(Providers.asDaggerProvider(backStackManagerProvider));
  }

  @Override
  public void injectMembers(LeadDetailsActivity instance) {
    injectBackStackManager(instance, backStackManagerProvider.get());
  }

  /**
   * Assigns the field directly, so LeadDetailsActivity must declare backStackManager with at least
   * package visibility.
   */
  public static void injectBackStackManager(LeadDetailsActivity instance,
      BackStackManager backStackManager) {
    instance.backStackManager = backStackManager;
  }
}
