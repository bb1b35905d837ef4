/*
 * Builds SonListViewModel instances for dependency injection: it keeps a provider for the
 * BulletItemDao and, on each get(), asks that provider for a DAO and passes it to newInstance,
 * which calls the constructor directly.
 */
package com.example.bujoandroid.feature_bujo.presentation.son;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SonListViewModel_Factory implements Factory<SonListViewModel> {
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public SonListViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public SonListViewModel get() {
    // Each call fetches the DAO afresh from the provider and constructs a new view model; no
    // instance is cached here.
    return newInstance(bulletItemDaoProvider.get());
  }

  public static SonListViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    return new SonListViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  public static SonListViewModel_Factory create(Provider<BulletItemDao> bulletItemDaoProvider) {
    return new SonListViewModel_Factory(bulletItemDaoProvider);
  }

  public static SonListViewModel newInstance(BulletItemDao bulletItemDao) {
    return new SonListViewModel(bulletItemDao);
  }
}
