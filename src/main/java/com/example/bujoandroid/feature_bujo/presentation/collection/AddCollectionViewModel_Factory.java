/*
 * Builds AddCollectionViewModel instances for injection from three providers: a CollectionItemDao,
 * a CollectionItemRepository and an AppState. The providers sit in final fields that are set once
 * in the constructor. On every call, get() asks each provider for a value in the order DAO,
 * repository, app state. It passes the three values to newInstance, which calls the view model's
 * constructor with the arguments in that same order.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection;

import com.example.bujoandroid.core.AppState;
import com.example.bujoandroid.feature_bujo.data.data_source.CollectionItemDao;
import com.example.bujoandroid.feature_bujo.data.repository.CollectionItemRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddCollectionViewModel_Factory implements Factory<AddCollectionViewModel> {
  private final Provider<CollectionItemDao> collectionItemDaoProvider;

  private final Provider<CollectionItemRepository> collectionItemRepositoryProvider;

  private final Provider<AppState> appStateProvider;

  public AddCollectionViewModel_Factory(Provider<CollectionItemDao> collectionItemDaoProvider,
      Provider<CollectionItemRepository> collectionItemRepositoryProvider,
      Provider<AppState> appStateProvider) {
    this.collectionItemDaoProvider = collectionItemDaoProvider;
    this.collectionItemRepositoryProvider = collectionItemRepositoryProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public AddCollectionViewModel get() {
    return newInstance(collectionItemDaoProvider.get(), collectionItemRepositoryProvider.get(), appStateProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so that the constructor,
   * which accepts only Dagger providers, can store it. The other create overload passes Dagger
   * providers through unchanged.
   */
  public static AddCollectionViewModel_Factory create(
      javax.inject.Provider<CollectionItemDao> collectionItemDaoProvider,
      javax.inject.Provider<CollectionItemRepository> collectionItemRepositoryProvider,
      javax.inject.Provider<AppState> appStateProvider) {
    return new AddCollectionViewModel_Factory(Providers.asDaggerProvider(collectionItemDaoProvider), Providers.asDaggerProvider(collectionItemRepositoryProvider), Providers.asDaggerProvider(appStateProvider));
  }

  public static AddCollectionViewModel_Factory create(
      Provider<CollectionItemDao> collectionItemDaoProvider,
      Provider<CollectionItemRepository> collectionItemRepositoryProvider,
      Provider<AppState> appStateProvider) {
    return new AddCollectionViewModel_Factory(collectionItemDaoProvider, collectionItemRepositoryProvider, appStateProvider);
  }

  /**
   * Creates the view model from dependencies the caller already holds, bypassing the stored
   * providers entirely. The argument order must match the constructor: DAO, repository, app state.
   */
  public static AddCollectionViewModel newInstance(CollectionItemDao collectionItemDao,
      CollectionItemRepository collectionItemRepository, AppState appState) {
    return new AddCollectionViewModel(collectionItemDao, collectionItemRepository, appState);
  }
}
