package com.example.bujoandroid.wxapi;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class MyLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name. The typed field below keeps that class
   * referenced.
   */
  public static String lazyClassKeyName = "com.example.bujoandroid.wxapi.MyLoginViewModel";

  static MyLoginViewModel keepFieldType;
}
