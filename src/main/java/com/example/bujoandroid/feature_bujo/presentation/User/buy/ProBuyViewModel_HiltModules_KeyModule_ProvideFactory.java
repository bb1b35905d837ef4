/*
 * Factory for ProBuyViewModel's KeyModule boolean entry. get() boxes the true returned by
 * KeyModule.provide(). create() returns one shared instance, built when the nested InstanceHolder
 * class is first loaded.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.buy;

import dagger.internal.Factory;

public final class ProBuyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProBuyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProBuyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProBuyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProBuyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
