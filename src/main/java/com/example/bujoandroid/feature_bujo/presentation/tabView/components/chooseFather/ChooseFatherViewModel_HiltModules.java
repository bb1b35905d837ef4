/*
 * Registers ChooseFatherViewModel in two Dagger map multibindings under the same lazy class key.
 * BindsModule maps the key to the view model, typed as ViewModel. KeyModule maps the same key to
 * true, so the class appears among the known keys without the view model being built.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChooseFatherViewModel_HiltModules {
  private ChooseFatherViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChooseFatherViewModel.class)
    public abstract ViewModel binds(ChooseFatherViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChooseFatherViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
