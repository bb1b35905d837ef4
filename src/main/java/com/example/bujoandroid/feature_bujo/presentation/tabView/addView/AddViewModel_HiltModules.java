/*
 * Registers AddViewModel in two Dagger map multibindings under one lazy class key: BindsModule
 * binds the key to the view model itself, typed as ViewModel, and KeyModule binds the same key to
 * a constant true.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.addView;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddViewModel_HiltModules {
  private AddViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddViewModel.class)
    public abstract ViewModel binds(AddViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
