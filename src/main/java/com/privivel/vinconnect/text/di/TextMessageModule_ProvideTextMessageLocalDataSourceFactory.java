/*
 * Hands Dagger a TextMessageLocalDataSource that TextMessageModule builds from a
 * PermissionManager. get reads the permission manager provider on every call and delegates to the
 * static provide method. That method calls the module object and rejects a null result. Whether
 * the returned data source is shared or new depends on the module method.
 */
package com.privivel.vinconnect.text.di;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.text.data.TextMessageLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Provides the local text message data source.
 */
public final class TextMessageModule_ProvideTextMessageLocalDataSourceFactory implements Factory<TextMessageLocalDataSource> {
  private final Provider<PermissionManager> permissionManagerProvider;

  public TextMessageModule_ProvideTextMessageLocalDataSourceFactory(Provider<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public TextMessageLocalDataSource get() {
    // The permission manager provider is read before the module method runs, so a failure to
    // supply it surfaces here and no data source is built.
    return provideTextMessageLocalDataSource(permissionManagerProvider.get());
  }

  public static TextMessageModule_ProvideTextMessageLocalDataSourceFactory create(javax.inject.Provider<PermissionManager> permissionManagerProvider) {
    return new TextMessageModule_ProvideTextMessageLocalDataSourceFactory(Providers.asDaggerProvider(permissionManagerProvider));
  }

  public static TextMessageModule_ProvideTextMessageLocalDataSourceFactory create(Provider<PermissionManager> permissionManagerProvider) {
    return new TextMessageModule_ProvideTextMessageLocalDataSourceFactory(permissionManagerProvider);
  }

  public static TextMessageLocalDataSource provideTextMessageLocalDataSource(PermissionManager permissionManager) {
    return Preconditions.checkNotNullFromProvides(TextMessageModule.INSTANCE.provideTextMessageLocalDataSource(permissionManager));
  }
}
