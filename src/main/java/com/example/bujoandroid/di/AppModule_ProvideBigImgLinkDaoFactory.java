/*
 * Supplies a BigImgLinkDao to Dagger from a BujoDatabase. get() takes the database from the stored
 * provider and passes it to the static provideBigImgLinkDao. That method forwards to
 * AppModule.INSTANCE and fails through Preconditions.checkNotNullFromProvides if the result is
 * null. Either create overload builds the factory, and the javax.inject variant wraps its provider
 * with Providers.asDaggerProvider first.
 */
package com.example.bujoandroid.di;

import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;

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
public final class AppModule_ProvideBigImgLinkDaoFactory implements Factory<BigImgLinkDao> {
  private final Provider<BujoDatabase> dbProvider;

  public AppModule_ProvideBigImgLinkDaoFactory(Provider<BujoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BigImgLinkDao get() {
    return provideBigImgLinkDao(dbProvider.get());
  }

  public static AppModule_ProvideBigImgLinkDaoFactory create(
      javax.inject.Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideBigImgLinkDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static AppModule_ProvideBigImgLinkDaoFactory create(Provider<BujoDatabase> dbProvider) {
    return new AppModule_ProvideBigImgLinkDaoFactory(dbProvider);
  }

  // Being static, this can be called directly with a database already at hand, without going
  // through the provider.
  public static BigImgLinkDao provideBigImgLinkDao(BujoDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBigImgLinkDao(db));
  }
}
