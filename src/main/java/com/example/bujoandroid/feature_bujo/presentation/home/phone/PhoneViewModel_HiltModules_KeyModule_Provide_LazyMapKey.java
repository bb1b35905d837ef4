package com.example.bujoandroid.feature_bujo.presentation.home.phone;

/**
 * Key string must track PhoneViewModel's fully qualified name through renames or moves.
 */
public final class PhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PhoneViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.home.phone.PhoneViewModel";
}
