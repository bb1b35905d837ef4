/*
 * Holds the key name for the KeyModule.provide entry. It has the same fully qualified name string
 * and the same LanguageViewModel-typed field as the binds holder.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.language;

public final class LanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.setting.language.LanguageViewModel";

  static LanguageViewModel keepFieldType;
}
