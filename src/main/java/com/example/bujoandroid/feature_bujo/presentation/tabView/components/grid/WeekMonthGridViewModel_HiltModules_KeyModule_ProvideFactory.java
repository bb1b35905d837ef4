/*
 * Supplies the value of the KeyModule map entry as a Factory<Boolean>. Both get() and provide()
 * delegate to KeyModule.provide(), so each returns true.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid;

import dagger.internal.Factory;

public final class WeekMonthGridViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so one lazily created holder instance is returned to every caller.
   */
  public static WeekMonthGridViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WeekMonthGridViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WeekMonthGridViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeekMonthGridViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
