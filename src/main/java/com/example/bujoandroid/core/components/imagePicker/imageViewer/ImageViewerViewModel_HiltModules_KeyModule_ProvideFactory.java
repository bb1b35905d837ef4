/*
 * Exposes the key module's boolean as one shared, stateless Factory<Boolean>; get boxes the value
 * that KeyModule.provide returns, which is always true.
 */
package com.example.bujoandroid.core.components.imagePicker.imageViewer;

import dagger.internal.Factory;

public final class ImageViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImageViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static form of get that returns the primitive from the module without boxing.
   */
  public static boolean provide() {
    return ImageViewerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ImageViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
