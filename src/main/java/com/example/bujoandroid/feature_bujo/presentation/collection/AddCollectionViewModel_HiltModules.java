/*
 * Registers AddCollectionViewModel in two maps keyed by class name. BindsModule binds the instance
 * under the ViewModel type. KeyModule contributes a constant true for the same key, so that key is
 * present in both maps.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddCollectionViewModel_HiltModules {
  private AddCollectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddCollectionViewModel.class)
    public abstract ViewModel binds(AddCollectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddCollectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
