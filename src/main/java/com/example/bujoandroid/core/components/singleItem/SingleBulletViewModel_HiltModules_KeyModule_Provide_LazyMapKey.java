package com.example.bujoandroid.core.components.singleItem;

public final class SingleBulletViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the key class alongside its name.
  static SingleBulletViewModel keepFieldType;

  /**
   * Must equal SingleBulletViewModel's fully qualified name; update it on any rename.
   */
  public static String lazyClassKeyName = "com.example.bujoandroid.core.components.singleItem.SingleBulletViewModel";
}
