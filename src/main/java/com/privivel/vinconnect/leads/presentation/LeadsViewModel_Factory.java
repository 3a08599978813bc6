/*
 * Builds LeadsViewModel instances for Dagger by holding one provider per constructor argument and
 * resolving all six whenever a view model is requested. A create overload stores the providers,
 * get() reads a value from each one and passes the values to newInstance, and newInstance makes
 * the single constructor call. Because get() asks every provider again, each call returns a new
 * view model. Whether its use cases, settings and dispatcher are new or shared depends on how the
 * supplied providers are scoped.
 */
package com.privivel.vinconnect.leads.presentation;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.leads.domain.GetUserLeadCollection;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadBucketUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetManagerAdminLeadUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LeadsViewModel_Factory implements Factory<LeadsViewModel> {
  private final Provider<GetLeadBucketUseCase> getLeadBucketUseCaseProvider;

  /**
   * Supplies the GetUserLeadCollection passed as the view model's second constructor argument,
   * whatever the field name says.
   */
  private final Provider<GetUserLeadCollection> getSalesAssignmentsUseCaseProvider;

  /**
   * Supplies the GetManagerAdminLeadUseCase passed as the third constructor argument.
   */
  private final Provider<GetManagerAdminLeadUseCase> getNoSalesSalesAssignmentsUseCaseProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  /**
   * Supplies the CoroutineDispatcher handed to the view model as its last argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LeadsViewModel_Factory(Provider<GetLeadBucketUseCase> getLeadBucketUseCaseProvider,
      Provider<GetUserLeadCollection> getSalesAssignmentsUseCaseProvider,
      Provider<GetManagerAdminLeadUseCase> getNoSalesSalesAssignmentsUseCaseProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getLeadBucketUseCaseProvider = getLeadBucketUseCaseProvider;
    this.getSalesAssignmentsUseCaseProvider = getSalesAssignmentsUseCaseProvider;
    this.getNoSalesSalesAssignmentsUseCaseProvider = getNoSalesSalesAssignmentsUseCaseProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.settingsProvider = settingsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LeadsViewModel get() {
    // Providers are read left to right in constructor-argument order. If one throws, for example
    // the settings provider, the providers before it have already been asked and no view model is
    // built.
    return newInstance(getLeadBucketUseCaseProvider.get(), getSalesAssignmentsUseCaseProvider.get(), getNoSalesSalesAssignmentsUseCaseProvider.get(), permissionManagerProvider.get(), settingsProvider.get(), dispatcherProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and wraps each with Providers.asDaggerProvider, so every
   * field holds the dagger.internal.Provider type that get() reads from.
   */
  public static LeadsViewModel_Factory create(
      javax.inject.Provider<GetLeadBucketUseCase> getLeadBucketUseCaseProvider,
      javax.inject.Provider<GetUserLeadCollection> getSalesAssignmentsUseCaseProvider,
      javax.inject.Provider<GetManagerAdminLeadUseCase> getNoSalesSalesAssignmentsUseCaseProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LeadsViewModel_Factory(Providers.asDaggerProvider(getLeadBucketUseCaseProvider), Providers.asDaggerProvider(getSalesAssignmentsUseCaseProvider), Providers.asDaggerProvider(getNoSalesSalesAssignmentsUseCaseProvider), Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider; they are stored without
   * wrapping.
   */
  public static LeadsViewModel_Factory create(
      Provider<GetLeadBucketUseCase> getLeadBucketUseCaseProvider,
      Provider<GetUserLeadCollection> getSalesAssignmentsUseCaseProvider,
      Provider<GetManagerAdminLeadUseCase> getNoSalesSalesAssignmentsUseCaseProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LeadsViewModel_Factory(getLeadBucketUseCaseProvider, getSalesAssignmentsUseCaseProvider, getNoSalesSalesAssignmentsUseCaseProvider, permissionManagerProvider, settingsProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. get() also ends here, so
   * both routes share one constructor call.
   */
  public static LeadsViewModel newInstance(GetLeadBucketUseCase getLeadBucketUseCase,
      GetUserLeadCollection getSalesAssignmentsUseCase,
      GetManagerAdminLeadUseCase getNoSalesSalesAssignmentsUseCase,
      PermissionManager permissionManager, SharedPreferencesSettings settings,
      CoroutineDispatcher dispatcher) {
    return new LeadsViewModel(getLeadBucketUseCase, getSalesAssignmentsUseCase, getNoSalesSalesAssignmentsUseCase, permissionManager, settings, dispatcher);
  }
}
