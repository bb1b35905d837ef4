/*
 * Stores Template_item rows through Room with one suspending upsert. The constructor builds one
 * upsertion adapter from an insert adapter and an update adapter that use the same 28-column
 * binding order. upsertTemplateItem runs that adapter inside a database transaction on Room's
 * coroutine executor. Nullable fields are written as SQL NULL and Boolean fields as 1 or 0. The
 * update statement binds the id a second time as its WHERE key. The instance holds only the
 * database and the adapter, so each call stands on its own.
 */
package com.example.bujoandroid.feature_bujo.data.data_source;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.Template_item;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TemplateItemDao_Impl implements TemplateItemDao {
  /**
   * Database handle used to build the statement adapters and to open the transaction around every
   * upsert.
   */
  private final RoomDatabase __db;

  /**
   * Combines the insert and update adapters built below. upsert first tries the INSERT and, when
   * that fails on a unique-key constraint such as a duplicate id, runs the UPDATE for the same
   * entity instead.
   */
  private final EntityUpsertionAdapter<Template_item> __upsertionAdapterOfTemplate_item;

  public TemplateItemDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfTemplate_item = new EntityUpsertionAdapter<Template_item>(new EntityInsertionAdapter<Template_item>(__db) {
      @Override
      protected String createQuery() {
        // Plain INSERT with no conflict clause, so a row whose id already exists raises a
        // constraint error, which is what sends the upsertion adapter to the update path. The 28
        // placeholders map in order to the bind indexes below.
        return "INSERT INTO `Template_item` (`id`,`type`,`title`,`desc`,`desc_ns`,`time_type`,`belong_time`,`add_time`,`action_time`,`bullet_item_father_id`,`bullet_item_father_name`,`collection_id`,`is_important`,`is_archived`,`is_finish`,`finish_time`,`use_time`,`use_time_son_add`,`progress`,`progress_son_add`,`progress_weight`,`order`,`migra_bullet_id`,`is_top`,`is_top_new`,`is_loop`,`loop_id`,`is_loop_son`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Template_item entity) {
        // Bind indexes are 1-based and must follow the column order in createQuery exactly; values
        // bound without a null check rely on the getter returning a value.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindString(3, entity.getTitle());
        // Nullable text columns are written as SQL NULL when absent, because bindString does not
        // accept null.
        if (entity.getDesc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDesc());
        }
        if (entity.getDesc_ns() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesc_ns());
        }
        statement.bindLong(6, entity.getTime_type());
        // belong_time is a nullable number: it is unboxed to a long when present and bound as NULL
        // otherwise.
        if (entity.getBelong_time() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getBelong_time());
        }
        statement.bindLong(8, entity.getAdd_time());
        statement.bindLong(9, entity.getAction_time());
        if (entity.getBullet_item_father_id() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBullet_item_father_id());
        }
        if (entity.getBullet_item_father_name() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBullet_item_father_name());
        }
        if (entity.getCollection_id() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCollection_id());
        }
        // SQLite has no Boolean type, so flags are stored as 1 for true and 0 for false; an
        // important item, for example, writes 1 to is_important.
        final int _tmp = entity.is_important() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1 = entity.is_archived() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        final int _tmp_2 = entity.is_finish() ? 1 : 0;
        statement.bindLong(15, _tmp_2);
        statement.bindLong(16, entity.getFinish_time());
        statement.bindLong(17, entity.getUse_time());
        statement.bindLong(18, entity.getUse_time_son_add());
        // progress and progress_son_add are bound as doubles, so fractional values are kept.
        statement.bindDouble(19, entity.getProgress());
        statement.bindDouble(20, entity.getProgress_son_add());
        statement.bindLong(21, entity.getProgress_weight());
        statement.bindLong(22, entity.getOrder());
        statement.bindString(23, entity.getMigra_bullet_id());
        final int _tmp_3 = entity.is_top() ? 1 : 0;
        statement.bindLong(24, _tmp_3);
        // is_top_new is bound as its numeric value as it stands, unlike is_top just above it,
        // which is folded to 1 or 0.
        statement.bindLong(25, entity.is_top_new());
        final int _tmp_4 = entity.is_loop() ? 1 : 0;
        statement.bindLong(26, _tmp_4);
        statement.bindString(27, entity.getLoop_id());
        // is_loop_son is likewise bound as a number, not converted from a Boolean like is_loop.
        statement.bindLong(28, entity.is_loop_son());
      }
    }, new EntityDeletionOrUpdateAdapter<Template_item>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites every column, id included, and selects the row by the 29th placeholder; both
        // take the same entity id, so the key itself does not change.
        return "UPDATE `Template_item` SET `id` = ?,`type` = ?,`title` = ?,`desc` = ?,`desc_ns` = ?,`time_type` = ?,`belong_time` = ?,`add_time` = ?,`action_time` = ?,`bullet_item_father_id` = ?,`bullet_item_father_name` = ?,`collection_id` = ?,`is_important` = ?,`is_archived` = ?,`is_finish` = ?,`finish_time` = ?,`use_time` = ?,`use_time_son_add` = ?,`progress` = ?,`progress_son_add` = ?,`progress_weight` = ?,`order` = ?,`migra_bullet_id` = ?,`is_top` = ?,`is_top_new` = ?,`is_loop` = ?,`loop_id` = ?,`is_loop_son` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Template_item entity) {
        // Indexes 1 to 28 repeat the insert binding exactly; only index 29 is added.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindString(3, entity.getTitle());
        if (entity.getDesc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDesc());
        }
        if (entity.getDesc_ns() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesc_ns());
        }
        statement.bindLong(6, entity.getTime_type());
        if (entity.getBelong_time() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getBelong_time());
        }
        statement.bindLong(8, entity.getAdd_time());
        statement.bindLong(9, entity.getAction_time());
        if (entity.getBullet_item_father_id() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBullet_item_father_id());
        }
        if (entity.getBullet_item_father_name() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBullet_item_father_name());
        }
        if (entity.getCollection_id() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCollection_id());
        }
        final int _tmp = entity.is_important() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1 = entity.is_archived() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        final int _tmp_2 = entity.is_finish() ? 1 : 0;
        statement.bindLong(15, _tmp_2);
        statement.bindLong(16, entity.getFinish_time());
        statement.bindLong(17, entity.getUse_time());
        statement.bindLong(18, entity.getUse_time_son_add());
        statement.bindDouble(19, entity.getProgress());
        statement.bindDouble(20, entity.getProgress_son_add());
        statement.bindLong(21, entity.getProgress_weight());
        statement.bindLong(22, entity.getOrder());
        statement.bindString(23, entity.getMigra_bullet_id());
        final int _tmp_3 = entity.is_top() ? 1 : 0;
        statement.bindLong(24, _tmp_3);
        statement.bindLong(25, entity.is_top_new());
        final int _tmp_4 = entity.is_loop() ? 1 : 0;
        statement.bindLong(26, _tmp_4);
        statement.bindString(27, entity.getLoop_id());
        statement.bindLong(28, entity.is_loop_son());
        // Binds the WHERE key, so the update touches only the row that shares the entity's id; if
        // no row has that id, the update changes nothing.
        statement.bindString(29, entity.getId());
      }
    });
  }

  @Override
  public Object upsertTemplateItem(final Template_item templateItem,
      final Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable on its transaction executor; the caller's
    // coroutine suspends and resumes through the continuation once the write completes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction keeps the attempted insert and any fallback update together as
        // one unit.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfTemplate_item.upsert(templateItem);
          // Reached only when upsert returns normally; if it throws, endTransaction in the finally
          // block rolls the change back and the exception reaches the caller.
          __db.setTransactionSuccessful();
          // Unit is the result a suspending function with no value hands back to its continuation.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because every column is bound as a string, number or null without any
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
