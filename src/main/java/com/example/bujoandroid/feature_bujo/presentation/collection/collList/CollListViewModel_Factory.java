/*
 * Builds CollListViewModel instances from a single BulletItemDao provider, which is stored once in
 * the constructor. Each get() call fetches a DAO from that provider and passes it to newInstance,
 * which just invokes the constructor.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection.collList;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CollListViewModel_Factory implements Factory<CollListViewModel> {
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public CollListViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public CollListViewModel get() {
    return newInstance(bulletItemDaoProvider.get());
  }

  /**
   * Converts a javax.inject provider into Dagger's Provider type before constructing the factory.
   * The second create overload takes a Dagger provider as it is.
   */
  public static CollListViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    return new CollListViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  public static CollListViewModel_Factory create(
      Provider<BulletItemDao> bulletItemDaoProvider) {
    return new CollListViewModel_Factory(bulletItemDaoProvider);
  }

  public static CollListViewModel newInstance(BulletItemDao bulletItemDao) {
    return new CollListViewModel(bulletItemDao);
  }
}
