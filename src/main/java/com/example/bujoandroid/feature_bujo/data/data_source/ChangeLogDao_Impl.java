/*
 * Implements ChangeLogDao with Room for the change_log table. Entries are upserted one at a time
 * or in batches, and they are read back all at once, as the newest entry or as a count. They are
 * removed by a list of ids, by age, by device, or all together. Each write runs in its own
 * transaction through CoroutinesRoom, each one-shot read releases its pooled query when it
 * finishes, and the two observe methods return Flows that run their query again whenever
 * change_log changes. data_json is the only column that can hold null and goes to and from SQL
 * NULL.
 */
package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.ChangeLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes the change_log table, the local record of changes that sync uploads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChangeLogDao_Impl implements ChangeLogDao {
  // Database shared by every statement and transaction in this DAO.
  private final RoomDatabase __db;

  // Runs the plain INSERT first and, when that fails on a unique-key conflict, runs the UPDATE
  // keyed by id instead, so an existing row is changed in place rather than deleted and
  // reinserted.
  private final EntityUpsertionAdapter<ChangeLog> __upsertionAdapterOfChangeLog;

  // Deletes entries older than a cutoff time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLogsBefore;

  // Deletes entries written by other devices, but keeps any entry whose create_time is 0.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExceptDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChangeLogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfChangeLog = new EntityUpsertionAdapter<ChangeLog>(new EntityInsertionAdapter<ChangeLog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause, so a duplicate id makes this insert fail and passes control to the
        // update statement below.
        return "INSERT INTO `change_log` (`id`,`device_id`,`action`,`table_name`,`data_id`,`data_json`,`create_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChangeLog entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDevice_id());
        statement.bindString(3, entity.getAction());
        statement.bindString(4, entity.getTable_name());
        statement.bindString(5, entity.getData_id());
        // data_json may be null, so null is bound as SQL NULL instead of being handed to
        // bindString.
        if (entity.getData_json() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getData_json());
        }
        statement.bindLong(7, entity.getCreate_time());
      }
    }, new EntityDeletionOrUpdateAdapter<ChangeLog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets every column, id included, to the entity's values; the extra placeholder at the
        // end, bound to the same id, chooses the row.
        return "UPDATE `change_log` SET `id` = ?,`device_id` = ?,`action` = ?,`table_name` = ?,`data_id` = ?,`data_json` = ?,`create_time` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChangeLog entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDevice_id());
        statement.bindString(3, entity.getAction());
        statement.bindString(4, entity.getTable_name());
        statement.bindString(5, entity.getData_id());
        if (entity.getData_json() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getData_json());
        }
        statement.bindLong(7, entity.getCreate_time());
        // Index 8 repeats the id for the WHERE clause, so the row is located by the same id it is
        // set to, and its key never changes.
        statement.bindString(8, entity.getId());
      }
    });
    this.__preparedStmtOfDeleteLogsBefore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM change_log WHERE create_time < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExceptDevice = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Example: with deviceId "A", an entry from device "B" at time 1000 is deleted, while
        // entries from "A" and an entry from "B" with create_time 0 are kept.
        final String _query = "DELETE FROM change_log WHERE device_id != ? AND create_time != 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM change_log";
        return _query;
      }
    };
  }

  // Reads every entry once with no ordering; an empty table gives an empty list.
  @Override
  public Object getAllLogs(final Continuation<? super List<ChangeLog>> $completion) {
    final String _sql = "SELECT * FROM change_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChangeLog>>() {
      @Override
      @NonNull
      public List<ChangeLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "table_name");
          final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_id");
          final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final List<ChangeLog> _result = new ArrayList<ChangeLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChangeLog _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpAction;
            _tmpAction = _cursor.getString(_cursorIndexOfAction);
            final String _tmpTable_name;
            _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
            final String _tmpData_id;
            _tmpData_id = _cursor.getString(_cursorIndexOfDataId);
            final String _tmpData_json;
            // The isNull check keeps SQL NULL away from getString and maps it to a Java null,
            // which matches how upsert writes a null data_json.
            if (_cursor.isNull(_cursorIndexOfDataJson)) {
              _tmpData_json = null;
            } else {
              _tmpData_json = _cursor.getString(_cursorIndexOfDataJson);
            }
            final long _tmpCreate_time;
            _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
            _item = new ChangeLog(_tmpId,_tmpDevice_id,_tmpAction,_tmpTable_name,_tmpData_id,_tmpData_json,_tmpCreate_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Inserts the entry, or updates the row with the same id, inside one transaction.
  @Override
  public Object upsertLog(final ChangeLog log, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfChangeLog.upsert(log);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Each entry takes the insert-then-update path by itself, so one batch can mix new ids and ids
  // that already exist.
  @Override
  public Object upsertAllLog(final List<ChangeLog> logs, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every entry of the list commits or rolls back together.
          __upsertionAdapterOfChangeLog.upsert(logs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the entries with the given ids; ids that match no row are simply ignored.
  @Override
  public Object deleteLogsByIds(final List<String> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The IN list has one placeholder per id, so the statement is built for each call rather
        // than shared. An empty list gives "IN ()", which matches no row.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM change_log WHERE id IN (");
        final int _inputSize = ids.size();
        // For 3 ids this appends "?,?,?", giving IN (?,?,?), and the loop below binds the ids at
        // indices 1 to 3 in list order.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on every call, because the SQL text changes with the list size and a
        // shared statement cannot cover every size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // Every id is bound before the transaction opens, so the transaction covers only the
        // single delete.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the entry with the largest create_time, or null when the table is empty; when two
  // entries share that time, SQLite decides which one comes back.
  @Override
  public Object getLatest(final Continuation<? super ChangeLog> $completion) {
    final String _sql = "SELECT * FROM change_log ORDER BY create_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChangeLog>() {
      @Override
      @Nullable
      public ChangeLog call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "table_name");
          final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_id");
          final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final ChangeLog _result;
          // moveToFirst is false only for an empty result, and that is the only path to a null
          // return.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpAction;
            _tmpAction = _cursor.getString(_cursorIndexOfAction);
            final String _tmpTable_name;
            _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
            final String _tmpData_id;
            _tmpData_id = _cursor.getString(_cursorIndexOfDataId);
            final String _tmpData_json;
            if (_cursor.isNull(_cursorIndexOfDataJson)) {
              _tmpData_json = null;
            } else {
              _tmpData_json = _cursor.getString(_cursorIndexOfDataJson);
            }
            final long _tmpCreate_time;
            _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
            _result = new ChangeLog(_tmpId,_tmpDevice_id,_tmpAction,_tmpTable_name,_tmpData_id,_tmpData_json,_tmpCreate_time);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The comparison is strict: with time 1000, an entry at 999 is deleted and one at 1000 is kept.
  // Returns the number of rows removed.
  @Override
  public Object deleteLogsBefore(final long time, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogsBefore.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteLogsBefore.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns how many entries from other devices were removed; entries with create_time 0 are never
  // counted, because the statement keeps them.
  @Override
  public Object deleteExceptDevice(final String deviceId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExceptDevice.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, deviceId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteExceptDevice.release(_stmt);
        }
      }
    }, $completion);
  }

  // Counts the entries once; COUNT(*) always yields one row, so the 0 branch below only guards the
  // cursor.
  @Override
  public Object getLogCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM change_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Clears the whole table in one transaction, including this device's own entries and those with
  // create_time 0 that deleteExceptDevice keeps; the row count is not returned.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // COUNT(*) always yields one row, so the flow emits false for an empty table, never null.
  @Override
  public Flow<Boolean> observeHasData() {
    // SQLite evaluates the comparison and returns it as the integer 1 or 0, which is read with
    // getInt and turned into true or false.
    final String _sql = "SELECT COUNT(*) > 0 FROM change_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing change_log makes the flow run again after any write to that table, whichever DAO
    // method makes it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"change_log"}, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the current row count, then emits it again after every change to change_log; unlike
  // getLogCount, the pooled query stays bound until finalize releases it.
  @Override
  public Flow<Integer> observeItemCount() {
    final String _sql = "SELECT COUNT(*) FROM change_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"change_log"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because each column maps directly to a String or a long, with no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
