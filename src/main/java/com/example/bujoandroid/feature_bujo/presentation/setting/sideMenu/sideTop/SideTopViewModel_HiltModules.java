/*
 * Adds SideTopViewModel to two maps keyed by class. BindsModule maps the class to its instance,
 * typed as ViewModel, and KeyModule maps it to a true flag.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SideTopViewModel_HiltModules {
  private SideTopViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This is only a declaration; the container supplies the SideTopViewModel and files it under
     * the class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SideTopViewModel.class)
    public abstract ViewModel binds(SideTopViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true carries no data; only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SideTopViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
