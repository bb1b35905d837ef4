/*
 * Registers BulletItemPagerViewModel under its class as key in two maps. KeyModule adds a constant
 * true to a class-keyed Boolean map, and BindsModule adds the ViewModel itself under the same key
 * to a map of ViewModel.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletItemPaper;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BulletItemPagerViewModel_HiltModules {
  private BulletItemPagerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BulletItemPagerViewModel.class)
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
    @LazyClassKey(BulletItemPagerViewModel.class)
    public abstract ViewModel binds(BulletItemPagerViewModel viewmodel);
  }
}
