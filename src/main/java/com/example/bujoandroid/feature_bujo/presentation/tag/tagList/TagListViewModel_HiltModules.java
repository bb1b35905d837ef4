/*
 * Adds TagListViewModel to two Dagger map multibindings under the same lazy class key. BindsModule
 * puts the view model into a map of ViewModel, and KeyModule puts a boolean into a parallel map.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag.tagList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TagListViewModel_HiltModules {
  private TagListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TagListViewModel.class)
    public abstract ViewModel binds(TagListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TagListViewModel.class)
    public static boolean provide() {
      // The value is constant, so what this entry adds is only the presence of the key.
      return true;
    }
  }
}
