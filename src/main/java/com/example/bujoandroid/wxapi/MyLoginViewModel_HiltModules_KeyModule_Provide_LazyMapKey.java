package com.example.bujoandroid.wxapi;

/**
 * Holds the class name used as the lazy map key for the view model key set.
 */
public final class MyLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.wxapi.MyLoginViewModel";

  static MyLoginViewModel keepFieldType;
}
