/*
 * Supplies KeyModule's constant true as a Factory<Boolean>; create() returns one shared instance,
 * held in a nested class so it is built only on first use, and get() boxes the value each call.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.addView;

import dagger.internal.Factory;

public final class AddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
