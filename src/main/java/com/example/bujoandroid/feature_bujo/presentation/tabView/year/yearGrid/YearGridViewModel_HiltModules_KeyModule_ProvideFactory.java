/*
 * Supplies the boolean for KeyModule's map entry as a Dagger Factory. get() and the static
 * provide() both delegate to KeyModule.provide(), which returns true.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid;

import dagger.internal.Factory;

public final class YearGridViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YearGridViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one instance is shared; the holder class builds it on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YearGridViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final YearGridViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YearGridViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
