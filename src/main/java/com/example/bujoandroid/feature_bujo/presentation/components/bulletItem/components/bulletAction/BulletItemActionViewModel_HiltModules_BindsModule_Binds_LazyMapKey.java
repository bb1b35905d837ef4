/*
 * Holds BulletItemActionViewModel's fully qualified name as a string, matching the LazyClassKey
 * used on BindsModule's map entry.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction;

public final class BulletItemActionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemActionViewModel";

  static BulletItemActionViewModel keepFieldType;

}
