/*
 * Registers ContentViewModel in Dagger map multibindings. BindsModule maps the ContentViewModel
 * class key to the view model as a ViewModel. KeyModule maps the same lazy class key to true in a
 * separate boolean map.
 */
package com.example.bujoandroid.feature_bujo.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContentViewModel_HiltModules {
  private ContentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContentViewModel.class)
    public abstract ViewModel binds(ContentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
