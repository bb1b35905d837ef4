/*
 * Builds BackupRestoreViewModel through its no-argument constructor. The factory keeps no state,
 * so create() hands out one shared instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore;

import dagger.internal.Factory;

public final class BackupRestoreViewModel_Factory implements Factory<BackupRestoreViewModel> {
  @Override
  public BackupRestoreViewModel get() {
    // The factory is shared, but every get() still returns a new view model.
    return newInstance();
  }

  public static BackupRestoreViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackupRestoreViewModel newInstance() {
    return new BackupRestoreViewModel();
  }

  /**
   * The holder idiom defers creating INSTANCE until create() first touches this class.
   */
  private static final class InstanceHolder {
    static final BackupRestoreViewModel_Factory INSTANCE = new BackupRestoreViewModel_Factory();
  }
}
