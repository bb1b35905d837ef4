/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() boxes the true that provide() returns,
 * and create() returns one shared instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone;

import dagger.internal.Factory;

public final class PhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder is initialized on the first create(), so even concurrent first calls get the same
   * single factory from JVM class initialization.
   */
  private static final class InstanceHolder {
    static final PhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
