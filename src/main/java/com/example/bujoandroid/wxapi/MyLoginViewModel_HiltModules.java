/*
 * Registers MyLoginViewModel under a lazy class key in two Dagger maps: BindsModule binds the key
 * to the view model as a ViewModel, and KeyModule binds it to a boolean.
 */
package com.example.bujoandroid.wxapi;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyLoginViewModel_HiltModules {
  private MyLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyLoginViewModel.class)
    public abstract ViewModel binds(MyLoginViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyLoginViewModel.class)
    public static boolean provide() {
      // Always returns true, so entries in this map carry meaning only through their class key.
      return true;
    }
  }
}
