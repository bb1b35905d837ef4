/*
 * Registers MigrateViewModel with Hilt through two map entries keyed by its class. BindsModule
 * maps the class to the injected instance as a ViewModel, and KeyModule maps it to true.
 */
package com.example.bujoandroid.feature_bujo.presentation.migrate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MigrateViewModel_HiltModules {
  private MigrateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MigrateViewModel.class)
    public abstract ViewModel binds(MigrateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MigrateViewModel.class)
    public static boolean provide() {
      // The value carries no data. The class key alone lists MigrateViewModel without building it
      // or its seven dependencies.
      return true;
    }
  }
}
