/*
 * Declares two Dagger modules keyed by the BulletItemActionViewModel class. BindsModule adds the
 * view model to a map of ViewModel bindings, and KeyModule adds a true entry under the same class
 * key to a map of booleans.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BulletItemActionViewModel_HiltModules {
  private BulletItemActionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BulletItemActionViewModel.class)
    public abstract ViewModel binds(BulletItemActionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BulletItemActionViewModel.class)
    public static boolean provide() {
      // The value is always true, so only the presence of the key matters to whoever reads the
      // map.
      return true;
    }
  }
}
