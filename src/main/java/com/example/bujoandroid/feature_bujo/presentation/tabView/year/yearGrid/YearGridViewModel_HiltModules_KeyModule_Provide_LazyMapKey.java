/*
 * Holds YearGridViewModel's fully qualified name as the string key for KeyModule's map entry; it
 * must change if the class is renamed or moved.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid;

public final class YearGridViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static YearGridViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid.YearGridViewModel";
}
