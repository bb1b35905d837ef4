/*
 * Builds MigrateViewModel from two DAOs and five repositories. The constructor stores one provider
 * per dependency. get() resolves all seven at call time and passes them to newInstance(), which
 * forwards them in the same order to the view model's constructor. The two create() overloads
 * differ only in whether the providers arrive as javax.inject or Dagger types. The javax.inject
 * overload adapts each provider before building the factory.
 */
package com.example.bujoandroid.feature_bujo.presentation.migrate;

import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;
import com.example.bujoandroid.feature_bujo.data.repository.BigImgLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletImgLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletItemRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletTagLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletTaskLinkRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MigrateViewModel_Factory implements Factory<MigrateViewModel> {
  /**
   * The fields hold only the means to fetch each dependency, not instances. Nothing is resolved
   * until get() runs.
   */
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  private final Provider<BigImgLinkDao> bigImgLinkDaoProvider;

  private final Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider;

  private final Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider;

  private final Provider<BulletItemRepository> bulletItemRepositoryProvider;

  private final Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider;

  private final Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider;

  /**
   * This parameter order is the order that both create() overloads and get() follow. All seven
   * types are distinct, so passing two providers in swapped positions fails to compile instead of
   * wiring the wrong dependency.
   */
  public MigrateViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider,
      Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      Provider<BulletItemRepository> bulletItemRepositoryProvider,
      Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider,
      Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
    this.bigImgLinkDaoProvider = bigImgLinkDaoProvider;
    this.bigImgLinkRepositoryProvider = bigImgLinkRepositoryProvider;
    this.bulletImgLinkRepositoryProvider = bulletImgLinkRepositoryProvider;
    this.bulletItemRepositoryProvider = bulletItemRepositoryProvider;
    this.bulletTagLinkRepositoryProvider = bulletTagLinkRepositoryProvider;
    this.bulletTaskLinkRepositoryProvider = bulletTaskLinkRepositoryProvider;
  }

  @Override
  public MigrateViewModel get() {
    // Resolves the seven providers left to right, once per get(). Whether two view models share a
    // DAO or repository depends on how those providers are scoped, not on this factory.
    return newInstance(bulletItemDaoProvider.get(), bigImgLinkDaoProvider.get(), bigImgLinkRepositoryProvider.get(), bulletImgLinkRepositoryProvider.get(), bulletItemRepositoryProvider.get(), bulletTagLinkRepositoryProvider.get(), bulletTaskLinkRepositoryProvider.get());
  }

  public static MigrateViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider,
      javax.inject.Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      javax.inject.Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      javax.inject.Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      javax.inject.Provider<BulletItemRepository> bulletItemRepositoryProvider,
      javax.inject.Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider,
      javax.inject.Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider, so all seven fields
    // keep one Provider type whichever overload is used.
    return new MigrateViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider), Providers.asDaggerProvider(bigImgLinkDaoProvider), Providers.asDaggerProvider(bigImgLinkRepositoryProvider), Providers.asDaggerProvider(bulletImgLinkRepositoryProvider), Providers.asDaggerProvider(bulletItemRepositoryProvider), Providers.asDaggerProvider(bulletTagLinkRepositoryProvider), Providers.asDaggerProvider(bulletTaskLinkRepositoryProvider));
  }

  public static MigrateViewModel_Factory create(Provider<BulletItemDao> bulletItemDaoProvider,
      Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      Provider<BulletItemRepository> bulletItemRepositoryProvider,
      Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider,
      Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider) {
    // Passes the Dagger providers straight to the constructor, with no wrapping and in the same
    // order.
    return new MigrateViewModel_Factory(bulletItemDaoProvider, bigImgLinkDaoProvider, bigImgLinkRepositoryProvider, bulletImgLinkRepositoryProvider, bulletItemRepositoryProvider, bulletTagLinkRepositoryProvider, bulletTaskLinkRepositoryProvider);
  }

  public static MigrateViewModel newInstance(BulletItemDao bulletItemDao,
      BigImgLinkDao bigImgLinkDao, BigImgLinkRepository bigImgLinkRepository,
      BulletImgLinkRepository bulletImgLinkRepository, BulletItemRepository bulletItemRepository,
      BulletTagLinkRepository bulletTagLinkRepository,
      BulletTaskLinkRepository bulletTaskLinkRepository) {
    // Skips the providers and constructs directly from ready instances. The arguments keep
    // parameter order, so a change to the view model's constructor signature must be mirrored here
    // and in get().
    return new MigrateViewModel(bulletItemDao, bigImgLinkDao, bigImgLinkRepository, bulletImgLinkRepository, bulletItemRepository, bulletTagLinkRepository, bulletTaskLinkRepository);
  }
}
