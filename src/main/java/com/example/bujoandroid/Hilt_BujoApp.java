package com.example.bujoandroid;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @HiltAndroidApp application. Without the Hilt Gradle plugin nothing swaps it
 * in by bytecode transformation, so BujoApp extends it directly. It owns the singleton component:
 * the component is built on the first generatedComponent() call, and BujoApp is injected from it
 * before its own onCreate body runs.
 */
public abstract class Hilt_BujoApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  // The supplier runs once, under ApplicationComponentManager's lock, so the whole process shares
  // one SingletonC.
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerBujoApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BujoApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // Safe in the only correct use: BujoApp extends Hilt_BujoApp.
      ((BujoApp_GeneratedInjector) generatedComponent()).injectBujoApp(UnsafeCasts.<BujoApp>unsafeCast(this));
    }
  }
}
