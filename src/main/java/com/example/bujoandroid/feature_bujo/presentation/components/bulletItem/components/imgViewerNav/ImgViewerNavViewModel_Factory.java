/*
 * Builds an ImgViewerNavViewModel from a BulletImgLinkDao provider. get() resolves the provider on
 * each call and passes the DAO to newInstance, so each call yields a new ViewModel. create()
 * accepts either a javax.inject or a Dagger provider and wraps the former with
 * Providers.asDaggerProvider.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.imgViewerNav;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ImgViewerNavViewModel_Factory implements Factory<ImgViewerNavViewModel> {
  private final Provider<BulletImgLinkDao> bulletImgLinkDaoProvider;

  public ImgViewerNavViewModel_Factory(Provider<BulletImgLinkDao> bulletImgLinkDaoProvider) {
    this.bulletImgLinkDaoProvider = bulletImgLinkDaoProvider;
  }

  @Override
  public ImgViewerNavViewModel get() {
    return newInstance(bulletImgLinkDaoProvider.get());
  }

  public static ImgViewerNavViewModel_Factory create(
      javax.inject.Provider<BulletImgLinkDao> bulletImgLinkDaoProvider) {
    // Wrapping lets the field keep one provider type, whichever interface the caller had.
    return new ImgViewerNavViewModel_Factory(Providers.asDaggerProvider(bulletImgLinkDaoProvider));
  }

  public static ImgViewerNavViewModel_Factory create(
      Provider<BulletImgLinkDao> bulletImgLinkDaoProvider) {
    return new ImgViewerNavViewModel_Factory(bulletImgLinkDaoProvider);
  }

  public static ImgViewerNavViewModel newInstance(BulletImgLinkDao bulletImgLinkDao) {
    return new ImgViewerNavViewModel(bulletImgLinkDao);
  }
}
