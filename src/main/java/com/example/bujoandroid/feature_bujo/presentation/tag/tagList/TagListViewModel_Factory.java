/*
 * Builds TagListViewModel instances for Dagger. The factory keeps a provider of BulletItemDao, and
 * each get() call asks it for a DAO and passes that DAO to newInstance, which runs the
 * constructor. Both create overloads lead to the same constructor.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag.tagList;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TagListViewModel_Factory implements Factory<TagListViewModel> {
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public TagListViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public TagListViewModel get() {
    // Each view model gets a fresh provider call, so whether DAOs are shared depends on the
    // provider's scope.
    return newInstance(bulletItemDaoProvider.get());
  }

  public static TagListViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    // Wrapping gives the field one Dagger Provider type whichever overload is used.
    return new TagListViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  public static TagListViewModel_Factory create(Provider<BulletItemDao> bulletItemDaoProvider) {
    return new TagListViewModel_Factory(bulletItemDaoProvider);
  }

  public static TagListViewModel newInstance(BulletItemDao bulletItemDao) {
    return new TagListViewModel(bulletItemDao);
  }
}
