/*
 * Builds SearchViewModel instances from three providers: a BulletItemDao, a MonthSummaryItemDao
 * and the AppState. get() asks every provider for a value on each call and passes the three, in
 * that order, to newInstance, which runs the constructor. Nothing is cached, so each get() makes a
 * new view model. The two create overloads differ only in whether the providers must be wrapped
 * first.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search;

import com.example.bujoandroid.core.AppState;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  private final Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider;

  /**
   * Resolved when get() runs, not when the factory is built, just like the two DAO providers.
   */
  private final Provider<AppState> appStateProvider;

  public SearchViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider,
      Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      Provider<AppState> appStateProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
    this.monthSummaryItemDaoProvider = monthSummaryItemDaoProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(bulletItemDaoProvider.get(), monthSummaryItemDaoProvider.get(), appStateProvider.get());
  }

  public static SearchViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider,
      javax.inject.Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      javax.inject.Provider<AppState> appStateProvider) {
    // Each javax.inject provider is wrapped so that all three fields hold the dagger.internal
    // Provider type.
    return new SearchViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider), Providers.asDaggerProvider(monthSummaryItemDaoProvider), Providers.asDaggerProvider(appStateProvider));
  }

  public static SearchViewModel_Factory create(Provider<BulletItemDao> bulletItemDaoProvider,
      Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      Provider<AppState> appStateProvider) {
    return new SearchViewModel_Factory(bulletItemDaoProvider, monthSummaryItemDaoProvider, appStateProvider);
  }

  public static SearchViewModel newInstance(BulletItemDao bulletItemDao,
      MonthSummaryItemDao monthSummaryItemDao, AppState appState) {
    // The arguments must follow the SearchViewModel constructor order: bullet DAO, month summary
    // DAO, then app state.
    return new SearchViewModel(bulletItemDao, monthSummaryItemDao, appState);
  }
}
