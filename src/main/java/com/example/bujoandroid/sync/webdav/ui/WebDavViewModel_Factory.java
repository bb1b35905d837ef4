/*
 * Supplies WebDavViewModel instances to Dagger: get() asks the stored AppState provider for a
 * value and passes it to newInstance, which calls the constructor.
 */
package com.example.bujoandroid.sync.webdav.ui;

import com.example.bujoandroid.core.AppState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WebDavViewModel_Factory implements Factory<WebDavViewModel> {
  private final Provider<AppState> appStateProvider;

  public WebDavViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public WebDavViewModel get() {
    // Builds a new view model on every call and fetches the AppState from the provider each time
    // rather than keeping one.
    return newInstance(appStateProvider.get());
  }

  public static WebDavViewModel_Factory create(
      javax.inject.Provider<AppState> appStateProvider) {
    // Adapts the javax.inject provider so the factory only ever holds a Dagger Provider.
    return new WebDavViewModel_Factory(Providers.asDaggerProvider(appStateProvider));
  }

  public static WebDavViewModel_Factory create(Provider<AppState> appStateProvider) {
    return new WebDavViewModel_Factory(appStateProvider);
  }

  public static WebDavViewModel newInstance(AppState appState) {
    return new WebDavViewModel(appState);
  }
}
