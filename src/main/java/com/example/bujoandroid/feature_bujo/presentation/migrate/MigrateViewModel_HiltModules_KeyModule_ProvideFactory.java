/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() boxes the true that provide() returns,
 * and create() hands out one shared instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.migrate;

import dagger.internal.Factory;

public final class MigrateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MigrateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MigrateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder is initialized on the first create(), so concurrent first calls still share one
   * factory built by JVM class initialization.
   */
  private static final class InstanceHolder {
    static final MigrateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MigrateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
