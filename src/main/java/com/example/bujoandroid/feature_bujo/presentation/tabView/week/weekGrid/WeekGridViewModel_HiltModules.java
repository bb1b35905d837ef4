/*
 * Adds WeekGridViewModel under its class key to two maps. KeyModule puts a true marker into a
 * Boolean map, and BindsModule puts the view model, upcast to ViewModel, into a ViewModel map.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WeekGridViewModel_HiltModules {
  private WeekGridViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WeekGridViewModel.class)
    public static boolean provide() {
      // The value carries no data; having an entry under this key is what marks the class.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WeekGridViewModel.class)
    public abstract ViewModel binds(WeekGridViewModel viewModel);
  }
}
