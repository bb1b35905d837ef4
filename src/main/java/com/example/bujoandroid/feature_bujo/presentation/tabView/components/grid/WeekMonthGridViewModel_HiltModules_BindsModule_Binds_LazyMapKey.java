/*
 * Holds the fully qualified WeekMonthGridViewModel class name used as the lazy key of the
 * BindsModule map entry.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid;

public final class WeekMonthGridViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid.WeekMonthGridViewModel";

  static WeekMonthGridViewModel keepFieldType;
}
