/*
 * Supplies a ChangeLogDao to Dagger from a BujoDatabase. get() takes the database from the stored
 * provider and passes it to the static provideChangeLogDao. That method asks AppModule.INSTANCE
 * for the dao and throws through Preconditions.checkNotNullFromProvides if it is null. Either
 * create overload builds the factory, and the javax.inject variant wraps its provider with
 * Providers.asDaggerProvider.
 */
package com.example.bujoandroid.di;

import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao;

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
public final class AppModule_ProvideChangeLogDaoFactory implements Factory<ChangeLogDao> {
  private final Provider<BujoDatabase> dbProvider;

  public AppModule_ProvideChangeLogDaoFactory(Provider<BujoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ChangeLogDao get() {
    // Nothing is cached, so each request fetches the database again and asks AppModule again.
    return provideChangeLogDao(dbProvider.get());
  }

  public static AppModule_ProvideChangeLogDaoFactory create(
      javax.inject.Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideChangeLogDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static AppModule_ProvideChangeLogDaoFactory create(Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideChangeLogDaoFactory(dbProvider);
  }

  public static ChangeLogDao provideChangeLogDao(BujoDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideChangeLogDao(db));
  }
}
