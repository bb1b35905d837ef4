/*
 * Builds LanguageViewModel objects with no arguments. create always returns one shared factory,
 * while each call to get makes a new view model.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.language;

import dagger.internal.Factory;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  @Override
  public LanguageViewModel get() {
    return newInstance();
  }

  public static LanguageViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageViewModel newInstance() {
    return new LanguageViewModel();
  }

  /**
   * The JVM initializes this nested class on its first access, so INSTANCE is built once, on the
   * first call to create.
   */
  private static final class InstanceHolder {
    static final LanguageViewModel_Factory INSTANCE = new LanguageViewModel_Factory();
  }
}
