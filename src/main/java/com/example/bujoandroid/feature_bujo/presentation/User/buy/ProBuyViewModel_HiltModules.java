/*
 * Registers ProBuyViewModel in Dagger map multibindings. BindsModule maps the ProBuyViewModel
 * class key to the view model as a ViewModel. KeyModule maps the same lazy class key to true in a
 * separate boolean map.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.buy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProBuyViewModel_HiltModules {
  private ProBuyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProBuyViewModel.class)
    public abstract ViewModel binds(ProBuyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProBuyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
