/*
 * Holds the key name for the BindsModule.binds entry. The string must equal TagAndCollViewModel's
 * fully qualified name, and keepFieldType refers to that type.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.tagAndColl;

public final class TagAndCollViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.setting.tagAndColl.TagAndCollViewModel";

  static TagAndCollViewModel keepFieldType;
}
