/*
 * Builds CalendarViewModel instances for Dagger. Each get() pulls a BulletItemDao from the stored
 * provider and hands it to newInstance, which calls the view model constructor. The two static
 * create overloads both produce this factory: a javax.inject.Provider is first adapted through
 * Providers.asDaggerProvider, while a Dagger Provider is stored as is.
 */
package com.example.bujoandroid.core.components.timeChoose;

import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  private final Provider<BulletItemDao> bulletItemDaoProvider;

  public CalendarViewModel_Factory(Provider<BulletItemDao> bulletItemDaoProvider) {
    this.bulletItemDaoProvider = bulletItemDaoProvider;
  }

  @Override
  public CalendarViewModel get() {
    // Nothing is cached, so every call asks the provider for a dao again and builds a new view
    // model around it.
    return newInstance(bulletItemDaoProvider.get());
  }

  public static CalendarViewModel_Factory create(
      javax.inject.Provider<BulletItemDao> bulletItemDaoProvider) {
    return new CalendarViewModel_Factory(Providers.asDaggerProvider(bulletItemDaoProvider));
  }

  public static CalendarViewModel_Factory create(Provider<BulletItemDao> bulletItemDaoProvider) {
    return new CalendarViewModel_Factory(bulletItemDaoProvider);
  }

  public static CalendarViewModel newInstance(BulletItemDao bulletItemDao) {
    return new CalendarViewModel(bulletItemDao);
  }
}
