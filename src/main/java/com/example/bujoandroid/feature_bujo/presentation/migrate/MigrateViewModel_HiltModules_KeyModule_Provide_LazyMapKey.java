package com.example.bujoandroid.feature_bujo.presentation.migrate;

/**
 * Key string must track MigrateViewModel's fully qualified name through renames or moves.
 */
public final class MigrateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MigrateViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.migrate.MigrateViewModel";
}
