/*
 * Holds the fully qualified class name used as BindsModule's lazy map key, plus a
 * DataSyncViewModel-typed field.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync;

public final class DataSyncViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.DataSyncViewModel";

  static DataSyncViewModel keepFieldType;
}
