/*
 * Exposes KeyModule.provide as a Boolean factory. create always returns one shared instance, and
 * get boxes the constant true that provide returns.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl;

import dagger.internal.Factory;

public final class NoTagCollListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NoTagCollListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module so the flag's value is defined in one place only.
   */
  public static boolean provide() {
    return NoTagCollListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first access, so the single instance is built on the first call to create.
   */
  private static final class InstanceHolder {
    static final NoTagCollListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoTagCollListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
