/*
 * Wraps the KeyModule boolean entry in a Dagger Factory; get() and the static provide() both
 * forward to KeyModule.provide().
 */
package com.example.bujoandroid.wxapi;

import dagger.internal.Factory;

public final class MyLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyLoginViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, the first time create() reads the holder, through the JVM's lazy one-time
     * class initialization.
     */
    static final MyLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
