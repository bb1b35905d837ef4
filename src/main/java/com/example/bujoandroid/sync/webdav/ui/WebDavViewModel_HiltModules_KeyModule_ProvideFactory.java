/*
 * Exposes the KeyModule boolean entry as a Dagger Factory; get() and the static provide() both
 * delegate to KeyModule.provide().
 */
package com.example.bujoandroid.sync.webdav.ui;

import dagger.internal.Factory;

public final class WebDavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebDavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebDavViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder defers creating the one shared instance until create() first reads it, using the
     * JVM's one-time class initialization.
     */
    static final WebDavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebDavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
