/*
 * Wraps the KeyModule marker in a Dagger factory. create() always returns the same
 * holder-initialised instance, and get() boxes KeyModule.provide()'s constant true.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.imgViewerNav;

import dagger.internal.Factory;

public final class ImgViewerNavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImgViewerNavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImgViewerNavViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This class loads on the first create() call, so the instance is built only once.
   */
  private static final class InstanceHolder {
    static final ImgViewerNavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImgViewerNavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
