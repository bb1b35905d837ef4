/*
 * Builds BulletItemActionViewModel instances for Dagger from six dependencies: two DAOs and four
 * repositories. The providers are stored once, through the constructor or either create overload.
 * Each get() call draws one value from every provider and hands all six to newInstance, which
 * forwards them to the view model constructor in a fixed order.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction;

import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.repository.BigImgLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletImgLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletItemRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletTaskLinkRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BulletItemActionViewModel_Factory implements Factory<BulletItemActionViewModel> {
  /**
   * Each field holds the provider for one constructor argument. The declaration order matches the
   * order in which get() passes the values on.
   */
  private final Provider<BulletImgLinkDao> bulletImgLinkDaoProvider;

  private final Provider<BigImgLinkDao> bigImgLinkDaoProvider;

  private final Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider;

  private final Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider;

  private final Provider<BulletItemRepository> bulletItemRepositoryProvider;

  private final Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider;

  /**
   * Every parameter has a distinct type. A mismatch in order between this constructor and its
   * callers therefore fails to compile rather than silently swapping dependencies.
   */
  public BulletItemActionViewModel_Factory(
      Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      Provider<BulletItemRepository> bulletItemRepositoryProvider,
      Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider) {
    this.bulletImgLinkDaoProvider = bulletImgLinkDaoProvider;
    this.bigImgLinkDaoProvider = bigImgLinkDaoProvider;
    this.bigImgLinkRepositoryProvider = bigImgLinkRepositoryProvider;
    this.bulletImgLinkRepositoryProvider = bulletImgLinkRepositoryProvider;
    this.bulletItemRepositoryProvider = bulletItemRepositoryProvider;
    this.bulletTaskLinkRepositoryProvider = bulletTaskLinkRepositoryProvider;
  }

  @Override
  public BulletItemActionViewModel get() {
    // The six providers are called left to right in argument order on every invocation. A provider
    // that creates a fresh object each time therefore gives each view model its own instance.
    return newInstance(bulletImgLinkDaoProvider.get(), bigImgLinkDaoProvider.get(), bigImgLinkRepositoryProvider.get(), bulletImgLinkRepositoryProvider.get(), bulletItemRepositoryProvider.get(), bulletTaskLinkRepositoryProvider.get());
  }

  public static BulletItemActionViewModel_Factory create(
      javax.inject.Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      javax.inject.Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      javax.inject.Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      javax.inject.Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      javax.inject.Provider<BulletItemRepository> bulletItemRepositoryProvider,
      javax.inject.Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider) {
    // Adapts each javax.inject.Provider with Providers.asDaggerProvider before construction.
    // Otherwise this overload does the same as the one below.
    return new BulletItemActionViewModel_Factory(Providers.asDaggerProvider(bulletImgLinkDaoProvider),Providers.asDaggerProvider(bigImgLinkDaoProvider),Providers.asDaggerProvider(bigImgLinkRepositoryProvider),Providers.asDaggerProvider(bulletImgLinkRepositoryProvider),Providers.asDaggerProvider(bulletItemRepositoryProvider),Providers.asDaggerProvider(bulletTaskLinkRepositoryProvider))
        ;
  }

  public static BulletItemActionViewModel_Factory create(
      Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      Provider<BulletItemRepository> bulletItemRepositoryProvider,
      Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider) {
    // Takes providers that are already dagger.internal.Provider and passes them through unchanged.
    return new BulletItemActionViewModel_Factory(bulletImgLinkDaoProvider, bigImgLinkDaoProvider, bigImgLinkRepositoryProvider, bulletImgLinkRepositoryProvider, bulletItemRepositoryProvider, bulletTaskLinkRepositoryProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build the view model without providers. No
   * checks are made here, so a null argument reaches the constructor as is.
   */
  public static BulletItemActionViewModel newInstance(BulletImgLinkDao bulletImgLinkDao,
      BigImgLinkDao bigImgLinkDao, BigImgLinkRepository bigImgLinkRepository,
      BulletImgLinkRepository bulletImgLinkRepository, BulletItemRepository bulletItemRepository,
      BulletTaskLinkRepository bulletTaskLinkRepository) {
    return new BulletItemActionViewModel(bulletImgLinkDao, bigImgLinkDao, bigImgLinkRepository, bulletImgLinkRepository, bulletItemRepository, bulletTaskLinkRepository);
  }
}
