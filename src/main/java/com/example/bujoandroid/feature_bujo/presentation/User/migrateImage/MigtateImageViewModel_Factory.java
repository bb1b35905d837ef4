/*
 * Builds MigtateImageViewModel from two DAO providers. Each get() resolves the BulletImgLinkDao
 * provider, then the BigImgLinkDao provider, and passes both to newInstance, which calls the
 * constructor. Both create overloads end in the same constructor. The javax.inject overload first
 * wraps each provider with Providers.asDaggerProvider.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.migrateImage;

import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MigtateImageViewModel_Factory implements Factory<MigtateImageViewModel> {
  private final Provider<BulletImgLinkDao> bulletImgLinkDaoProvider;

  private final Provider<BigImgLinkDao> bigImgLinkDaoProvider;

  public MigtateImageViewModel_Factory(Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      Provider<BigImgLinkDao> bigImgLinkDaoProvider) {
    this.bulletImgLinkDaoProvider = bulletImgLinkDaoProvider;
    this.bigImgLinkDaoProvider = bigImgLinkDaoProvider;
  }

  @Override
  public MigtateImageViewModel get() {
    // Providers are queried on every call, so two get() calls build two view models. Whether those
    // share DAO instances depends on how the DAO bindings are scoped.
    return newInstance(bulletImgLinkDaoProvider.get(), bigImgLinkDaoProvider.get());
  }

  public static MigtateImageViewModel_Factory create(
      javax.inject.Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      javax.inject.Provider<BigImgLinkDao> bigImgLinkDaoProvider) {
    // Wrapping keeps both fields typed as Dagger providers, whichever create overload the caller
    // uses.
    return new MigtateImageViewModel_Factory(Providers.asDaggerProvider(bulletImgLinkDaoProvider), Providers.asDaggerProvider(bigImgLinkDaoProvider));
  }

  public static MigtateImageViewModel_Factory create(
      Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      Provider<BigImgLinkDao> bigImgLinkDaoProvider) {
    return new MigtateImageViewModel_Factory(bulletImgLinkDaoProvider, bigImgLinkDaoProvider);
  }

  public static MigtateImageViewModel newInstance(BulletImgLinkDao bulletImgLinkDao,
      BigImgLinkDao bigImgLinkDao) {
    return new MigtateImageViewModel(bulletImgLinkDao, bigImgLinkDao);
  }
}
