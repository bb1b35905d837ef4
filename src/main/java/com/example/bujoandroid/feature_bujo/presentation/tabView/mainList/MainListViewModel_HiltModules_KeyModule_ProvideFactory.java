/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() delegates to the static provide(),
 * which returns the module's marker value, and create() hands back one shared instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.mainList;

import dagger.internal.Factory;

public final class MainListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the instance is built on the first create(), and class initialization makes
     * that step thread-safe.
     */
    static final MainListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
