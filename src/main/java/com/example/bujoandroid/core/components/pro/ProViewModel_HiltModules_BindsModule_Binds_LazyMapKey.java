package com.example.bujoandroid.core.components.pro;

public final class ProViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the key class alongside its name.
  static ProViewModel keepFieldType;

  /**
   * Must match ProViewModel's fully qualified name; renaming the class requires updating this.
   */
  public static String lazyClassKeyName = "com.example.bujoandroid.core.components.pro.ProViewModel";
}
