/*
 * Registers WebDavViewModel under a lazy class key in two Dagger maps: BindsModule maps the key to
 * its ViewModel binding, and KeyModule maps the same key to a boolean.
 */
package com.example.bujoandroid.sync.webdav.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WebDavViewModel_HiltModules {
  private WebDavViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WebDavViewModel.class)
    public abstract ViewModel binds(WebDavViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WebDavViewModel.class)
    public static boolean provide() {
      // The value is always true, so entries in this map differ only by their class key.
      return true;
    }
  }
}
