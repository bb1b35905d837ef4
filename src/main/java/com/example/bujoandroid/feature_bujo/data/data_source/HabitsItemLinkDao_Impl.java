/*
 * Saves Habits_item_link rows, each pointing at a habit through habits_item_id, with a suspending
 * insert-or-update of one row per call. The constructor pairs an INSERT and an UPDATE over the
 * same nine columns into one upsertion adapter. upsertHabitsItemLink runs that adapter inside a
 * write transaction on the shared database. Both bind methods fill placeholders by position, so
 * they must stay in step with the column lists in the two SQL strings.
 */
package com.example.bujoandroid.feature_bujo.data.data_source;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.Habits_item_link;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access object for Habits_item_link. Its only write path is an upsert of a single row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HabitsItemLinkDao_Impl implements HabitsItemLinkDao {
  // The database that holds the adapter's statements and is used to open the transaction around
  // each upsert.
  private final RoomDatabase __db;

  // Created once in the constructor, then used by every call to upsertHabitsItemLink.
  private final EntityUpsertionAdapter<Habits_item_link> __upsertionAdapterOfHabits_item_link;

  public HabitsItemLinkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The INSERT is tried first; on a primary-key conflict the UPDATE below changes the
    // existing row in place instead of deleting and re-adding it.
    this.__upsertionAdapterOfHabits_item_link = new EntityUpsertionAdapter<Habits_item_link>(new EntityInsertionAdapter<Habits_item_link>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `Habits_item_link` (`id`,`habits_item_id`,`check_in_time`,`add_time`,`check_in_times`,`check_in_second`,`check_in_second2`,`check_in_type`,`is_check_in_finish`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Habits_item_link entity) {
        // Index n matches the nth column of the INSERT list. For example, habits_item_id is 2 and
        // is_check_in_finish is 9.
        statement.bindString(1, entity.getId());
        // The link's own id and the habit id it points at are both bound as strings, with no null
        // check.
        statement.bindString(2, entity.getHabits_item_id());
        statement.bindLong(3, entity.getCheck_in_time());
        statement.bindLong(4, entity.getAdd_time());
        statement.bindLong(5, entity.getCheck_in_times());
        statement.bindLong(6, entity.getCheck_in_second());
        statement.bindLong(7, entity.getCheck_in_second2());
        statement.bindLong(8, entity.getCheck_in_type());
        // is_check_in_finish is bound with bindLong, so it is stored as an integer value.
        statement.bindLong(9, entity.is_check_in_finish());
      }
    }, new EntityDeletionOrUpdateAdapter<Habits_item_link>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `Habits_item_link` SET `id` = ?,`habits_item_id` = ?,`check_in_time` = ?,`add_time` = ?,`check_in_times` = ?,`check_in_second` = ?,`check_in_second2` = ?,`check_in_type` = ?,`is_check_in_finish` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Habits_item_link entity) {
        // Placeholders 1 to 9 follow the SET list, which repeats the INSERT column order.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getHabits_item_id());
        statement.bindLong(3, entity.getCheck_in_time());
        statement.bindLong(4, entity.getAdd_time());
        statement.bindLong(5, entity.getCheck_in_times());
        statement.bindLong(6, entity.getCheck_in_second());
        statement.bindLong(7, entity.getCheck_in_second2());
        statement.bindLong(8, entity.getCheck_in_type());
        statement.bindLong(9, entity.is_check_in_finish());
        // Placeholder 10 is the WHERE id, one past the nine SET columns. It receives the same id
        // as column 1, so the key of the matched row stays as it was.
        statement.bindString(10, entity.getId());
      }
    });
  }

  @Override
  public Object upsertHabitsItemLink(final Habits_item_link habitsItemLink, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable inside a write transaction on Room's transaction dispatcher.
    // The caller suspends until it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfHabits_item_link.upsert(habitsItemLink);
          // Skipped when the upsert throws, so the finally block then ends the transaction without
          // a commit.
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
    // Every field is written with bindString or bindLong, so the list of required converters is
    // empty.
    return Collections.emptyList();
  }
}
