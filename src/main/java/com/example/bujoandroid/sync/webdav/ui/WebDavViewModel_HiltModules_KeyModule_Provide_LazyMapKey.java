package com.example.bujoandroid.sync.webdav.ui;

/**
 * Holds the class name used as the lazy map key for the view model key set.
 */
public final class WebDavViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.sync.webdav.ui.WebDavViewModel";

  static WebDavViewModel keepFieldType;
}
