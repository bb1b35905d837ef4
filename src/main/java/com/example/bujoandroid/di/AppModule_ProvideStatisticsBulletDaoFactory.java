/*
 * Supplies a StatisticsBulletDao to Dagger from a BujoDatabase. get() obtains the database from
 * the stored provider and hands it to the static provideStatisticsBulletDao. That method forwards
 * to AppModule.INSTANCE and throws through Preconditions.checkNotNullFromProvides if the dao is
 * null. Both create overloads construct the factory, and the javax.inject variant wraps its
 * provider with Providers.asDaggerProvider.
 */
package com.example.bujoandroid.di;

import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.StatisticsBulletDao;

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
public final class AppModule_ProvideStatisticsBulletDaoFactory implements Factory<StatisticsBulletDao> {
  private final Provider<BujoDatabase> dbProvider;

  public AppModule_ProvideStatisticsBulletDaoFactory(Provider<BujoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public StatisticsBulletDao get() {
    return provideStatisticsBulletDao(dbProvider.get());
  }

  public static AppModule_ProvideStatisticsBulletDaoFactory create(
      javax.inject.Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideStatisticsBulletDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static AppModule_ProvideStatisticsBulletDaoFactory create(
      Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideStatisticsBulletDaoFactory(dbProvider);
  }

  // The null check makes a missing dao fail at this point instead of at the class that receives
  // it.
  public static StatisticsBulletDao provideStatisticsBulletDao(BujoDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStatisticsBulletDao(db));
  }
}
