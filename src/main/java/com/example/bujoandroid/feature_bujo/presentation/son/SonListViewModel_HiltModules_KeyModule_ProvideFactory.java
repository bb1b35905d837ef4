/*
 * Supplies KeyModule's constant true as a Factory<Boolean>; create() returns one shared instance,
 * held in a nested class so it is built only on first use, and get() boxes the value on each call.
 */
package com.example.bujoandroid.feature_bujo.presentation.son;

import dagger.internal.Factory;

public final class SonListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SonListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SonListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SonListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SonListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
