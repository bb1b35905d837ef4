/*
 * Creates ProViewModel objects from an AppState provider. get asks the provider each time and
 * passes the result to newInstance, and the create overload taking a javax.inject provider adapts
 * it before construction.
 */
package com.example.bujoandroid.core.components.pro;

import com.example.bujoandroid.core.AppState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProViewModel_Factory implements Factory<ProViewModel> {
  private final Provider<AppState> appStateProvider;

  public ProViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public ProViewModel get() {
    return newInstance(appStateProvider.get());
  }

  public static ProViewModel_Factory create(javax.inject.Provider<AppState> appStateProvider) {
    return new ProViewModel_Factory(Providers.asDaggerProvider(appStateProvider));
  }

  public static ProViewModel_Factory create(Provider<AppState> appStateProvider) {
    return new ProViewModel_Factory(appStateProvider);
  }

  /**
   * Builds the view model directly, for callers that already hold an AppState.
   */
  public static ProViewModel newInstance(AppState appState) {
    return new ProViewModel(appState);
  }
}
