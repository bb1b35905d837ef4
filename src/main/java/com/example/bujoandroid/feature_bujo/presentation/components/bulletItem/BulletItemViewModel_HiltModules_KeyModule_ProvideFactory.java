/*
 * Supplies the Boolean for KeyModule's map entry. get() and provide() both delegate to
 * KeyModule.provide(), and create() hands back one shared instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem;

import dagger.internal.Factory;

public final class BulletItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BulletItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized only when INSTANCE is first read, so the single instance is
    // built on the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BulletItemViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BulletItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BulletItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
