/*
 * Supplies a MonthSummaryItemDao to Dagger from a BujoDatabase. get() reads the database from the
 * stored provider and hands it to the static provideMonthSummaryItemDao. That method delegates to
 * AppModule.INSTANCE and rejects null through Preconditions.checkNotNullFromProvides. Both create
 * overloads build this factory, and the javax.inject.Provider form is converted with
 * Providers.asDaggerProvider first.
 */
package com.example.bujoandroid.di;

import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryItemDao;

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
public final class AppModule_ProvideMonthSummaryItemDaoFactory implements Factory<MonthSummaryItemDao> {
  private final Provider<BujoDatabase> dbProvider;

  public AppModule_ProvideMonthSummaryItemDaoFactory(Provider<BujoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MonthSummaryItemDao get() {
    return provideMonthSummaryItemDao(dbProvider.get());
  }

  public static AppModule_ProvideMonthSummaryItemDaoFactory create(
      javax.inject.Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideMonthSummaryItemDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static AppModule_ProvideMonthSummaryItemDaoFactory create(
      Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideMonthSummaryItemDaoFactory(dbProvider);
  }

  // Being static, this lets wiring code turn a database it already holds into the dao without
  // creating a factory.
  public static MonthSummaryItemDao provideMonthSummaryItemDao(BujoDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMonthSummaryItemDao(db));
  }
}
