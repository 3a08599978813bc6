/*
 * Fills the injectable fields of a TradeInAddFragment from three providers. injectMembers pulls
 * one value from each provider on every call. It hands the settings and network repository to
 * BaseFragment_MembersInjector, which sets the fields inherited from the base fragment, and then
 * sets the fragment's own view model factory. The two static create overloads accept either
 * javax.inject or Dagger providers. The javax.inject ones are wrapped first, so both paths build
 * the same kind of injector.
 */
package com.privivel.vinconnect.leads;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TradeInAddFragment_MembersInjector implements MembersInjector<TradeInAddFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TradeInAddFragment_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TradeInAddFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TradeInAddFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<TradeInAddFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TradeInAddFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  // Each call queries every provider again and overwrites all three fields, so a second injection
  // on the same fragment replaces whatever the first one set. The base-class fields are always
  // assigned before viewModelFactory.
  @Override
  public void injectMembers(TradeInAddFragment instance) {
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static so that it can be called without an injector instance. It assigns the field directly,
  // so viewModelFactory in TradeInAddFragment must stay visible to this package; making it private
  // stops this line compiling.
  public static void injectViewModelFactory(TradeInAddFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
