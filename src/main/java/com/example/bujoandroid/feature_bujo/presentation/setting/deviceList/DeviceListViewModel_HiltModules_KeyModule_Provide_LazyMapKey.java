/*
 * Keeps the class key name for KeyModule's entry, which must equal DeviceListViewModel's fully
 * qualified name.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.deviceList;

public final class DeviceListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.setting.deviceList.DeviceListViewModel";

  static DeviceListViewModel keepFieldType;
}
