/*
 * Holds the same class name string for KeyModule's map entry, with keepFieldType naming the view
 * model type.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.add;

public final class SummaryAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.SummaryAddViewModel";

  static SummaryAddViewModel keepFieldType;
}
