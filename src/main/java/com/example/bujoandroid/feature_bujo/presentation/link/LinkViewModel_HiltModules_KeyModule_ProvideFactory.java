/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() boxes the true it returns, and create()
 * hands out one shared instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.link;

import dagger.internal.Factory;

public final class LinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LinkViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder is initialized on the first create(), so the single factory is made once under JVM
   * class-initialization rules.
   */
  private static final class InstanceHolder {
    static final LinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
