/*
 * Declares the app's Room database: the entity classes whose tables it owns, its schema version,
 * and one DAO getter per data area. Room generates the concrete subclass and the body of every
 * abstract getter, so DAOs come from a built instance and are not constructed directly. Raising
 * version needs a matching Migration in DbMigrations so that stored data can be carried over to
 * the new schema.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.bujoandroid.feature_bujo.data.model.Big_img_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.feature_bujo.data.model.ChangeLog
import com.example.bujoandroid.feature_bujo.data.model.Collection_item
import com.example.bujoandroid.feature_bujo.data.model.DeviceSyncState
import com.example.bujoandroid.feature_bujo.data.model.Habits_item
import com.example.bujoandroid.feature_bujo.data.model.Habits_item_link
import com.example.bujoandroid.feature_bujo.data.model.Loop_item
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_template
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.feature_bujo.data.model.SyncState
import com.example.bujoandroid.feature_bujo.data.model.Tag_item
import com.example.bujoandroid.feature_bujo.data.model.Template_item
import com.example.bujoandroid.feature_bujo.data.model.User

/**
 * Room creates tables only for the classes listed here. version must equal the end version of the
 * last step in DbMigrations, which is currently MIGRATION_2_3. exportSchema = false means no
 * schema JSON is written at build time.
 */
@Database(
    entities = [
        Bullet_item::class, Collection_item::class, Tag_item::class, Bullet_tag_link::class,
        Loop_item::class, Month_summary_item::class, Month_summary_template::class,
        Bullet_task_link::class, Habits_item::class, Habits_item_link::class,
        Bullet_img_link::class, Month_summary_type_list::class, Template_item::class,
        Big_img_link::class, User::class,
        ChangeLog::class, DeviceSyncState::class, SyncState::class
    ],
    version = 3,
    exportSchema = false
)
/**
 * Kept abstract because Room generates the subclass that implements each DAO getter below; every
 * getter takes no arguments and returns the generated DAO implementation.
 */
abstract class BujoDatabase: RoomDatabase() {

    abstract fun bulletItemDao(): BulletItemDao

    abstract fun bulletTagLinkDao(): BulletTagLinkDao

    abstract fun collectionItemDao(): CollectionItemDao

    abstract fun tagItemDao(): TagItemDao

    abstract fun loopItemDao(): LoopItemDao

    abstract fun monthSummaryItemDao(): MonthSummaryItemDao

    abstract fun monthSummaryTemplateDao(): MonthSummaryTemplateDao

    abstract fun bulletTaskLinkDao(): BulletTaskLinkDao

    abstract fun habitsItemDao(): HabitsItemDao

    abstract fun habitsItemLinkDao(): HabitsItemLinkDao

    abstract fun bulletImgLinkDao(): BulletImgLinkDao

    abstract fun monthSummaryTypeListDao(): MonthSummaryTypeListDao

    abstract fun templateItemDao(): TemplateItemDao

    abstract fun bigImgLinkDao(): BigImgLinkDao

    abstract fun userDao(): UserDao

    abstract fun statisticsBulletDao(): StatisticsBulletDao

    abstract fun changeLogDao(): ChangeLogDao

    abstract fun deviceSyncStateDao(): DeviceSyncStateDao

    abstract fun syncStateDao(): SyncStateDao

    companion object {
        const val DATABASE_NAME = "bujo_db"
    }
}
