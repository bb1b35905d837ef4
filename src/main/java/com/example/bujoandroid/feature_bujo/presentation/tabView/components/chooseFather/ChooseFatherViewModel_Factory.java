/*
 * Builds ChooseFatherViewModel instances for Dagger. The factory stores a provider of
 * BulletItemDao, and each get() pulls a DAO from it and hands it to newInstance, which calls the
 * view model's constructor. The two create overloads accept either provider type; the javax.inject
 * one is wrapped first, so the stored field always has Dagger's Provider type.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChooseFatherViewModel_Factory implements Factory<ChooseFatherViewModel> {
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public ChooseFatherViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public ChooseFatherViewModel get() {
    // A fresh view model is constructed on every call, never cached here.
    return newInstance(bulletItemDaoProvider.get());
  }

  public static ChooseFatherViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    return new ChooseFatherViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  public static ChooseFatherViewModel_Factory create(
      Provider<BulletItemDao> bulletItemDaoProvider) {
    return new ChooseFatherViewModel_Factory(bulletItemDaoProvider);
  }

  public static ChooseFatherViewModel newInstance(BulletItemDao bulletItemDao) {
    return new ChooseFatherViewModel(bulletItemDao);
  }
}
