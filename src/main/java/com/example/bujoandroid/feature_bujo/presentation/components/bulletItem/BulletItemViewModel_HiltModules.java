/*
 * Declares two Dagger modules keyed by the BulletItemViewModel class. BindsModule puts the view
 * model into a map of ViewModel bindings, and KeyModule puts a true value under the same key into
 * a map of booleans.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BulletItemViewModel_HiltModules {
  private BulletItemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BulletItemViewModel.class)
    public abstract ViewModel binds(BulletItemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BulletItemViewModel.class)
    public static boolean provide() {
      // The value is constant, so only the presence of the key in the map carries information.
      return true;
    }
  }
}
