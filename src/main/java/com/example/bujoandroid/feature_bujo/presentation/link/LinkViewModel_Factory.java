/*
 * Builds LinkViewModel from a BulletItemDao that a stored provider fetches when get() runs, not
 * when the factory is built. Either create() overload returns a new factory. newInstance() skips
 * providers when the caller already holds a DAO.
 */
package com.example.bujoandroid.feature_bujo.presentation.link;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LinkViewModel_Factory implements Factory<LinkViewModel> {
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public LinkViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public LinkViewModel get() {
    // The DAO is requested again on each get(), so every new view model receives whatever the
    // provider returns at that moment.
    return newInstance(bulletItemDaoProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so the field keeps a single
   * Provider type.
   */
  public static LinkViewModel_Factory create(javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    return new LinkViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  public static LinkViewModel_Factory create(Provider<BulletItemDao> bulletItemDaoProvider) {
    return new LinkViewModel_Factory(bulletItemDaoProvider);
  }

  public static LinkViewModel newInstance(BulletItemDao bulletItemDao) {
    return new LinkViewModel(bulletItemDao);
  }
}
