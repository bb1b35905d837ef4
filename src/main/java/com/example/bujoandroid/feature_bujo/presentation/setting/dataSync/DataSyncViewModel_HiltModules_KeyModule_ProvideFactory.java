/*
 * Supplies KeyModule's boolean for DataSyncViewModel. get() boxes the result of provide(), which
 * delegates to KeyModule.provide(), and create() returns one shared factory instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync;

import dagger.internal.Factory;

public final class DataSyncViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DataSyncViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DataSyncViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only on first access, so INSTANCE is created lazily and exactly
   * once by JVM class initialization.
   */
  private static final class InstanceHolder {
    static final DataSyncViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataSyncViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
