/*
 * Holds ClearCacheViewModel's fully qualified class name as the string form of BindsModule's class
 * map key.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache;

public final class ClearCacheViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache.ClearCacheViewModel";

  static ClearCacheViewModel keepFieldType;
}
