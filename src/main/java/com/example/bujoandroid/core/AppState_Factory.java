/*
 * Supplies new AppState objects through one shared, stateless factory; every get call builds a
 * fresh instance with no dependencies.
 */
package com.example.bujoandroid.core;

import dagger.internal.Factory;

public final class AppState_Factory implements Factory<AppState> {
  @Override
  public AppState get() {
    return newInstance();
  }

  public static AppState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppState newInstance() {
    return new AppState();
  }

  /**
   * The JVM initializes this holder on first access, so the shared factory is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    static final AppState_Factory INSTANCE = new AppState_Factory();
  }
}
