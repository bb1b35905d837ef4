/*
 * Gives ProBuyViewModel's fully qualified name as the string form of the BindsModule binding's
 * lazy class key.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.buy;

public final class ProBuyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProBuyViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.User.buy.ProBuyViewModel";
}
