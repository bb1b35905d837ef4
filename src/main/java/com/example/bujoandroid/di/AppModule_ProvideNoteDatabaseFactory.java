/*
 * Supplies the BujoDatabase to Dagger from the Application. get() takes the Application from the
 * stored provider and passes it to the static provideNoteDatabase. That method asks
 * AppModule.INSTANCE to build or return the database and rejects null with
 * Preconditions.checkNotNullFromProvides. The dao factories in this package take this database
 * through their own providers.
 */
package com.example.bujoandroid.di;

import android.app.Application;

import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideNoteDatabaseFactory implements Factory<BujoDatabase> {
  private final Provider<Application> appProvider;

  public AppModule_ProvideNoteDatabaseFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public BujoDatabase get() {
    // Whether each call yields the same database is decided by AppModule and by how this factory
    // is wrapped, since nothing here caches it.
    return provideNoteDatabase(appProvider.get());
  }

  public static AppModule_ProvideNoteDatabaseFactory create(
      javax.inject.Provider<Application> appProvider) {
    return new AppModule_ProvideNoteDatabaseFactory(Providers.asDaggerProvider(appProvider));
  }

  public static AppModule_ProvideNoteDatabaseFactory create(Provider<Application> appProvider) {
    return new AppModule_ProvideNoteDatabaseFactory(appProvider);
  }

  public static BujoDatabase provideNoteDatabase(Application app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNoteDatabase(app));
  }
}
