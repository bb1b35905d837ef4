/*
 * Builds a BulletItemPagerViewModel from five data-access objects for the Dagger graph. The
 * constructor stores one provider per dependency. get() pulls a current value from each provider
 * and hands them to newInstance, which calls the ViewModel constructor in tag, image, task,
 * collection, item order. The two create overloads differ only in provider type: the javax.inject
 * one wraps each argument with Providers.asDaggerProvider first, so either path leaves the fields
 * holding Dagger providers.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletItemPaper;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletTagLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletTaskLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.CollectionItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BulletItemPagerViewModel_Factory implements Factory<BulletItemPagerViewModel> {
  /**
   * Providers are kept instead of resolved DAOs, so each get() asks them again; whether that
   * returns a shared or a fresh DAO depends on how each one was bound.
   */
  private final Provider<BulletTagLinkDao> bulletTagLinkDaoProvider;

  private final Provider<BulletImgLinkDao> bulletImgLinkDaoProvider;

  private final Provider<BulletTaskLinkDao> bulletTaskLinkDaoProvider;

  private final Provider<CollectionItemDao> collectionItemDaoProvider;

  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public BulletItemPagerViewModel_Factory(Provider<BulletTagLinkDao> bulletTagLinkDaoProvider,
      Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      Provider<BulletTaskLinkDao> bulletTaskLinkDaoProvider,
      Provider<CollectionItemDao> collectionItemDaoProvider,
      Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletTagLinkDaoProvider = bulletTagLinkDaoProvider;
    this.bulletImgLinkDaoProvider = bulletImgLinkDaoProvider;
    this.bulletTaskLinkDaoProvider = bulletTaskLinkDaoProvider;
    this.collectionItemDaoProvider = collectionItemDaoProvider;
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public BulletItemPagerViewModel get() {
    // Each call builds a new ViewModel. Java evaluates the arguments left to right, so if an
    // earlier provider throws, the later ones are never asked.
    return newInstance(bulletTagLinkDaoProvider.get(), bulletImgLinkDaoProvider.get(), bulletTaskLinkDaoProvider.get(), collectionItemDaoProvider.get(), bulletItemDaoProvider.get());
  }

  /**
   * Takes javax.inject providers and adapts each one, so the factory stores a single provider
   * type.
   */
  public static BulletItemPagerViewModel_Factory create(
      javax.inject.Provider<BulletTagLinkDao> bulletTagLinkDaoProvider,
      javax.inject.Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      javax.inject.Provider<BulletTaskLinkDao> bulletTaskLinkDaoProvider,
      javax.inject.Provider<CollectionItemDao> collectionItemDaoProvider,
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    return new BulletItemPagerViewModel_Factory(Providers.asDaggerProvider(bulletTagLinkDaoProvider), Providers.asDaggerProvider(bulletImgLinkDaoProvider), Providers.asDaggerProvider(bulletTaskLinkDaoProvider), Providers.asDaggerProvider(collectionItemDaoProvider), Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are stored unchanged.
   */
  public static BulletItemPagerViewModel_Factory create(
      Provider<BulletTagLinkDao> bulletTagLinkDaoProvider,
      Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      Provider<BulletTaskLinkDao> bulletTaskLinkDaoProvider,
      Provider<CollectionItemDao> collectionItemDaoProvider,
      Provider<BulletItemDao> bulletItemDaoProvider) {
    return new BulletItemPagerViewModel_Factory(bulletTagLinkDaoProvider, bulletImgLinkDaoProvider, bulletTaskLinkDaoProvider, collectionItemDaoProvider, bulletItemDaoProvider);
  }

  /**
   * Static, so code that already has the five DAOs can build the ViewModel without a factory.
   * Argument order must match the ViewModel constructor.
   */
  public static BulletItemPagerViewModel newInstance(BulletTagLinkDao bulletTagLinkDao,
      BulletImgLinkDao bulletImgLinkDao, BulletTaskLinkDao bulletTaskLinkDao,
      CollectionItemDao collectionItemDao, BulletItemDao bulletItemDao) {
    return new BulletItemPagerViewModel(bulletTagLinkDao, bulletImgLinkDao, bulletTaskLinkDao, collectionItemDao, bulletItemDao);
  }
}
