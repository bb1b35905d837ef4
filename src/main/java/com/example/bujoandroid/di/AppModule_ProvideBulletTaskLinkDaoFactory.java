/*
 * Supplies a BulletTaskLinkDao to Dagger from a BujoDatabase. get() obtains the database from the
 * stored provider and hands it to the static provideBulletTaskLinkDao. That method delegates to
 * AppModule.INSTANCE and rejects a null dao through Preconditions.checkNotNullFromProvides. Both
 * create overloads return this factory, and a javax.inject.Provider is first converted with
 * Providers.asDaggerProvider.
 */
package com.example.bujoandroid.di;

import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletTaskLinkDao;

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
public final class AppModule_ProvideBulletTaskLinkDaoFactory implements Factory<BulletTaskLinkDao> {
  private final Provider<BujoDatabase> dbProvider;

  public AppModule_ProvideBulletTaskLinkDaoFactory(Provider<BujoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BulletTaskLinkDao get() {
    return provideBulletTaskLinkDao(dbProvider.get());
  }

  public static AppModule_ProvideBulletTaskLinkDaoFactory create(
      javax.inject.Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideBulletTaskLinkDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static AppModule_ProvideBulletTaskLinkDaoFactory create(
      Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideBulletTaskLinkDaoFactory(dbProvider);
  }

  // Being static, this can be called directly with an existing database, skipping the provider and
  // the factory instance.
  public static BulletTaskLinkDao provideBulletTaskLinkDao(BujoDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBulletTaskLinkDao(db));
  }
}
