/*
 * Supplies BigImgLinkRepository to Dagger from providers for the database, the BigImgLinkDao, the
 * ChangeLogDao and the Application. get resolves all four and constructs a new repository on every
 * call. The create overloads accept either javax.inject or Dagger providers.
 */
package com.example.bujoandroid.feature_bujo.data.repository;

import android.app.Application;

import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BigImgLinkRepository_Factory implements Factory<BigImgLinkRepository> {
  private final Provider<BujoDatabase> dbProvider;

  private final Provider<BigImgLinkDao> bigImgLinkDaoProvider;

  private final Provider<ChangeLogDao> changeLogDaoProvider;

  /**
   * The Application instance is what the repository receives as its context argument.
   */
  private final Provider<Application> contextProvider;

  public BigImgLinkRepository_Factory(Provider<BujoDatabase> dbProvider,
      Provider<BigImgLinkDao> bigImgLinkDaoProvider, Provider<ChangeLogDao> changeLogDaoProvider,
      Provider<Application> contextProvider) {
    this.dbProvider = dbProvider;
    this.bigImgLinkDaoProvider = bigImgLinkDaoProvider;
    this.changeLogDaoProvider = changeLogDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BigImgLinkRepository get() {
    // All four providers are resolved on each call, so a new BigImgLinkRepository is built every
    // time.
    return newInstance(dbProvider.get(), bigImgLinkDaoProvider.get(), changeLogDaoProvider.get(), contextProvider.get());
  }

  public static BigImgLinkRepository_Factory create(
      javax.inject.Provider<BujoDatabase> dbProvider,
      javax.inject.Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      javax.inject.Provider<ChangeLogDao> changeLogDaoProvider,
      javax.inject.Provider<Application> contextProvider) {
    // javax.inject providers are adapted to Dagger providers before they are stored.
    return new BigImgLinkRepository_Factory(Providers.asDaggerProvider(dbProvider), Providers.asDaggerProvider(bigImgLinkDaoProvider), Providers.asDaggerProvider(changeLogDaoProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static BigImgLinkRepository_Factory create(Provider<BujoDatabase> dbProvider,
      Provider<BigImgLinkDao> bigImgLinkDaoProvider, Provider<ChangeLogDao> changeLogDaoProvider,
      Provider<Application> contextProvider) {
    // Dagger providers are stored as given, with no wrapping.
    return new BigImgLinkRepository_Factory(dbProvider, bigImgLinkDaoProvider, changeLogDaoProvider, contextProvider);
  }

  public static BigImgLinkRepository newInstance(BujoDatabase db, BigImgLinkDao bigImgLinkDao,
      ChangeLogDao changeLogDao, Application context) {
    // Builds the repository from ready instances, in the same argument order that get passes them.
    return new BigImgLinkRepository(db, bigImgLinkDao, changeLogDao, context);
  }
}
