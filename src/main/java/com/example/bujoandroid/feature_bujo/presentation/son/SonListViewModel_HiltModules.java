/*
 * Registers SonListViewModel in two Dagger map multibindings under one lazy class key: BindsModule
 * binds the key to the view model itself, typed as ViewModel, and KeyModule binds the same key to
 * a constant true.
 */
package com.example.bujoandroid.feature_bujo.presentation.son;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SonListViewModel_HiltModules {
  private SonListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SonListViewModel.class)
    public abstract ViewModel binds(SonListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SonListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
