/*
 * Holds the fully qualified StatisticsViewModel class name that acts as the lazy key for the
 * BindsModule map entry.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics;

public final class StatisticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.StatisticsViewModel";

  static StatisticsViewModel keepFieldType;
}
