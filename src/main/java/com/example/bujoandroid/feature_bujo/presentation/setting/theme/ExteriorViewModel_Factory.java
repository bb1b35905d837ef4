/*
 * Builds an ExteriorViewModel for dependency injection. get asks the stored AppState provider for
 * a value on each call and passes it to newInstance. Either create overload makes a factory: one
 * takes a javax.inject Provider and wraps it, the other takes a Dagger Provider as is.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.theme;

import com.example.bujoandroid.core.AppState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExteriorViewModel_Factory implements Factory<ExteriorViewModel> {
  private final Provider<AppState> appStateProvider;

  public ExteriorViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public ExteriorViewModel get() {
    // Nothing is cached here, so every call constructs a new view model.
    return newInstance(appStateProvider.get());
  }

  public static ExteriorViewModel_Factory create(javax.inject.Provider<AppState> appStateProvider) {
    return new ExteriorViewModel_Factory(Providers.asDaggerProvider(appStateProvider));
  }

  public static ExteriorViewModel_Factory create(Provider<AppState> appStateProvider) {
    return new ExteriorViewModel_Factory(appStateProvider);
  }

  public static ExteriorViewModel newInstance(AppState appState) {
    return new ExteriorViewModel(appState);
  }
}
