/*
 * Builds ContentViewModel instances from five stored providers. Each get() pulls one value from
 * every provider, in constructor order, and passes them to newInstance, which calls the
 * ContentViewModel constructor. Both create overloads end in the same constructor and fields. The
 * javax.inject overload first wraps each provider with Providers.asDaggerProvider, so the stored
 * fields are always Dagger providers.
 */
package com.example.bujoandroid.feature_bujo.presentation;

import com.example.bujoandroid.core.AppState;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.manager.DataSyncRepository;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils.ImageSyncRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContentViewModel_Factory implements Factory<ContentViewModel> {
  /**
   * Providers are stored rather than resolved, so no dependency is fetched until get() runs.
   * Whether get() hands out a shared or a new AppState depends on how that binding is scoped, not
   * on this class.
   */
  private final Provider<AppState> appStateProvider;

  private final Provider<ChangeLogDao> changeLogDaoProvider;

  private final Provider<BulletItemDao> bulletItemDaoProvider;

  private final Provider<ImageSyncRepository> imageSyncRepositoryProvider;

  private final Provider<DataSyncRepository> dataSyncRepositoryProvider;

  public ContentViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<ChangeLogDao> changeLogDaoProvider, Provider<BulletItemDao> bulletItemDaoProvider,
      Provider<ImageSyncRepository> imageSyncRepositoryProvider,
      Provider<DataSyncRepository> dataSyncRepositoryProvider) {
    this.appStateProvider = appStateProvider;
    this.changeLogDaoProvider = changeLogDaoProvider;
    this.bulletItemDaoProvider = bulletItemDaoProvider;
    this.imageSyncRepositoryProvider = imageSyncRepositoryProvider;
    this.dataSyncRepositoryProvider = dataSyncRepositoryProvider;
  }

  @Override
  public ContentViewModel get() {
    // Argument order must match the ContentViewModel constructor: appState, changeLogDao,
    // bulletItemDao, imageSyncRepository, dataSyncRepository. The order of the get() calls is also
    // the order in which the dependencies are resolved.
    return newInstance(appStateProvider.get(), changeLogDaoProvider.get(), bulletItemDaoProvider.get(), imageSyncRepositoryProvider.get(), dataSyncRepositoryProvider.get());
  }

  public static ContentViewModel_Factory create(javax.inject.Provider<AppState> appStateProvider,
      javax.inject.Provider<ChangeLogDao> changeLogDaoProvider,
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider,
      javax.inject.Provider<ImageSyncRepository> imageSyncRepositoryProvider,
      javax.inject.Provider<DataSyncRepository> dataSyncRepositoryProvider) {
    // Each javax.inject.Provider is wrapped one by one, so that this overload builds the same
    // factory as the Dagger-provider overload below.
    return new ContentViewModel_Factory(Providers.asDaggerProvider(appStateProvider), Providers.asDaggerProvider(changeLogDaoProvider), Providers.asDaggerProvider(bulletItemDaoProvider), Providers.asDaggerProvider(imageSyncRepositoryProvider), Providers.asDaggerProvider(dataSyncRepositoryProvider));
  }

  public static ContentViewModel_Factory create(Provider<AppState> appStateProvider,
      Provider<ChangeLogDao> changeLogDaoProvider, Provider<BulletItemDao> bulletItemDaoProvider,
      Provider<ImageSyncRepository> imageSyncRepositoryProvider,
      Provider<DataSyncRepository> dataSyncRepositoryProvider) {
    return new ContentViewModel_Factory(appStateProvider, changeLogDaoProvider, bulletItemDaoProvider, imageSyncRepositoryProvider, dataSyncRepositoryProvider);
  }

  /**
   * Static, so a caller can build the view model from values it has already resolved, with no
   * providers involved.
   */
  public static ContentViewModel newInstance(AppState appState, ChangeLogDao changeLogDao,
      BulletItemDao bulletItemDao, ImageSyncRepository imageSyncRepository,
      DataSyncRepository dataSyncRepository) {
    return new ContentViewModel(appState, changeLogDao, bulletItemDao, imageSyncRepository, dataSyncRepository);
  }
}
