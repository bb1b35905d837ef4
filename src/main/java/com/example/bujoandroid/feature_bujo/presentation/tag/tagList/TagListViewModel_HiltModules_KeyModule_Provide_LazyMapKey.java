/*
 * Holds TagListViewModel's fully qualified name as the string key for KeyModule's entry; it must
 * change if the class moves.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag.tagList;

public final class TagListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TagListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.tag.tagList.TagListViewModel";
}
