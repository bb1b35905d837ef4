/*
 * Adds AddTagViewModel to two Dagger map multibindings under the same lazy class key. BindsModule
 * puts the view model into a map of ViewModel, and KeyModule puts a boolean into a parallel map.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddTagViewModel_HiltModules {
  private AddTagViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddTagViewModel.class)
    public abstract ViewModel binds(AddTagViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddTagViewModel.class)
    public static boolean provide() {
      // The value is constant, so what this entry adds is only the presence of the key.
      return true;
    }
  }
}
