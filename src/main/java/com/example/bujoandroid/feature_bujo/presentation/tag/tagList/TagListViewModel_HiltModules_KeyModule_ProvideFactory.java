/*
 * Supplies the boolean for KeyModule's map entry as a Dagger Factory. get() and the static
 * provide() both delegate to KeyModule.provide(), which returns true.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag.tagList;

import dagger.internal.Factory;

public final class TagListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TagListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one instance is shared; the holder class builds it on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TagListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TagListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TagListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
