/*
 * Builds SubListViewModel instances for dependency injection from four providers: a task-link DAO,
 * a bullet-item DAO, a task-link repository and the shared AppState. get() asks each provider for
 * a value and hands all four to newInstance, which calls the constructor directly; the two create
 * overloads give the same wiring from either javax.inject or Dagger provider types.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub;

import com.example.bujoandroid.core.AppState;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletTaskLinkDao;
import com.example.bujoandroid.feature_bujo.data.repository.BulletTaskLinkRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SubListViewModel_Factory implements Factory<SubListViewModel> {
  private final Provider<BulletTaskLinkDao> bulletTaskLinkDaoProvider;

  private final Provider<BulletItemDao> bulletItemDaoProvider;

  private final Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider;

  private final Provider<AppState> appStateProvider;

  public SubListViewModel_Factory(Provider<BulletTaskLinkDao> bulletTaskLinkDaoProvider,
      Provider<BulletItemDao> bulletItemDaoProvider,
      Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider,
      Provider<AppState> appStateProvider) {
    this.bulletTaskLinkDaoProvider = bulletTaskLinkDaoProvider;
    this.bulletItemDaoProvider = bulletItemDaoProvider;
    this.bulletTaskLinkRepositoryProvider = bulletTaskLinkRepositoryProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public SubListViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in
    // constructor-parameter order; every call yields a new view model, while whether the
    // dependencies themselves are shared depends on the providers.
    return newInstance(bulletTaskLinkDaoProvider.get(), bulletItemDaoProvider.get(), bulletTaskLinkRepositoryProvider.get(), appStateProvider.get());
  }

  public static SubListViewModel_Factory create(
      javax.inject.Provider<BulletTaskLinkDao> bulletTaskLinkDaoProvider,
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider,
      javax.inject.Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider,
      javax.inject.Provider<AppState> appStateProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so the stored fields all
    // share Dagger's Provider type; the argument order is positional and matches the
    // constructor's.
    return new SubListViewModel_Factory(Providers.asDaggerProvider(bulletTaskLinkDaoProvider), Providers.asDaggerProvider(bulletItemDaoProvider), Providers.asDaggerProvider(bulletTaskLinkRepositoryProvider), Providers.asDaggerProvider(appStateProvider));
  }

  public static SubListViewModel_Factory create(
      Provider<BulletTaskLinkDao> bulletTaskLinkDaoProvider,
      Provider<BulletItemDao> bulletItemDaoProvider,
      Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider,
      Provider<AppState> appStateProvider) {
    return new SubListViewModel_Factory(bulletTaskLinkDaoProvider, bulletItemDaoProvider, bulletTaskLinkRepositoryProvider, appStateProvider);
  }

  public static SubListViewModel newInstance(BulletTaskLinkDao bulletTaskLinkDao,
      BulletItemDao bulletItemDao, BulletTaskLinkRepository bulletTaskLinkRepository,
      AppState appState) {
    // Parameter order here mirrors SubListViewModel's constructor, so reordering either side needs
    // the other changed too.
    return new SubListViewModel(bulletTaskLinkDao, bulletItemDao, bulletTaskLinkRepository, appState);
  }
}
