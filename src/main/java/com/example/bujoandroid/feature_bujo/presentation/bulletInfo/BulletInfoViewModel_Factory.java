/*
 * Builds BulletInfoViewModel instances for injection by pulling a BulletItemDao and a
 * BulletTaskLinkRepository from two providers and passing them to the constructor. The providers
 * are stored once, at construction. Each get() call asks both providers again, DAO first and then
 * repository, and hands the results to newInstance.
 */
package com.example.bujoandroid.feature_bujo.presentation.bulletInfo;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;
import com.example.bujoandroid.feature_bujo.data.repository.BulletTaskLinkRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BulletInfoViewModel_Factory implements Factory<BulletInfoViewModel> {
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  private final Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider;

  public BulletInfoViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider,
      Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
    this.bulletTaskLinkRepositoryProvider = bulletTaskLinkRepositoryProvider;
  }

  @Override
  public BulletInfoViewModel get() {
    return newInstance(bulletItemDaoProvider.get(), bulletTaskLinkRepositoryProvider.get());
  }

  /**
   * Wraps plain javax.inject providers with Providers.asDaggerProvider before storing them. This
   * lets callers that hold either kind of provider build the factory, since the constructor
   * accepts only Dagger providers.
   */
  public static BulletInfoViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider,
      javax.inject.Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider) {
    return new BulletInfoViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider), Providers.asDaggerProvider(bulletTaskLinkRepositoryProvider));
  }

  public static BulletInfoViewModel_Factory create(
      Provider<BulletItemDao> bulletItemDaoProvider,
      Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider) {
    return new BulletInfoViewModel_Factory(bulletItemDaoProvider, bulletTaskLinkRepositoryProvider);
  }

  /**
   * Constructs the view model directly from dependencies already in hand, without touching any
   * stored provider; get() routes through here.
   */
  public static BulletInfoViewModel newInstance(BulletItemDao bulletItemDao,
      BulletTaskLinkRepository bulletTaskLinkRepository) {
    return new BulletInfoViewModel(bulletItemDao, bulletTaskLinkRepository);
  }
}
