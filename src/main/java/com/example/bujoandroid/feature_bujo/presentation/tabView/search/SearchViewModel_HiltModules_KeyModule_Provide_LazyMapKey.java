/*
 * Records the fully qualified name of SearchViewModel as the string form of the KeyModule map key.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search;

public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SearchViewModel keepFieldType;
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.tabView.search.SearchViewModel";
}
