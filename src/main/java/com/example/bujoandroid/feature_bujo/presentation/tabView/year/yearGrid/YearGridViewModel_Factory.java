/*
 * Builds YearGridViewModel instances for Dagger. The factory keeps a provider of BulletItemDao,
 * and each get() call asks it for a DAO and passes that DAO to newInstance, which runs the
 * constructor. Both create overloads lead to the same constructor.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class YearGridViewModel_Factory implements Factory<YearGridViewModel> {
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public YearGridViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public YearGridViewModel get() {
    // A new get() is made on the provider for each view model, so whether DAOs are shared depends
    // on how that provider is scoped.
    return newInstance(bulletItemDaoProvider.get());
  }

  public static YearGridViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    // The javax.inject provider is wrapped so the field holds one Dagger Provider type whichever
    // overload is used.
    return new YearGridViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  public static YearGridViewModel_Factory create(
      Provider<BulletItemDao> bulletItemDaoProvider) {
    return new YearGridViewModel_Factory(bulletItemDaoProvider);
  }

  public static YearGridViewModel newInstance(BulletItemDao bulletItemDao) {
    return new YearGridViewModel(bulletItemDao);
  }
}
