/*
 * Name-string form of the class key used by KeyModule's map entry for the bottom-add view model,
 * plus a field of its type.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.bottomAdd;

public final class SummaryBottomAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.monthSummary.bottomAdd.SummaryBottomAddViewModel";

  static SummaryBottomAddViewModel keepFieldType;
}
