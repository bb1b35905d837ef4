package com.example.bujoandroid.feature_bujo.presentation.tabView.addView;

/**
 * Holds the class name used as the lazy map key for {@link AddViewModel}.
 */
public final class AddViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewModel";

  /**
   * Field of the keyed type, tying the name string above to the class.
   */
  static AddViewModel keepFieldType;
}
