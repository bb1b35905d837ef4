/*
 * Names the class key for the KeyModule.provide entry, matching NoTagCollListViewModel's fully
 * qualified name. keepFieldType refers to that type.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl;

public final class NoTagCollListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl.NoTagCollListViewModel";

  static NoTagCollListViewModel keepFieldType;
}
