/*
 * Registers ClearCacheViewModel in two maps keyed by its class: BindsModule puts the instance into
 * a map of ViewModel, and KeyModule puts true into a map of booleans under the same key, so both
 * maps list this class.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ClearCacheViewModel_HiltModules {
  private ClearCacheViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ClearCacheViewModel.class)
    public abstract ViewModel binds(ClearCacheViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ClearCacheViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
