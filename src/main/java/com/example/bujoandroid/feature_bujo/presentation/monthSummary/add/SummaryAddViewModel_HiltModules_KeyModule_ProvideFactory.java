/*
 * Stateless factory that supplies the true value KeyModule adds under the view model's class key.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.add;

import dagger.internal.Factory;

public final class SummaryAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SummaryAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which Java creates the first time InstanceHolder is accessed
    // because of how classes are initialised.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SummaryAddViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SummaryAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SummaryAddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
