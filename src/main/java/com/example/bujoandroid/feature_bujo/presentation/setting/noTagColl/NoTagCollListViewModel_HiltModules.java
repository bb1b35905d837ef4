/*
 * Adds NoTagCollListViewModel to two maps keyed by class. One entry maps the class to its instance
 * as a ViewModel, and the other maps it to the flag true.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NoTagCollListViewModel_HiltModules {
  private NoTagCollListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The parameter type sets what is stored, and the return type widens it to ViewModel for the
     * map's value type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NoTagCollListViewModel.class)
    public abstract ViewModel binds(NoTagCollListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; an entry exists only to mark that this class is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NoTagCollListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
