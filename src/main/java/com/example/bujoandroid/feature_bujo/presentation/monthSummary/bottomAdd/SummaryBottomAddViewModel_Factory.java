/*
 * Builds SummaryBottomAddViewModel instances from three providers, one per constructor argument:
 * the DAO, the repository and the app state. get() resolves them in that order and passes the
 * values to newInstance. The create overloads either wrap javax.inject providers or pass Dagger
 * providers through unchanged, and both end in the same constructor.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.bottomAdd;

import com.example.bujoandroid.core.AppState;
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryItemDao;
import com.example.bujoandroid.feature_bujo.data.repository.MonthSummaryItemRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SummaryBottomAddViewModel_Factory implements Factory<SummaryBottomAddViewModel> {
  /**
   * Kept as a provider and only resolved inside get(), like the other two fields.
   */
  private final Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider;

  private final Provider<MonthSummaryItemRepository> monthSummaryItemRepositoryProvider;

  private final Provider<AppState> appStateProvider;

  public SummaryBottomAddViewModel_Factory(
      Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      Provider<MonthSummaryItemRepository> monthSummaryItemRepositoryProvider,
      Provider<AppState> appStateProvider) {
    this.monthSummaryItemDaoProvider = monthSummaryItemDaoProvider;
    this.monthSummaryItemRepositoryProvider = monthSummaryItemRepositoryProvider;
    this.appStateProvider = appStateProvider;
  }

  /**
   * Every call constructs a new view model. Providers are resolved left to right, so a failing
   * provider stops construction before the later ones run.
   */
  @Override
  public SummaryBottomAddViewModel get() {
    return newInstance(monthSummaryItemDaoProvider.get(), monthSummaryItemRepositoryProvider.get(), appStateProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the stored fields all
   * share the Dagger provider type.
   */
  public static SummaryBottomAddViewModel_Factory create(
      javax.inject.Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      javax.inject.Provider<MonthSummaryItemRepository> monthSummaryItemRepositoryProvider,
      javax.inject.Provider<AppState> appStateProvider) {
    return new SummaryBottomAddViewModel_Factory(Providers.asDaggerProvider(monthSummaryItemDaoProvider), Providers.asDaggerProvider(monthSummaryItemRepositoryProvider), Providers.asDaggerProvider(appStateProvider));
  }

  public static SummaryBottomAddViewModel_Factory create(
      Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      Provider<MonthSummaryItemRepository> monthSummaryItemRepositoryProvider,
      Provider<AppState> appStateProvider) {
    return new SummaryBottomAddViewModel_Factory(monthSummaryItemDaoProvider, monthSummaryItemRepositoryProvider, appStateProvider);
  }

  /**
   * Calls the constructor directly with positional arguments, whose order must match the
   * SummaryBottomAddViewModel constructor.
   */
  public static SummaryBottomAddViewModel newInstance(MonthSummaryItemDao monthSummaryItemDao,
      MonthSummaryItemRepository monthSummaryItemRepository, AppState appState) {
    return new SummaryBottomAddViewModel(monthSummaryItemDao, monthSummaryItemRepository, appState);
  }
}
