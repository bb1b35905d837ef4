/*
 * Holds the fully qualified name of AddCollectionViewModel, which keys the KeyModule map entry
 * without loading the class.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection;

public final class AddCollectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.bujoandroid.feature_bujo.presentation.collection.AddCollectionViewModel";

  static AddCollectionViewModel keepFieldType;
}
