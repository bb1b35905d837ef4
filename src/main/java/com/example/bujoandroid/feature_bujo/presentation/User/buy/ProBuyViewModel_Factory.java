/*
 * Builds ProBuyViewModel instances. get() resolves AppState from the stored provider and passes it
 * to newInstance, which calls the constructor. The javax.inject create overload first wraps its
 * provider with Providers.asDaggerProvider.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.buy;

import com.example.bujoandroid.core.AppState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProBuyViewModel_Factory implements Factory<ProBuyViewModel> {
  private final Provider<AppState> appStateProvider;

  public ProBuyViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public ProBuyViewModel get() {
    // AppState is fetched on each call, not at construction, so the factory can exist before any
    // AppState is resolved.
    return newInstance(appStateProvider.get());
  }

  public static ProBuyViewModel_Factory create(
      javax.inject.Provider<AppState> appStateProvider) {
    return new ProBuyViewModel_Factory(Providers.asDaggerProvider(appStateProvider));
  }

  public static ProBuyViewModel_Factory create(Provider<AppState> appStateProvider) {
    return new ProBuyViewModel_Factory(appStateProvider);
  }

  public static ProBuyViewModel newInstance(AppState appState) {
    return new ProBuyViewModel(appState);
  }
}
