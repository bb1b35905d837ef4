/*
 * Supplies the value of the KeyModule map entry as a Factory<Boolean>. Both get() and provide()
 * delegate to KeyModule.provide(), so each of them returns true.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather;

import dagger.internal.Factory;

public final class ChooseFatherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory has no fields, so one lazily created holder instance serves every caller.
   */
  public static ChooseFatherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChooseFatherViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChooseFatherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseFatherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
