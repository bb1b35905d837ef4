/*
 * Writes Habits_item rows into the database held by a RoomDatabase, one row per call, as a
 * suspending insert-or-update. The constructor builds one upsertion adapter from an INSERT
 * statement and an UPDATE statement that bind the same seventeen columns. upsertHabitsItem runs
 * that adapter inside a write transaction on the database passed in at construction. Binding is by
 * position, so each bind method must follow the column order its SQL string lists.
 */
package com.example.bujoandroid.feature_bujo.data.data_source;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.Habits_item;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access object for Habits_item. Its only write path is an upsert of a single row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HabitsItemDao_Impl implements HabitsItemDao {
  // Used by the adapter's statements and by the transaction calls in upsertHabitsItem, so the
  // insert and the fallback update run against the same database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every upsert call, because the field is final.
  private final EntityUpsertionAdapter<Habits_item> __upsertionAdapterOfHabits_item;

  public HabitsItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The INSERT is tried first; on a primary-key conflict the UPDATE below changes the
    // existing row in place instead of deleting and re-adding it.
    this.__upsertionAdapterOfHabits_item = new EntityUpsertionAdapter<Habits_item>(new EntityInsertionAdapter<Habits_item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `Habits_item` (`id`,`name`,`small_name`,`is_finish`,`is_delete`,`icon`,`add_time`,`start_time`,`end_time`,`type`,`times`,`second`,`isReminder`,`is_has_end_time`,`sort`,`reminder_time`,`reminder_time_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Habits_item entity) {
        // Placeholder n takes column n of the INSERT list, so id is 1 and reminder_time_list is
        // 17. A new column must be added to the query string and to this method together, or every
        // later value lands in the wrong column.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getSmall_name());
        // is_finish, is_delete, isReminder and is_has_end_time go in through bindLong with no
        // conversion step, so they are stored as plain integers.
        statement.bindLong(4, entity.is_finish());
        statement.bindLong(5, entity.is_delete());
        statement.bindString(6, entity.getIcon());
        statement.bindLong(7, entity.getAdd_time());
        statement.bindLong(8, entity.getStart_time());
        statement.bindLong(9, entity.getEnd_time());
        statement.bindLong(10, entity.getType());
        statement.bindLong(11, entity.getTimes());
        statement.bindLong(12, entity.getSecond());
        statement.bindLong(13, entity.isReminder());
        statement.bindLong(14, entity.is_has_end_time());
        statement.bindLong(15, entity.getSort());
        statement.bindLong(16, entity.getReminder_time());
        statement.bindString(17, entity.getReminder_time_list());
      }
    }, new EntityDeletionOrUpdateAdapter<Habits_item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `Habits_item` SET `id` = ?,`name` = ?,`small_name` = ?,`is_finish` = ?,`is_delete` = ?,`icon` = ?,`add_time` = ?,`start_time` = ?,`end_time` = ?,`type` = ?,`times` = ?,`second` = ?,`isReminder` = ?,`is_has_end_time` = ?,`sort` = ?,`reminder_time` = ?,`reminder_time_list` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Habits_item entity) {
        // The SET list repeats the INSERT's 17 columns in the same order, so the same getters fill
        // placeholders 1 to 17.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getSmall_name());
        statement.bindLong(4, entity.is_finish());
        statement.bindLong(5, entity.is_delete());
        statement.bindString(6, entity.getIcon());
        statement.bindLong(7, entity.getAdd_time());
        statement.bindLong(8, entity.getStart_time());
        statement.bindLong(9, entity.getEnd_time());
        statement.bindLong(10, entity.getType());
        statement.bindLong(11, entity.getTimes());
        statement.bindLong(12, entity.getSecond());
        statement.bindLong(13, entity.isReminder());
        statement.bindLong(14, entity.is_has_end_time());
        statement.bindLong(15, entity.getSort());
        statement.bindLong(16, entity.getReminder_time());
        statement.bindString(17, entity.getReminder_time_list());
        // Placeholder 18 is the WHERE id. With 17 columns in SET, the key always sits one past the
        // last column. Binding the same id in both places keeps the row's key unchanged.
        statement.bindString(18, entity.getId());
      }
    });
  }

  @Override
  public Object upsertHabitsItem(final Habits_item habitsItem, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a write transaction on Room's transaction dispatcher,
    // away from the caller's thread. The suspend call resumes through $completion when the
    // callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfHabits_item.upsert(habitsItem);
          // This is reached only after upsert returns. If upsert throws, this line is skipped and
          // endTransaction in the finally block ends the transaction without committing.
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin suspend function's empty result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is bound as a string or a long directly, so no type converters are needed.
    return Collections.emptyList();
  }
}
