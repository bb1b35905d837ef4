/*
 * Supplies KeyModule's boolean for BackupRestoreViewModel. get() boxes the result of provide(),
 * which delegates to KeyModule.provide(), and create() returns one shared factory instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore;

import dagger.internal.Factory;

public final class BackupRestoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BackupRestoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BackupRestoreViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only on first access, so INSTANCE is created lazily and exactly
   * once by JVM class initialization, without locking.
   */
  private static final class InstanceHolder {
    static final BackupRestoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BackupRestoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
