/*
 * Implements BulletTagLinkDao on a Room database, so each method builds or reuses a SQLite
 * statement, binds its arguments and runs it through CoroutinesRoom, either once as a suspending
 * call or again and again as a Flow. The constructor prepares one insertion adapter and four
 * shared statements that later calls reuse: a write acquires its statement, runs it inside a
 * transaction and then releases it. The reads share one mapping that looks up the six columns by
 * name and builds one Bullet_tag_link per row. Links can be removed by their own id, by tag or by
 * bullet, and a tag's name and icon can be copied onto every link of that tag.
 */
package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes Bullet_tag_link, the links between bullets and tags.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BulletTagLinkDao_Impl implements BulletTagLinkDao {
  // Database that every statement here compiles against and every transaction runs on; all methods
  // share this one instance.
  private final RoomDatabase __db;

  // Writes a link through the OR REPLACE insert below; the same adapter serves both the single
  // upsert and the list insert.
  private final EntityInsertionAdapter<Bullet_tag_link> __insertionAdapterOfBullet_tag_link;

  // Each shared statement compiles its SQL once and hands the compiled object out through acquire
  // and release, so every caller must release it in a finally block or later calls lose the
  // reusable copy.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTagId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBulletId;

  // Copies a tag's current name and icon onto every link that carries its tag_id; the placeholders
  // run name, icon, then tag id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIconAndName;

  public BulletTagLinkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: a link whose id already exists replaces that row in full.
    this.__insertionAdapterOfBullet_tag_link = new EntityInsertionAdapter<Bullet_tag_link>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The six placeholders must stay in the same order as the bind indices below: id,
        // bullet_id, tag_id, tag_name, tag_icon, add_time.
        return "INSERT OR REPLACE INTO `Bullet_tag_link` (`id`,`bullet_id`,`tag_id`,`tag_name`,`tag_icon`,`add_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Bullet_tag_link entity) {
        // bindString is called with no null check, so every string field of the link must be
        // non-null when it is written; add_time goes in as a 64-bit integer.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getBullet_id());
        statement.bindString(3, entity.getTag_id());
        statement.bindString(4, entity.getTag_name());
        statement.bindString(5, entity.getTag_icon());
        statement.bindLong(6, entity.getAdd_time());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Bullet_tag_link WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTagId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Bullet_tag_link WHERE tag_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBulletId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Bullet_tag_link WHERE bullet_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIconAndName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Bullet_tag_link SET tag_name = ?, tag_icon = ? WHERE tag_id = ?";
        return _query;
      }
    };
  }

  // Returns a Flow that reruns the query each time Room reports a write to Bullet_tag_link and
  // emits the bullet's full list of links, or an empty list if it has none.
  @Override
  public Flow<List<Bullet_tag_link>> getTagsByBulletId(final String bulletId) {
    final String _sql = "SELECT * FROM Bullet_tag_link WHERE bullet_id = ?";
    // The pooled query keeps bulletId bound for the whole life of the flow, because the query
    // reruns on every change; it is therefore released in finalize below rather than after the
    // first read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bulletId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link"}, new Callable<List<Bullet_tag_link>>() {
      @Override
      @NonNull
      public List<Bullet_tag_link> call() throws Exception {
        // false means no copy of the cursor is made first; each run reads rows straight from the
        // cursor and closes it before returning.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter, but a missing
          // column makes the read throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_name");
          final int _cursorIndexOfTagIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_icon");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          // The list is sized to the row count, so 3 matching rows give a list with capacity 3,
          // filled in cursor order; with no ORDER BY, that order is whatever SQLite returns.
          final List<Bullet_tag_link> _result = new ArrayList<Bullet_tag_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bullet_tag_link _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final String _tmpTag_id;
            _tmpTag_id = _cursor.getString(_cursorIndexOfTagId);
            final String _tmpTag_name;
            _tmpTag_name = _cursor.getString(_cursorIndexOfTagName);
            final String _tmpTag_icon;
            _tmpTag_icon = _cursor.getString(_cursorIndexOfTagIcon);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            _item = new Bullet_tag_link(_tmpId,_tmpBullet_id,_tmpTag_id,_tmpTag_name,_tmpTag_icon,_tmpAdd_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the Callable itself is collected, which is the first point
      // at which the flow can no longer rerun it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query as getTagsByBulletId, but read once as a suspending call; the cancellation signal
  // lets a cancelled coroutine stop a query that is still running.
  @Override
  public Object getListByBulletId(final String bulletId, final Continuation<? super List<Bullet_tag_link>> $completion) {
    final String _sql = "SELECT * FROM Bullet_tag_link WHERE bullet_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bulletId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_tag_link>>() {
      @Override
      @NonNull
      public List<Bullet_tag_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_name");
          final int _cursorIndexOfTagIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_icon");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final List<Bullet_tag_link> _result = new ArrayList<Bullet_tag_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bullet_tag_link _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final String _tmpTag_id;
            _tmpTag_id = _cursor.getString(_cursorIndexOfTagId);
            final String _tmpTag_name;
            _tmpTag_name = _cursor.getString(_cursorIndexOfTagName);
            final String _tmpTag_icon;
            _tmpTag_icon = _cursor.getString(_cursorIndexOfTagIcon);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            _item = new Bullet_tag_link(_tmpId,_tmpBullet_id,_tmpTag_id,_tmpTag_name,_tmpTag_icon,_tmpAdd_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the flow, this read runs exactly once, so the pooled query goes back straight
          // after the cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  // The reverse lookup: every link that points at one tag, read once, with an empty list when the
  // tag is on no bullet.
  @Override
  public Object getListByTagId(final String tagId, final Continuation<? super List<Bullet_tag_link>> $completion) {
    final String _sql = "SELECT * FROM Bullet_tag_link WHERE tag_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tagId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_tag_link>>() {
      @Override
      @NonNull
      public List<Bullet_tag_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_name");
          final int _cursorIndexOfTagIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_icon");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final List<Bullet_tag_link> _result = new ArrayList<Bullet_tag_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bullet_tag_link _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final String _tmpTag_id;
            _tmpTag_id = _cursor.getString(_cursorIndexOfTagId);
            final String _tmpTag_name;
            _tmpTag_name = _cursor.getString(_cursorIndexOfTagName);
            final String _tmpTag_icon;
            _tmpTag_icon = _cursor.getString(_cursorIndexOfTagIcon);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            _item = new Bullet_tag_link(_tmpId,_tmpBullet_id,_tmpTag_id,_tmpTag_name,_tmpTag_icon,_tmpAdd_time);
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

  // Adds the link, or overwrites the row that already has its id, inside a single transaction;
  // true marks the call as a write for CoroutinesRoom.
  @Override
  public Object upsertBulletTagLink(final Bullet_tag_link bulletTagLink, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBullet_tag_link.insert(bulletTagLink);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns how many rows were removed: 0 when no link has this id.
  @Override
  public Object deleteById(final String id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The id is bound before the transaction starts, and the outer finally hands the statement
        // back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every link of one tag and returns how many went; for example, a tag attached to 4
  // bullets gives 4.
  @Override
  public Object deleteByTagId(final String tagId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTagId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, tagId);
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
          __preparedStmtOfDeleteByTagId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every link of one bullet and returns the count; a bullet with no tags gives 0.
  @Override
  public Object deleteByBulletId(final String bulletId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBulletId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, bulletId);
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
          __preparedStmtOfDeleteByBulletId.release(_stmt);
        }
      }
    }, $completion);
  }

  // The parameters arrive as id, icon, name, but the placeholders run name, icon, id, so the binds
  // below set each index by position; swapping two of them would write the icon into tag_name.
  @Override
  public Object updateIconAndName(final String tag_id, final String tag_icon, final String tag_name, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIconAndName.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, tag_name);
        _argIndex = 2;
        _stmt.bindString(_argIndex, tag_icon);
        _argIndex = 3;
        _stmt.bindString(_argIndex, tag_id);
        try {
          __db.beginTransaction();
          try {
            // The affected row count is thrown away, so a caller cannot tell whether any link had
            // this tag_id.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIconAndName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction, so a failure on any item rolls back every item; with
  // OR REPLACE an item whose id already exists overwrites that row instead of failing, and an
  // empty list writes nothing.
  @Override
  public Object insertAll(final List<Bullet_tag_link> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBullet_tag_link.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empty because every column maps straight to a String or a long without a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
