/*
 * Stores Loop_item rows, each carrying a loop type, template_id, loop_list and a set of time
 * fields, through a suspending insert-or-update of one row per call. The constructor builds a
 * single upsertion adapter from INSERT and UPDATE statements over the same twelve columns.
 * upsertLoopItem applies that adapter inside a write transaction on the database given at
 * construction. Placeholders are filled by position, so the bind methods and the SQL column lists
 * must change together.
 */
package com.example.bujoandroid.feature_bujo.data.data_source;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.Loop_item;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access object for Loop_item. Its only write path is an upsert of a single row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoopItemDao_Impl implements LoopItemDao {
  // The shared database whose transaction wraps each upsert and on which both adapter statements
  // are prepared.
  private final RoomDatabase __db;

  // Built once in the constructor and used for every upsertLoopItem call.
  private final EntityUpsertionAdapter<Loop_item> __upsertionAdapterOfLoop_item;

  public LoopItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The INSERT is tried first; on a primary-key conflict the UPDATE below changes the
    // existing row in place instead of deleting and re-adding it.
    this.__upsertionAdapterOfLoop_item = new EntityUpsertionAdapter<Loop_item>(new EntityInsertionAdapter<Loop_item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `Loop_item` (`id`,`loop_type`,`template_id`,`loop_list`,`add_time`,`bullet_time_type`,`left_time`,`right_time`,`stop_time`,`is_stop_time`,`is_delete`,`is_end_loop`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Loop_item entity) {
        // Index n is the nth column in the INSERT list. For example, loop_list is 4 and
        // is_end_loop is 12.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getLoop_type());
        statement.bindString(3, entity.getTemplate_id());
        statement.bindString(4, entity.getLoop_list());
        statement.bindLong(5, entity.getAdd_time());
        statement.bindLong(6, entity.getBullet_time_type());
        statement.bindLong(7, entity.getLeft_time());
        statement.bindLong(8, entity.getRight_time());
        statement.bindLong(9, entity.getStop_time());
        // is_stop_time is the only boolean column, so it is stored as 1 for true and 0 for false.
        // Any code that reads it back must treat nonzero as true.
        final int _tmp = entity.is_stop_time() ? 1 : 0;
        statement.bindLong(10, _tmp);
        // is_delete and is_end_loop are bound straight from their getters with bindLong, with no
        // conversion.
        statement.bindLong(11, entity.is_delete());
        statement.bindLong(12, entity.is_end_loop());
      }
    }, new EntityDeletionOrUpdateAdapter<Loop_item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `Loop_item` SET `id` = ?,`loop_type` = ?,`template_id` = ?,`loop_list` = ?,`add_time` = ?,`bullet_time_type` = ?,`left_time` = ?,`right_time` = ?,`stop_time` = ?,`is_stop_time` = ?,`is_delete` = ?,`is_end_loop` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Loop_item entity) {
        // The SET list has the same twelve columns in the same order as the INSERT, so
        // placeholders 1 to 12 match the insert's bind method.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getLoop_type());
        statement.bindString(3, entity.getTemplate_id());
        statement.bindString(4, entity.getLoop_list());
        statement.bindLong(5, entity.getAdd_time());
        statement.bindLong(6, entity.getBullet_time_type());
        statement.bindLong(7, entity.getLeft_time());
        statement.bindLong(8, entity.getRight_time());
        statement.bindLong(9, entity.getStop_time());
        // This is the same 1/0 conversion as in the insert path, so an updated row stores
        // is_stop_time the same way as an inserted one.
        final int _tmp = entity.is_stop_time() ? 1 : 0;
        statement.bindLong(10, _tmp);
        statement.bindLong(11, entity.is_delete());
        statement.bindLong(12, entity.is_end_loop());
        // Placeholder 13 is the WHERE id. It is bound to the same id as column 1, so the update
        // targets and keeps the existing key.
        statement.bindString(13, entity.getId());
      }
    });
  }

  @Override
  public Object upsertLoopItem(final Loop_item loopItem, final Continuation<? super Unit> $completion) {
    // With true, the callable runs as a write transaction on Room's transaction dispatcher, and
    // the coroutine resumes with Unit once it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfLoop_item.upsert(loopItem);
          // Reached only if the upsert did not throw. Otherwise endTransaction in the finally
          // block closes the transaction without committing it.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The single boolean is converted inline to 1 or 0, so no type converter classes are required.
    return Collections.emptyList();
  }
}
