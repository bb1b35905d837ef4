/*
 * Exposes KeyModule's boolean as a Dagger Factory: get and provide both forward to
 * KeyModule.provide, so the value is always true, and create returns one shared instance.
 */
package com.example.bujoandroid.cloudBase.wxQRCode;

import dagger.internal.Factory;

public final class ScanLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean to fit Factory's type.
    return provide();
  }

  public static ScanLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScanLoginViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ScanLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScanLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
