/*
 * Registers MigtateImageViewModel in Dagger map multibindings. BindsModule maps the
 * MigtateImageViewModel class key to the view model as a ViewModel. KeyModule maps the same lazy
 * class key to true in a separate boolean map.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.migrateImage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MigtateImageViewModel_HiltModules {
  private MigtateImageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MigtateImageViewModel.class)
    public abstract ViewModel binds(MigtateImageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MigtateImageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
