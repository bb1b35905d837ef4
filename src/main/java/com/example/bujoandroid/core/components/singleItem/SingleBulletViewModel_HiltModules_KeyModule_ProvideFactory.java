/*
 * Offers the key module's boolean as a Factory<Boolean> held in a lazily created singleton; every
 * get call returns true, boxed from KeyModule.provide.
 */
package com.example.bujoandroid.core.components.singleItem;

import dagger.internal.Factory;

public final class SingleBulletViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SingleBulletViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static form of get that returns the module's primitive value without boxing.
   */
  public static boolean provide() {
    return SingleBulletViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SingleBulletViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SingleBulletViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
