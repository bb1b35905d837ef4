/*
 * Supplies a DeviceSyncStateDao to Dagger from a BujoDatabase. get() fetches the database from the
 * stored provider and passes it to the static provideDeviceSyncStateDao. That method asks
 * AppModule.INSTANCE for the dao and fails through Preconditions.checkNotNullFromProvides if the
 * result is null. The two create overloads differ only in provider type, and the javax.inject one
 * is wrapped by Providers.asDaggerProvider.
 */
package com.example.bujoandroid.di;

import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.DeviceSyncStateDao;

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
public final class AppModule_ProvideDeviceSyncStateDaoFactory implements Factory<DeviceSyncStateDao> {
  private final Provider<BujoDatabase> dbProvider;

  public AppModule_ProvideDeviceSyncStateDaoFactory(Provider<BujoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DeviceSyncStateDao get() {
    // Each call asks the database provider again, so this factory keeps no dao between calls.
    return provideDeviceSyncStateDao(dbProvider.get());
  }

  public static AppModule_ProvideDeviceSyncStateDaoFactory create(
      javax.inject.Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideDeviceSyncStateDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static AppModule_ProvideDeviceSyncStateDaoFactory create(
      Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideDeviceSyncStateDaoFactory(dbProvider);
  }

  public static DeviceSyncStateDao provideDeviceSyncStateDao(BujoDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceSyncStateDao(db));
  }
}
