/*
 * Gives the KeyModule map key as a string holding the ViewModel's fully qualified name.
 * keepFieldType keeps that class referenced.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.imgViewerNav;

public final class ImgViewerNavViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ImgViewerNavViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.imgViewerNav.ImgViewerNavViewModel";
}
