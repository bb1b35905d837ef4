/*
 * Registers ExteriorViewModel in two Dagger map multibindings, both under the same lazy class key.
 * KeyModule puts a constant true value under that key, and BindsModule puts the injected view
 * model, seen as a ViewModel, under it.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.theme;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExteriorViewModel_HiltModules {
  private ExteriorViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExteriorViewModel.class)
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
    @LazyClassKey(ExteriorViewModel.class)
    public abstract ViewModel binds(ExteriorViewModel exteriorViewModel);
  }
}
