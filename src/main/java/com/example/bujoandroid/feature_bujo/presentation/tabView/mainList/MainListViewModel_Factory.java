/*
 * Builds MainListViewModel instances from two providers, one for a BulletItemDao and one for a
 * BulletItemRepository. get() asks both providers for a value on every call and hands them to
 * newInstance, which runs the constructor. Nothing is cached here, so each get() returns a new
 * view model.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.mainList;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;
import com.example.bujoandroid.feature_bujo.data.repository.BulletItemRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MainListViewModel_Factory implements Factory<MainListViewModel> {
    /**
     * Kept as a provider rather than a resolved DAO, so the lookup happens inside get() and not
     * when the factory is built.
     */
    private final Provider<BulletItemDao> bulletItemDaoProvider;

    private final Provider<BulletItemRepository> bulletItemRepositoryProvider;

    public MainListViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider,
                                     Provider<BulletItemRepository> bulletItemRepositoryProvider) {
        this.bulletItemDaoProvider = bulletItemDaoProvider;
        this.bulletItemRepositoryProvider = bulletItemRepositoryProvider;
    }

    @Override
    public MainListViewModel get() {
        // The DAO is fetched before the repository, and that is the order the constructor expects.
        return newInstance(bulletItemDaoProvider.get(), bulletItemRepositoryProvider.get());
    }

    public static MainListViewModel_Factory create(
            javax.inject.Provider<BulletItemDao> bulletItemDaoProvider,
            javax.inject.Provider<BulletItemRepository> bulletItemRepositoryProvider) {
        // Each javax.inject provider is wrapped into the dagger.internal Provider type that the
        // constructor takes; the other overload skips this step.
        return new MainListViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider),
                Providers.asDaggerProvider(bulletItemRepositoryProvider));
    }

    public static MainListViewModel_Factory create(
            Provider<BulletItemDao> bulletItemDaoProvider,
            Provider<BulletItemRepository> bulletItemRepositoryProvider) {
        return new MainListViewModel_Factory(bulletItemDaoProvider, bulletItemRepositoryProvider);
    }

    public static MainListViewModel newInstance(BulletItemDao bulletItemDao,
                                                BulletItemRepository bulletItemRepository) {
        // Static, so a caller that already holds both dependencies can build the view model
        // without going through a factory.
        return new MainListViewModel(bulletItemDao, bulletItemRepository);
    }
}
