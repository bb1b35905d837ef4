/*
 * Registers WeekMonthGridViewModel in two Dagger map multibindings keyed by the same lazy class
 * key. BindsModule maps the key to the view model, typed as ViewModel. KeyModule maps the same key
 * to true, which lists the class as a known key without building the view model.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WeekMonthGridViewModel_HiltModules {
  private WeekMonthGridViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WeekMonthGridViewModel.class)
    public abstract ViewModel binds(WeekMonthGridViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WeekMonthGridViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
