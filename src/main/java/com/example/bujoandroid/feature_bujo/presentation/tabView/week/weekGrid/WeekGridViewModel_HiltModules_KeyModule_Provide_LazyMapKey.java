/*
 * Records the fully qualified name of WeekGridViewModel as the string form of the KeyModule map
 * key.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid;

public final class WeekGridViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WeekGridViewModel keepFieldType;
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid.WeekGridViewModel";
}
