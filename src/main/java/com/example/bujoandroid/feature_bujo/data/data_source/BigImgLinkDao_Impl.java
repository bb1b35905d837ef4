/*
 * Runs the Room queries and updates for the Big_img_link table behind BigImgLinkDao, each as a
 * suspend call through CoroutinesRoom.execute. The constructor builds the shared statements and
 * the upsert adapter once, and every method reuses them on the single __db. Write methods acquire
 * a shared statement, bind it, and run it inside a transaction, then release it. Read methods bind
 * a one-off RoomSQLiteQuery, map each cursor row into a Big_img_link with the same six-column
 * mapping, and close the cursor and release the query in a finally block. Orphan rows are those
 * whose bullet_id matches no Bullet_item id, and for the delete also no Month_summary_item id.
 */
package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.example.bujoandroid.feature_bujo.data.model.Big_img_link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BigImgLinkDao_Impl implements BigImgLinkDao {
  // Every statement, adapter and query in this class runs against this one database, so its
  // transactions and connection are shared by all methods.
  private final RoomDatabase __db;

  // Pairs an INSERT with an UPDATE keyed on id, so one upsert call either adds a row or rewrites
  // the existing one with the same id.
  private final EntityUpsertionAdapter<Big_img_link> __upsertionAdapterOfBig_img_link;

  // These four statements are compiled once and reused; each call must acquire one and release it
  // afterwards, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBulletId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrphanBigImgLinks;

  private final SharedSQLiteStatement __preparedStmtOfClearImgDataAndSetPath;

  // Only SQL text is set up here; nothing runs against the database until a DAO method is called.
  public BigImgLinkDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteByBulletId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Big_img_link WHERE bullet_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Big_img_link WHERE id = ?";
        return _query;
      }
    };
    // A row is deleted only when its bullet_id matches neither a Bullet_item id nor a
    // Month_summary_item id, so links owned by either table survive.
    this.__preparedStmtOfDeleteOrphanBigImgLinks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM Big_img_link\n"
                + "        WHERE \n"
                + "            NOT EXISTS (\n"
                + "                SELECT 1 FROM Bullet_item\n"
                + "                WHERE Bullet_item.id = Big_img_link.bullet_id\n"
                + "            )\n"
                + "            AND\n"
                + "            NOT EXISTS (\n"
                + "                SELECT 1 FROM Month_summary_item\n"
                + "                WHERE Month_summary_item.id = Big_img_link.bullet_id\n"
                + "            )\n"
                + "    ";
        return _query;
      }
    };
    // Binds the new blob first, then the path, then the id; clearImgDataAndSetPath must bind in
    // that same order to match the placeholders.
    this.__preparedStmtOfClearImgDataAndSetPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "    UPDATE Big_img_link \n"
                + "        SET img_data = ?, img_path = ? \n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    // Both bind methods put the six columns in the same order as the INSERT and UPDATE column
    // lists, so changing the entity's fields means changing both lists and both binds together.
    this.__upsertionAdapterOfBig_img_link = new EntityUpsertionAdapter<Big_img_link>(new EntityInsertionAdapter<Big_img_link>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Big_img_link entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getImg_link_id());
        statement.bindString(3, entity.getBullet_id());
        statement.bindBlob(4, entity.getImg_data());
        statement.bindLong(5, entity.getAdd_time());
        // img_path is the only nullable column bound here; a null path is written as SQL NULL
        // instead of being passed to bindString.
        if (entity.getImg_path() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImg_path());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT INTO `Big_img_link` (`id`,`img_link_id`,`bullet_id`,`img_data`,`add_time`,`img_path`) VALUES (?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<Big_img_link>(__db) {
      // Binds the same six values as the insert, then the id once more for the WHERE clause, so an
      // upsert can also rewrite the id column.
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Big_img_link entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getImg_link_id());
        statement.bindString(3, entity.getBullet_id());
        statement.bindBlob(4, entity.getImg_data());
        statement.bindLong(5, entity.getAdd_time());
        if (entity.getImg_path() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImg_path());
        }
        // This seventh slot selects which row is updated; it uses the entity's current id, so an
        // upsert updates the row matching that id.
        statement.bindString(7, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "UPDATE `Big_img_link` SET `id` = ?,`img_link_id` = ?,`bullet_id` = ?,`img_data` = ?,`add_time` = ?,`img_path` = ? WHERE `id` = ?";
      }
    });
  }

  // Resumes with the number of rows deleted, for example 3 when three links share the given
  // bulletId, or 0 when none do.
  @Override
  public Object deleteByBulletId(final String bulletId,
      final Continuation<? super Integer> $completion) {
    // The true flag asks Room to run this block as a transaction on its write path.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Binding happens before the transaction starts; the statement must be released in the
        // outer finally whether or not the delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBulletId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, bulletId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back, so it has to come after the
            // update and before the finally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in its own outer finally returns the shared statement even if
          // beginTransaction throws.
          __preparedStmtOfDeleteByBulletId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same flow as deleteByBulletId but matched on the primary id, so the count returned is 0 or 1
  // when ids are unique.
  @Override
  public Object deleteById(final String id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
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

  // Takes no arguments; the orphan test lives in the SQL, and the result is how many rows it
  // removed, 0 when nothing is orphaned.
  @Override
  public Object deleteOrphanBigImgLinks(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // No bind step is needed because the orphan statement has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrphanBigImgLinks.acquire();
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
          __preparedStmtOfDeleteOrphanBigImgLinks.release(_stmt);
        }
      }
    }, $completion);
  }

  // The caller supplies the replacement blob, so clearing depends on what it passes; an empty
  // array leaves a zero-length blob that getAllWithImgData then skips.
  @Override
  public Object clearImgDataAndSetPath(final String id, final String newPath, final byte[] emptyData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearImgDataAndSetPath.acquire();
        int _argIndex = 1;
        // Placeholder order is img_data, img_path, id, matching the UPDATE text built in the
        // constructor.
        _stmt.bindBlob(_argIndex, emptyData);
        _argIndex = 2;
        _stmt.bindString(_argIndex, newPath);
        _argIndex = 3;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The count of changed rows is dropped; an id that matches nothing completes without
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearImgDataAndSetPath.release(_stmt);
        }
      }
    }, $completion);
  }

  // No shared statement is acquired here; the upsertion adapter manages its own insert and update
  // statements inside this transaction.
  @Override
  public Object upsertBulletImgLink(final Big_img_link bigImgLink,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The upsert runs inside a transaction, so a failure between its insert and update steps
        // leaves no partial change.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfBig_img_link.upsert(bigImgLink);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every link that shares imgLinkId, in whatever order SQLite returns them, and an empty
  // list when none match.
  @Override
  public Object getImagesByLinkIdSuspend(final String imgLinkId,
      final Continuation<? super List<Big_img_link>> $completion) {
    final String _sql = "SELECT * FROM Big_img_link WHERE img_link_id = ?";
    // The 1 is the number of bound arguments, which must match the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, imgLinkId);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Big_img_link>>() {
      @Override
      public List<Big_img_link> call() throws Exception {
        // The false flag reads straight from the live cursor rather than copying it first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so the row loop works with
          // plain indexes; a missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImgLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_link_id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfImgData = CursorUtil.getColumnIndexOrThrow(_cursor, "img_data");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
          // Presized with the row count, so a query matching nothing returns an empty list, never
          // null.
          final List<Big_img_link> _result = new ArrayList<Big_img_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Big_img_link _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpImg_link_id;
            _tmpImg_link_id = _cursor.getString(_cursorIndexOfImgLinkId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final byte[] _tmpImg_data;
            _tmpImg_data = _cursor.getBlob(_cursorIndexOfImgData);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final String _tmpImg_path;
            // Only img_path may be NULL; the other columns are read directly, so a NULL in them is
            // not handled by a null check here.
            if (_cursor.isNull(_cursorIndexOfImgPath)) {
              _tmpImg_path = null;
            } else {
              _tmpImg_path = _cursor.getString(_cursorIndexOfImgPath);
            }
            _item = new Big_img_link(_tmpId,_tmpImg_link_id,_tmpBullet_id,_tmpImg_data,_tmpAdd_time,_tmpImg_path);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query goes back to the pool only after the cursor is closed; both steps run
          // even if mapping a row throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the same query and mapping as getImagesByBulletIdNoFlow, so the two return the same list
  // for the same bulletId.
  @Override
  public Object getListByBulletId(final String bulletId,
      final Continuation<? super List<Big_img_link>> $completion) {
    final String _sql = "SELECT * FROM Big_img_link WHERE bullet_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bulletId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Big_img_link>>() {
      @Override
      public List<Big_img_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImgLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_link_id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfImgData = CursorUtil.getColumnIndexOrThrow(_cursor, "img_data");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
          final List<Big_img_link> _result = new ArrayList<Big_img_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Big_img_link _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpImg_link_id;
            _tmpImg_link_id = _cursor.getString(_cursorIndexOfImgLinkId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final byte[] _tmpImg_data;
            _tmpImg_data = _cursor.getBlob(_cursorIndexOfImgData);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final String _tmpImg_path;
            if (_cursor.isNull(_cursorIndexOfImgPath)) {
              _tmpImg_path = null;
            } else {
              _tmpImg_path = _cursor.getString(_cursorIndexOfImgPath);
            }
            _item = new Big_img_link(_tmpId,_tmpImg_link_id,_tmpBullet_id,_tmpImg_data,_tmpAdd_time,_tmpImg_path);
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

  // Matches on bullet_id, so one bullet can yield several links, each with its image blob loaded
  // in full.
  @Override
  public Object getImagesByBulletIdNoFlow(final String bulletId,
      final Continuation<? super List<Big_img_link>> $completion) {
    final String _sql = "SELECT * FROM Big_img_link WHERE bullet_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bulletId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Big_img_link>>() {
      @Override
      public List<Big_img_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImgLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_link_id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfImgData = CursorUtil.getColumnIndexOrThrow(_cursor, "img_data");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
          final List<Big_img_link> _result = new ArrayList<Big_img_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Big_img_link _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpImg_link_id;
            _tmpImg_link_id = _cursor.getString(_cursorIndexOfImgLinkId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final byte[] _tmpImg_data;
            _tmpImg_data = _cursor.getBlob(_cursorIndexOfImgData);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final String _tmpImg_path;
            if (_cursor.isNull(_cursorIndexOfImgPath)) {
              _tmpImg_path = null;
            } else {
              _tmpImg_path = _cursor.getString(_cursorIndexOfImgPath);
            }
            _item = new Big_img_link(_tmpId,_tmpImg_link_id,_tmpBullet_id,_tmpImg_data,_tmpAdd_time,_tmpImg_path);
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

  // Matches on the primary id but still returns a list, holding one item for an existing id and
  // empty otherwise.
  @Override
  public Object getImagesByIdNoFlow(final String id,
      final Continuation<? super List<Big_img_link>> $completion) {
    final String _sql = "SELECT * FROM Big_img_link WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Big_img_link>>() {
      @Override
      public List<Big_img_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImgLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_link_id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfImgData = CursorUtil.getColumnIndexOrThrow(_cursor, "img_data");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
          final List<Big_img_link> _result = new ArrayList<Big_img_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Big_img_link _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpImg_link_id;
            _tmpImg_link_id = _cursor.getString(_cursorIndexOfImgLinkId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final byte[] _tmpImg_data;
            _tmpImg_data = _cursor.getBlob(_cursorIndexOfImgData);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final String _tmpImg_path;
            if (_cursor.isNull(_cursorIndexOfImgPath)) {
              _tmpImg_path = null;
            } else {
              _tmpImg_path = _cursor.getString(_cursorIndexOfImgPath);
            }
            _item = new Big_img_link(_tmpId,_tmpImg_link_id,_tmpBullet_id,_tmpImg_data,_tmpAdd_time,_tmpImg_path);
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

  // Adds up blob sizes for rows whose bullet_id is absent from Bullet_item; unlike
  // deleteOrphanBigImgLinks, this check does not consult Month_summary_item.
  @Override
  public Object getOrphanImgDataSize(final Continuation<? super Long> $completion) {
    // SUM over no matching rows yields SQL NULL, not 0, so the method can resume with null when
    // nothing is orphaned.
    final String _sql = "\n"
            + "        SELECT SUM(LENGTH(img_data)) FROM Big_img_link \n"
            + "        WHERE bullet_id NOT IN (SELECT id FROM Bullet_item)\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // An aggregate query returns one row, so moveToFirst normally succeeds and the null case
          // comes from the column value, not from an empty cursor.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // With two orphans of 100 and 250 bytes the value is 350; with none, column 0 is NULL
            // and the result is null.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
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

  // Returns only links that still hold image bytes, which skips rows already cleared to a
  // zero-length blob.
  @Override
  public Object getAllWithImgData(final Continuation<? super List<Big_img_link>> $completion) {
    // LENGTH of an empty blob is 0 and LENGTH of NULL is NULL, so both fail the test and those
    // rows are left out.
    final String _sql = "SELECT * FROM Big_img_link WHERE LENGTH(img_data) > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Big_img_link>>() {
      @Override
      public List<Big_img_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImgLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_link_id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfImgData = CursorUtil.getColumnIndexOrThrow(_cursor, "img_data");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
          final List<Big_img_link> _result = new ArrayList<Big_img_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Big_img_link _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpImg_link_id;
            _tmpImg_link_id = _cursor.getString(_cursorIndexOfImgLinkId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final byte[] _tmpImg_data;
            _tmpImg_data = _cursor.getBlob(_cursorIndexOfImgData);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final String _tmpImg_path;
            if (_cursor.isNull(_cursorIndexOfImgPath)) {
              _tmpImg_path = null;
            } else {
              _tmpImg_path = _cursor.getString(_cursorIndexOfImgPath);
            }
            _item = new Big_img_link(_tmpId,_tmpImg_link_id,_tmpBullet_id,_tmpImg_data,_tmpAdd_time,_tmpImg_path);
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

  @Override
  public Object getAllImg(final Continuation<? super List<Big_img_link>> $completion) {
    // Newest first: a link with add_time 2000 comes before one with 1000, and rows with equal
    // add_time keep no defined order.
    final String _sql = "SELECT * FROM Big_img_link ORDER BY add_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Big_img_link>>() {
      @Override
      public List<Big_img_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImgLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_link_id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfImgData = CursorUtil.getColumnIndexOrThrow(_cursor, "img_data");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
          final List<Big_img_link> _result = new ArrayList<Big_img_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Big_img_link _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpImg_link_id;
            _tmpImg_link_id = _cursor.getString(_cursorIndexOfImgLinkId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final byte[] _tmpImg_data;
            _tmpImg_data = _cursor.getBlob(_cursorIndexOfImgData);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final String _tmpImg_path;
            if (_cursor.isNull(_cursorIndexOfImgPath)) {
              _tmpImg_path = null;
            } else {
              _tmpImg_path = _cursor.getString(_cursorIndexOfImgPath);
            }
            _item = new Big_img_link(_tmpId,_tmpImg_link_id,_tmpBullet_id,_tmpImg_data,_tmpAdd_time,_tmpImg_path);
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

  // Room reads this to learn which type converters the DAO needs; the empty list means none, since
  // every column maps to a String, long or byte array.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
