/*
 * Builds AddViewModel instances for dependency injection from nine providers: three DAOs for
 * bullet items, bullet image links and big image links, five repositories covering big image,
 * bullet image, bullet item, tag-link and task-link data, and the shared AppState. The providers
 * are fixed at construction; each get() pulls one value from every provider and passes all nine to
 * newInstance, which calls the constructor directly. The two create overloads differ only in the
 * provider type they accept, with javax.inject providers adapted first.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.addView;

import com.example.bujoandroid.core.AppState;
import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;
import com.example.bujoandroid.feature_bujo.data.repository.BigImgLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletImgLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletItemRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletTagLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletTaskLinkRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddViewModel_Factory implements Factory<AddViewModel> {
  /**
   * Fields are stored in the same order as the constructor and newInstance parameters, which keeps
   * the positional calls in get() and create() easy to check against each other.
   */
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  private final Provider<BulletImgLinkDao> bulletImgLinkDaoProvider;

  private final Provider<BigImgLinkDao> bigImgLinkDaoProvider;

  private final Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider;

  private final Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider;

  private final Provider<BulletItemRepository> bulletItemRepositoryProvider;

  private final Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider;

  private final Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider;

  private final Provider<AppState> appStateProvider;

  /**
   * Only stores the providers without calling them, so no DAO or repository is obtained until
   * get() runs.
   */
  public AddViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider,
      Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      Provider<BulletItemRepository> bulletItemRepositoryProvider,
      Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider,
      Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider,
      Provider<AppState> appStateProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
    this.bulletImgLinkDaoProvider = bulletImgLinkDaoProvider;
    this.bigImgLinkDaoProvider = bigImgLinkDaoProvider;
    this.bigImgLinkRepositoryProvider = bigImgLinkRepositoryProvider;
    this.bulletImgLinkRepositoryProvider = bulletImgLinkRepositoryProvider;
    this.bulletItemRepositoryProvider = bulletItemRepositoryProvider;
    this.bulletTagLinkRepositoryProvider = bulletTagLinkRepositoryProvider;
    this.bulletTaskLinkRepositoryProvider = bulletTaskLinkRepositoryProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public AddViewModel get() {
    // Java evaluates these arguments left to right, so the nine providers are queried in
    // constructor order; a provider that throws stops the call before any AddViewModel is
    // constructed. Each successful call yields a separate view model.
    return newInstance(bulletItemDaoProvider.get(), bulletImgLinkDaoProvider.get(), bigImgLinkDaoProvider.get(), bigImgLinkRepositoryProvider.get(), bulletImgLinkRepositoryProvider.get(), bulletItemRepositoryProvider.get(), bulletTagLinkRepositoryProvider.get(), bulletTaskLinkRepositoryProvider.get(), appStateProvider.get());
  }

  public static AddViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider,
      javax.inject.Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      javax.inject.Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      javax.inject.Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      javax.inject.Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      javax.inject.Provider<BulletItemRepository> bulletItemRepositoryProvider,
      javax.inject.Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider,
      javax.inject.Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider,
      javax.inject.Provider<AppState> appStateProvider) {
    // Every javax.inject.Provider is adapted with Providers.asDaggerProvider so the nine fields
    // share Dagger's Provider type; the order is positional and matches the constructor's.
    return new AddViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider), Providers.asDaggerProvider(bulletImgLinkDaoProvider), Providers.asDaggerProvider(bigImgLinkDaoProvider), Providers.asDaggerProvider(bigImgLinkRepositoryProvider), Providers.asDaggerProvider(bulletImgLinkRepositoryProvider), Providers.asDaggerProvider(bulletItemRepositoryProvider), Providers.asDaggerProvider(bulletTagLinkRepositoryProvider), Providers.asDaggerProvider(bulletTaskLinkRepositoryProvider), Providers.asDaggerProvider(appStateProvider));
  }

  public static AddViewModel_Factory create(Provider<BulletItemDao> bulletItemDaoProvider,
      Provider<BulletImgLinkDao> bulletImgLinkDaoProvider,
      Provider<BigImgLinkDao> bigImgLinkDaoProvider,
      Provider<BigImgLinkRepository> bigImgLinkRepositoryProvider,
      Provider<BulletImgLinkRepository> bulletImgLinkRepositoryProvider,
      Provider<BulletItemRepository> bulletItemRepositoryProvider,
      Provider<BulletTagLinkRepository> bulletTagLinkRepositoryProvider,
      Provider<BulletTaskLinkRepository> bulletTaskLinkRepositoryProvider,
      Provider<AppState> appStateProvider) {
    // Passes the Dagger providers through unchanged, for callers that already hold that type.
    return new AddViewModel_Factory(bulletItemDaoProvider, bulletImgLinkDaoProvider, bigImgLinkDaoProvider, bigImgLinkRepositoryProvider, bulletImgLinkRepositoryProvider, bulletItemRepositoryProvider, bulletTagLinkRepositoryProvider, bulletTaskLinkRepositoryProvider, appStateProvider);
  }

  /**
   * Builds the view model directly from ready values without touching any provider, so it can be
   * called with hand-made dependencies.
   */
  public static AddViewModel newInstance(BulletItemDao bulletItemDao,
      BulletImgLinkDao bulletImgLinkDao, BigImgLinkDao bigImgLinkDao,
      BigImgLinkRepository bigImgLinkRepository, BulletImgLinkRepository bulletImgLinkRepository,
      BulletItemRepository bulletItemRepository, BulletTagLinkRepository bulletTagLinkRepository,
      BulletTaskLinkRepository bulletTaskLinkRepository, AppState appState) {
    // Argument order must stay in step with AddViewModel's constructor and with get(), which
    // passes its values positionally.
    return new AddViewModel(bulletItemDao, bulletImgLinkDao, bigImgLinkDao, bigImgLinkRepository, bulletImgLinkRepository, bulletItemRepository, bulletTagLinkRepository, bulletTaskLinkRepository, appState);
  }
}
