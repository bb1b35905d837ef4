/*
 * Supplies a SyncStateDao to Dagger from a BujoDatabase. get() pulls the database from the stored
 * provider and passes it to the static provideSyncStateDao. That method asks AppModule.INSTANCE
 * for the dao and rejects a null result through Preconditions.checkNotNullFromProvides. Either
 * create overload builds the factory, and a javax.inject.Provider is first adapted with
 * Providers.asDaggerProvider.
 */
package com.example.bujoandroid.di;

import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.SyncStateDao;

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
public final class AppModule_ProvideSyncStateDaoFactory implements Factory<SyncStateDao> {
  private final Provider<BujoDatabase> dbProvider;

  public AppModule_ProvideSyncStateDaoFactory(Provider<BujoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SyncStateDao get() {
    // Each request goes back to the database provider and AppModule, since this factory keeps no
    // dao of its own.
    return provideSyncStateDao(dbProvider.get());
  }

  public static AppModule_ProvideSyncStateDaoFactory create(
      javax.inject.Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideSyncStateDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static AppModule_ProvideSyncStateDaoFactory create(Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideSyncStateDaoFactory(dbProvider);
  }

  public static SyncStateDao provideSyncStateDao(BujoDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSyncStateDao(db));
  }
}
