/*
 * Holds the fully qualified class name used as BindsModule's lazy map key, plus an
 * OverdueViewModel-typed field.
 */
package com.example.bujoandroid.feature_bujo.presentation.overdue;

public final class OverdueViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.overdue.OverdueViewModel";

  static OverdueViewModel keepFieldType;
}
