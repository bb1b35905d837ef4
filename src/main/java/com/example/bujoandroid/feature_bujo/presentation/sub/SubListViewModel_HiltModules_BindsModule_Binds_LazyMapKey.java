package com.example.bujoandroid.feature_bujo.presentation.sub;

/**
 * Holds the class name used as the lazy map key for {@link SubListViewModel}.
 */
public final class SubListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.sub.SubListViewModel";

  /**
   * Field of the keyed type, tying the name string above to the class.
   */
  static SubListViewModel keepFieldType;
}
