/*
 * Builds ImageViewerViewModel objects for Dagger, each taking a BigImgLinkDao from the provider
 * stored at construction, so every get call yields a new view model. The two create overloads
 * accept either provider type; the javax.inject one is wrapped before it is stored.
 */
package com.example.bujoandroid.core.components.imagePicker.imageViewer;

import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ImageViewerViewModel_Factory implements Factory<ImageViewerViewModel> {
  private final Provider<BigImgLinkDao> bigImgLinkDaoProvider;

  public ImageViewerViewModel_Factory(Provider<BigImgLinkDao> bigImgLinkDaoProvider) {
    this.bigImgLinkDaoProvider = bigImgLinkDaoProvider;
  }

  @Override
  public ImageViewerViewModel get() {
    // The DAO is fetched from the provider on each call, not once at construction, so the
    // provider's own scoping decides whether view models share a DAO.
    return newInstance(bigImgLinkDaoProvider.get());
  }

  public static ImageViewerViewModel_Factory create(
      javax.inject.Provider<BigImgLinkDao> bigImgLinkDaoProvider) {
    return new ImageViewerViewModel_Factory(Providers.asDaggerProvider(bigImgLinkDaoProvider));
  }

  public static ImageViewerViewModel_Factory create(
      Provider<BigImgLinkDao> bigImgLinkDaoProvider) {
    return new ImageViewerViewModel_Factory(bigImgLinkDaoProvider);
  }

  public static ImageViewerViewModel newInstance(BigImgLinkDao bigImgLinkDao) {
    return new ImageViewerViewModel(bigImgLinkDao);
  }
}
