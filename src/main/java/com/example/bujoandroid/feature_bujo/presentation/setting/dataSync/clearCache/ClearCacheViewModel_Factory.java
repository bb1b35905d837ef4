/*
 * Builds a ClearCacheViewModel from four dependencies held as providers: two image-link DAOs, the
 * database and the Application. The injection graph builds the factory through one of the create
 * overloads, which store the providers in fields. Each get() asks every provider for a value and
 * passes the four values to newInstance, which calls the constructor. Because get() constructs a
 * new view model on each call, any sharing of instances comes from how the providers themselves
 * are scoped.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache;

import android.app.Application;

import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ClearCacheViewModel_Factory implements Factory<ClearCacheViewModel> {
  private final Provider<BigImgLinkDao> bigImgLinkDaoProvider;

  private final Provider<BujoDatabase> dbProvider;

  private final Provider<Application> appProvider;

  private final Provider<BulletImgLinkDao> bulletImgLinkDaoProvider;

  public ClearCacheViewModel_Factory(Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      Provider<BujoDatabase> dbProvider, Provider<Application> appProvider,
      Provider<BulletImgLinkDao> bulletImgLinkDaoProvider) {
    this.bigImgLinkDaoProvider = bigImgLinkDaoProvider;
    this.dbProvider = dbProvider;
    this.appProvider = appProvider;
    this.bulletImgLinkDaoProvider = bulletImgLinkDaoProvider;
  }

  @Override
  public ClearCacheViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order: big image links, database, application, then bullet image
    // links.
    return newInstance(bigImgLinkDaoProvider.get(), dbProvider.get(), appProvider.get(), bulletImgLinkDaoProvider.get());
  }

  public static ClearCacheViewModel_Factory create(
      javax.inject.Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      javax.inject.Provider<BujoDatabase> dbProvider,
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<BulletImgLinkDao> bulletImgLinkDaoProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider, so both create
    // overloads end up at the same constructor.
    return new ClearCacheViewModel_Factory(Providers.asDaggerProvider(bigImgLinkDaoProvider), Providers.asDaggerProvider(dbProvider), Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(bulletImgLinkDaoProvider));
  }

  public static ClearCacheViewModel_Factory create(Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      Provider<BujoDatabase> dbProvider, Provider<Application> appProvider,
      Provider<BulletImgLinkDao> bulletImgLinkDaoProvider) {
    return new ClearCacheViewModel_Factory(bigImgLinkDaoProvider, dbProvider, appProvider, bulletImgLinkDaoProvider);
  }

  public static ClearCacheViewModel newInstance(BigImgLinkDao bigImgLinkDao, BujoDatabase db,
      Application app, BulletImgLinkDao bulletImgLinkDao) {
    return new ClearCacheViewModel(bigImgLinkDao, db, app, bulletImgLinkDao);
  }
}
