/*
 * Builds the TagItemDao for dependency injection by asking dbProvider for a BujoDatabase and
 * passing it to AppModule's provideTagItemDao. Either create overload, or the constructor, wraps
 * the provider, and get() repeats the lookup on every call.
 */
package com.example.bujoandroid.di;

import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.TagItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideTagItemDaoFactory implements Factory<TagItemDao> {
  private final Provider<BujoDatabase> dbProvider;

  public AppModule_ProvideTagItemDaoFactory(Provider<BujoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TagItemDao get() {
    return provideTagItemDao(dbProvider.get());
  }

  public static AppModule_ProvideTagItemDaoFactory create(
      javax.inject.Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideTagItemDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static AppModule_ProvideTagItemDaoFactory create(Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideTagItemDaoFactory(dbProvider);
  }

  public static TagItemDao provideTagItemDao(BujoDatabase db) {
    // checkNotNullFromProvides throws rather than returning null, so a null DAO from AppModule
    // fails here, not later where it is used.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTagItemDao(db));
  }
}
