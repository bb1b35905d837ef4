/*
 * Supplies a BulletTagLinkDao to Dagger from a BujoDatabase. get() draws the database from the
 * stored provider and passes it to the static provideBulletTagLinkDao. That method asks
 * AppModule.INSTANCE for the dao and rejects null with Preconditions.checkNotNullFromProvides.
 * Both create overloads construct the factory, and the javax.inject.Provider form is adapted
 * through Providers.asDaggerProvider before it is stored.
 */
package com.example.bujoandroid.di;

import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletTagLinkDao;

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
public final class AppModule_ProvideBulletTagLinkDaoFactory implements Factory<BulletTagLinkDao> {
  private final Provider<BujoDatabase> dbProvider;

  public AppModule_ProvideBulletTagLinkDaoFactory(Provider<BujoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BulletTagLinkDao get() {
    // Each call goes back to the database provider, so this factory never holds a dao of its own.
    return provideBulletTagLinkDao(dbProvider.get());
  }

  public static AppModule_ProvideBulletTagLinkDaoFactory create(
      javax.inject.Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideBulletTagLinkDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static AppModule_ProvideBulletTagLinkDaoFactory create(
      Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideBulletTagLinkDaoFactory(dbProvider);
  }

  public static BulletTagLinkDao provideBulletTagLinkDao(BujoDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBulletTagLinkDao(db));
  }
}
