/*
 * Names the class key for the KeyModule.provide entry, equal to SideTopViewModel's fully qualified
 * name. keepFieldType refers to that type.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop;

public final class SideTopViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop.SideTopViewModel";

  static SideTopViewModel keepFieldType;
}
