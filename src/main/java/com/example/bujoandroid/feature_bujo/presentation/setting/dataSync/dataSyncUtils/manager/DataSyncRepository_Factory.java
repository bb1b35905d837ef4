/*
 * Constructs a DataSyncRepository from a change-log DAO, a device-sync-state DAO and an
 * AllRepository, each obtained through a stored provider. Callers build the factory with one of
 * two create overloads. One takes javax.inject providers and wraps them with
 * Providers.asDaggerProvider, and the other takes Dagger providers directly. get() then pulls one
 * value from every provider and forwards the values to newInstance.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.manager;

import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao;
import com.example.bujoandroid.feature_bujo.data.data_source.DeviceSyncStateDao;
import com.example.bujoandroid.feature_bujo.data.repository.AllRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSyncRepository_Factory implements Factory<DataSyncRepository> {
  private final Provider<ChangeLogDao> changeLogDaoProvider;

  private final Provider<DeviceSyncStateDao> deviceSyncDaoProvider;

  private final Provider<AllRepository> allRepositoryProvider;

  public DataSyncRepository_Factory(Provider<ChangeLogDao> changeLogDaoProvider,
      Provider<DeviceSyncStateDao> deviceSyncDaoProvider,
      Provider<AllRepository> allRepositoryProvider) {
    this.changeLogDaoProvider = changeLogDaoProvider;
    this.deviceSyncDaoProvider = deviceSyncDaoProvider;
    this.allRepositoryProvider = allRepositoryProvider;
  }

  @Override
  public DataSyncRepository get() {
    // A new DataSyncRepository is built on each call, and the providers are queried in this order:
    // change log, device sync state, then repository.
    return newInstance(changeLogDaoProvider.get(), deviceSyncDaoProvider.get(), allRepositoryProvider.get());
  }

  public static DataSyncRepository_Factory create(
      javax.inject.Provider<ChangeLogDao> changeLogDaoProvider,
      javax.inject.Provider<DeviceSyncStateDao> deviceSyncDaoProvider,
      javax.inject.Provider<AllRepository> allRepositoryProvider) {
    return new DataSyncRepository_Factory(Providers.asDaggerProvider(changeLogDaoProvider), Providers.asDaggerProvider(deviceSyncDaoProvider), Providers.asDaggerProvider(allRepositoryProvider));
  }

  public static DataSyncRepository_Factory create(Provider<ChangeLogDao> changeLogDaoProvider,
      Provider<DeviceSyncStateDao> deviceSyncDaoProvider,
      Provider<AllRepository> allRepositoryProvider) {
    return new DataSyncRepository_Factory(changeLogDaoProvider, deviceSyncDaoProvider, allRepositoryProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold the three
   * dependencies.
   */
  public static DataSyncRepository newInstance(ChangeLogDao changeLogDao,
      DeviceSyncStateDao deviceSyncDao, AllRepository allRepository) {
    return new DataSyncRepository(changeLogDao, deviceSyncDao, allRepository);
  }
}
