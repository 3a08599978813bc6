/*
 * Creates an EditBuyerViewModel from an UpdateLeadCoBuyerUseCase and a coroutine dispatcher. Both
 * are held as providers and resolved only inside get(). get() then passes them in that order to
 * the view model's constructor through newInstance.
 */
package com.privivel.vinconnect.leads.presentation;

import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadCoBuyerUseCase;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditBuyerViewModel_Factory implements Factory<EditBuyerViewModel> {
  private final Provider<UpdateLeadCoBuyerUseCase> updateLeadCoBuyerUseCaseProvider;

  /**
   * The dispatcher is injected rather than fixed in the view model, so the binding decides where
   * its coroutines run.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EditBuyerViewModel_Factory(Provider<UpdateLeadCoBuyerUseCase> updateLeadCoBuyerUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.updateLeadCoBuyerUseCaseProvider = updateLeadCoBuyerUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EditBuyerViewModel get() {
    // The use case is resolved before the dispatcher, and every call builds a separate view model.
    return newInstance(updateLeadCoBuyerUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static EditBuyerViewModel_Factory create(javax.inject.Provider<UpdateLeadCoBuyerUseCase> updateLeadCoBuyerUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider before they reach the
    // constructor.
    return new EditBuyerViewModel_Factory(Providers.asDaggerProvider(updateLeadCoBuyerUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static EditBuyerViewModel_Factory create(Provider<UpdateLeadCoBuyerUseCase> updateLeadCoBuyerUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EditBuyerViewModel_Factory(updateLeadCoBuyerUseCaseProvider, dispatcherProvider);
  }

  public static EditBuyerViewModel newInstance(UpdateLeadCoBuyerUseCase updateLeadCoBuyerUseCase, CoroutineDispatcher dispatcher) {
    // A direct constructor call, so the argument order must follow EditBuyerViewModel's
    // parameters.
    return new EditBuyerViewModel(updateLeadCoBuyerUseCase, dispatcher);
  }
}
