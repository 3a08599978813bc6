/*
 * Supplies TextDetailsViewModel to a Dagger graph by holding one provider per constructor
 * dependency and asking each for a value only when a view model is requested. Either create
 * overload wraps or keeps the eight providers and passes them to the constructor. get then reads
 * all eight and hands them to newInstance, which calls the view model's constructor. The factory
 * keeps no view model of its own, so every get call builds a new instance. Whether the
 * dependencies themselves are shared depends on how their providers were bound.
 */
package com.privivel.vinconnect.text;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase;
import com.privivel.vinconnect.text.domain.GetGenAIEnabledUseCase;
import com.privivel.vinconnect.text.domain.GetGenAIFlagEnabledUseCase;
import com.privivel.vinconnect.text.domain.GetIsGenMarketingContentEnabledUseCase;
import com.privivel.vinconnect.text.domain.GetSuggestEditsUseCase;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds TextDetailsViewModel from the settings, repository, GenAI use cases, lead batch use case and dispatcher.
 */
public final class TextDetailsViewModel_Factory implements Factory<TextDetailsViewModel> {
  /**
   * Providers are stored instead of their values, so nothing upstream is built when the factory is
   * made, and each one is read again on every get call.
   */
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<GetGenAIEnabledUseCase> getGenAIEnabledUseCaseProvider;

  private final Provider<GetGenAIFlagEnabledUseCase> getGenAIFlagEnabledUseCaseProvider;

  private final Provider<GetSuggestEditsUseCase> getSuggestEditsUseCaseProvider;

  private final Provider<GetIsGenMarketingContentEnabledUseCase> getIsGenMarketingContentEnabledUseCaseProvider;

  private final Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The constructor only stores the eight providers in parameter order. It neither checks them for
   * null nor calls them, so a null provider fails later in get with a NullPointerException.
   */
  public TextDetailsViewModel_Factory(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<GetGenAIEnabledUseCase> getGenAIEnabledUseCaseProvider,
      Provider<GetGenAIFlagEnabledUseCase> getGenAIFlagEnabledUseCaseProvider,
      Provider<GetSuggestEditsUseCase> getSuggestEditsUseCaseProvider,
      Provider<GetIsGenMarketingContentEnabledUseCase> getIsGenMarketingContentEnabledUseCaseProvider,
      Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.getGenAIEnabledUseCaseProvider = getGenAIEnabledUseCaseProvider;
    this.getGenAIFlagEnabledUseCaseProvider = getGenAIFlagEnabledUseCaseProvider;
    this.getSuggestEditsUseCaseProvider = getSuggestEditsUseCaseProvider;
    this.getIsGenMarketingContentEnabledUseCaseProvider = getIsGenMarketingContentEnabledUseCaseProvider;
    this.getCustomerLeadBatchListUseCaseProvider = getCustomerLeadBatchListUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TextDetailsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order,
    // settings first and dispatcher last. If one throws, the later ones are not asked and no view
    // model is built.
    return newInstance(settingsProvider.get(), networkRepositoryProvider.get(), getGenAIEnabledUseCaseProvider.get(), getGenAIFlagEnabledUseCaseProvider.get(), getSuggestEditsUseCaseProvider.get(), getIsGenMarketingContentEnabledUseCaseProvider.get(), getCustomerLeadBatchListUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers: Providers.asDaggerProvider wraps each
   * one into the dagger.internal.Provider type the fields need, and then the constructor is
   * called.
   */
  public static TextDetailsViewModel_Factory create(javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<GetGenAIEnabledUseCase> getGenAIEnabledUseCaseProvider,
      javax.inject.Provider<GetGenAIFlagEnabledUseCase> getGenAIFlagEnabledUseCaseProvider,
      javax.inject.Provider<GetSuggestEditsUseCase> getSuggestEditsUseCaseProvider,
      javax.inject.Provider<GetIsGenMarketingContentEnabledUseCase> getIsGenMarketingContentEnabledUseCaseProvider,
      javax.inject.Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TextDetailsViewModel_Factory(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(getGenAIEnabledUseCaseProvider), Providers.asDaggerProvider(getGenAIFlagEnabledUseCaseProvider), Providers.asDaggerProvider(getSuggestEditsUseCaseProvider), Providers.asDaggerProvider(getIsGenMarketingContentEnabledUseCaseProvider), Providers.asDaggerProvider(getCustomerLeadBatchListUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Overload for providers already of the dagger.internal type, which are passed through
   * unwrapped. A caller whose arguments have the dagger types lands here.
   */
  public static TextDetailsViewModel_Factory create(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<GetGenAIEnabledUseCase> getGenAIEnabledUseCaseProvider,
      Provider<GetGenAIFlagEnabledUseCase> getGenAIFlagEnabledUseCaseProvider,
      Provider<GetSuggestEditsUseCase> getSuggestEditsUseCaseProvider,
      Provider<GetIsGenMarketingContentEnabledUseCase> getIsGenMarketingContentEnabledUseCaseProvider,
      Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TextDetailsViewModel_Factory(settingsProvider, networkRepositoryProvider, getGenAIEnabledUseCaseProvider, getGenAIFlagEnabledUseCaseProvider, getSuggestEditsUseCaseProvider, getIsGenMarketingContentEnabledUseCaseProvider, getCustomerLeadBatchListUseCaseProvider, dispatcherProvider);
  }

  /**
   * Static path that builds the view model from ready values; get uses it, and it needs no
   * provider. It passes each argument straight to the constructor in the same order and adds no
   * null checks of its own.
   */
  public static TextDetailsViewModel newInstance(SharedPreferencesSettings settings,
      NetworkRepository networkRepository,
      GetGenAIEnabledUseCase getGenAIEnabledUseCase,
      GetGenAIFlagEnabledUseCase getGenAIFlagEnabledUseCase,
      GetSuggestEditsUseCase getSuggestEditsUseCase,
      GetIsGenMarketingContentEnabledUseCase getIsGenMarketingContentEnabledUseCase,
      GetCustomerLeadBatchListUseCase getCustomerLeadBatchListUseCase,
      CoroutineDispatcher dispatcher) {
    return new TextDetailsViewModel(settings, networkRepository, getGenAIEnabledUseCase, getGenAIFlagEnabledUseCase, getSuggestEditsUseCase, getIsGenMarketingContentEnabledUseCase, getCustomerLeadBatchListUseCase, dispatcher);
  }
}
