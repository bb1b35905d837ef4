/*
 * Declares two Dagger modules keyed on SummaryListViewModel in map multibindings. BindsModule adds
 * the view model to a map of ViewModel bindings, and KeyModule adds a boolean under the same key.
 * @LazyClassKey keys both entries by class name.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SummaryListViewModel_HiltModules {
  private SummaryListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SummaryListViewModel.class)
    public abstract ViewModel binds(SummaryListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SummaryListViewModel.class)
    public static boolean provide() {
      // The value is always true, so the map records only which view model classes are present.
      return true;
    }
  }
}
