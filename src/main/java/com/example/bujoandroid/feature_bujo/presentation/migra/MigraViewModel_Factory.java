/*
 * Builds MigraViewModel from a BulletItemDao that the stored provider resolves inside get(), not
 * when the factory is built. Both create() overloads return a fresh factory. newInstance()
 * constructs directly when a DAO instance is already available.
 */
package com.example.bujoandroid.feature_bujo.presentation.migra;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MigraViewModel_Factory implements Factory<MigraViewModel> {
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public MigraViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public MigraViewModel get() {
    // The provider is asked once per get(), so each view model gets the DAO that the provider
    // returns at that call.
    return newInstance(bulletItemDaoProvider.get());
  }

  /**
   * Adapts the javax.inject provider into Dagger's Provider type through
   * Providers.asDaggerProvider before storing it.
   */
  public static MigraViewModel_Factory create(javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    return new MigraViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  public static MigraViewModel_Factory create(Provider<BulletItemDao> bulletItemDaoProvider) {
    return new MigraViewModel_Factory(bulletItemDaoProvider);
  }

  public static MigraViewModel newInstance(BulletItemDao bulletItemDao) {
    return new MigraViewModel(bulletItemDao);
  }
}
