/*
 * Maps rows of the Tag_item table to Tag_item objects and back through Room, on the one
 * RoomDatabase passed to the constructor. The constructor prepares the insert/update pair used for
 * upserts and six reusable single-purpose statements. Most suspend methods hand a Callable to
 * CoroutinesRoom.execute, and that Callable brackets its one statement with beginTransaction,
 * setTransactionSuccessful and endTransaction. Shared statements are acquired, bound and released
 * on each call, while one-shot queries are released when their cursor closes. getAllTagItems
 * instead returns a Flow that re-runs its query after writes to Tag_item, and editFatherIdById and
 * isDescendant wrap other DAO calls in withTransaction.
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

import com.example.bujoandroid.feature_bujo.data.model.Tag_item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes Tag_item. Every method is marked @Transaction in the interface, so reads run
 * inside a transaction too. editFatherIdById and isDescendant run the interface's own default
 * bodies (kept by Kotlin in TagItemDao.DefaultImpls) with this DAO as receiver.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagItemDao_Impl implements TagItemDao {
  // Every adapter, shared statement, cursor and transaction in this class is tied to this one
  // database instance.
  private final RoomDatabase __db;

  // Room's EntityUpsertionAdapter tries the INSERT first and runs the UPDATE keyed by id only when
  // the insert fails on a unique-constraint conflict. A new id therefore adds a row, and an
  // existing id overwrites all eight columns.
  private final EntityUpsertionAdapter<Tag_item> __upsertionAdapterOfTag_item;

  // Each SharedSQLiteStatement below compiles its SQL once and reuses it. Every acquire must
  // therefore be matched by a release in a finally block, as the update and delete methods do.
  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsOpen;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIcon;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public TagItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfTag_item = new EntityUpsertionAdapter<Tag_item>(new EntityInsertionAdapter<Tag_item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The eight placeholders follow this column list, so bind indices 1 to 8 below must stay
        // in the same order; adding a column means changing both.
        return "INSERT INTO `Tag_item` (`id`,`name`,`father_id`,`icon`,`is_top`,`is_open`,`add_time`,`order`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Tag_item entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getFather_id());
        statement.bindString(4, entity.getIcon());
        // The two flags and the order are bound as SQLite integers; the read methods take them
        // back with getShort, and add_time with getLong.
        statement.bindLong(5, entity.is_top());
        statement.bindLong(6, entity.is_open());
        statement.bindLong(7, entity.getAdd_time());
        statement.bindLong(8, entity.getOrder());
      }
    }, new EntityDeletionOrUpdateAdapter<Tag_item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is both set and matched with the same value, so the row keeps its key and only
        // the other columns take new values.
        return "UPDATE `Tag_item` SET `id` = ?,`name` = ?,`father_id` = ?,`icon` = ?,`is_top` = ?,`is_open` = ?,`add_time` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Tag_item entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getFather_id());
        statement.bindString(4, entity.getIcon());
        statement.bindLong(5, entity.is_top());
        statement.bindLong(6, entity.is_open());
        statement.bindLong(7, entity.getAdd_time());
        statement.bindLong(8, entity.getOrder());
        // Parameter 9 is the WHERE key. An unbound ninth placeholder would be NULL in SQLite, and
        // id = NULL matches no row.
        statement.bindString(9, entity.getId());
      }
    });
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Binds name first and id second, which is the order updateName follows.
        final String _query = "UPDATE tag_item SET name = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsOpen = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE tag_item SET is_open = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIcon = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE tag_item SET icon = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // order is backquoted because ORDER is an SQL keyword; without the quotes the statement
        // does not compile.
        final String _query = "UPDATE tag_item SET `order` = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tag_item WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM tag_item";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<Tag_item>> getAllTagItems() {
    // Rows come sorted by the order column, smallest first; rows sharing a value have no fixed
    // relative order.
    final String _sql = "SELECT * FROM tag_item ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true makes Room run the Callable in a transaction, and the table array names what the flow
    // watches: a committed write to Tag_item re-runs call and emits a new list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"Tag_item"}, new Callable<List<Tag_item>>() {
      @Override
      @NonNull
      public List<Tag_item> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indexes are looked up by column name on each run rather than assumed by position, so
            // a missing column throws instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "father_id");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
            final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // Presized from the row count; an empty table yields an empty list, not null.
            final List<Tag_item> _result = new ArrayList<Tag_item>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Tag_item _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
              _item = new Tag_item(_tmpId,_tmpName,_tmpFather_id,_tmpIcon,_tmpIs_top,_tmpIs_open,_tmpAdd_time,_tmpOrder);
              _result.add(_item);
            }
            // This is marked successful only after every row is read, so an exception in the loop
            // skips this line and endTransaction rolls the transaction back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The same RoomSQLiteQuery serves every re-run of the flow, so it can go back to the pool
      // only when this Callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getTagItemById(final String id, final Continuation<? super Tag_item> $completion) {
    final String _sql = "SELECT * FROM tag_item WHERE id = ?";
    // Taken from Room's pool with one argument slot; the id is bound here once, before the
    // Callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Lets cancelling the calling coroutine cancel the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Tag_item>() {
      @Override
      @Nullable
      public Tag_item call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "father_id");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
            final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final Tag_item _result;
            // Only the first matching row is mapped; with no match the method resumes with null,
            // as the @Nullable on call allows.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
              _result = new Tag_item(_tmpId,_tmpName,_tmpFather_id,_tmpIcon,_tmpIs_top,_tmpIs_open,_tmpAdd_time,_tmpOrder);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released right after its single run, unlike in getAllTagItems, because this query is
            // never re-run.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateName(final String id, final String name, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired and bound before the try, then released in the outer finally, which runs after
        // endTransaction whether or not the update threw.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, name);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The count of changed rows is discarded, so an id with no matching row completes
            // normally and changes nothing.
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

  @Override
  public Object updateIsOpen(final String id, final short isOpen, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsOpen.acquire();
        int _argIndex = 1;
        // The short isOpen is widened to long for bindLong, so the column receives the plain
        // integer value.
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

  @Override
  public Object updateOrder(final String id, final short order, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
        int _argIndex = 1;
        // Same pattern as updateIsOpen: order is widened to long, and id is bound second to match
        // the WHERE clause.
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

  @Override
  public Object editFatherIdById(final String id, final String fatherId,
      final Continuation<? super Unit> $completion) {
    // withTransaction keeps one transaction open around the whole default body. The DAO calls it
    // makes share that transaction and all roll back together if any of them throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TagItemDao.DefaultImpls.editFatherIdById(TagItemDao_Impl.this, id, fatherId, __cont), $completion);
  }

  @Override
  public Object upsertTagItem(final Tag_item tagItem, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts or updates the one entity inside this transaction. Any failure other than the
          // unique-constraint conflict that the adapter handles propagates, and endTransaction
          // rolls back.
          __upsertionAdapterOfTag_item.upsert(tagItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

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
            // All rows go in one transaction, so a getAllTagItems flow sees the table change once,
            // at commit.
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

  @Override
  public Object getCountByFatherId(final String fatherId, final Continuation<? super Integer> $completion) {
    // Counts only direct children, the rows whose father_id equals the argument; their own
    // children are not included.
    final String _sql = "SELECT COUNT(*) FROM tag_item WHERE father_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fatherId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // An aggregate query returns one row, and COUNT(*) gives 0 when nothing matches. The
            // else branch only covers a cursor that has no row at all.
            if (_cursor.moveToFirst()) {
              final int _tmp;
              // Column 0 is read by position because COUNT(*) has no stable column name.
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object isDescendant(final Tag_item child, final Tag_item parent,
      final Continuation<? super Boolean> $completion) {
    // Like editFatherIdById, the default body runs with all of its DAO calls in one transaction,
    // so its reads see one consistent state of the table.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TagItemDao.DefaultImpls.isDescendant(TagItemDao_Impl.this, child, parent, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps straight to String, short or long without a type converter.
    return Collections.emptyList();
  }
}
