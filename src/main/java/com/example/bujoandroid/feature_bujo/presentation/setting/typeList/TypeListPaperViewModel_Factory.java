/*
 * Constructs a TypeListPaperViewModel for dependency injection. The factory keeps a BulletItemDao
 * provider, and get asks it for a DAO on every call before handing that DAO to newInstance. The
 * create overloads accept either provider type, so callers holding a javax.inject Provider or a
 * Dagger Provider both end up calling the same constructor.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.typeList;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TypeListPaperViewModel_Factory implements Factory<TypeListPaperViewModel> {
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public TypeListPaperViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public TypeListPaperViewModel get() {
    // Each call builds a new view model, and the provider is asked again every time.
    return newInstance(bulletItemDaoProvider.get());
  }

  public static TypeListPaperViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider to the Dagger Provider type that
    // the field requires.
    return new TypeListPaperViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  public static TypeListPaperViewModel_Factory create(
      Provider<BulletItemDao> bulletItemDaoProvider) {
    return new TypeListPaperViewModel_Factory(bulletItemDaoProvider);
  }

  public static TypeListPaperViewModel newInstance(BulletItemDao bulletItemDao) {
    return new TypeListPaperViewModel(bulletItemDao);
  }
}
