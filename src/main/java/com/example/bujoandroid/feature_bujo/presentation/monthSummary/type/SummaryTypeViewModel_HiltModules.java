/*
 * Declares two Dagger modules keyed on SummaryTypeViewModel in map multibindings. BindsModule puts
 * the view model into a map of ViewModel bindings, and KeyModule puts a boolean under the same
 * key. @LazyClassKey keys both entries by class name.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SummaryTypeViewModel_HiltModules {
  private SummaryTypeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SummaryTypeViewModel.class)
    public abstract ViewModel binds(SummaryTypeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SummaryTypeViewModel.class)
    public static boolean provide() {
      // The value is always true, so the map records only which view model classes are registered.
      return true;
    }
  }
}
