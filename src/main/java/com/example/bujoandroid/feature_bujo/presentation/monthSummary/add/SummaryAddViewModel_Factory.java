/*
 * Builds SummaryAddViewModel instances for the dependency graph. It stores seven providers, one
 * per constructor argument. On each get() it asks every provider for a value and passes the
 * results to newInstance, which calls the view model constructor. The two create overloads are the
 * entry points: one accepts javax.inject providers and adapts them first, the other takes Dagger
 * providers as they are. Arguments are matched by position, so their order must be the same in the
 * constructor, both create methods, get() and newInstance, and must match the SummaryAddViewModel
 * constructor.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.add;

import com.example.bujoandroid.core.AppState;
import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryItemDao;
import com.example.bujoandroid.feature_bujo.data.repository.BigImgLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletImgLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.MonthSummaryItemRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds no view model itself; each get() call builds a fresh one from whatever the providers
 * return at that moment.
 */
public final class SummaryAddViewModel_Factory implements Factory<SummaryAddViewModel> {
  /**
   * Providers are kept instead of resolved values, so no dependency is fetched until get() runs.
   */
  private final Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider;

  private final Provider<BigImgLinkDao> bigImgLinkDaoProvider;

  private final Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider;

  private final Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider;

  private final Provider<BulletImgLinkDao> bulletImgLinkDaoProvider;

  private final Provider<MonthSummaryItemRepository> monthSummaryItemRepositoryProvider;

  private final Provider<AppState> appStateProvider;

  /**
   * Stores the providers as given without null checks, so a null provider only shows up as a
   * NullPointerException once get() dereferences it.
   */
  public SummaryAddViewModel_Factory(Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      Provider<MonthSummaryItemRepository> monthSummaryItemRepositoryProvider,
      Provider<AppState> appStateProvider) {
    this.monthSummaryItemDaoProvider = monthSummaryItemDaoProvider;
    this.bigImgLinkDaoProvider = bigImgLinkDaoProvider;
    this.bigImgLinkRepositoryProvider = bigImgLinkRepositoryProvider;
    this.bulletImgLinkRepositoryProvider = bulletImgLinkRepositoryProvider;
    this.bulletImgLinkDaoProvider = bulletImgLinkDaoProvider;
    this.monthSummaryItemRepositoryProvider = monthSummaryItemRepositoryProvider;
    this.appStateProvider = appStateProvider;
  }

  /**
   * Resolves the seven providers left to right in declaration order, then hands construction to
   * newInstance; if any provider throws, the later ones are not called and no view model is built.
   */
  @Override
  public SummaryAddViewModel get() {
    return newInstance(monthSummaryItemDaoProvider.get(), bigImgLinkDaoProvider.get(), bigImgLinkRepositoryProvider.get(), bulletImgLinkRepositoryProvider.get(), bulletImgLinkDaoProvider.get(), monthSummaryItemRepositoryProvider.get(), appStateProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers: each one is wrapped with
   * Providers.asDaggerProvider before reaching the constructor, so the fields always hold the
   * Dagger provider type.
   */
  public static SummaryAddViewModel_Factory create(
      javax.inject.Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      javax.inject.Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      javax.inject.Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      javax.inject.Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      javax.inject.Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      javax.inject.Provider<MonthSummaryItemRepository> monthSummaryItemRepositoryProvider,
      javax.inject.Provider<AppState> appStateProvider) {
    return new SummaryAddViewModel_Factory(Providers.asDaggerProvider(monthSummaryItemDaoProvider), Providers.asDaggerProvider(bigImgLinkDaoProvider), Providers.asDaggerProvider(bigImgLinkRepositoryProvider), Providers.asDaggerProvider(bulletImgLinkRepositoryProvider), Providers.asDaggerProvider(bulletImgLinkDaoProvider), Providers.asDaggerProvider(monthSummaryItemRepositoryProvider), Providers.asDaggerProvider(appStateProvider));
  }

  /**
   * Overload for providers that already have the Dagger type; they are passed through unchanged.
   */
  public static SummaryAddViewModel_Factory create(
      Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      Provider<MonthSummaryItemRepository> monthSummaryItemRepositoryProvider,
      Provider<AppState> appStateProvider) {
    return new SummaryAddViewModel_Factory(monthSummaryItemDaoProvider, bigImgLinkDaoProvider, bigImgLinkRepositoryProvider, bulletImgLinkRepositoryProvider, bulletImgLinkDaoProvider, monthSummaryItemRepositoryProvider, appStateProvider);
  }

  /**
   * Constructs the view model directly from ready values and skips the providers, so get() and any
   * caller that already has the dependencies share one constructor call.
   */
  public static SummaryAddViewModel newInstance(MonthSummaryItemDao monthSummaryItemDao,
      BigImgLinkDao bigImgLinkDao, BigImgLinkRepository bigImgLinkRepository,
      BulletImgLinkRepository bulletImgLinkRepository, BulletImgLinkDao bulletImgLinkDao,
      MonthSummaryItemRepository monthSummaryItemRepository, AppState appState) {
    return new SummaryAddViewModel(monthSummaryItemDao, bigImgLinkDao, bigImgLinkRepository, bulletImgLinkRepository, bulletImgLinkDao, monthSummaryItemRepository, appState);
  }
}
