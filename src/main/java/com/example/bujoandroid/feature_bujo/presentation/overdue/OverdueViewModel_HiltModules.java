/*
 * Declares two Hilt modules keyed lazily by the OverdueViewModel class. BindsModule adds the view
 * model to a map of ViewModel bindings, and KeyModule adds a boolean to a separate map under the
 * same key.
 */
package com.example.bujoandroid.feature_bujo.presentation.overdue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OverdueViewModel_HiltModules {
  private OverdueViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OverdueViewModel.class)
    public abstract ViewModel binds(OverdueViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OverdueViewModel.class)
    public static boolean provide() {
      // The constant true only marks that an entry exists for this key.
      return true;
    }
  }
}
