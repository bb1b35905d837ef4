/*
 * Backs the bullet-journal Room database with eighteen data tables, all kept in step across
 * create, drop, validate, track and clear. createOpenHelper wraps a schema delegate in a
 * RoomOpenHelper. When the file is opened, that helper calls back into the delegate:
 * createAllTables for a new file, onValidateSchema to compare live tables with the expected
 * shapes, and onOpen to store the handle and start change tracking. The same eighteen table names
 * also appear in dropAllTables, createInvalidationTracker and clearAllTables, so a table added or
 * renamed must be changed in every one of those places. Each DAO accessor lazily builds one
 * implementation and hands it this database object, so all DAOs share one open helper and one
 * invalidation tracker.
 */
package com.example.bujoandroid.feature_bujo.data.data_source;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The suppressions apply to the whole class, covering the raw generic casts and deprecated Room
 * calls it makes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BujoDatabase_Impl extends BujoDatabase {
  // Each DAO field starts null and is filled once by its accessor under the lock on this object.
  // Being volatile, the finished instance becomes visible to threads that later read the field
  // without taking the lock.
  private volatile BulletItemDao _bulletItemDao;

  private volatile MonthSummaryItemDao _monthSummaryItemDao;

  private volatile MonthSummaryTemplateDao _monthSummaryTemplateDao;

  private volatile MonthSummaryTypeListDao _monthSummaryTypeListDao;

  private volatile UserDao _userDao;

  private volatile CollectionItemDao _collectionItemDao;

  private volatile TagItemDao _tagItemDao;

  private volatile BulletTagLinkDao _bulletTagLinkDao;

  private volatile BulletImgLinkDao _bulletImgLinkDao;

  private volatile HabitsItemLinkDao _habitsItemLinkDao;

  private volatile HabitsItemDao _habitsItemDao;

  private volatile BulletTaskLinkDao _bulletTaskLinkDao;

  private volatile TemplateItemDao _templateItemDao;

  private volatile LoopItemDao _loopItemDao;

  private volatile BigImgLinkDao _bigImgLinkDao;

  private volatile ChangeLogDao _changeLogDao;

  private volatile DeviceSyncStateDao _deviceSyncStateDao;

  private volatile SyncStateDao _syncStateDao;

  // Unlike the eighteen DAO fields above, this one has no table of the same name among those
  // created below, yet its accessor follows the same lazy pattern.
  private volatile StatisticsBulletDao _statisticsBulletDao;

  // RoomDatabase calls this during initialisation with the builder's configuration. It returns a
  // SupportSQLiteOpenHelper whose callback is the RoomOpenHelper built here, so every later schema
  // step (create, migrate, validate, open) comes back through the delegate defined inline.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(3) declares schema version 3. RoomOpenHelper compares that version with the one
    // stored in the file to choose between creating, migrating or simply opening. It also checks
    // the hash stored in room_master_table against the first of the two strings passed after this
    // delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      // Runs on a file with no schema, and after dropAllTables when a destructive migration
      // rebuilds the database. Every statement uses IF NOT EXISTS, so a table that is already
      // present does not abort the remaining statements.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Bullet_item has 29 columns with a single TEXT primary key. `desc` and `order` are SQL
        // keywords, which is why each identifier is wrapped in backticks. Exactly five columns are
        // nullable: desc, desc_ns, bullet_item_father_id, bullet_item_father_name and
        // collection_id. onValidateSchema expects this exact nullability.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Bullet_item` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT, `desc_ns` TEXT, `time_type` INTEGER NOT NULL, `belong_time` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `action_time` INTEGER NOT NULL, `bullet_item_father_id` TEXT, `bullet_item_father_name` TEXT, `collection_id` TEXT, `is_important` INTEGER NOT NULL, `is_archived` INTEGER NOT NULL, `is_finish` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL, `use_time` INTEGER NOT NULL, `use_time_son_add` INTEGER NOT NULL, `progress` REAL NOT NULL, `progress_son_add` REAL NOT NULL, `progress_weight` INTEGER NOT NULL, `order` INTEGER NOT NULL, `migra_bullet_id` TEXT NOT NULL, `is_top` INTEGER NOT NULL, `is_top_new` INTEGER NOT NULL, `is_loop` INTEGER NOT NULL, `loop_id` TEXT NOT NULL, `is_loop_son` INTEGER NOT NULL, `is_quit` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike Bullet_item, `desc` is NOT NULL here, so a row needs some string even when empty.
        // The image BLOB and desc_ns may be null, and type_id is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Month_summary_item` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `belong_time` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `is_important` INTEGER NOT NULL, `desc` TEXT NOT NULL, `desc_ns` TEXT, `image` BLOB, `type_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Month_summary_template has the same eight columns as Month_summary_item, minus type_id.
        // A change to one table's shared columns is not mirrored in the other automatically.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Month_summary_template` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `belong_time` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `is_important` INTEGER NOT NULL, `desc` TEXT NOT NULL, `desc_ns` TEXT, `image` BLOB, PRIMARY KEY(`id`))");
        // Month_summary_type_list has four required columns. `order` must stay quoted because
        // ORDER is a keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Month_summary_type_list` (`id` TEXT NOT NULL, `add_time` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // In User, avatar and activation_code are the only nullable columns. isForever is
        // camel-cased unlike most columns, and validation matches column names exactly, so
        // renaming it in SQL alone would fail the check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `avatar` BLOB, `name` TEXT NOT NULL, `add_time` INTEGER NOT NULL, `email` TEXT NOT NULL, `isForever` INTEGER NOT NULL, `pass_time` INTEGER NOT NULL, `activation_code` TEXT, PRIMARY KEY(`id`))");
        // father_id is TEXT NOT NULL, so a collection without a parent still has to store a string
        // rather than NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Collection_item` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, `father_id` TEXT NOT NULL, `icon` TEXT NOT NULL, `is_top` INTEGER NOT NULL, `is_open` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Tag_item has the same shape as Collection_item but without the color column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tag_item` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `father_id` TEXT NOT NULL, `icon` TEXT NOT NULL, `is_top` INTEGER NOT NULL, `is_open` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // No FOREIGN KEY clause ties bullet_id or tag_id to other tables, so SQLite won't reject
        // or cascade link rows when a bullet or tag row is deleted. tag_name and tag_icon live on
        // the link row itself and are not changed by the database when a Tag_item row changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Bullet_tag_link` (`id` TEXT NOT NULL, `bullet_id` TEXT NOT NULL, `tag_id` TEXT NOT NULL, `tag_name` TEXT NOT NULL, `tag_icon` TEXT NOT NULL, `add_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // img_small_data is a required BLOB, so every row must carry bytes even when
        // img_small_path is set. The path is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Bullet_img_link` (`id` TEXT NOT NULL, `bullet_id` TEXT NOT NULL, `img_small_data` BLOB NOT NULL, `add_time` INTEGER NOT NULL, `order` INTEGER NOT NULL, `img_small_path` TEXT, PRIMARY KEY(`id`))");
        // All nine columns of Habits_item_link are NOT NULL. No index exists on habits_item_id, so
        // filtering by it reads the whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Habits_item_link` (`id` TEXT NOT NULL, `habits_item_id` TEXT NOT NULL, `check_in_time` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `check_in_times` INTEGER NOT NULL, `check_in_second` INTEGER NOT NULL, `check_in_second2` INTEGER NOT NULL, `check_in_type` INTEGER NOT NULL, `is_check_in_finish` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Habits_item has 17 required columns, including reminder_time_list stored as TEXT.
        // isReminder is camel-cased, and validation requires that exact spelling.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Habits_item` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `small_name` TEXT NOT NULL, `is_finish` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL, `icon` TEXT NOT NULL, `add_time` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `times` INTEGER NOT NULL, `second` INTEGER NOT NULL, `isReminder` INTEGER NOT NULL, `is_has_end_time` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `reminder_time` INTEGER NOT NULL, `reminder_time_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Every one of the 13 columns in Bullet_task_link is NOT NULL, including link_bullet_id
        // and link_bullet_name, so an unlinked task must store some string in both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Bullet_task_link` (`id` TEXT NOT NULL, `bullet_id` TEXT NOT NULL, `is_finish` INTEGER NOT NULL, `task_name` TEXT NOT NULL, `add_time` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `type` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL, `link_bullet_id` TEXT NOT NULL, `link_bullet_name` TEXT NOT NULL, `sync_status` INTEGER NOT NULL, `is_important` INTEGER NOT NULL, `is_quit` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Template_item has 28 columns: Bullet_item's list without is_quit. belong_time is
        // nullable here, while it is NOT NULL in Bullet_item, so a NULL belong_time copied from
        // here into Bullet_item would be rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Template_item` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT, `desc_ns` TEXT, `time_type` INTEGER NOT NULL, `belong_time` INTEGER, `add_time` INTEGER NOT NULL, `action_time` INTEGER NOT NULL, `bullet_item_father_id` TEXT, `bullet_item_father_name` TEXT, `collection_id` TEXT, `is_important` INTEGER NOT NULL, `is_archived` INTEGER NOT NULL, `is_finish` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL, `use_time` INTEGER NOT NULL, `use_time_son_add` INTEGER NOT NULL, `progress` REAL NOT NULL, `progress_son_add` REAL NOT NULL, `progress_weight` INTEGER NOT NULL, `order` INTEGER NOT NULL, `migra_bullet_id` TEXT NOT NULL, `is_top` INTEGER NOT NULL, `is_top_new` INTEGER NOT NULL, `is_loop` INTEGER NOT NULL, `loop_id` TEXT NOT NULL, `is_loop_son` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Loop_item has twelve columns, all NOT NULL, with stop_time required even when
        // is_stop_time is off.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Loop_item` (`id` TEXT NOT NULL, `loop_type` INTEGER NOT NULL, `template_id` TEXT NOT NULL, `loop_list` TEXT NOT NULL, `add_time` INTEGER NOT NULL, `bullet_time_type` INTEGER NOT NULL, `left_time` INTEGER NOT NULL, `right_time` INTEGER NOT NULL, `stop_time` INTEGER NOT NULL, `is_stop_time` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL, `is_end_loop` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Big_img_link requires img_data bytes in every row, while img_path may be null. Both
        // bullet_id and img_link_id are plain TEXT with no foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Big_img_link` (`id` TEXT NOT NULL, `img_link_id` TEXT NOT NULL, `bullet_id` TEXT NOT NULL, `img_data` BLOB NOT NULL, `add_time` INTEGER NOT NULL, `img_path` TEXT, PRIMARY KEY(`id`))");
        // change_log and the two sync tables below use lowercase names, unlike the rest. data_json
        // is the only nullable column here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `change_log` (`id` TEXT NOT NULL, `device_id` TEXT NOT NULL, `action` TEXT NOT NULL, `table_name` TEXT NOT NULL, `data_id` TEXT NOT NULL, `data_json` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // device_id is the primary key, so there is at most one row per device id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_sync_state` (`device_id` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `last_log_time` INTEGER NOT NULL, PRIMARY KEY(`device_id`))");
        // sync_state uses the same key as device_sync_state but holds last_upload_time instead of
        // last_log_time. The two tables are separate and nothing here keeps them consistent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_state` (`device_id` TEXT NOT NULL, `last_upload_time` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, PRIMARY KEY(`device_id`))");
        // room_master_table holds the schema hash that RoomOpenHelper reads on open. It is not
        // dropped by dropAllTables or emptied by clearAllTables, so the stored hash survives both.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id leaves a single row however often this runs. The stored
        // hash must equal the first string after the delegate in the RoomOpenHelper call, because
        // RoomOpenHelper compares the two when an existing file is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82ef7083c44eb8bc80297a52a0349cde')");
      }

      // Removes the eighteen data tables with IF EXISTS, so a partly missing schema doesn't stop
      // the drop. Order among the drops is free because no table declares a foreign key.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Bullet_item`");
        db.execSQL("DROP TABLE IF EXISTS `Month_summary_item`");
        db.execSQL("DROP TABLE IF EXISTS `Month_summary_template`");
        db.execSQL("DROP TABLE IF EXISTS `Month_summary_type_list`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `Collection_item`");
        db.execSQL("DROP TABLE IF EXISTS `Tag_item`");
        db.execSQL("DROP TABLE IF EXISTS `Bullet_tag_link`");
        db.execSQL("DROP TABLE IF EXISTS `Bullet_img_link`");
        db.execSQL("DROP TABLE IF EXISTS `Habits_item_link`");
        db.execSQL("DROP TABLE IF EXISTS `Habits_item`");
        db.execSQL("DROP TABLE IF EXISTS `Bullet_task_link`");
        db.execSQL("DROP TABLE IF EXISTS `Template_item`");
        db.execSQL("DROP TABLE IF EXISTS `Loop_item`");
        db.execSQL("DROP TABLE IF EXISTS `Big_img_link`");
        db.execSQL("DROP TABLE IF EXISTS `change_log`");
        db.execSQL("DROP TABLE IF EXISTS `device_sync_state`");
        db.execSQL("DROP TABLE IF EXISTS `sync_state`");
        // mCallbacks is read once into a local so the loop walks one list throughout. It is null
        // when no callbacks were registered, hence the guard before notifying each callback that a
        // destructive migration happened.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables has built every table, so each registered callback's onCreate
      // can already read and write all eighteen tables.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Order matters here: mDatabase is stored and the invalidation tracker initialised on this
      // handle before any user callback runs. A callback that queries or writes in onOpen
      // therefore sees a ready database and tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before migrations. DBUtil removes Room's FTS sync triggers so that migration
      // statements are not blocked by them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because this schema declares no FTS tables whose sync triggers would need
      // rebuilding after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table in turn, reads the live table with
      // TableInfo.read, and returns a failed result at the first mismatch, so tables after the
      // failing one are not checked in that run. RoomOpenHelper calls this after migrations and
      // when it has to confirm an existing schema, and turns a false result into an exception
      // carrying the message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are, in order: name, declared SQL type, NOT NULL flag, primary-key
        // position, default value and origin marker. id has position 1 because it is the sole key
        // column; every other column has 0. The map capacity of 29 equals the number of columns
        // added below.
        final HashMap<String, TableInfo.Column> _columnsBulletItem = new HashMap<String, TableInfo.Column>(29);
        _columnsBulletItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("desc_ns", new TableInfo.Column("desc_ns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("time_type", new TableInfo.Column("time_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // belong_time is true (NOT NULL) here but false in the Template_item block. Copying this
        // block for another table without checking each flag would fail validation against that
        // table's own CREATE statement.
        _columnsBulletItem.put("belong_time", new TableInfo.Column("belong_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("action_time", new TableInfo.Column("action_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("bullet_item_father_id", new TableInfo.Column("bullet_item_father_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("bullet_item_father_name", new TableInfo.Column("bullet_item_father_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("collection_id", new TableInfo.Column("collection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("is_important", new TableInfo.Column("is_important", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("is_finish", new TableInfo.Column("is_finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("use_time", new TableInfo.Column("use_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("use_time_son_add", new TableInfo.Column("use_time_son_add", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("progress_son_add", new TableInfo.Column("progress_son_add", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("progress_weight", new TableInfo.Column("progress_weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("migra_bullet_id", new TableInfo.Column("migra_bullet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("is_top", new TableInfo.Column("is_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("is_top_new", new TableInfo.Column("is_top_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("is_loop", new TableInfo.Column("is_loop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("loop_id", new TableInfo.Column("loop_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("is_loop_son", new TableInfo.Column("is_loop_son", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletItem.put("is_quit", new TableInfo.Column("is_quit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the expected Bullet_item has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBulletItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBulletItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBulletItem = new TableInfo("Bullet_item", _columnsBulletItem, _foreignKeysBulletItem, _indicesBulletItem);
        final TableInfo _existingBulletItem = TableInfo.read(db, "Bullet_item");
        if (!_infoBulletItem.equals(_existingBulletItem)) {
          // The message names the table and its entity class, then prints the expected shape and
          // the shape found. A log therefore shows exactly which column's type, nullability or key
          // position differs.
          return new RoomOpenHelper.ValidationResult(false, "Bullet_item(com.example.bujoandroid.feature_bujo.data.model.Bullet_item).\n"
                  + " Expected:\n" + _infoBulletItem + "\n"
                  + " Found:\n" + _existingBulletItem);
        }
        // Month_summary_item expects nine columns. Note that desc is NOT NULL (true) here,
        // opposite to Bullet_item, and that image is a nullable BLOB.
        final HashMap<String, TableInfo.Column> _columnsMonthSummaryItem = new HashMap<String, TableInfo.Column>(9);
        _columnsMonthSummaryItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryItem.put("belong_time", new TableInfo.Column("belong_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryItem.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryItem.put("is_important", new TableInfo.Column("is_important", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true here matches the NOT NULL on `desc` in the CREATE statement for this table.
        // Changing either one alone would make every open fail validation.
        _columnsMonthSummaryItem.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryItem.put("desc_ns", new TableInfo.Column("desc_ns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryItem.put("image", new TableInfo.Column("image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryItem.put("type_id", new TableInfo.Column("type_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonthSummaryItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonthSummaryItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonthSummaryItem = new TableInfo("Month_summary_item", _columnsMonthSummaryItem, _foreignKeysMonthSummaryItem, _indicesMonthSummaryItem);
        final TableInfo _existingMonthSummaryItem = TableInfo.read(db, "Month_summary_item");
        if (!_infoMonthSummaryItem.equals(_existingMonthSummaryItem)) {
          return new RoomOpenHelper.ValidationResult(false, "Month_summary_item(com.example.bujoandroid.feature_bujo.data.model.Month_summary_item).\n"
                  + " Expected:\n" + _infoMonthSummaryItem + "\n"
                  + " Found:\n" + _existingMonthSummaryItem);
        }
        // Month_summary_template expects eight columns: the Month_summary_item set without
        // type_id.
        final HashMap<String, TableInfo.Column> _columnsMonthSummaryTemplate = new HashMap<String, TableInfo.Column>(8);
        _columnsMonthSummaryTemplate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryTemplate.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryTemplate.put("belong_time", new TableInfo.Column("belong_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryTemplate.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryTemplate.put("is_important", new TableInfo.Column("is_important", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryTemplate.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryTemplate.put("desc_ns", new TableInfo.Column("desc_ns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryTemplate.put("image", new TableInfo.Column("image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonthSummaryTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonthSummaryTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonthSummaryTemplate = new TableInfo("Month_summary_template", _columnsMonthSummaryTemplate, _foreignKeysMonthSummaryTemplate, _indicesMonthSummaryTemplate);
        final TableInfo _existingMonthSummaryTemplate = TableInfo.read(db, "Month_summary_template");
        if (!_infoMonthSummaryTemplate.equals(_existingMonthSummaryTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "Month_summary_template(com.example.bujoandroid.feature_bujo.data.model.Month_summary_template).\n"
                  + " Expected:\n" + _infoMonthSummaryTemplate + "\n"
                  + " Found:\n" + _existingMonthSummaryTemplate);
        }
        // Month_summary_type_list expects four columns, each required, with id as the single key
        // column.
        final HashMap<String, TableInfo.Column> _columnsMonthSummaryTypeList = new HashMap<String, TableInfo.Column>(4);
        _columnsMonthSummaryTypeList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryTypeList.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryTypeList.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthSummaryTypeList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonthSummaryTypeList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonthSummaryTypeList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonthSummaryTypeList = new TableInfo("Month_summary_type_list", _columnsMonthSummaryTypeList, _foreignKeysMonthSummaryTypeList, _indicesMonthSummaryTypeList);
        final TableInfo _existingMonthSummaryTypeList = TableInfo.read(db, "Month_summary_type_list");
        if (!_infoMonthSummaryTypeList.equals(_existingMonthSummaryTypeList)) {
          return new RoomOpenHelper.ValidationResult(false, "Month_summary_type_list(com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list).\n"
                  + " Expected:\n" + _infoMonthSummaryTypeList + "\n"
                  + " Found:\n" + _existingMonthSummaryTypeList);
        }
        // User expects eight columns, with avatar and activation_code the only ones marked
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(8);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key must be the exact column name isForever. The map is keyed by name, and a
        // differently cased name would not match.
        _columnsUser.put("isForever", new TableInfo.Column("isForever", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pass_time", new TableInfo.Column("pass_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("activation_code", new TableInfo.Column("activation_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.example.bujoandroid.feature_bujo.data.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Collection_item expects nine required columns, matching its CREATE statement column for
        // column.
        final HashMap<String, TableInfo.Column> _columnsCollectionItem = new HashMap<String, TableInfo.Column>(9);
        _columnsCollectionItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("father_id", new TableInfo.Column("father_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("is_top", new TableInfo.Column("is_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("is_open", new TableInfo.Column("is_open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectionItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectionItem = new TableInfo("Collection_item", _columnsCollectionItem, _foreignKeysCollectionItem, _indicesCollectionItem);
        final TableInfo _existingCollectionItem = TableInfo.read(db, "Collection_item");
        if (!_infoCollectionItem.equals(_existingCollectionItem)) {
          return new RoomOpenHelper.ValidationResult(false, "Collection_item(com.example.bujoandroid.feature_bujo.data.model.Collection_item).\n"
                  + " Expected:\n" + _infoCollectionItem + "\n"
                  + " Found:\n" + _existingCollectionItem);
        }
        // Tag_item expects eight columns: Collection_item's set without color.
        final HashMap<String, TableInfo.Column> _columnsTagItem = new HashMap<String, TableInfo.Column>(8);
        _columnsTagItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagItem.put("father_id", new TableInfo.Column("father_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagItem.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagItem.put("is_top", new TableInfo.Column("is_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagItem.put("is_open", new TableInfo.Column("is_open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagItem.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagItem.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagItem = new TableInfo("Tag_item", _columnsTagItem, _foreignKeysTagItem, _indicesTagItem);
        final TableInfo _existingTagItem = TableInfo.read(db, "Tag_item");
        if (!_infoTagItem.equals(_existingTagItem)) {
          return new RoomOpenHelper.ValidationResult(false, "Tag_item(com.example.bujoandroid.feature_bujo.data.model.Tag_item).\n"
                  + " Expected:\n" + _infoTagItem + "\n"
                  + " Found:\n" + _existingTagItem);
        }
        // Bullet_tag_link expects six required columns, with no foreign keys or indices in the
        // sets that follow.
        final HashMap<String, TableInfo.Column> _columnsBulletTagLink = new HashMap<String, TableInfo.Column>(6);
        _columnsBulletTagLink.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTagLink.put("bullet_id", new TableInfo.Column("bullet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTagLink.put("tag_id", new TableInfo.Column("tag_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTagLink.put("tag_name", new TableInfo.Column("tag_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTagLink.put("tag_icon", new TableInfo.Column("tag_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTagLink.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBulletTagLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBulletTagLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBulletTagLink = new TableInfo("Bullet_tag_link", _columnsBulletTagLink, _foreignKeysBulletTagLink, _indicesBulletTagLink);
        final TableInfo _existingBulletTagLink = TableInfo.read(db, "Bullet_tag_link");
        if (!_infoBulletTagLink.equals(_existingBulletTagLink)) {
          return new RoomOpenHelper.ValidationResult(false, "Bullet_tag_link(com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link).\n"
                  + " Expected:\n" + _infoBulletTagLink + "\n"
                  + " Found:\n" + _existingBulletTagLink);
        }
        // Bullet_img_link expects six columns, where img_small_data is a required BLOB and
        // img_small_path is optional text.
        final HashMap<String, TableInfo.Column> _columnsBulletImgLink = new HashMap<String, TableInfo.Column>(6);
        _columnsBulletImgLink.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletImgLink.put("bullet_id", new TableInfo.Column("bullet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletImgLink.put("img_small_data", new TableInfo.Column("img_small_data", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletImgLink.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletImgLink.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletImgLink.put("img_small_path", new TableInfo.Column("img_small_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBulletImgLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBulletImgLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBulletImgLink = new TableInfo("Bullet_img_link", _columnsBulletImgLink, _foreignKeysBulletImgLink, _indicesBulletImgLink);
        final TableInfo _existingBulletImgLink = TableInfo.read(db, "Bullet_img_link");
        if (!_infoBulletImgLink.equals(_existingBulletImgLink)) {
          return new RoomOpenHelper.ValidationResult(false, "Bullet_img_link(com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link).\n"
                  + " Expected:\n" + _infoBulletImgLink + "\n"
                  + " Found:\n" + _existingBulletImgLink);
        }
        // Habits_item_link expects nine required columns, including both check_in_second and
        // check_in_second2 as separate integers.
        final HashMap<String, TableInfo.Column> _columnsHabitsItemLink = new HashMap<String, TableInfo.Column>(9);
        _columnsHabitsItemLink.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItemLink.put("habits_item_id", new TableInfo.Column("habits_item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItemLink.put("check_in_time", new TableInfo.Column("check_in_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItemLink.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItemLink.put("check_in_times", new TableInfo.Column("check_in_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItemLink.put("check_in_second", new TableInfo.Column("check_in_second", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItemLink.put("check_in_second2", new TableInfo.Column("check_in_second2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItemLink.put("check_in_type", new TableInfo.Column("check_in_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItemLink.put("is_check_in_finish", new TableInfo.Column("is_check_in_finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHabitsItemLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHabitsItemLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHabitsItemLink = new TableInfo("Habits_item_link", _columnsHabitsItemLink, _foreignKeysHabitsItemLink, _indicesHabitsItemLink);
        final TableInfo _existingHabitsItemLink = TableInfo.read(db, "Habits_item_link");
        if (!_infoHabitsItemLink.equals(_existingHabitsItemLink)) {
          return new RoomOpenHelper.ValidationResult(false, "Habits_item_link(com.example.bujoandroid.feature_bujo.data.model.Habits_item_link).\n"
                  + " Expected:\n" + _infoHabitsItemLink + "\n"
                  + " Found:\n" + _existingHabitsItemLink);
        }
        // Habits_item expects 17 columns, which is the capacity given to the map, all of them NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsHabitsItem = new HashMap<String, TableInfo.Column>(17);
        _columnsHabitsItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("small_name", new TableInfo.Column("small_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("is_finish", new TableInfo.Column("is_finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("times", new TableInfo.Column("times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("second", new TableInfo.Column("second", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("isReminder", new TableInfo.Column("isReminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("is_has_end_time", new TableInfo.Column("is_has_end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("reminder_time", new TableInfo.Column("reminder_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitsItem.put("reminder_time_list", new TableInfo.Column("reminder_time_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHabitsItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHabitsItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHabitsItem = new TableInfo("Habits_item", _columnsHabitsItem, _foreignKeysHabitsItem, _indicesHabitsItem);
        final TableInfo _existingHabitsItem = TableInfo.read(db, "Habits_item");
        if (!_infoHabitsItem.equals(_existingHabitsItem)) {
          return new RoomOpenHelper.ValidationResult(false, "Habits_item(com.example.bujoandroid.feature_bujo.data.model.Habits_item).\n"
                  + " Expected:\n" + _infoHabitsItem + "\n"
                  + " Found:\n" + _existingHabitsItem);
        }
        // Bullet_task_link expects 13 required columns. The capacity of 13 matches the puts that
        // follow.
        final HashMap<String, TableInfo.Column> _columnsBulletTaskLink = new HashMap<String, TableInfo.Column>(13);
        _columnsBulletTaskLink.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTaskLink.put("bullet_id", new TableInfo.Column("bullet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTaskLink.put("is_finish", new TableInfo.Column("is_finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTaskLink.put("task_name", new TableInfo.Column("task_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTaskLink.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTaskLink.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTaskLink.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTaskLink.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTaskLink.put("link_bullet_id", new TableInfo.Column("link_bullet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTaskLink.put("link_bullet_name", new TableInfo.Column("link_bullet_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTaskLink.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTaskLink.put("is_important", new TableInfo.Column("is_important", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletTaskLink.put("is_quit", new TableInfo.Column("is_quit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBulletTaskLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBulletTaskLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBulletTaskLink = new TableInfo("Bullet_task_link", _columnsBulletTaskLink, _foreignKeysBulletTaskLink, _indicesBulletTaskLink);
        final TableInfo _existingBulletTaskLink = TableInfo.read(db, "Bullet_task_link");
        if (!_infoBulletTaskLink.equals(_existingBulletTaskLink)) {
          return new RoomOpenHelper.ValidationResult(false, "Bullet_task_link(com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link).\n"
                  + " Expected:\n" + _infoBulletTaskLink + "\n"
                  + " Found:\n" + _existingBulletTaskLink);
        }
        // Template_item expects 28 columns, one fewer than Bullet_item because is_quit is absent.
        final HashMap<String, TableInfo.Column> _columnsTemplateItem = new HashMap<String, TableInfo.Column>(28);
        _columnsTemplateItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("desc_ns", new TableInfo.Column("desc_ns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("time_type", new TableInfo.Column("time_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here, matching the nullable belong_time in Template_item's CREATE statement, where
        // Bullet_item's block has true.
        _columnsTemplateItem.put("belong_time", new TableInfo.Column("belong_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("action_time", new TableInfo.Column("action_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("bullet_item_father_id", new TableInfo.Column("bullet_item_father_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("bullet_item_father_name", new TableInfo.Column("bullet_item_father_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("collection_id", new TableInfo.Column("collection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("is_important", new TableInfo.Column("is_important", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("is_finish", new TableInfo.Column("is_finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("use_time", new TableInfo.Column("use_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("use_time_son_add", new TableInfo.Column("use_time_son_add", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("progress_son_add", new TableInfo.Column("progress_son_add", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("progress_weight", new TableInfo.Column("progress_weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("migra_bullet_id", new TableInfo.Column("migra_bullet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("is_top", new TableInfo.Column("is_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("is_top_new", new TableInfo.Column("is_top_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("is_loop", new TableInfo.Column("is_loop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("loop_id", new TableInfo.Column("loop_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateItem.put("is_loop_son", new TableInfo.Column("is_loop_son", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateItem = new TableInfo("Template_item", _columnsTemplateItem, _foreignKeysTemplateItem, _indicesTemplateItem);
        final TableInfo _existingTemplateItem = TableInfo.read(db, "Template_item");
        if (!_infoTemplateItem.equals(_existingTemplateItem)) {
          return new RoomOpenHelper.ValidationResult(false, "Template_item(com.example.bujoandroid.feature_bujo.data.model.Template_item).\n"
                  + " Expected:\n" + _infoTemplateItem + "\n"
                  + " Found:\n" + _existingTemplateItem);
        }
        // Loop_item expects twelve required columns, with id as its only key column.
        final HashMap<String, TableInfo.Column> _columnsLoopItem = new HashMap<String, TableInfo.Column>(12);
        _columnsLoopItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoopItem.put("loop_type", new TableInfo.Column("loop_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoopItem.put("template_id", new TableInfo.Column("template_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoopItem.put("loop_list", new TableInfo.Column("loop_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoopItem.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoopItem.put("bullet_time_type", new TableInfo.Column("bullet_time_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoopItem.put("left_time", new TableInfo.Column("left_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoopItem.put("right_time", new TableInfo.Column("right_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoopItem.put("stop_time", new TableInfo.Column("stop_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoopItem.put("is_stop_time", new TableInfo.Column("is_stop_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoopItem.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoopItem.put("is_end_loop", new TableInfo.Column("is_end_loop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoopItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoopItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoopItem = new TableInfo("Loop_item", _columnsLoopItem, _foreignKeysLoopItem, _indicesLoopItem);
        final TableInfo _existingLoopItem = TableInfo.read(db, "Loop_item");
        if (!_infoLoopItem.equals(_existingLoopItem)) {
          return new RoomOpenHelper.ValidationResult(false, "Loop_item(com.example.bujoandroid.feature_bujo.data.model.Loop_item).\n"
                  + " Expected:\n" + _infoLoopItem + "\n"
                  + " Found:\n" + _existingLoopItem);
        }
        // Big_img_link expects six columns, with img_data required and img_path optional.
        final HashMap<String, TableInfo.Column> _columnsBigImgLink = new HashMap<String, TableInfo.Column>(6);
        _columnsBigImgLink.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBigImgLink.put("img_link_id", new TableInfo.Column("img_link_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBigImgLink.put("bullet_id", new TableInfo.Column("bullet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBigImgLink.put("img_data", new TableInfo.Column("img_data", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBigImgLink.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBigImgLink.put("img_path", new TableInfo.Column("img_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBigImgLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBigImgLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBigImgLink = new TableInfo("Big_img_link", _columnsBigImgLink, _foreignKeysBigImgLink, _indicesBigImgLink);
        final TableInfo _existingBigImgLink = TableInfo.read(db, "Big_img_link");
        if (!_infoBigImgLink.equals(_existingBigImgLink)) {
          return new RoomOpenHelper.ValidationResult(false, "Big_img_link(com.example.bujoandroid.feature_bujo.data.model.Big_img_link).\n"
                  + " Expected:\n" + _infoBigImgLink + "\n"
                  + " Found:\n" + _existingBigImgLink);
        }
        // change_log expects seven columns, with data_json the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsChangeLog = new HashMap<String, TableInfo.Column>(7);
        _columnsChangeLog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeLog.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeLog.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeLog.put("table_name", new TableInfo.Column("table_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeLog.put("data_id", new TableInfo.Column("data_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeLog.put("data_json", new TableInfo.Column("data_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeLog.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChangeLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChangeLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChangeLog = new TableInfo("change_log", _columnsChangeLog, _foreignKeysChangeLog, _indicesChangeLog);
        final TableInfo _existingChangeLog = TableInfo.read(db, "change_log");
        if (!_infoChangeLog.equals(_existingChangeLog)) {
          // The message pairs the lowercase table name with the ChangeLog entity class, since here
          // the table name differs from the class name.
          return new RoomOpenHelper.ValidationResult(false, "change_log(com.example.bujoandroid.feature_bujo.data.model.ChangeLog).\n"
                  + " Expected:\n" + _infoChangeLog + "\n"
                  + " Found:\n" + _existingChangeLog);
        }
        // device_sync_state expects device_id as primary key position 1, with both time columns
        // required.
        final HashMap<String, TableInfo.Column> _columnsDeviceSyncState = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceSyncState.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSyncState.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSyncState.put("last_log_time", new TableInfo.Column("last_log_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSyncState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSyncState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSyncState = new TableInfo("device_sync_state", _columnsDeviceSyncState, _foreignKeysDeviceSyncState, _indicesDeviceSyncState);
        final TableInfo _existingDeviceSyncState = TableInfo.read(db, "device_sync_state");
        if (!_infoDeviceSyncState.equals(_existingDeviceSyncState)) {
          return new RoomOpenHelper.ValidationResult(false, "device_sync_state(com.example.bujoandroid.feature_bujo.data.model.DeviceSyncState).\n"
                  + " Expected:\n" + _infoDeviceSyncState + "\n"
                  + " Found:\n" + _existingDeviceSyncState);
        }
        // sync_state expects the same key column as device_sync_state but last_upload_time in
        // place of last_log_time.
        final HashMap<String, TableInfo.Column> _columnsSyncState = new HashMap<String, TableInfo.Column>(3);
        _columnsSyncState.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncState.put("last_upload_time", new TableInfo.Column("last_upload_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncState.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncState = new TableInfo("sync_state", _columnsSyncState, _foreignKeysSyncState, _indicesSyncState);
        final TableInfo _existingSyncState = TableInfo.read(db, "sync_state");
        if (!_infoSyncState.equals(_existingSyncState)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_state(com.example.bujoandroid.feature_bujo.data.model.SyncState).\n"
                  + " Expected:\n" + _infoSyncState + "\n"
                  + " Found:\n" + _existingSyncState);
        }
        // Reached only when all eighteen tables matched. The message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "82ef7083c44eb8bc80297a52a0349cde", "4c8796f431146dda723756a3f5210841");
    // The helper configuration takes the context and database name from the builder's
    // configuration, with the RoomOpenHelper built above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory supplied in the configuration decides which SQLite helper class backs the
    // database. This method only returns what that factory creates.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Supplies the tracker that watches the listed tables for writes and notifies observers of
  // queries reading them. A table missing from this list would change without those observers
  // being told.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the schema has no FTS tables needing shadow-table mapping and no views
    // whose base tables must be watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the tables created above exactly, including the lowercase change_log,
    // device_sync_state and sync_state.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Bullet_item","Month_summary_item","Month_summary_template","Month_summary_type_list","User","Collection_item","Tag_item","Bullet_tag_link","Bullet_img_link","Habits_item_link","Habits_item","Bullet_task_link","Template_item","Loop_item","Big_img_link","change_log","device_sync_state","sync_state");
  }

  // Deletes every row from each of the eighteen data tables while keeping the tables themselves
  // and room_master_table. assertNotMainThread throws when this is called on the main thread,
  // unless the database was built to allow that.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database may be the first open, in which case the create, migrate,
    // validate and onOpen steps above run before any DELETE.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through RoomDatabase rather than on _db directly, so the
      // invalidation tracker is involved and learns of the deletions when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Bullet_item`");
      _db.execSQL("DELETE FROM `Month_summary_item`");
      _db.execSQL("DELETE FROM `Month_summary_template`");
      _db.execSQL("DELETE FROM `Month_summary_type_list`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Collection_item`");
      _db.execSQL("DELETE FROM `Tag_item`");
      _db.execSQL("DELETE FROM `Bullet_tag_link`");
      _db.execSQL("DELETE FROM `Bullet_img_link`");
      _db.execSQL("DELETE FROM `Habits_item_link`");
      _db.execSQL("DELETE FROM `Habits_item`");
      _db.execSQL("DELETE FROM `Bullet_task_link`");
      _db.execSQL("DELETE FROM `Template_item`");
      _db.execSQL("DELETE FROM `Loop_item`");
      _db.execSQL("DELETE FROM `Big_img_link`");
      _db.execSQL("DELETE FROM `change_log`");
      _db.execSQL("DELETE FROM `device_sync_state`");
      _db.execSQL("DELETE FROM `sync_state`");
      // Without this mark, endTransaction rolls back. A failure in any DELETE therefore leaves all
      // eighteen tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction is always closed before the cleanup steps
      // below.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages back into the main file. The returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this call was nested in a caller's open
      // transaction, the rebuild is skipped; otherwise VACUUM rewrites the file to release the
      // pages the deletions freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing.
  // RoomDatabase uses this during initialisation to check that every listed converter was
  // supplied. All nineteen DAOs appear, including StatisticsBulletDao.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BulletItemDao.class, BulletItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MonthSummaryItemDao.class, MonthSummaryItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MonthSummaryTemplateDao.class, MonthSummaryTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MonthSummaryTypeListDao.class, MonthSummaryTypeListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollectionItemDao.class, CollectionItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagItemDao.class, TagItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BulletTagLinkDao.class, BulletTagLinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BulletImgLinkDao.class, BulletImgLinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HabitsItemLinkDao.class, HabitsItemLinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HabitsItemDao.class, HabitsItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BulletTaskLinkDao.class, BulletTaskLinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplateItemDao.class, TemplateItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoopItemDao.class, LoopItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BigImgLinkDao.class, BigImgLinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChangeLogDao.class, ChangeLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceSyncStateDao.class, DeviceSyncStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncStateDao.class, SyncStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatisticsBulletDao.class, StatisticsBulletDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, since no auto-migration here needs a spec object.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The list is empty, so the map argument goes unused and this class contributes no Migration for
  // moving between schema versions.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The first read returns an existing instance without locking. Only while the field is still
  // null do callers take the lock on this database, and the second null check inside stops two
  // threads that both saw null from each creating an instance.
  @Override
  public BulletItemDao bulletItemDao() {
    if (_bulletItemDao != null) {
      return _bulletItemDao;
    } else {
      synchronized(this) {
        if(_bulletItemDao == null) {
          _bulletItemDao = new BulletItemDao_Impl(this);
        }
        return _bulletItemDao;
      }
    }
  }

  // Locks on the same object as every other accessor, so creating this DAO for the first time
  // briefly waits behind the first creation of any other DAO.
  @Override
  public MonthSummaryItemDao monthSummaryItemDao() {
    if (_monthSummaryItemDao != null) {
      return _monthSummaryItemDao;
    } else {
      synchronized(this) {
        if(_monthSummaryItemDao == null) {
          _monthSummaryItemDao = new MonthSummaryItemDao_Impl(this);
        }
        return _monthSummaryItemDao;
      }
    }
  }

  // The field is never reset anywhere in this class, so after the first call every caller gets the
  // same instance for the life of this database object.
  @Override
  public MonthSummaryTemplateDao monthSummaryTemplateDao() {
    if (_monthSummaryTemplateDao != null) {
      return _monthSummaryTemplateDao;
    } else {
      synchronized(this) {
        if(_monthSummaryTemplateDao == null) {
          _monthSummaryTemplateDao = new MonthSummaryTemplateDao_Impl(this);
        }
        return _monthSummaryTemplateDao;
      }
    }
  }

  // The implementation is constructed with this database, which is how it reaches the shared open
  // helper and tracker rather than opening its own.
  @Override
  public MonthSummaryTypeListDao monthSummaryTypeListDao() {
    if (_monthSummaryTypeListDao != null) {
      return _monthSummaryTypeListDao;
    } else {
      synchronized(this) {
        if(_monthSummaryTypeListDao == null) {
          _monthSummaryTypeListDao = new MonthSummaryTypeListDao_Impl(this);
        }
        return _monthSummaryTypeListDao;
      }
    }
  }

  // Returning the field from inside the synchronized block means the caller sees the value written
  // under the lock, whether this thread or another one created it.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // On the fast path the volatile field is read once. On the first call it is read three times:
  // outside the lock, inside the check, and at the return.
  @Override
  public CollectionItemDao collectionItemDao() {
    if (_collectionItemDao != null) {
      return _collectionItemDao;
    } else {
      synchronized(this) {
        if(_collectionItemDao == null) {
          _collectionItemDao = new CollectionItemDao_Impl(this);
        }
        return _collectionItemDao;
      }
    }
  }

  // Same double-checked scheme. Dropping volatile from the field would let another thread see the
  // reference before the instance is fully built.
  @Override
  public TagItemDao tagItemDao() {
    if (_tagItemDao != null) {
      return _tagItemDao;
    } else {
      synchronized(this) {
        if(_tagItemDao == null) {
          _tagItemDao = new TagItemDao_Impl(this);
        }
        return _tagItemDao;
      }
    }
  }

  // Nothing is created until the first call, so building the database does not construct any DAO.
  @Override
  public BulletTagLinkDao bulletTagLinkDao() {
    if (_bulletTagLinkDao != null) {
      return _bulletTagLinkDao;
    } else {
      synchronized(this) {
        if(_bulletTagLinkDao == null) {
          _bulletTagLinkDao = new BulletTagLinkDao_Impl(this);
        }
        return _bulletTagLinkDao;
      }
    }
  }

  // If construction throws, the field stays null and the next call tries again under the lock.
  @Override
  public BulletImgLinkDao bulletImgLinkDao() {
    if (_bulletImgLinkDao != null) {
      return _bulletImgLinkDao;
    } else {
      synchronized(this) {
        if(_bulletImgLinkDao == null) {
          _bulletImgLinkDao = new BulletImgLinkDao_Impl(this);
        }
        return _bulletImgLinkDao;
      }
    }
  }

  // Holds the lock only while the field is null. Once assigned, concurrent callers read it in
  // parallel without blocking.
  @Override
  public HabitsItemLinkDao habitsItemLinkDao() {
    if (_habitsItemLinkDao != null) {
      return _habitsItemLinkDao;
    } else {
      synchronized(this) {
        if(_habitsItemLinkDao == null) {
          _habitsItemLinkDao = new HabitsItemLinkDao_Impl(this);
        }
        return _habitsItemLinkDao;
      }
    }
  }

  // Like the others, the lock is this database object, so outside code synchronizing on the
  // database would contend with first-time DAO creation.
  @Override
  public HabitsItemDao habitsItemDao() {
    if (_habitsItemDao != null) {
      return _habitsItemDao;
    } else {
      synchronized(this) {
        if(_habitsItemDao == null) {
          _habitsItemDao = new HabitsItemDao_Impl(this);
        }
        return _habitsItemDao;
      }
    }
  }

  // Each call after the first is a single null check and a return.
  @Override
  public BulletTaskLinkDao bulletTaskLinkDao() {
    if (_bulletTaskLinkDao != null) {
      return _bulletTaskLinkDao;
    } else {
      synchronized(this) {
        if(_bulletTaskLinkDao == null) {
          _bulletTaskLinkDao = new BulletTaskLinkDao_Impl(this);
        }
        return _bulletTaskLinkDao;
      }
    }
  }

  // The two null checks guard different races: the outer one skips locking, and the inner one
  // stops a second construction by a thread that waited on the lock.
  @Override
  public TemplateItemDao templateItemDao() {
    if (_templateItemDao != null) {
      return _templateItemDao;
    } else {
      synchronized(this) {
        if(_templateItemDao == null) {
          _templateItemDao = new TemplateItemDao_Impl(this);
        }
        return _templateItemDao;
      }
    }
  }

  // The created instance is shared by all threads that call this accessor on this database.
  @Override
  public LoopItemDao loopItemDao() {
    if (_loopItemDao != null) {
      return _loopItemDao;
    } else {
      synchronized(this) {
        if(_loopItemDao == null) {
          _loopItemDao = new LoopItemDao_Impl(this);
        }
        return _loopItemDao;
      }
    }
  }

  // Follows the same lazy creation as the other accessors, reusing the same instance after the
  // first call.
  @Override
  public BigImgLinkDao bigImgLinkDao() {
    if (_bigImgLinkDao != null) {
      return _bigImgLinkDao;
    } else {
      synchronized(this) {
        if(_bigImgLinkDao == null) {
          _bigImgLinkDao = new BigImgLinkDao_Impl(this);
        }
        return _bigImgLinkDao;
      }
    }
  }

  // Only one instance per database object is ever assigned to the field, because assignment
  // happens inside the lock after a fresh null check.
  @Override
  public ChangeLogDao changeLogDao() {
    if (_changeLogDao != null) {
      return _changeLogDao;
    } else {
      synchronized(this) {
        if(_changeLogDao == null) {
          _changeLogDao = new ChangeLogDao_Impl(this);
        }
        return _changeLogDao;
      }
    }
  }

  // The instance is built lazily under this object's lock and then returned without locking on
  // every later call.
  @Override
  public DeviceSyncStateDao deviceSyncStateDao() {
    if (_deviceSyncStateDao != null) {
      return _deviceSyncStateDao;
    } else {
      synchronized(this) {
        if(_deviceSyncStateDao == null) {
          _deviceSyncStateDao = new DeviceSyncStateDao_Impl(this);
        }
        return _deviceSyncStateDao;
      }
    }
  }

  // The same pattern as the accessor before it, but with its own field, so the two DAOs are
  // created and cached independently.
  @Override
  public SyncStateDao syncStateDao() {
    if (_syncStateDao != null) {
      return _syncStateDao;
    } else {
      synchronized(this) {
        if(_syncStateDao == null) {
          _syncStateDao = new SyncStateDao_Impl(this);
        }
        return _syncStateDao;
      }
    }
  }

  // Creates the DAO listed last in getRequiredTypeConverters, lazily and once per database object,
  // under the same lock as all the others.
  @Override
  public StatisticsBulletDao statisticsBulletDao() {
    if (_statisticsBulletDao != null) {
      return _statisticsBulletDao;
    } else {
      synchronized(this) {
        if(_statisticsBulletDao == null) {
          _statisticsBulletDao = new StatisticsBulletDao_Impl(this);
        }
        return _statisticsBulletDao;
      }
    }
  }
}
