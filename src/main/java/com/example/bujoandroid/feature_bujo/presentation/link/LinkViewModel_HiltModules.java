/*
 * Registers LinkViewModel with Hilt through two map entries keyed by its class. BindsModule maps
 * the class to the injected instance as a ViewModel, and KeyModule maps it to true.
 */
package com.example.bujoandroid.feature_bujo.presentation.link;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LinkViewModel_HiltModules {
  private LinkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LinkViewModel.class)
    public abstract ViewModel binds(LinkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LinkViewModel.class)
    public static boolean provide() {
      // The value carries no data. The class key alone lists LinkViewModel without building it.
      return true;
    }
  }
}
