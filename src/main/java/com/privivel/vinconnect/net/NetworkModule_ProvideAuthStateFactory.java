/*
 * Supplies an AuthState to Dagger by forwarding each get() to NetworkModule.provideAuthState;
 * nothing is cached here, so each call asks the module again.
 */
package com.privivel.vinconnect.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.openid.appauth.AuthState;

public final class NetworkModule_ProvideAuthStateFactory implements Factory<AuthState> {
  private final NetworkModule module;

  public NetworkModule_ProvideAuthStateFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AuthState get() {
    return provideAuthState(module);
  }

  public static NetworkModule_ProvideAuthStateFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAuthStateFactory(module);
  }

  public static AuthState provideAuthState(NetworkModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthState());
  }
}
