/*
 * Builds TagAndCollViewModel objects with no arguments. create always hands back one shared
 * factory, and each get returns a new view model.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.tagAndColl;

import dagger.internal.Factory;

public final class TagAndCollViewModel_Factory implements Factory<TagAndCollViewModel> {
  @Override
  public TagAndCollViewModel get() {
    return newInstance();
  }

  public static TagAndCollViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagAndCollViewModel newInstance() {
    return new TagAndCollViewModel();
  }

  /**
   * The JVM initializes this class only when create first reads INSTANCE, so the factory is built
   * once.
   */
  private static final class InstanceHolder {
    static final TagAndCollViewModel_Factory INSTANCE = new TagAndCollViewModel_Factory();
  }
}
