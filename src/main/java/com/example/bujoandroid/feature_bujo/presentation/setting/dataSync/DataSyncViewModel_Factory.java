/*
 * Builds DataSyncViewModel instances from two providers, one for AppState and one for
 * ChangeLogDao. get() pulls one value from each and passes both to newInstance, which calls the
 * view model constructor. The two create overloads accept javax.inject or Dagger providers and
 * store them the same way.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync;

import com.example.bujoandroid.core.AppState;
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSyncViewModel_Factory implements Factory<DataSyncViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<ChangeLogDao> changeLogDaoProvider;

  public DataSyncViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<ChangeLogDao> changeLogDaoProvider) {
    this.appStateProvider = appStateProvider;
    this.changeLogDaoProvider = changeLogDaoProvider;
  }

  @Override
  public DataSyncViewModel get() {
    // Arguments are passed in constructor order, AppState first and ChangeLogDao second. Each call
    // builds a new view model and asks both providers again.
    return newInstance(appStateProvider.get(), changeLogDaoProvider.get());
  }

  public static DataSyncViewModel_Factory create(javax.inject.Provider<AppState> appStateProvider,
      javax.inject.Provider<ChangeLogDao> changeLogDaoProvider) {
    // Each javax.inject provider is wrapped separately so the constructor receives Dagger
    // providers for both dependencies.
    return new DataSyncViewModel_Factory(Providers.asDaggerProvider(appStateProvider), Providers.asDaggerProvider(changeLogDaoProvider));
  }

  public static DataSyncViewModel_Factory create(Provider<AppState> appStateProvider,
      Provider<ChangeLogDao> changeLogDaoProvider) {
    return new DataSyncViewModel_Factory(appStateProvider, changeLogDaoProvider);
  }

  /**
   * Callers that already hold both dependencies can build the view model here without going
   * through any provider.
   */
  public static DataSyncViewModel newInstance(AppState appState, ChangeLogDao changeLogDao) {
    return new DataSyncViewModel(appState, changeLogDao);
  }
}
