/*
 * Wraps KeyModule.provide as a factory of Boolean. One shared instance comes from create, and get
 * boxes the true that provide returns.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop;

import dagger.internal.Factory;

public final class SideTopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SideTopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to the module, so any change to the flag is made there.
   */
  public static boolean provide() {
    return SideTopViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on the first access to this nested class, which happens on the first call to create.
   */
  private static final class InstanceHolder {
    static final SideTopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SideTopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
