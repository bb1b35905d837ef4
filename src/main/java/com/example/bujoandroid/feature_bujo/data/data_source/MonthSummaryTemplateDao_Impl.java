/*
 * Saves a Month_summary_template row through Room with a single upsert. The constructor pairs an
 * insert adapter with an update adapter. Both bind the same eight columns in the same order, and
 * the update binds the id a second time for its WHERE clause. upsertMonthSummaryTemplate runs that
 * pair inside a database transaction on Room's coroutine executor and completes the caller's
 * continuation with Unit.
 */
package com.example.bujoandroid.feature_bujo.data.data_source;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.Month_summary_template;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access object for Month_summary_template. Its only write path is an upsert of a single row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MonthSummaryTemplateDao_Impl implements MonthSummaryTemplateDao {
  // Both adapters compile their statements against this database, and the upsert opens and closes
  // its transaction on it.
  private final RoomDatabase __db;

  private final EntityUpsertionAdapter<Month_summary_template> __upsertionAdapterOfMonth_summary_template;

  public MonthSummaryTemplateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The INSERT is tried first; on a primary-key conflict the UPDATE below changes the
    // existing row in place instead of deleting and re-adding it.
    this.__upsertionAdapterOfMonth_summary_template = new EntityUpsertionAdapter<Month_summary_template>(new EntityInsertionAdapter<Month_summary_template>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `Month_summary_template` (`id`,`title`,`belong_time`,`add_time`,`is_important`,`desc`,`desc_ns`,`image`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Month_summary_template entity) {
        // Bind indices are 1-based and follow the column order of createQuery. The id, title and
        // desc values go through bindString with no null check, unlike desc_ns and image.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindLong(3, entity.getBelong_time());
        statement.bindLong(4, entity.getAdd_time());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = entity.is_important() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindString(6, entity.getDesc());
        // A null desc_ns becomes SQL NULL in column 7 instead of being passed to bindString.
        if (entity.getDesc_ns() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDesc_ns());
        }
        if (entity.getImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getImage());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<Month_summary_template>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id column is also in the SET list, but the WHERE clause matches that same id, so it
        // is rewritten to its own value.
        return "UPDATE `Month_summary_template` SET `id` = ?,`title` = ?,`belong_time` = ?,`add_time` = ?,`is_important` = ?,`desc` = ?,`desc_ns` = ?,`image` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Month_summary_template entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindLong(3, entity.getBelong_time());
        statement.bindLong(4, entity.getAdd_time());
        final int _tmp = entity.is_important() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindString(6, entity.getDesc());
        if (entity.getDesc_ns() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDesc_ns());
        }
        if (entity.getImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getImage());
        }
        // The ninth placeholder is the WHERE key, so the update targets the row whose id caused
        // the insert conflict.
        statement.bindString(9, entity.getId());
      }
    });
  }

  @Override
  public Object upsertMonthSummaryTemplate(final Month_summary_template monthSummaryTemplate, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor, and the returned Object is
    // the suspend-call result handed back through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If upsert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfMonth_summary_template.upsert(monthSummaryTemplate);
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
    // No type converters are needed because the boolean column is converted inline to an integer.
    return Collections.emptyList();
  }
}
