/*
 * Implements the Room DAO for Collection_item rows. Each suspend write runs through
 * CoroutinesRoom.execute on the write path, wrapped in its own transaction. getAllItems and
 * getCollectionById instead return Flows that re-run their query whenever the Collection_item
 * table is invalidated. Single-column updates and deletes reuse SharedSQLiteStatement objects
 * built once in the constructor: each call acquires one, binds it, executes it and releases it in
 * a finally block. editFatherIdById and isDescendant run the interface's default bodies with this
 * DAO as receiver, so those bodies reach the database only through the query methods here.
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
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.Collection_item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes Collection_item. editFatherIdById and isDescendant run the interface's own
 * default bodies (kept by Kotlin in CollectionItemDao.DefaultImpls) with this DAO as receiver.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectionItemDao_Impl implements CollectionItemDao {
  // Database behind every statement and query below; it also supplies the beginTransaction,
  // setTransactionSuccessful and endTransaction calls that each write makes.
  private final RoomDatabase __db;

  // Pairs a plain INSERT adapter with an UPDATE-by-id adapter. upsert tries the insert first and,
  // on a uniqueness conflict, runs the update for the same entity.
  private final EntityUpsertionAdapter<Collection_item> __upsertionAdapterOfCollection_item;

  // Each shared statement compiles its SQL once and hands the compiled statement out to one caller
  // at a time. Any caller that acquires it must release it, or later callers get a fresh compile
  // instead of reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIcon;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsOpen;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public CollectionItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert carries no conflict clause, so a duplicate key raises a constraint error; the
    // upsertion adapter relies on that error to switch to the update adapter.
    this.__upsertionAdapterOfCollection_item = new EntityUpsertionAdapter<Collection_item>(new EntityInsertionAdapter<Collection_item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `Collection_item` (`id`,`name`,`color`,`father_id`,`icon`,`is_top`,`is_open`,`add_time`,`order`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Collection_item entity) {
        // The bind indexes must follow the column order written in createQuery. The text columns
        // go through bindString with no null branch, so these getters are expected to return
        // non-null values.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getColor());
        statement.bindString(4, entity.getFather_id());
        statement.bindString(5, entity.getIcon());
        // is_top, is_open and order are read back with getShort in the queries below; here they
        // are widened to long because SQLite binds integers as 64-bit values.
        statement.bindLong(6, entity.is_top());
        statement.bindLong(7, entity.is_open());
        statement.bindLong(8, entity.getAdd_time());
        statement.bindLong(9, entity.getOrder());
      }
    }, new EntityDeletionOrUpdateAdapter<Collection_item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The update also writes id, but it binds the same value as the WHERE clause, so an upsert
        // rewrites every other column and never changes the key.
        return "UPDATE `Collection_item` SET `id` = ?,`name` = ?,`color` = ?,`father_id` = ?,`icon` = ?,`is_top` = ?,`is_open` = ?,`add_time` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Collection_item entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getColor());
        statement.bindString(4, entity.getFather_id());
        statement.bindString(5, entity.getIcon());
        statement.bindLong(6, entity.is_top());
        statement.bindLong(7, entity.is_open());
        statement.bindLong(8, entity.getAdd_time());
        statement.bindLong(9, entity.getOrder());
        // Index 10 fills the WHERE id placeholder with the entity's own id, so exactly the row
        // being upserted is targeted.
        statement.bindString(10, entity.getId());
      }
    });
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM collection_item WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE collection_item SET name = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIcon = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE collection_item SET icon = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // order is backquoted here because ORDER is an SQL keyword; without the quotes the
        // statement would fail to compile.
        final String _query = "UPDATE collection_item SET `order` = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsOpen = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE collection_item SET is_open = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM collection_item";
        return _query;
      }
    };
  }

  // Passing true sends the work to Room's write path. The single upsert runs inside a transaction,
  // and endTransaction in finally rolls it back if upsert throws before setTransactionSuccessful
  // is reached.
  @Override
  public Object upsertCollectionItem(final Collection_item collectionItem, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfCollection_item.upsert(collectionItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Collection_item>> getCollectionById(final String collectionId) {
    // Filters by id but still returns a list, sorted by order. The Flow emits an empty list when
    // no row matches rather than null.
    final String _sql = "SELECT * FROM collection_item WHERE id = ? ORDER BY `order` ASC";
    // The statement is acquired and bound once per Flow. Every re-emission re-runs this same bound
    // query, so it cannot be released after each call and is freed only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, collectionId);
    // The read path (false) is observed on the Collection_item table: any Room write to that table
    // invalidates the query and re-runs call, so collectors receive a fresh list after every
    // upsert, update or delete made through this DAO.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Collection_item"}, new Callable<List<Collection_item>>() {
      @Override
      @NonNull
      public List<Collection_item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, so the column order produced by
          // SELECT * does not matter. A column missing from the table makes getColumnIndexOrThrow
          // throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfFatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "father_id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
          final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // Sized from the cursor's row count so the list does not grow while rows are appended in
          // cursor order.
          final List<Collection_item> _result = new ArrayList<Collection_item>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Collection_item _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpFather_id;
            _tmpFather_id = _cursor.getString(_cursorIndexOfFatherId);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final short _tmpIs_top;
            _tmpIs_top = _cursor.getShort(_cursorIndexOfIsTop);
            final short _tmpIs_open;
            _tmpIs_open = _cursor.getShort(_cursorIndexOfIsOpen);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpOrder;
            // order is read as a short to match the short parameter that updateOrder takes.
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            _item = new Collection_item(_tmpId,_tmpName,_tmpColor,_tmpFather_id,_tmpIcon,_tmpIs_top,_tmpIs_open,_tmpAdd_time,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query must outlive each call of the callable, so it is returned to Room's pool only
      // when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Collection_item>> getAllItems() {
    // Same row mapping as getCollectionById, with no filter. Rows sort by order ascending; rows
    // that share an order value come back in whatever sequence SQLite yields.
    final String _sql = "SELECT * FROM collection_item ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Collection_item"}, new Callable<List<Collection_item>>() {
      @Override
      @NonNull
      public List<Collection_item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfFatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "father_id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
          final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<Collection_item> _result = new ArrayList<Collection_item>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Collection_item _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpFather_id;
            _tmpFather_id = _cursor.getString(_cursorIndexOfFatherId);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final short _tmpIs_top;
            _tmpIs_top = _cursor.getShort(_cursorIndexOfIsTop);
            final short _tmpIs_open;
            _tmpIs_open = _cursor.getShort(_cursorIndexOfIsOpen);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpOrder;
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            _item = new Collection_item(_tmpId,_tmpName,_tmpColor,_tmpFather_id,_tmpIcon,_tmpIs_top,_tmpIs_open,_tmpAdd_time,_tmpOrder);
            _result.add(_item);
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

  // A one-shot read on the non-write path. The cancellation signal lets coroutine cancellation
  // stop the running query. The method returns null when no row has this id and, if several did,
  // only the first one the cursor reaches.
  @Override
  public Object getItemById(final String id, final Continuation<? super Collection_item> $completion) {
    final String _sql = "SELECT * FROM collection_item WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Collection_item>() {
      @Override
      @Nullable
      public Collection_item call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfFatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "father_id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
          final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final Collection_item _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpFather_id;
            _tmpFather_id = _cursor.getString(_cursorIndexOfFatherId);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final short _tmpIs_top;
            _tmpIs_top = _cursor.getShort(_cursorIndexOfIsTop);
            final short _tmpIs_open;
            _tmpIs_open = _cursor.getShort(_cursorIndexOfIsOpen);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpOrder;
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            _result = new Collection_item(_tmpId,_tmpName,_tmpColor,_tmpFather_id,_tmpIcon,_tmpIs_top,_tmpIs_open,_tmpAdd_time,_tmpOrder);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally, unlike the Flow queries, because this statement serves exactly
          // one execution.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCountByFatherId(final String fatherId, final Continuation<? super Integer> $completion) {
    // COUNT(*) always yields one row, so the result is the number of rows whose father_id equals
    // the argument. For example, three children give 3 and none gives 0. The else branch only
    // guards a cursor with no row.
    final String _sql = "SELECT COUNT(*) FROM collection_item WHERE father_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fatherId);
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
            // Column 0 is the only column, the COUNT(*) value.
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

  // Deletes the rows whose id matches. When none matches, the statement changes nothing and the
  // call still completes normally.
  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Arguments are bound before the transaction opens. The outer finally releases the
        // statement even if beginning, executing or ending the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count returned here is discarded, so callers cannot tell whether a
            // row was removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // name fills the first placeholder and id the second, matching SET name = ? WHERE id = ?. An
  // unknown id updates nothing, and no row is created.
  @Override
  public Object updateName(final String id, final String name, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, name);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfUpdateName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same shape as updateName, with icon as the only column written. The Flows watching
  // Collection_item re-emit afterwards.
  @Override
  public Object updateIcon(final String id, final String icon, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIcon.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, icon);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfUpdateIcon.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the sort key that getAllItems and getCollectionById order by. The short is widened to
  // long for binding, and collectors of those Flows then receive the reordered list.
  @Override
  public Object updateOrder(final String id, final short order, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, order);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfUpdateOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the is_open flag for one id. The value is stored as given, with no check that it is 0
  // or 1, and it is read back with getShort.
  @Override
  public Object updateIsOpen(final String id, final short isOpen, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsOpen.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isOpen);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfUpdateIsOpen.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every row in a single statement inside a transaction. Both observing Flows then
  // re-emit empty lists.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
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
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the default body through Room's withTransaction, so every DAO call it makes on this
  // instance joins one transaction, and nothing it wrote is kept if it throws.
  @Override
  public Object editFatherIdById(final String id, final String fatherId,
      final Continuation<? super Unit> $completion) {
    // @Transaction: the default body's reads and upserts commit together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CollectionItemDao.DefaultImpls.editFatherIdById(CollectionItemDao_Impl.this, id, fatherId, __cont), $completion);
  }

  @Override
  public Object isDescendant(final Collection_item child, final Collection_item parent,
      final Continuation<? super Boolean> $completion) {
    // Unlike editFatherIdById, this is not wrapped in a transaction, so each query the default
    // body makes through this DAO runs on its own.
    return CollectionItemDao.DefaultImpls.isDescendant(CollectionItemDao_Impl.this, child, parent, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a String, short or
    // long.
    return Collections.emptyList();
  }
}
