/*
 * Adds MainListViewModel under its class key to two maps. KeyModule puts a true marker into a
 * Boolean map, and BindsModule puts the view model, upcast to ViewModel, into a ViewModel map.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.mainList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainListViewModel_HiltModules {
  private MainListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainListViewModel.class)
    public static boolean provide() {
      // The value carries no data; having an entry under this key is what marks the class.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainListViewModel.class)
    public abstract ViewModel binds(MainListViewModel viewModel);
  }
}
