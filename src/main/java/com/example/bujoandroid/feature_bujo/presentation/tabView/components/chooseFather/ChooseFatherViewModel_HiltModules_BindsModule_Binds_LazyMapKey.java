/*
 * Holds the fully qualified ChooseFatherViewModel class name that serves as the lazy key for the
 * BindsModule map entry.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather;

public final class ChooseFatherViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather.ChooseFatherViewModel";

  static ChooseFatherViewModel keepFieldType;
}
