/*
 * Registers ImgViewerNavViewModel in two maps keyed by its class. KeyModule contributes a constant
 * true marker, and BindsModule binds the ViewModel instance into a ViewModel map under the same
 * key.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.imgViewerNav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImgViewerNavViewModel_HiltModules {
  private ImgViewerNavViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImgViewerNavViewModel.class)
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
    @LazyClassKey(ImgViewerNavViewModel.class)
    public abstract ViewModel binds(ImgViewerNavViewModel viewmodel);
  }
}
