/*
 * Wraps the key module's provide method in one shared, stateless factory whose get returns the
 * boxed result, always true.
 */
package com.example.bujoandroid.core.components.pro;

import dagger.internal.Factory;

public final class ProViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes the holder on first access, so create returns the same instance every
   * time.
   */
  private static final class InstanceHolder {
    static final ProViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
