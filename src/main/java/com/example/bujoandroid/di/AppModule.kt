/*
 * Tells Hilt how to build the app's Room database and each of its DAOs as app-wide singletons. The
 * database provider is the root: every DAO provider takes the BujoDatabase that Hilt got from it
 * and returns the matching accessor, so all DAOs share one database. Creation is handed to
 * DbFactory, so code that calls DbFactory directly gets the same cached instance that Hilt
 * injects.
 */
package com.example.bujoandroid.di

import android.app.Application
import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.data.data_source.BulletTagLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.BulletTaskLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.feature_bujo.data.data_source.CollectionItemDao
import com.example.bujoandroid.feature_bujo.data.data_source.DeviceSyncStateDao
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryItemDao
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryTypeListDao
import com.example.bujoandroid.feature_bujo.data.data_source.StatisticsBulletDao
import com.example.bujoandroid.feature_bujo.data.data_source.SyncStateDao
import com.example.bujoandroid.feature_bujo.data.data_source.TagItemDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so these bindings live as long as the application and can be
 * injected anywhere in it.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Hilt's Singleton scope keeps this result, and DbFactory caches as well, so the injected
     * database and one fetched from DbFactory.get are the same object.
     */
    @Provides
    @Singleton
    fun provideNoteDatabase(app: Application): BujoDatabase {
        // 数据库实例由 DbFactory 统一创建并缓存
        return DbFactory.get(app)
    }

    /**
     * Each DAO provider depends on the database binding, so Hilt builds the database first;
     * Singleton scope then gives one DAO object per type for the app's lifetime.
     */
    @Provides
    @Singleton
    fun provideBulletItemDao(db: BujoDatabase): BulletItemDao = db.bulletItemDao()

    @Provides
    @Singleton
    fun provideTagItemDao(db: BujoDatabase): TagItemDao = db.tagItemDao()

    @Provides
    @Singleton
    fun provideBulletTagLinkDao(db: BujoDatabase): BulletTagLinkDao = db.bulletTagLinkDao()

    @Provides
    @Singleton
    fun provideCollectionItemDao(db: BujoDatabase): CollectionItemDao = db.collectionItemDao()

    @Provides
    @Singleton
    fun provideBulletImgLinkDao(db: BujoDatabase): BulletImgLinkDao = db.bulletImgLinkDao()

    @Provides
    @Singleton
    fun provideBigImgLinkDao(db: BujoDatabase): BigImgLinkDao = db.bigImgLinkDao()

    @Provides
    @Singleton
    fun provideBulletTaskLinkDao(db: BujoDatabase): BulletTaskLinkDao = db.bulletTaskLinkDao()

    @Provides
    @Singleton
    fun provideMonthSummaryItemDao(db: BujoDatabase): MonthSummaryItemDao = db.monthSummaryItemDao()

    @Provides
    @Singleton
    fun provideMonthSummaryTypeListDao(db: BujoDatabase): MonthSummaryTypeListDao =
        db.monthSummaryTypeListDao()

    @Provides
    @Singleton
    fun provideChangeLogDao(db: BujoDatabase): ChangeLogDao = db.changeLogDao()

    @Provides
    @Singleton
    fun provideDeviceSyncStateDao(db: BujoDatabase): DeviceSyncStateDao = db.deviceSyncStateDao()

    @Provides
    @Singleton
    fun provideSyncStateDao(db: BujoDatabase): SyncStateDao = db.syncStateDao()

    @Provides
    @Singleton
    fun provideStatisticsBulletDao(db: BujoDatabase): StatisticsBulletDao = db.statisticsBulletDao()

}
