/*
 * Builds AddTagViewModel instances for Dagger from four providers: a TagItemDao, a
 * BulletTagLinkRepository, a TagItemRepository and an AppState. Each get() call pulls one value
 * from every provider, in that order, and newInstance passes them to the constructor in the same
 * order. The two create overloads take javax.inject or Dagger providers and both end in the same
 * constructor.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag;

import com.example.bujoandroid.core.AppState;
import com.example.bujoandroid.feature_bujo.data.data_source.TagItemDao;
import com.example.bujoandroid.feature_bujo.data.repository.BulletTagLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.TagItemRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddTagViewModel_Factory implements Factory<AddTagViewModel> {
  private final Provider<TagItemDao> tagItemDaoProvider;

  private final Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider;

  private final Provider<TagItemRepository> tagItemRepositoryProvider;

  private final Provider<AppState> appStateProvider;

  public AddTagViewModel_Factory(Provider<TagItemDao> tagItemDaoProvider,
      Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider,
      Provider<TagItemRepository> tagItemRepositoryProvider,
      Provider<AppState> appStateProvider) {
    this.tagItemDaoProvider = tagItemDaoProvider;
    this.bulletTagLinkRepositoryProvider = bulletTagLinkRepositoryProvider;
    this.tagItemRepositoryProvider = tagItemRepositoryProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public AddTagViewModel get() {
    // Each provider is asked again for every new view model, so whether the DAO, the repositories
    // and AppState are shared depends on how each provider is scoped.
    return newInstance(tagItemDaoProvider.get(), bulletTagLinkRepositoryProvider.get(), tagItemRepositoryProvider.get(), appStateProvider.get());
  }

  public static AddTagViewModel_Factory create(
      javax.inject.Provider<TagItemDao> tagItemDaoProvider,
      javax.inject.Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider,
      javax.inject.Provider<TagItemRepository> tagItemRepositoryProvider,
      javax.inject.Provider<AppState> appStateProvider) {
    // Each javax.inject provider is wrapped on its own so all four fields hold Dagger Provider
    // types.
    return new AddTagViewModel_Factory(Providers.asDaggerProvider(tagItemDaoProvider), Providers.asDaggerProvider(bulletTagLinkRepositoryProvider), Providers.asDaggerProvider(tagItemRepositoryProvider), Providers.asDaggerProvider(appStateProvider));
  }

  public static AddTagViewModel_Factory create(Provider<TagItemDao> tagItemDaoProvider,
      Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider,
      Provider<TagItemRepository> tagItemRepositoryProvider,
      Provider<AppState> appStateProvider) {
    return new AddTagViewModel_Factory(tagItemDaoProvider, bulletTagLinkRepositoryProvider, tagItemRepositoryProvider, appStateProvider);
  }

  /**
   * Argument order must match AddTagViewModel's constructor; a new dependency there needs a field,
   * constructor parameter, parameters in both create overloads and an argument in get() here.
   */
  public static AddTagViewModel newInstance(TagItemDao tagItemDao,
      BulletTagLinkRepository bulletTagLinkRepository, TagItemRepository tagItemRepository,
      AppState appState) {
    return new AddTagViewModel(tagItemDao, bulletTagLinkRepository, tagItemRepository, appState);
  }
}
