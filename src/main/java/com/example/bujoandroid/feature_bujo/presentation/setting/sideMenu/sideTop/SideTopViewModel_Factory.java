/*
 * Builds SideTopViewModel objects by taking a BulletItemDao from the stored provider on every get
 * and passing it to the constructor. Because only the provider is kept, each call yields a new
 * view model and a freshly requested DAO.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SideTopViewModel_Factory implements Factory<SideTopViewModel> {
  /**
   * Resolved lazily: the constructor only stores it, and get calls it each time.
   */
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public SideTopViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public SideTopViewModel get() {
    return newInstance(bulletItemDaoProvider.get());
  }

  /**
   * Converts a javax.inject provider with Providers.asDaggerProvider. The Dagger-typed overload
   * skips the conversion.
   */
  public static SideTopViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    return new SideTopViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  public static SideTopViewModel_Factory create(Provider<BulletItemDao> bulletItemDaoProvider) {
    return new SideTopViewModel_Factory(bulletItemDaoProvider);
  }

  /**
   * Builds the view model straight from a DAO; get routes through here after resolving the
   * provider.
   */
  public static SideTopViewModel newInstance(BulletItemDao bulletItemDao) {
    return new SideTopViewModel(bulletItemDao);
  }
}
