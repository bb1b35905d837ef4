/*
 * Keeps per-device sync bookkeeping in Room: get looks up one device's row, insert writes it, and
 * deleteAll empties the table. The writes run on Room's transaction dispatcher inside an explicit
 * transaction, while get is a cancellable one-shot read. The columns device_id, last_upload_time
 * and last_sync_time are bound and read in that order. A change to SyncState therefore needs
 * matching edits to the INSERT, its bind and the cursor reads.
 */
package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.SyncState;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reads and writes sync_state, one row per device_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncStateDao_Impl implements SyncStateDao {
  private final RoomDatabase __db;

  // REPLACE makes insert an overwrite: saving a state for a device_id whose row already exists
  // swaps in the new times instead of failing.
  private final EntityInsertionAdapter<SyncState> __insertionAdapterOfSyncState;

  // Shared argument-free DELETE. Each use pairs acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SyncStateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncState = new EntityInsertionAdapter<SyncState>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `sync_state` (`device_id`,`last_upload_time`,`last_sync_time`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SyncState entity) {
        statement.bindString(1, entity.getDevice_id());
        statement.bindLong(2, entity.getLast_upload_time());
        statement.bindLong(3, entity.getLast_sync_time());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM sync_state";
        return _query;
      }
    };
  }

  @Override
  public Object get(final String deviceId, final Continuation<? super SyncState> $completion) {
    final String _sql = "SELECT * FROM sync_state WHERE device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceId);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SyncState>() {
      @Override
      @Nullable
      public SyncState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time");
          final SyncState _result;
          // Only the first row is read. When no row matches, the result is null, so callers must
          // handle a device with no saved state.
          if (_cursor.moveToFirst()) {
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            final long _tmpLast_upload_time;
            _tmpLast_upload_time = _cursor.getLong(_cursorIndexOfLastUploadTime);
            final long _tmpLast_sync_time;
            _tmpLast_sync_time = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _result = new SyncState(_tmpDevice_id,_tmpLast_upload_time,_tmpLast_sync_time);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the statement behind a Flow, this one serves a single call, so it goes back to
          // Room's pool as soon as the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final SyncState state, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally rolls back, leaving the table as it was.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSyncState.insert(state);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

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
            // The count of removed rows is discarded. On an empty table the delete simply changes
            // nothing.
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
    // No column here needs a type converter, so the list is empty.
    return Collections.emptyList();
  }
}
