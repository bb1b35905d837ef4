/*
 * Adds YearGridViewModel to two Dagger map multibindings under the same lazy class key.
 * BindsModule puts the view model into a map of ViewModel, and KeyModule puts a boolean into a
 * parallel map.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class YearGridViewModel_HiltModules {
  /**
   * Private so this holder is never instantiated; it only groups the two nested modules.
   */
  private YearGridViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(YearGridViewModel.class)
    public abstract ViewModel binds(YearGridViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(YearGridViewModel.class)
    public static boolean provide() {
      // The value is a constant, so what this entry adds to the boolean map is only the presence
      // of the key.
      return true;
    }
  }
}
