/*
 * Records the fully qualified name of MainListViewModel as the string form of the KeyModule map
 * key.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.mainList;

public final class MainListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainListViewModel keepFieldType;
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.tabView.mainList.MainListViewModel";
}
