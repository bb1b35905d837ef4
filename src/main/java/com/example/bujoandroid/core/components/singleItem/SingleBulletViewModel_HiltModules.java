package com.example.bujoandroid.core.components.singleItem;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger modules that register {@link SingleBulletViewModel} in the view model maps.
 */
public final class SingleBulletViewModel_HiltModules {
  private SingleBulletViewModel_HiltModules() {
  }

  /**
   * Adds the {@link SingleBulletViewModel} class key to the key map.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SingleBulletViewModel.class)
    public static boolean provide() {
      // The value carries no meaning; the entry only records that the key exists.
      return true;
    }
  }

  /**
   * Binds {@link SingleBulletViewModel} into the view model map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same class key as KeyModule so both maps index this view model alike.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SingleBulletViewModel.class)
    public abstract ViewModel binds(SingleBulletViewModel vm);
  }
}
