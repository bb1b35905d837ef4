/*
 * Yields the true flag for DeviceListViewModel's key-map entry by calling KeyModule.provide. get()
 * boxes the flag to Boolean, and create() always returns the single stateless instance from
 * InstanceHolder.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.deviceList;

import dagger.internal.Factory;

public final class DeviceListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeviceListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeviceListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DeviceListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
