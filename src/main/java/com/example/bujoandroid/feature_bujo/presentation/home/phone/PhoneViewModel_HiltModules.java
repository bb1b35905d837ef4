/*
 * Registers PhoneViewModel with Hilt through two map entries keyed by its class. BindsModule maps
 * the class to the injected instance as a ViewModel, and KeyModule maps the same class to true.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhoneViewModel_HiltModules {
  private PhoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhoneViewModel.class)
    public abstract ViewModel binds(PhoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhoneViewModel.class)
    public static boolean provide() {
      // The value carries no data. Only the entry's class key matters, so the class is listed
      // without building the view model.
      return true;
    }
  }
}
