/*
 * Supplies MyLoginViewModel instances to Dagger: get() pulls an AppState from the held provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.example.bujoandroid.wxapi;

import com.example.bujoandroid.core.AppState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyLoginViewModel_Factory implements Factory<MyLoginViewModel> {
  private final Provider<AppState> appStateProvider;

  public MyLoginViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public MyLoginViewModel get() {
    // Every call constructs a fresh view model with whatever AppState the provider returns at that
    // moment.
    return newInstance(appStateProvider.get());
  }

  public static MyLoginViewModel_Factory create(
      javax.inject.Provider<AppState> appStateProvider) {
    // Converts the javax.inject provider so the stored field is always a Dagger Provider.
    return new MyLoginViewModel_Factory(Providers.asDaggerProvider(appStateProvider));
  }

  public static MyLoginViewModel_Factory create(Provider<AppState> appStateProvider) {
    return new MyLoginViewModel_Factory(appStateProvider);
  }

  public static MyLoginViewModel newInstance(AppState appState) {
    return new MyLoginViewModel(appState);
  }
}
