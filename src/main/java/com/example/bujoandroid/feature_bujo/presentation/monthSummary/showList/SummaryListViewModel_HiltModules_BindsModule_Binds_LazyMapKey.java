/*
 * Records the class name used as the lazy map key of the BindsModule binding, plus a field typed
 * to SummaryListViewModel.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList;

public final class SummaryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SummaryListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList.SummaryListViewModel";
}
