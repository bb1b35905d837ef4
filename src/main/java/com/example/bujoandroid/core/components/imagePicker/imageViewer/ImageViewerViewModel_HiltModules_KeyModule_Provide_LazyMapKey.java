package com.example.bujoandroid.core.components.imagePicker.imageViewer;

public final class ImageViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the key class alongside its name.
  static ImageViewerViewModel keepFieldType;

  /**
   * Must equal the key class's fully qualified name; update it on any rename.
   */
  public static String lazyClassKeyName = "com.example.bujoandroid.core.components.imagePicker.imageViewer.ImageViewerViewModel";
}
