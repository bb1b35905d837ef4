/*
 * Supplies a CollectionItemDao to Dagger from a BujoDatabase. get() pulls the database from the
 * stored provider and passes it to the static provideCollectionItemDao. That method forwards to
 * AppModule.INSTANCE and rejects a null result through Preconditions.checkNotNullFromProvides.
 * Both create overloads produce the factory, and a javax.inject.Provider is adapted with
 * Providers.asDaggerProvider before being stored.
 */
package com.example.bujoandroid.di;

import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.CollectionItemDao;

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
public final class AppModule_ProvideCollectionItemDaoFactory implements Factory<CollectionItemDao> {
  private final Provider<BujoDatabase> dbProvider;

  public AppModule_ProvideCollectionItemDaoFactory(Provider<BujoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CollectionItemDao get() {
    return provideCollectionItemDao(dbProvider.get());
  }

  public static AppModule_ProvideCollectionItemDaoFactory create(
      javax.inject.Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideCollectionItemDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static AppModule_ProvideCollectionItemDaoFactory create(
      Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideCollectionItemDaoFactory(dbProvider);
  }

  // The null check stops a missing dao here, before it can reach a class that depends on it.
  public static CollectionItemDao provideCollectionItemDao(BujoDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCollectionItemDao(db));
  }
}
