/*
 * Makes AddNoteViewModel objects for Dagger, reading a NetworkRepository from the stored provider
 * on each get call. The two create overloads differ only in the provider type they take, and the
 * javax.inject one is wrapped into a Dagger provider first. Within this factory, newInstance is
 * the one place the constructor is called, so a change to AddNoteViewModel's constructor
 * parameters needs a matching change here.
 */
package com.privivel.vinconnect.customers.notes.viewmodels;

import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds AddNoteViewModel through its @Inject constructor from the providers of its dependencies.
 */
public final class AddNoteViewModel_Factory implements Factory<AddNoteViewModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public AddNoteViewModel_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public AddNoteViewModel get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static AddNoteViewModel_Factory create(javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    return new AddNoteViewModel_Factory(Providers.asDaggerProvider(networkRepositoryProvider));
  }

  public static AddNoteViewModel_Factory create(Provider<NetworkRepository> networkRepositoryProvider) {
    return new AddNoteViewModel_Factory(networkRepositoryProvider);
  }

  public static AddNoteViewModel newInstance(NetworkRepository networkRepository) {
    return new AddNoteViewModel(networkRepository);
  }
}
