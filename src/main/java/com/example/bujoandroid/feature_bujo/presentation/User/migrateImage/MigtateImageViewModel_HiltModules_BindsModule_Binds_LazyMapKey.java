/*
 * Gives MigtateImageViewModel's fully qualified name as the string form of the BindsModule
 * binding's lazy class key.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.migrateImage;

public final class MigtateImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MigtateImageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.User.migrateImage.MigtateImageViewModel";
}
