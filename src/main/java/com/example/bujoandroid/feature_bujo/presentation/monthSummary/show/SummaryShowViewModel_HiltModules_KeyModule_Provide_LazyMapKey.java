/*
 * Records the class name used as the lazy map key of the KeyModule binding, with a field typed to
 * the view model.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.show;

public final class SummaryShowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SummaryShowViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.monthSummary.show.SummaryShowViewModel";
}
