/*
 * Holds BulletItemViewModel's fully qualified name as a string, matching the LazyClassKey on
 * BindsModule's map entry.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem;

public final class BulletItemViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemViewModel";

  static BulletItemViewModel keepFieldType;

}
