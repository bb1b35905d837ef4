/*
 * Exposes KeyModule's boolean entry as a Dagger Factory, and get() and the static provide() both
 * delegate to KeyModule.provide(). Because the factory holds no state, create() returns one shared
 * instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SummaryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SummaryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SummaryListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays construction until create() first runs. Thread safety comes from the
     * JVM's class initialization.
     */
    static final SummaryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SummaryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
