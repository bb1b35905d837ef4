/*
 * Builds StatisticsViewModel instances for Dagger. The factory keeps a provider of
 * StatisticsBulletDao, and each get() takes a DAO from it and passes it to newInstance, which
 * invokes the view model's constructor. The two create overloads accept either provider type; a
 * javax.inject provider is wrapped first, so the stored field always has Dagger's Provider type.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics;

import com.example.bujoandroid.feature_bujo.data.data_source.StatisticsBulletDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StatisticsViewModel_Factory implements Factory<StatisticsViewModel> {
  private final Provider<StatisticsBulletDao> statisticsBulletDaoProvider;

  public StatisticsViewModel_Factory(Provider<StatisticsBulletDao> statisticsBulletDaoProvider) {
    this.statisticsBulletDaoProvider = statisticsBulletDaoProvider;
  }

  @Override
  public StatisticsViewModel get() {
    // A new view model is built on each call; whether the DAO is shared is left to the provider.
    return newInstance(statisticsBulletDaoProvider.get());
  }

  public static StatisticsViewModel_Factory create(
      javax.inject.Provider<StatisticsBulletDao> statisticsBulletDaoProvider) {
    return new StatisticsViewModel_Factory(Providers.asDaggerProvider(statisticsBulletDaoProvider));
  }

  public static StatisticsViewModel_Factory create(
      Provider<StatisticsBulletDao> statisticsBulletDaoProvider) {
    return new StatisticsViewModel_Factory(statisticsBulletDaoProvider);
  }

  public static StatisticsViewModel newInstance(StatisticsBulletDao statisticsBulletDao) {
    return new StatisticsViewModel(statisticsBulletDao);
  }
}
