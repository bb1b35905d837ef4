/*
 * Builds SummaryListViewModel instances for Dagger. The factory keeps one provider for each
 * constructor argument. Each get() asks both providers for a value and hands the values to
 * newInstance, which calls the constructor. The two create overloads differ only in the provider
 * type they accept. Nothing is cached, so every get() makes a new view model.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList;

import com.example.bujoandroid.core.AppState;
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SummaryListViewModel_Factory implements Factory<SummaryListViewModel> {
  private final Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider;

  private final Provider<AppState> appStateProvider;

  public SummaryListViewModel_Factory(Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      Provider<AppState> appStateProvider) {
    this.monthSummaryItemDaoProvider = monthSummaryItemDaoProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public SummaryListViewModel get() {
    // The providers are queried in constructor order, DAO first and then AppState. Whether values
    // are shared across calls depends on how the providers are bound.
    return newInstance(monthSummaryItemDaoProvider.get(), appStateProvider.get());
  }

  public static SummaryListViewModel_Factory create(
      javax.inject.Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      javax.inject.Provider<AppState> appStateProvider) {
    // Wraps each javax.inject provider so both fields hold the one dagger.internal.Provider type.
    return new SummaryListViewModel_Factory(Providers.asDaggerProvider(monthSummaryItemDaoProvider), Providers.asDaggerProvider(appStateProvider));
  }

  public static SummaryListViewModel_Factory create(
      Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      Provider<AppState> appStateProvider) {
    return new SummaryListViewModel_Factory(monthSummaryItemDaoProvider, appStateProvider);
  }

  public static SummaryListViewModel newInstance(MonthSummaryItemDao monthSummaryItemDao,
      AppState appState) {
    // This is static so callers that already hold the dependencies can construct the view model
    // without a factory.
    return new SummaryListViewModel(monthSummaryItemDao, appState);
  }
}
