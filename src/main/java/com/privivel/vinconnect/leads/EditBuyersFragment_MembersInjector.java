/*
 * Sets the injected fields of an EditBuyersFragment. injectMembers pulls one value from each of
 * the three providers at injection time. The settings and network repository go through
 * BaseFragment_MembersInjector because those fields belong to the base fragment, and the view
 * model factory is written straight to the fragment's own field. The two create overloads build
 * the same injector, with the javax.inject variant adapting its providers first.
 */
package com.privivel.vinconnect.leads;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditBuyersFragment_MembersInjector implements MembersInjector<EditBuyersFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EditBuyersFragment_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditBuyersFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EditBuyersFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * Providers.asDaggerProvider converts each javax.inject provider, so the constructor only sees
   * Dagger providers.
   */
  public static MembersInjector<EditBuyersFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EditBuyersFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(EditBuyersFragment instance) {
    // Fields of the base class are filled before the subclass's own field.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditBuyersFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is a plain field write, so the field must not be private for this class to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
