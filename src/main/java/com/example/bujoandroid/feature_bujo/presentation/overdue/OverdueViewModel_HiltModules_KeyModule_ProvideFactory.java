/*
 * Supplies KeyModule's boolean for OverdueViewModel. get() boxes the result of provide(), which
 * delegates to KeyModule.provide(), and create() returns one shared factory instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.overdue;

import dagger.internal.Factory;

public final class OverdueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OverdueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OverdueViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only on first access, so INSTANCE is created lazily and exactly
   * once by JVM class initialization.
   */
  private static final class InstanceHolder {
    static final OverdueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OverdueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
