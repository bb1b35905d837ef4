/*
 * Supplies the boolean value for ClearCacheViewModel's key-map entry by delegating to
 * KeyModule.provide, which always returns true.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache;

import dagger.internal.Factory;

public final class ClearCacheViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClearCacheViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ClearCacheViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * One shared instance suffices because the factory has no state; it is created when create()
     * first touches InstanceHolder.
     */
    static final ClearCacheViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClearCacheViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
