/*
 * Registers CalendarViewModel in Hilt's view model maps through two nested Dagger modules keyed by
 * the same lazy class key. BindsModule puts the injected CalendarViewModel into the map as a
 * ViewModel, and KeyModule puts true under the same key.
 */
package com.example.bujoandroid.core.components.timeChoose;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CalendarViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated, since it only nests the
   * modules.
   */
  private CalendarViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalendarViewModel.class)
    public abstract ViewModel binds(CalendarViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalendarViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
