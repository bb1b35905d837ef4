/*
 * Implements the Room DAO for device_sync_state, which holds a last sync time and a last log time
 * for each device_id. Reads are one-shot suspend queries with cancellation signals, and writes run
 * on Room's write path inside their own transactions. There are two whole-row write paths: insert
 * uses INSERT OR REPLACE, while upsertDeviceSync pairs a plain INSERT with an UPDATE keyed on
 * device_id. The two timestamp updates and deleteAll reuse shared statements that are acquired and
 * released on every call.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.DeviceSyncState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reads and writes device_sync_state, one row per device_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceSyncStateDao_Impl implements DeviceSyncStateDao {
  private final RoomDatabase __db;

  // On a uniqueness conflict, SQLite's REPLACE deletes the existing row and inserts the new one.
  // The upsertion adapter instead updates the matching row in place.
  private final EntityInsertionAdapter<DeviceSyncState> __insertionAdapterOfDeviceSyncState;

  // upsert tries the plain INSERT first and, when it hits a uniqueness conflict, runs the UPDATE
  // keyed on device_id with the same entity.
  private final EntityUpsertionAdapter<DeviceSyncState> __upsertionAdapterOfDeviceSyncState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastLogTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastSyncTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceSyncStateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceSyncState = new EntityInsertionAdapter<DeviceSyncState>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `device_sync_state` (`device_id`,`last_sync_time`,`last_log_time`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceSyncState entity) {
        // Bind indexes follow the column order in createQuery: device_id as text, then the two
        // times as longs.
        statement.bindString(1, entity.getDevice_id());
        statement.bindLong(2, entity.getLast_sync_time());
        statement.bindLong(3, entity.getLast_log_time());
      }
    };
    this.__upsertionAdapterOfDeviceSyncState = new EntityUpsertionAdapter<DeviceSyncState>(new EntityInsertionAdapter<DeviceSyncState>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `device_sync_state` (`device_id`,`last_sync_time`,`last_log_time`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceSyncState entity) {
        statement.bindString(1, entity.getDevice_id());
        statement.bindLong(2, entity.getLast_sync_time());
        statement.bindLong(3, entity.getLast_log_time());
      }
    }, new EntityDeletionOrUpdateAdapter<DeviceSyncState>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `device_sync_state` SET `device_id` = ?,`last_sync_time` = ?,`last_log_time` = ? WHERE `device_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceSyncState entity) {
        statement.bindString(1, entity.getDevice_id());
        statement.bindLong(2, entity.getLast_sync_time());
        statement.bindLong(3, entity.getLast_log_time());
        // Index 4 fills the WHERE placeholder with the entity's own device_id, so the row keeps
        // its key while both times are overwritten.
        statement.bindString(4, entity.getDevice_id());
      }
    });
    // Each shared statement is compiled once and reused across calls. Every method that acquires
    // one releases it in a finally block.
    this.__preparedStmtOfUpdateLastLogTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE device_sync_state SET last_log_time = ? WHERE device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE device_sync_state SET last_sync_time = ? WHERE device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM device_sync_state";
        return _query;
      }
    };
  }

  // Returns the state row for one device, or null when that device_id has no row. Only the first
  // row the cursor reaches is mapped.
  @Override
  public Object get(final String deviceId, final Continuation<? super DeviceSyncState> $completion) {
    final String _sql = "SELECT * FROM device_sync_state WHERE device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceSyncState>() {
      @Override
      @Nullable
      public DeviceSyncState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time");
          final int _cursorIndexOfLastLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_log_time");
          final DeviceSyncState _result;
          if (_cursor.moveToFirst()) {
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            final long _tmpLast_sync_time;
            _tmpLast_sync_time = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final long _tmpLast_log_time;
            _tmpLast_log_time = _cursor.getLong(_cursorIndexOfLastLogTime);
            _result = new DeviceSyncState(_tmpDevice_id,_tmpLast_sync_time,_tmpLast_log_time);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single execution, since this statement is not reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row as a list, which is empty when the table is empty. With no ORDER BY, the
  // rows come back in whatever sequence SQLite yields.
  @Override
  public Object getAll(final Continuation<? super List<DeviceSyncState>> $completion) {
    final String _sql = "SELECT * FROM device_sync_state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceSyncState>>() {
      @Override
      @NonNull
      public List<DeviceSyncState> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time");
          final int _cursorIndexOfLastLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_log_time");
          final List<DeviceSyncState> _result = new ArrayList<DeviceSyncState>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceSyncState _item;
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            final long _tmpLast_sync_time;
            _tmpLast_sync_time = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final long _tmpLast_log_time;
            _tmpLast_log_time = _cursor.getLong(_cursorIndexOfLastLogTime);
            _item = new DeviceSyncState(_tmpDevice_id,_tmpLast_sync_time,_tmpLast_log_time);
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

  // Writes the whole row inside a transaction, using the INSERT OR REPLACE adapter. endTransaction
  // in finally rolls back if insert throws.
  @Override
  public Object insert(final DeviceSyncState state, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceSyncState.insert(state);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the insert-then-update adapter in its own transaction, so an existing device_id row is
  // updated in place rather than deleted and reinserted.
  @Override
  public Object upsertDeviceSync(final DeviceSyncState state, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfDeviceSyncState.upsert(state);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Changes only an existing row. For an unknown deviceId no row changes and none is created, so a
  // row must exist first, from insert or upsertDeviceSync.
  @Override
  public Object updateLastLogTime(final String deviceId, final long time, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastLogTime.acquire();
        int _argIndex = 1;
        // time fills the SET placeholder and deviceId the WHERE placeholder, in that order.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindString(_argIndex, deviceId);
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
          __preparedStmtOfUpdateLastLogTime.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same shape as updateLastLogTime, writing last_sync_time instead. A missing deviceId row is
  // left absent.
  @Override
  public Object updateLastSyncTime(final String deviceId, final long time, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSyncTime.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindString(_argIndex, deviceId);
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
          __preparedStmtOfUpdateLastSyncTime.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every device's row in a single statement inside a transaction. get then returns null
  // and getAll an empty list.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a String or a long.
    return Collections.emptyList();
  }
}
