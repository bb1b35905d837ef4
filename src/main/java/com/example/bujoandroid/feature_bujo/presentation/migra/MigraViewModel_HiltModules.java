/*
 * Registers MigraViewModel with Hilt through two map entries keyed by its class. BindsModule maps
 * the class to the injected instance as a ViewModel, and KeyModule maps it to true.
 */
package com.example.bujoandroid.feature_bujo.presentation.migra;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MigraViewModel_HiltModules {
  private MigraViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MigraViewModel.class)
    public abstract ViewModel binds(MigraViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MigraViewModel.class)
    public static boolean provide() {
      // The value carries no data. Only the class key matters, which lists MigraViewModel without
      // constructing it.
      return true;
    }
  }
}
