/*
 * Registers SubListViewModel in two Dagger map multibindings under one lazy class key: BindsModule
 * binds the key to the view model itself, typed as ViewModel, and KeyModule binds the same key to
 * a constant true.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubListViewModel_HiltModules {
  private SubListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubListViewModel.class)
    public abstract ViewModel binds(SubListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
