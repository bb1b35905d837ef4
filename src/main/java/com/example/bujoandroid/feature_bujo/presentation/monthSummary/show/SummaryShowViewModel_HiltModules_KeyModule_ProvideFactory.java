/*
 * Exposes KeyModule's boolean entry as a Dagger Factory, and get() and the static provide() both
 * delegate to KeyModule.provide(). Because the factory has no state, create() hands back one
 * shared instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.show;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SummaryShowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SummaryShowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SummaryShowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays construction until create() first runs. Thread safety comes from the
     * JVM's class initialization.
     */
    static final SummaryShowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SummaryShowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
