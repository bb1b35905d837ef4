/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() boxes the true it returns, and create()
 * returns one shared instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.migra;

import dagger.internal.Factory;

public final class MigraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MigraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MigraViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder is initialized on the first create(), so the single factory is built once by JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    static final MigraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MigraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
