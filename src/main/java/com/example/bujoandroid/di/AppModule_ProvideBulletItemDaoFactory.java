/*
 * Supplies a BulletItemDao to Dagger from a BujoDatabase. get() reads the database from the stored
 * provider and hands it to the static provideBulletItemDao. That method delegates to
 * AppModule.INSTANCE and turns a null result into a failure through
 * Preconditions.checkNotNullFromProvides. The create overloads differ only in provider type: the
 * javax.inject one is wrapped by Providers.asDaggerProvider.
 */
package com.example.bujoandroid.di;

import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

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
public final class AppModule_ProvideBulletItemDaoFactory implements Factory<BulletItemDao> {
  private final Provider<BujoDatabase> dbProvider;

  public AppModule_ProvideBulletItemDaoFactory(Provider<BujoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BulletItemDao get() {
    return provideBulletItemDao(dbProvider.get());
  }

  public static AppModule_ProvideBulletItemDaoFactory create(
      javax.inject.Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideBulletItemDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static AppModule_ProvideBulletItemDaoFactory create(Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideBulletItemDaoFactory(dbProvider);
  }

  // The null check makes a missing dao fail at this point instead of later, at whatever class
  // receives it.
  public static BulletItemDao provideBulletItemDao(BujoDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBulletItemDao(db));
  }
}
