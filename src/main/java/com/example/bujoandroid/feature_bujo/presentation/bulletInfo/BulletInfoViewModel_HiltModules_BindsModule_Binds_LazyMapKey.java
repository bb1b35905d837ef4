/*
 * Holds the fully qualified name of BulletInfoViewModel, which serves as the name-based key of the
 * BindsModule map entry.
 */
package com.example.bujoandroid.feature_bujo.presentation.bulletInfo;

public final class BulletInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.bulletInfo.BulletInfoViewModel";

  static BulletInfoViewModel keepFieldType;
}
