/*
 * Produces SingleBulletViewModel objects, each built around a BulletItemDao taken from the
 * provider stored at construction. get reads the provider on every call and hands the DAO to
 * newInstance, so the provider controls whether view models share a DAO.
 */
package com.example.bujoandroid.core.components.singleItem;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SingleBulletViewModel_Factory implements Factory<SingleBulletViewModel> {
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public SingleBulletViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public SingleBulletViewModel get() {
    return newInstance(bulletItemDaoProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so both provider types end up in
   * the same field.
   */
  public static SingleBulletViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    return new SingleBulletViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  public static SingleBulletViewModel_Factory create(Provider<BulletItemDao> bulletItemDaoProvider) {
    return new SingleBulletViewModel_Factory(bulletItemDaoProvider);
  }

  public static SingleBulletViewModel newInstance(BulletItemDao bulletItemDao) {
    return new SingleBulletViewModel(bulletItemDao);
  }
}
