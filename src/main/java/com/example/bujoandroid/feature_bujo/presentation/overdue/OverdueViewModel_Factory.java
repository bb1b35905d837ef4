/*
 * Builds OverdueViewModel instances for Dagger. The constructor stores a BulletItemDao provider,
 * and each get() call takes a DAO from that provider and passes it to newInstance, which calls the
 * view model constructor.
 */
package com.example.bujoandroid.feature_bujo.presentation.overdue;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OverdueViewModel_Factory implements Factory<OverdueViewModel> {
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public OverdueViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public OverdueViewModel get() {
    // A new view model is built on every call, and the DAO is requested again each time, so
    // whether it is shared depends on the provider.
    return newInstance(bulletItemDaoProvider.get());
  }

  /**
   * javax.inject providers are wrapped with Providers.asDaggerProvider so both create overloads
   * store the same provider type.
   */
  public static OverdueViewModel_Factory create(javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    return new OverdueViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  public static OverdueViewModel_Factory create(Provider<BulletItemDao> bulletItemDaoProvider) {
    return new OverdueViewModel_Factory(bulletItemDaoProvider);
  }

  public static OverdueViewModel newInstance(BulletItemDao bulletItemDao) {
    return new OverdueViewModel(bulletItemDao);
  }
}
