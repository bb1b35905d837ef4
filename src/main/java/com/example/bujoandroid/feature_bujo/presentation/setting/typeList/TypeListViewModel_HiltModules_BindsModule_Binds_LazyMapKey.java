package com.example.bujoandroid.feature_bujo.presentation.setting.typeList;

/**
 * Holds the class key name for the lazy map binding of the view model.
 */
public final class TypeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TypeListViewModel keepFieldType;

  /**
   * Must equal TypeListViewModel's fully qualified name, or the string key won't match.
   */
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListViewModel";
}
