/*
 * Supplies the KeyModule map value for CollListViewModel as a boxed Boolean. create() hands back
 * one shared instance, created the first time InstanceHolder is accessed. get() and provide()
 * forward to KeyModule.provide(), which returns true.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection.collList;

import dagger.internal.Factory;

public final class CollListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CollListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
