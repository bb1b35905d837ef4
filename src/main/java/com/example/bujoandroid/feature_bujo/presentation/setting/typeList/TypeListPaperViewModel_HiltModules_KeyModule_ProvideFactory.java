/*
 * Exposes the constant Boolean from TypeListPaperViewModel_HiltModules.KeyModule as a Dagger
 * Factory backed by one shared instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.typeList;

import dagger.internal.Factory;

public final class TypeListPaperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TypeListPaperViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // INSTANCE is created when InstanceHolder is first initialized, which happens lazily and once
    // under JVM class-loading rules.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TypeListPaperViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TypeListPaperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TypeListPaperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
