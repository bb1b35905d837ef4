/*
 * Builds AllRepository instances for Dagger from nine repository providers. The constructor only
 * stores the providers. get resolves each one and passes the results to newInstance, which calls
 * the AllRepository constructor. The two create overloads differ only in provider kind:
 * javax.inject providers are first adapted with Providers.asDaggerProvider, and Dagger providers
 * are stored as given. Nothing is cached here, so whether repeated calls share repositories
 * depends on what each provider returns.
 */
package com.example.bujoandroid.feature_bujo.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AllRepository_Factory implements Factory<AllRepository> {
  /**
   * There is one provider per constructor argument of AllRepository, kept in the order of that
   * constructor's parameters; none is resolved until get runs.
   */
  private final Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider;

  private final Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider;

  private final Provider<BulletItemRepository> bulletItemRepositoryProvider;

  private final Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider;

  private final Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider;

  private final Provider<CollectionItemRepository> collectionItemRepositoryProvider;

  private final Provider<MonthSummaryItemRepository> monthSummaryItemRepositoryProvider;

  private final Provider<MonthSummaryTypeListRepository> monthSummaryTypeListRepositoryProvider;

  private final Provider<TagItemRepository> tagItemRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no repository.
   */
  public AllRepository_Factory(Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      Provider<BulletItemRepository> bulletItemRepositoryProvider,
      Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider,
      Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider,
      Provider<CollectionItemRepository> collectionItemRepositoryProvider,
      Provider<MonthSummaryItemRepository> monthSummaryItemRepositoryProvider,
      Provider<MonthSummaryTypeListRepository> monthSummaryTypeListRepositoryProvider,
      Provider<TagItemRepository> tagItemRepositoryProvider) {
    this.bigImgLinkRepositoryProvider = bigImgLinkRepositoryProvider;
    this.bulletImgLinkRepositoryProvider = bulletImgLinkRepositoryProvider;
    this.bulletItemRepositoryProvider = bulletItemRepositoryProvider;
    this.bulletTagLinkRepositoryProvider = bulletTagLinkRepositoryProvider;
    this.bulletTaskLinkRepositoryProvider = bulletTaskLinkRepositoryProvider;
    this.collectionItemRepositoryProvider = collectionItemRepositoryProvider;
    this.monthSummaryItemRepositoryProvider = monthSummaryItemRepositoryProvider;
    this.monthSummaryTypeListRepositoryProvider = monthSummaryTypeListRepositoryProvider;
    this.tagItemRepositoryProvider = tagItemRepositoryProvider;
  }

  @Override
  public AllRepository get() {
    // Each call resolves all nine providers in declaration order and builds a new AllRepository,
    // so two calls to get give two distinct AllRepository objects even when the providers hand
    // back the same repositories.
    return newInstance(bigImgLinkRepositoryProvider.get(), bulletImgLinkRepositoryProvider.get(), bulletItemRepositoryProvider.get(), bulletTagLinkRepositoryProvider.get(), bulletTaskLinkRepositoryProvider.get(), collectionItemRepositoryProvider.get(), monthSummaryItemRepositoryProvider.get(), monthSummaryTypeListRepositoryProvider.get(), tagItemRepositoryProvider.get());
  }

  /**
   * Entry point for javax.inject providers: each one is wrapped by Providers.asDaggerProvider so
   * the factory holds a single provider type.
   */
  public static AllRepository_Factory create(javax.inject.Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      javax.inject.Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      javax.inject.Provider<BulletItemRepository> bulletItemRepositoryProvider,
      javax.inject.Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider,
      javax.inject.Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider,
      javax.inject.Provider<CollectionItemRepository> collectionItemRepositoryProvider,
      javax.inject.Provider<MonthSummaryItemRepository> monthSummaryItemRepositoryProvider,
      javax.inject.Provider<MonthSummaryTypeListRepository> monthSummaryTypeListRepositoryProvider,
      javax.inject.Provider<TagItemRepository> tagItemRepositoryProvider) {
    return new AllRepository_Factory(Providers.asDaggerProvider(bigImgLinkRepositoryProvider), Providers.asDaggerProvider(bulletImgLinkRepositoryProvider), Providers.asDaggerProvider(bulletItemRepositoryProvider), Providers.asDaggerProvider(bulletTagLinkRepositoryProvider), Providers.asDaggerProvider(bulletTaskLinkRepositoryProvider), Providers.asDaggerProvider(collectionItemRepositoryProvider), Providers.asDaggerProvider(monthSummaryItemRepositoryProvider), Providers.asDaggerProvider(monthSummaryTypeListRepositoryProvider), Providers.asDaggerProvider(tagItemRepositoryProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are passed to the constructor
   * unchanged.
   */
  public static AllRepository_Factory create(
      Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      Provider<BulletItemRepository> bulletItemRepositoryProvider,
      Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider,
      Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider,
      Provider<CollectionItemRepository> collectionItemRepositoryProvider,
      Provider<MonthSummaryItemRepository> monthSummaryItemRepositoryProvider,
      Provider<MonthSummaryTypeListRepository> monthSummaryTypeListRepositoryProvider,
      Provider<TagItemRepository> tagItemRepositoryProvider) {
    return new AllRepository_Factory(bigImgLinkRepositoryProvider, bulletImgLinkRepositoryProvider, bulletItemRepositoryProvider, bulletTagLinkRepositoryProvider, bulletTaskLinkRepositoryProvider, collectionItemRepositoryProvider, monthSummaryItemRepositoryProvider, monthSummaryTypeListRepositoryProvider, tagItemRepositoryProvider);
  }

  /**
   * Builds AllRepository directly from ready instances without touching any provider; get
   * delegates here so construction lives in one place.
   */
  public static AllRepository newInstance(BigImgLinkRepository bigImgLinkRepository,
      BulletImgLinkRepository bulletImgLinkRepository, BulletItemRepository bulletItemRepository,
      BulletTagLinkRepository bulletTagLinkRepository,
      BulletTaskLinkRepository bulletTaskLinkRepository,
      CollectionItemRepository collectionItemRepository,
      MonthSummaryItemRepository monthSummaryItemRepository,
      MonthSummaryTypeListRepository monthSummaryTypeListRepository,
      TagItemRepository tagItemRepository) {
    return new AllRepository(bigImgLinkRepository, bulletImgLinkRepository, bulletItemRepository, bulletTagLinkRepository, bulletTaskLinkRepository, collectionItemRepository, monthSummaryItemRepository, monthSummaryTypeListRepository, tagItemRepository);
  }
}
