/*
 * Builds WeekGridViewModel instances from a single BulletItemDao provider. get() fetches the DAO
 * on each call and passes it to newInstance, which runs the constructor, so every get() returns a
 * new view model.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WeekGridViewModel_Factory implements Factory<WeekGridViewModel> {
    private final Provider<BulletItemDao> bulletItemDaoProvider;

    public WeekGridViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
        this.bulletItemDaoProvider = bulletItemDaoProvider;
    }

    @Override
    public WeekGridViewModel get() {
        return newInstance(bulletItemDaoProvider.get());
    }

    public static WeekGridViewModel_Factory create(
            javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
        // Wraps the javax.inject provider into the dagger.internal Provider type that the
        // constructor takes.
        return new WeekGridViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
    }

    public static WeekGridViewModel_Factory create(Provider<BulletItemDao> bulletItemDaoProvider) {
        return new WeekGridViewModel_Factory(bulletItemDaoProvider);
    }

    public static WeekGridViewModel newInstance(BulletItemDao bulletItemDao) {
        // A caller that already holds a DAO can use this directly, without a factory.
        return new WeekGridViewModel(bulletItemDao);
    }
}
