/*
 * Declares two Dagger modules keyed on SummaryShowViewModel in map multibindings. BindsModule puts
 * the view model into a map of ViewModel bindings, and KeyModule puts a boolean under the same
 * key. @LazyClassKey keys both entries by class name.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.show;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SummaryShowViewModel_HiltModules {
  private SummaryShowViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SummaryShowViewModel.class)
    public abstract ViewModel binds(SummaryShowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SummaryShowViewModel.class)
    public static boolean provide() {
      // The value is fixed at true, so what this map records is which view model classes have an
      // entry.
      return true;
    }
  }
}
