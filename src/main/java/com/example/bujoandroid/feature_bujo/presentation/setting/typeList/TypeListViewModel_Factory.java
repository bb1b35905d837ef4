/*
 * Creates a TypeListViewModel for dependency injection from a BulletItemDao. The factory stores a
 * DAO provider, and get asks it for a DAO on each call, then passes the DAO to newInstance. The
 * two create overloads differ only in the provider type they accept, and a javax.inject one is
 * wrapped first.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.typeList;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TypeListViewModel_Factory implements Factory<TypeListViewModel> {
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public TypeListViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public TypeListViewModel get() {
    // No instance is reused, so every call yields a fresh view model.
    return newInstance(bulletItemDaoProvider.get());
  }

  public static TypeListViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    // The wrapping lets a javax.inject provider fill the Dagger-typed field.
    return new TypeListViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  public static TypeListViewModel_Factory create(Provider<BulletItemDao> bulletItemDaoProvider) {
    return new TypeListViewModel_Factory(bulletItemDaoProvider);
  }

  public static TypeListViewModel newInstance(BulletItemDao bulletItemDao) {
    return new TypeListViewModel(bulletItemDao);
  }
}
