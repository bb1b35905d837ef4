package com.example.bujoandroid.feature_bujo.presentation.link;

/**
 * Key string must track LinkViewModel's fully qualified name through renames or moves.
 */
public final class LinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LinkViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.link.LinkViewModel";
}
