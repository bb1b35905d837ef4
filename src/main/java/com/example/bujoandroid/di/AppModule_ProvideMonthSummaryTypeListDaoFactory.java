/*
 * Supplies a MonthSummaryTypeListDao to Dagger from a BujoDatabase. get() draws the database from
 * the stored provider and passes it to the static provideMonthSummaryTypeListDao. That method asks
 * AppModule.INSTANCE for the dao, and Preconditions.checkNotNullFromProvides throws if the result
 * is null. Both create overloads yield the factory, and a javax.inject.Provider is adapted through
 * Providers.asDaggerProvider before it is stored.
 */
package com.example.bujoandroid.di;

import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryTypeListDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideMonthSummaryTypeListDaoFactory implements Factory<MonthSummaryTypeListDao> {
  private final Provider<BujoDatabase> dbProvider;

  public AppModule_ProvideMonthSummaryTypeListDaoFactory(Provider<BujoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MonthSummaryTypeListDao get() {
    // Nothing is cached: each call fetches the database from the provider and asks AppModule for
    // the dao again.
    return provideMonthSummaryTypeListDao(dbProvider.get());
  }

  public static AppModule_ProvideMonthSummaryTypeListDaoFactory create(
      javax.inject.Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideMonthSummaryTypeListDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static AppModule_ProvideMonthSummaryTypeListDaoFactory create(
      Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideMonthSummaryTypeListDaoFactory(dbProvider);
  }

  public static MonthSummaryTypeListDao provideMonthSummaryTypeListDao(BujoDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMonthSummaryTypeListDao(db));
  }
}
