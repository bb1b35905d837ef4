/*
 * Builds WeekMonthGridViewModel instances for Dagger. The factory stores a provider of
 * BulletItemRepository, and each get() pulls a repository from it and passes it to newInstance,
 * which calls the view model's constructor. The two create overloads take either provider type; a
 * javax.inject provider is wrapped with Providers.asDaggerProvider, so the field always holds
 * Dagger's Provider type.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid;

import com.example.bujoandroid.feature_bujo.data.repository.BulletItemRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WeekMonthGridViewModel_Factory implements Factory<WeekMonthGridViewModel> {
  private final Provider<BulletItemRepository> bulletItemRepositoryProvider;

  public WeekMonthGridViewModel_Factory(
      Provider<BulletItemRepository> bulletItemRepositoryProvider) {
    this.bulletItemRepositoryProvider = bulletItemRepositoryProvider;
  }

  @Override
  public WeekMonthGridViewModel get() {
    // Every call constructs a new view model; only the repository's lifetime depends on the
    // provider's binding.
    return newInstance(bulletItemRepositoryProvider.get());
  }

  public static WeekMonthGridViewModel_Factory create(
      javax.inject.Provider<BulletItemRepository> bulletItemRepositoryProvider) {
    return new WeekMonthGridViewModel_Factory(Providers.asDaggerProvider(bulletItemRepositoryProvider));
  }

  public static WeekMonthGridViewModel_Factory create(
      Provider<BulletItemRepository> bulletItemRepositoryProvider) {
    return new WeekMonthGridViewModel_Factory(bulletItemRepositoryProvider);
  }

  public static WeekMonthGridViewModel newInstance(BulletItemRepository bulletItemRepository) {
    return new WeekMonthGridViewModel(bulletItemRepository);
  }
}
