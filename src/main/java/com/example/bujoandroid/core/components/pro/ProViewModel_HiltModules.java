package com.example.bujoandroid.core.components.pro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger modules that register {@link ProViewModel} in the view model maps.
 */
public final class ProViewModel_HiltModules {
  private ProViewModel_HiltModules() {
  }

  /**
   * Adds the {@link ProViewModel} class key to the key map.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters here; the value itself carries no meaning.
      return true;
    }
  }

  /**
   * Binds {@link ProViewModel} into the view model map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keyed by the same class as KeyModule so both maps stay aligned.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProViewModel.class)
    public abstract ViewModel binds(ProViewModel vm);
  }
}
