/*
 * Supplies the KeyModule marker as a Dagger factory. create() returns one shared instance, and
 * get() boxes the constant true from KeyModule.provide().
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletItemPaper;

import dagger.internal.Factory;

public final class BulletItemPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BulletItemPagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BulletItemPagerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM loads this holder class on the first create() call, so the single instance is built
   * once, at first use.
   */
  private static final class InstanceHolder {
    static final BulletItemPagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BulletItemPagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
