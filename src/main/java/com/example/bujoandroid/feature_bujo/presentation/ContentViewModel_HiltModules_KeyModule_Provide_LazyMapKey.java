/*
 * Gives ContentViewModel's qualified name as the string form of the KeyModule binding's lazy class
 * key.
 */
package com.example.bujoandroid.feature_bujo.presentation;

public final class ContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.ContentViewModel";
}
