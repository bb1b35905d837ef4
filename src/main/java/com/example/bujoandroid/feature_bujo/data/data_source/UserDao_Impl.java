/*
 * Writes User rows through Room with one suspending upsert. It inserts a new user or, on a
 * unique-key clash, updates the existing row. Insert and update use the same 8-column binding
 * order, and the update adds the id again as its WHERE key. The whole write runs inside one
 * transaction on Room's coroutine executor.
 */
package com.example.bujoandroid.feature_bujo.data.data_source;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.User;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  /**
   * Tries the insert adapter first and uses the update adapter as the fallback when the insert
   * hits a unique-key constraint such as an existing id.
   */
  private final EntityUpsertionAdapter<User> __upsertionAdapterOfUser;

  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfUser = new EntityUpsertionAdapter<User>(new EntityInsertionAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT INTO `User` (`id`,`avatar`,`name`,`add_time`,`email`,`isForever`,`pass_time`,`activation_code`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final User entity) {
        statement.bindString(1, entity.getId());
        if (entity.getAvatar() == null) {
          statement.bindNull(2);
        } else {
          // avatar is stored as a blob of raw bytes, or as NULL when the user has none.
          statement.bindBlob(2, entity.getAvatar());
        }
        statement.bindString(3, entity.getName());
        statement.bindLong(4, entity.getAdd_time());
        statement.bindString(5, entity.getEmail());
        // isForever is stored as 1 or 0, since SQLite has no Boolean column type.
        final int _tmp = entity.isForever() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getPass_time());
        if (entity.getActivation_code() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getActivation_code());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE `User` SET `id` = ?,`avatar` = ?,`name` = ?,`add_time` = ?,`email` = ?,`isForever` = ?,`pass_time` = ?,`activation_code` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final User entity) {
        statement.bindString(1, entity.getId());
        if (entity.getAvatar() == null) {
          statement.bindNull(2);
        } else {
          statement.bindBlob(2, entity.getAvatar());
        }
        statement.bindString(3, entity.getName());
        statement.bindLong(4, entity.getAdd_time());
        statement.bindString(5, entity.getEmail());
        final int _tmp = entity.isForever() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getPass_time());
        if (entity.getActivation_code() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getActivation_code());
        }
        // The ninth placeholder is the WHERE key, so the row updated is the one whose id equals
        // the user's own id.
        statement.bindString(9, entity.getId());
      }
    });
  }

  @Override
  public Object upsertUser(final User user, final Continuation<? super Unit> continuation) {
    // Runs on Room's transaction executor; if upsert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the write back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfUser.upsert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed: every User field maps to a string, number, blob or null.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
