/*
 * Builds NoTagCollListViewModel objects by taking a BulletItemDao from the stored provider and
 * passing it to the constructor. The factory keeps only the provider, so each get asks the
 * provider again and returns a new view model.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NoTagCollListViewModel_Factory implements Factory<NoTagCollListViewModel> {
  /**
   * This provider is read only inside get, never by the constructor, so the DAO is fetched when a
   * view model is requested.
   */
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public NoTagCollListViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public NoTagCollListViewModel get() {
    return newInstance(bulletItemDaoProvider.get());
  }

  /**
   * Wraps a javax.inject provider as a Dagger provider before storing it. The overload below
   * stores a Dagger provider unchanged.
   */
  public static NoTagCollListViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    return new NoTagCollListViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  public static NoTagCollListViewModel_Factory create(
      Provider<BulletItemDao> bulletItemDaoProvider) {
    return new NoTagCollListViewModel_Factory(bulletItemDaoProvider);
  }

  /**
   * Also used by get; it lets a caller pass a DAO directly without any provider.
   */
  public static NoTagCollListViewModel newInstance(BulletItemDao bulletItemDao) {
    return new NoTagCollListViewModel(bulletItemDao);
  }
}
