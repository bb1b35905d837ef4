/*
 * Holds the fully qualified class name used as KeyModule's lazy map key, plus a field typed as
 * BackupRestoreViewModel.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore;

public final class BackupRestoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore.BackupRestoreViewModel";

  static BackupRestoreViewModel keepFieldType;
}
