/*
 * Injects the four dependencies of a CallDetailsFragment. The constructor and both create
 * overloads only store providers, and the javax.inject overload wraps each one first.
 * injectMembers then pulls one value from each provider. It reuses BaseFragment_MembersInjector's
 * static setters for the settings and network repository. This class's own injectBackStackManager
 * and injectGetCallTrackingPhoneNumberUseCase set the other two fields.
 */
package com.privivel.vinconnect.calls.presentation;

import com.privivel.vinconnect.calls.domain.usecases.GetCallTrackingPhoneNumberUseCase;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;
import com.privivel.vinconnect.util.BackStackManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CallDetailsFragment_MembersInjector implements MembersInjector<CallDetailsFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<BackStackManager> backStackManagerProvider;

  private final Provider<GetCallTrackingPhoneNumberUseCase> getCallTrackingPhoneNumberUseCaseProvider;

  public CallDetailsFragment_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<BackStackManager> backStackManagerProvider,
      Provider<GetCallTrackingPhoneNumberUseCase> getCallTrackingPhoneNumberUseCaseProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.backStackManagerProvider = backStackManagerProvider;
    this.getCallTrackingPhoneNumberUseCaseProvider = getCallTrackingPhoneNumberUseCaseProvider;
  }

  public static MembersInjector<CallDetailsFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<BackStackManager> backStackManagerProvider,
      Provider<GetCallTrackingPhoneNumberUseCase> getCallTrackingPhoneNumberUseCaseProvider) {
    // Each provider is stored as given, and nothing is fetched until injectMembers runs, so the
    // dependencies are resolved at injection time rather than when the injector is built.
    return new CallDetailsFragment_MembersInjector(settingsProvider, networkRepositoryProvider, backStackManagerProvider, getCallTrackingPhoneNumberUseCaseProvider);
  }

  public static MembersInjector<CallDetailsFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<BackStackManager> backStackManagerProvider,
      javax.inject.Provider<GetCallTrackingPhoneNumberUseCase> getCallTrackingPhoneNumberUseCaseProvider) {
    return new CallDetailsFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(backStackManagerProvider), Providers.asDaggerProvider(getCallTrackingPhoneNumberUseCaseProvider));
  }

  @Override
  public void injectMembers(CallDetailsFragment instance) {
    // The settings and network repository are set first, then the fragment's own two fields. Each
    // provider is asked for a value exactly once per injectMembers call.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectBackStackManager(instance, backStackManagerProvider.get());
    injectGetCallTrackingPhoneNumberUseCase(instance, getCallTrackingPhoneNumberUseCaseProvider.get());
  }

  public static void injectBackStackManager(CallDetailsFragment instance,
      BackStackManager backStackManager) {
    // This setter writes the field directly, so a caller can set a chosen BackStackManager on a
    // fragment without going through a provider.
    instance.backStackManager = backStackManager;
  }

  public static void injectGetCallTrackingPhoneNumberUseCase(CallDetailsFragment instance,
      GetCallTrackingPhoneNumberUseCase getCallTrackingPhoneNumberUseCase) {
    // Same direct field write as injectBackStackManager, applied to the
    // GetCallTrackingPhoneNumberUseCase field.
    instance.getCallTrackingPhoneNumberUseCase = getCallTrackingPhoneNumberUseCase;
  }
}
