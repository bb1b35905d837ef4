package com.example.bujoandroid.feature_bujo.presentation.son;

/**
 * Holds the class name used as the lazy map key for {@link SonListViewModel}.
 */
public final class SonListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.son.SonListViewModel";

  /**
   * Field of the keyed type, tying the name string above to the class.
   */
  static SonListViewModel keepFieldType;
}
