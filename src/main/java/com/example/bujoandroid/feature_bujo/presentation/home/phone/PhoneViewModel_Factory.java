/*
 * Builds PhoneViewModel, which needs no dependencies: create() hands back one shared factory,
 * while get() and newInstance() make a new view model on every call.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone;

import dagger.internal.Factory;

public final class PhoneViewModel_Factory implements Factory<PhoneViewModel> {
  @Override
  public PhoneViewModel get() {
    return newInstance();
  }

  public static PhoneViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneViewModel newInstance() {
    return new PhoneViewModel();
  }

  /**
   * The JVM initializes this nested class on the first create(), so the shared factory is built
   * once and only when first needed.
   */
  private static final class InstanceHolder {
    static final PhoneViewModel_Factory INSTANCE = new PhoneViewModel_Factory();
  }
}
