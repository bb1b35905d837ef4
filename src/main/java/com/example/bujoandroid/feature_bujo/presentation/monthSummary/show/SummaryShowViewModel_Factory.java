/*
 * Builds SummaryShowViewModel instances for Dagger. The factory keeps one provider for each
 * constructor argument. Each get() asks both providers for a value and passes the values to
 * newInstance, which calls the constructor. The two create overloads differ only in the provider
 * type they accept. Nothing is cached here, so every get() constructs a new view model.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.show;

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
public final class SummaryShowViewModel_Factory implements Factory<SummaryShowViewModel> {
  private final Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider;

  private final Provider<AppState> appStateProvider;

  public SummaryShowViewModel_Factory(Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      Provider<AppState> appStateProvider) {
    this.monthSummaryItemDaoProvider = monthSummaryItemDaoProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public SummaryShowViewModel get() {
    // The providers are queried in constructor order, DAO first and then AppState. Whether
    // repeated calls share those values depends on how the providers are bound.
    return newInstance(monthSummaryItemDaoProvider.get(), appStateProvider.get());
  }

  public static SummaryShowViewModel_Factory create(
      javax.inject.Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      javax.inject.Provider<AppState> appStateProvider) {
    // Wraps each javax.inject provider so both fields hold the one dagger.internal.Provider type.
    return new SummaryShowViewModel_Factory(Providers.asDaggerProvider(monthSummaryItemDaoProvider), Providers.asDaggerProvider(appStateProvider));
  }

  public static SummaryShowViewModel_Factory create(
      Provider<MonthSummaryItemDao> monthSummaryItemDaoProvider,
      Provider<AppState> appStateProvider) {
    return new SummaryShowViewModel_Factory(monthSummaryItemDaoProvider, appStateProvider);
  }

  public static SummaryShowViewModel newInstance(MonthSummaryItemDao monthSummaryItemDao,
      AppState appState) {
    // This is static so code that already holds the dependencies can build the view model without
    // a factory instance.
    return new SummaryShowViewModel(monthSummaryItemDao, appState);
  }
}
