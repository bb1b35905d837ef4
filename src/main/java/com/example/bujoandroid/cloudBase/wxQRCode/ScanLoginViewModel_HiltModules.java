/*
 * Registers ScanLoginViewModel in two Dagger map bindings that share one lazy class key: one binds
 * the view model itself as a ViewModel, and the other maps that same key to a boolean.
 */
package com.example.bujoandroid.cloudBase.wxQRCode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScanLoginViewModel_HiltModules {
  private ScanLoginViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ScanLoginViewModel.class)
    public abstract ViewModel binds(ScanLoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ScanLoginViewModel.class)
    public static boolean provide() {
      // The constant true only marks this class key as present in the key map.
      return true;
    }
  }
}
