/*
 * Keeps the fully qualified CalendarViewModel class name as the string key that stands for the
 * lazy class key on BindsModule.binds.
 */
package com.example.bujoandroid.core.components.timeChoose;

public final class CalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.core.components.timeChoose.CalendarViewModel";

  static CalendarViewModel keepFieldType;
}
