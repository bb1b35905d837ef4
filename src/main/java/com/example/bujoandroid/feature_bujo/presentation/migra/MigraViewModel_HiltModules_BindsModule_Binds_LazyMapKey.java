package com.example.bujoandroid.feature_bujo.presentation.migra;

/**
 * Key string must track MigraViewModel's fully qualified name through renames or moves.
 */
public final class MigraViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MigraViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.migra.MigraViewModel";
}
