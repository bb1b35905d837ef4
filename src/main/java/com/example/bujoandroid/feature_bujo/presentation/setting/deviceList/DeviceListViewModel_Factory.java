/*
 * Produces DeviceListViewModel instances, which need no dependencies, through one stateless
 * factory shared by every caller of create().
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.deviceList;

import dagger.internal.Factory;

public final class DeviceListViewModel_Factory implements Factory<DeviceListViewModel> {
  @Override
  public DeviceListViewModel get() {
    return newInstance();
  }

  public static DeviceListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceListViewModel newInstance() {
    return new DeviceListViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder creates this instance when create() first touches it.
     */
    static final DeviceListViewModel_Factory INSTANCE = new DeviceListViewModel_Factory();
  }
}
