/*
 * Builds SummaryTypeViewModel instances for Dagger from three dependencies: a type-list DAO, a
 * type-list repository and AppState. The factory keeps one provider for each constructor argument.
 * Each get() asks all three providers for a value and passes the values to newInstance, which
 * calls the constructor. The two create overloads differ only in the provider type they accept.
 * Nothing is cached, so every get() returns a new view model.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type;

import com.example.bujoandroid.core.AppState;
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryTypeListDao;
import com.example.bujoandroid.feature_bujo.data.repository.MonthSummaryTypeListRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SummaryTypeViewModel_Factory implements Factory<SummaryTypeViewModel> {
  // The view model receives the DAO directly as well as the repository, so both are held as
  // separate providers.
  private final Provider<MonthSummaryTypeListDao> monthSummaryTypeListDaoProvider;

  private final Provider<MonthSummaryTypeListRepository> monthSummaryTypeListRepositoryProvider;

  private final Provider<AppState> appStateProvider;

  public SummaryTypeViewModel_Factory(
      Provider<MonthSummaryTypeListDao> monthSummaryTypeListDaoProvider,
      Provider<MonthSummaryTypeListRepository> monthSummaryTypeListRepositoryProvider,
      Provider<AppState> appStateProvider) {
    this.monthSummaryTypeListDaoProvider = monthSummaryTypeListDaoProvider;
    this.monthSummaryTypeListRepositoryProvider = monthSummaryTypeListRepositoryProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public SummaryTypeViewModel get() {
    // The providers are queried in constructor order: DAO, then repository, then AppState.
    // Reordering the constructor parameters means changing this call, newInstance and both create
    // overloads together.
    return newInstance(monthSummaryTypeListDaoProvider.get(), monthSummaryTypeListRepositoryProvider.get(), appStateProvider.get());
  }

  public static SummaryTypeViewModel_Factory create(
      javax.inject.Provider<MonthSummaryTypeListDao> monthSummaryTypeListDaoProvider,
      javax.inject.Provider<MonthSummaryTypeListRepository> monthSummaryTypeListRepositoryProvider,
      javax.inject.Provider<AppState> appStateProvider) {
    // Wraps each of the three javax.inject providers so that every field holds the one
    // dagger.internal.Provider type.
    return new SummaryTypeViewModel_Factory(Providers.asDaggerProvider(monthSummaryTypeListDaoProvider), Providers.asDaggerProvider(monthSummaryTypeListRepositoryProvider), Providers.asDaggerProvider(appStateProvider));
  }

  public static SummaryTypeViewModel_Factory create(
      Provider<MonthSummaryTypeListDao> monthSummaryTypeListDaoProvider,
      Provider<MonthSummaryTypeListRepository> monthSummaryTypeListRepositoryProvider,
      Provider<AppState> appStateProvider) {
    // Takes the providers as they are, with no wrapping.
    return new SummaryTypeViewModel_Factory(monthSummaryTypeListDaoProvider, monthSummaryTypeListRepositoryProvider, appStateProvider);
  }

  public static SummaryTypeViewModel newInstance(
      MonthSummaryTypeListDao monthSummaryTypeListDao,
      MonthSummaryTypeListRepository monthSummaryTypeListRepository, AppState appState) {
    // This is static so callers that already hold all three dependencies can build the view model
    // without a factory instance.
    return new SummaryTypeViewModel(monthSummaryTypeListDao, monthSummaryTypeListRepository, appState);
  }
}
