/*
 * Holds AddTagViewModel's fully qualified name as the string key for BindsModule's entry; it must
 * change if the class moves.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag;

public final class AddTagViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddTagViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.tag.AddTagViewModel";
}
