/*
 * Builds BulletItemViewModel instances for Dagger from two repositories. The constructor or either
 * create overload stores the two providers. Each get() call then draws one repository from each
 * provider and passes both to newInstance, which calls the view model constructor.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem;

import com.example.bujoandroid.feature_bujo.data.repository.BulletItemRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletTaskLinkRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BulletItemViewModel_Factory implements Factory<BulletItemViewModel> {
  private final Provider<BulletItemRepository> bulletItemRepositoryProvider;

  private final Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider;

  public BulletItemViewModel_Factory(Provider<BulletItemRepository> bulletItemRepositoryProvider,
      Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider) {
    this.bulletItemRepositoryProvider = bulletItemRepositoryProvider;
    this.bulletTaskLinkRepositoryProvider = bulletTaskLinkRepositoryProvider;
  }

  @Override
  public BulletItemViewModel get() {
    // Both providers are queried on every call, and the view model is created with new each time.
    // Whether the repositories are shared between view models depends only on how those providers
    // behave.
    return newInstance(bulletItemRepositoryProvider.get(), bulletTaskLinkRepositoryProvider.get());
  }

  public static BulletItemViewModel_Factory create(
      javax.inject.Provider<BulletItemRepository> bulletItemRepositoryProvider,
      javax.inject.Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider so it can reach the
    // constructor, which accepts only dagger.internal.Provider. The two create overloads differ
    // only in this step.
    return new BulletItemViewModel_Factory(Providers.asDaggerProvider(bulletItemRepositoryProvider),Providers.asDaggerProvider(bulletTaskLinkRepositoryProvider))
        ;
  }

  public static BulletItemViewModel_Factory create(
      Provider<BulletItemRepository> bulletItemRepositoryProvider,
      Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider) {
    return new BulletItemViewModel_Factory(bulletItemRepositoryProvider, bulletTaskLinkRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both repositories build the view model without any providers.
   * The arguments go to the constructor in the same order.
   */
  public static BulletItemViewModel newInstance(BulletItemRepository bulletItemRepository,
      BulletTaskLinkRepository bulletTaskLinkRepository) {
    return new BulletItemViewModel(bulletItemRepository, bulletTaskLinkRepository);
  }
}
