/*
 * Registers SummaryAddViewModel in two class-keyed maps. BindsModule exposes the view model as a
 * ViewModel under its class key, and KeyModule puts the value true under the same key.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SummaryAddViewModel_HiltModules {
  private SummaryAddViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SummaryAddViewModel.class)
    public abstract ViewModel binds(SummaryAddViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SummaryAddViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
