/*
 * Creates an ImageSyncRepository from a bullet-image-link DAO and a big-image-link DAO supplied by
 * providers. Both create overloads yield the same kind of factory; the javax.inject overload first
 * wraps each provider with Providers.asDaggerProvider. get() resolves both providers and hands the
 * values to newInstance.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils;

import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ImageSyncRepository_Factory implements Factory<ImageSyncRepository> {
  private final Provider<BulletImgLinkDao> bulletImgLinkDaoProvider;

  private final Provider<BigImgLinkDao> bigImgLinkDaoProvider;

  public ImageSyncRepository_Factory(Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      Provider<BigImgLinkDao> bigImgLinkDaoProvider) {
    this.bulletImgLinkDaoProvider = bulletImgLinkDaoProvider;
    this.bigImgLinkDaoProvider = bigImgLinkDaoProvider;
  }

  @Override
  public ImageSyncRepository get() {
    // Each call builds a new repository. The two DAO parameters have distinct types, so getting
    // the order wrong against the constructor fails to compile rather than silently swapping them.
    return newInstance(bulletImgLinkDaoProvider.get(), bigImgLinkDaoProvider.get());
  }

  public static ImageSyncRepository_Factory create(
      javax.inject.Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      javax.inject.Provider<BigImgLinkDao> bigImgLinkDaoProvider) {
    return new ImageSyncRepository_Factory(Providers.asDaggerProvider(bulletImgLinkDaoProvider), Providers.asDaggerProvider(bigImgLinkDaoProvider));
  }

  public static ImageSyncRepository_Factory create(
      Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      Provider<BigImgLinkDao> bigImgLinkDaoProvider) {
    return new ImageSyncRepository_Factory(bulletImgLinkDaoProvider, bigImgLinkDaoProvider);
  }

  public static ImageSyncRepository newInstance(BulletImgLinkDao bulletImgLinkDao,
      BigImgLinkDao bigImgLinkDao) {
    return new ImageSyncRepository(bulletImgLinkDao, bigImgLinkDao);
  }
}
