/*
 * Fills the three injected fields of a RetrofitServiceBuilder instance from providers: a Gson
 * converter factory and two OkHttpClient instances told apart only by their names. The providers
 * are captured once at construction, either directly or through the create overload that adapts
 * javax.inject providers. injectMembers then pulls one value from each provider and writes it
 * through the static inject methods.
 */
package com.privivel.vinconnect.net;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitServiceBuilder_MembersInjector implements MembersInjector<RetrofitServiceBuilder> {
  private final Provider<GsonConverterFactory> gsonFactoryProvider;

  private final Provider<OkHttpClient> httpClientOAuthProvider;

  /**
   * Both client providers have the same type, so only argument position keeps the OAuth client and
   * the OAuth-only client apart; swapping them would still type-check and silently inject the
   * wrong client.
   */
  private final Provider<OkHttpClient> httpClientOAuthOnlyProvider;

  public RetrofitServiceBuilder_MembersInjector(
      Provider<GsonConverterFactory> gsonFactoryProvider,
      Provider<OkHttpClient> httpClientOAuthProvider,
      Provider<OkHttpClient> httpClientOAuthOnlyProvider) {
    this.gsonFactoryProvider = gsonFactoryProvider;
    this.httpClientOAuthProvider = httpClientOAuthProvider;
    this.httpClientOAuthOnlyProvider = httpClientOAuthOnlyProvider;
  }

  public static MembersInjector<RetrofitServiceBuilder> create(
      Provider<GsonConverterFactory> gsonFactoryProvider,
      Provider<OkHttpClient> httpClientOAuthProvider,
      Provider<OkHttpClient> httpClientOAuthOnlyProvider) {
    return new RetrofitServiceBuilder_MembersInjector(
        gsonFactoryProvider, httpClientOAuthProvider, httpClientOAuthOnlyProvider);
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, so both create overloads end
   * in the same constructor.
   */
  public static MembersInjector<RetrofitServiceBuilder> create(
      javax.inject.Provider<GsonConverterFactory> gsonFactoryProvider,
      javax.inject.Provider<OkHttpClient> httpClientOAuthProvider,
      javax.inject.Provider<OkHttpClient> httpClientOAuthOnlyProvider) {
    return new RetrofitServiceBuilder_MembersInjector(
        Providers.asDaggerProvider(gsonFactoryProvider),
        Providers.asDaggerProvider(httpClientOAuthProvider),
        Providers.asDaggerProvider(httpClientOAuthOnlyProvider));
  }

  /**
   * Calls get() on every provider on each call, so whether the builder receives fresh or shared
   * objects depends on how those providers are bound.
   */
  @Override
  public void injectMembers(RetrofitServiceBuilder instance) {
    injectGsonFactory(instance, gsonFactoryProvider.get());
    injectHttpClientOAuth(instance, httpClientOAuthProvider.get());
    injectHttpClientOAuthOnly(instance, httpClientOAuthOnlyProvider.get());
  }

  public static void injectGsonFactory(
      RetrofitServiceBuilder instance, GsonConverterFactory gsonFactory) {
    instance.gsonFactory = gsonFactory;
  }

  @Named("OAuthOkHttpClient")
  public static void injectHttpClientOAuth(
      RetrofitServiceBuilder instance, OkHttpClient httpClientOAuth) {
    instance.httpClientOAuth = httpClientOAuth;
  }

  @Named("OAuthOnlyOkHttpClient")
  public static void injectHttpClientOAuthOnly(
      RetrofitServiceBuilder instance, OkHttpClient httpClientOAuthOnly) {
    instance.httpClientOAuthOnly = httpClientOAuthOnly;
  }
}
