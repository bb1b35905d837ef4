/*
 * Supplies a BulletImgLinkDao to Dagger from a BujoDatabase. get() fetches the database from the
 * stored provider and passes it to the static provideBulletImgLinkDao. That method asks
 * AppModule.INSTANCE for the dao and throws through Preconditions.checkNotNullFromProvides if the
 * answer is null. Both create overloads yield this factory, and a javax.inject.Provider is adapted
 * with Providers.asDaggerProvider before it is stored.
 */
package com.example.bujoandroid.di;

import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao;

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
public final class AppModule_ProvideBulletImgLinkDaoFactory implements Factory<BulletImgLinkDao> {
  private final Provider<BujoDatabase> dbProvider;

  public AppModule_ProvideBulletImgLinkDaoFactory(Provider<BujoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BulletImgLinkDao get() {
    // No caching happens here: each call fetches the database and asks AppModule again.
    return provideBulletImgLinkDao(dbProvider.get());
  }

  public static AppModule_ProvideBulletImgLinkDaoFactory create(
      javax.inject.Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideBulletImgLinkDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static AppModule_ProvideBulletImgLinkDaoFactory create(Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideBulletImgLinkDaoFactory(dbProvider);
  }

  public static BulletImgLinkDao provideBulletImgLinkDao(BujoDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBulletImgLinkDao(db));
  }
}
