/*
 * Gives the KeyModule map key as the ViewModel's fully qualified name. keepFieldType keeps that
 * class referenced under this name.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletItemPaper;

public final class BulletItemPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BulletItemPagerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletItemPaper.BulletItemPagerViewModel";
}
