/*
 * Backs the summary-type DAO with Room. Every write runs on Room's transaction dispatcher inside
 * an explicit begin, mark-successful and end block. The only read is a Flow that re-runs its
 * SELECT whenever the Month_summary_type_list table changes. Every insert and update adapter binds
 * the columns in the same order (id, add_time, order, name), so a column added to the entity must
 * be added to each query and bind. The statements for inserts, upserts and deletes are built once
 * in the constructor and reused across calls.
 */
package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes Month_summary_type_list, the user's own summary types.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MonthSummaryTypeListDao_Impl implements MonthSummaryTypeListDao {
  private final RoomDatabase __db;

  // Used by updateAll. Its REPLACE rule turns an insert that clashes on a unique key into
  // delete-then-insert, so a list holding existing ids overwrites those rows instead of failing.
  private final EntityInsertionAdapter<Month_summary_type_list> __insertionAdapterOfMonth_summary_type_list;

  // Tries the plain INSERT first. When that fails on a unique constraint, it falls back to the
  // UPDATE keyed on id, so the existing row is changed in place instead of being deleted and
  // re-inserted.
  private final EntityUpsertionAdapter<Month_summary_type_list> __upsertionAdapterOfMonth_summary_type_list;

  // One compiled DELETE shared by all deleteById calls. Acquire and release must stay paired so
  // the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public MonthSummaryTypeListDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMonth_summary_type_list = new EntityInsertionAdapter<Month_summary_type_list>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Month_summary_type_list` (`id`,`add_time`,`order`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Month_summary_type_list entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getAdd_time());
        statement.bindLong(3, entity.getOrder());
        statement.bindString(4, entity.getName());
      }
    };
    this.__upsertionAdapterOfMonth_summary_type_list = new EntityUpsertionAdapter<Month_summary_type_list>(new EntityInsertionAdapter<Month_summary_type_list>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `Month_summary_type_list` (`id`,`add_time`,`order`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Month_summary_type_list entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getAdd_time());
        statement.bindLong(3, entity.getOrder());
        statement.bindString(4, entity.getName());
      }
    }, new EntityDeletionOrUpdateAdapter<Month_summary_type_list>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `Month_summary_type_list` SET `id` = ?,`add_time` = ?,`order` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Month_summary_type_list entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getAdd_time());
        statement.bindLong(3, entity.getOrder());
        statement.bindString(4, entity.getName());
        // Binding 5 repeats the id for the WHERE clause. The SET also writes id, with the same
        // value, so the row keeps its id.
        statement.bindString(5, entity.getId());
      }
    });
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Month_summary_type_list WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object updateAll(final List<Month_summary_type_list> items, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction dispatcher. The explicit transaction
    // commits the whole list together: if one row throws, setTransactionSuccessful is skipped and
    // none of the rows is kept.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMonth_summary_type_list.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertMonthSummaryTypeList(final Month_summary_type_list monthSummaryTypeList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfMonth_summary_type_list.upsert(monthSummaryTypeList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Month_summary_type_list>> getAllList() {
    // `order` is quoted because ORDER is an SQL keyword. The highest order value comes first.
    final String _sql = "SELECT * FROM Month_summary_type_list ORDER BY `order` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which invalidations re-run the query. Each emission is a
    // fresh list built by call, so collectors see the whole table again after any write here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Month_summary_type_list"}, new Callable<List<Month_summary_type_list>>() {
      @Override
      @NonNull
      public List<Month_summary_type_list> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<Month_summary_type_list> _result = new ArrayList<Month_summary_type_list>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Month_summary_type_list _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpOrder;
            // Read as a short to match the constructor's parameter type.
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Month_summary_type_list(_tmpId,_tmpAdd_time,_tmpOrder,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The one query object serves every re-run of the flow, so it is released only when the
        // callable itself is finalized, not after each call.
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteById(final String id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows, which is 0 when no row has that id, so callers can tell
            // whether anything was removed.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Placed in the outer finally so the shared statement is returned even when the delete
          // or the transaction throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // None of these queries needs a type converter, so the list is empty.
    return Collections.emptyList();
  }
}
