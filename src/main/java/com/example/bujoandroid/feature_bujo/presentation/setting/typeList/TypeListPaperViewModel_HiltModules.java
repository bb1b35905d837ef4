/*
 * Adds TypeListPaperViewModel to two Dagger maps keyed lazily by its class. KeyModule contributes
 * a constant true entry for the key, and BindsModule binds the injected view model to the same key
 * with ViewModel as its type.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.typeList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TypeListPaperViewModel_HiltModules {
  private TypeListPaperViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TypeListPaperViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TypeListPaperViewModel.class)
    public abstract ViewModel binds(TypeListPaperViewModel typeListPaperViewModel);
  }
}
