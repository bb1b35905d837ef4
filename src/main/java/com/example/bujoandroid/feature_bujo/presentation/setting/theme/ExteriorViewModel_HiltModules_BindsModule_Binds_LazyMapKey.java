package com.example.bujoandroid.feature_bujo.presentation.setting.theme;

/**
 * Holds the class key name for the lazy map binding of the view model.
 */
public final class ExteriorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ExteriorViewModel keepFieldType;

  /**
   * Must equal ExteriorViewModel's fully qualified name, or the string key won't match.
   */
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.setting.theme.ExteriorViewModel";
}
