/*
 * Stores, changes and reads Bullet_task_link rows in a SQLite table through the Room library,
 * offering coroutine-style writes and both reactive and one-shot reads. Every write runs its SQL
 * inside a database transaction handed to CoroutinesRoom.execute together with the caller's
 * Continuation, so the work happens off the calling thread and the result resumes the caller.
 * Single-column updates and deletes reuse shared prepared statements that each call acquires,
 * binds and releases. Reads bind a RoomSQLiteQuery, map each cursor row to a Bullet_task_link by
 * column name, and either return a list once or emit a new list through a Flow whenever the
 * Bullet_task_link table changes. The full-row insert, update and upsert binders and the three
 * cursor mappings all list the same thirteen columns in one fixed order, so any column change must
 * be made in every one of them.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BulletTaskLinkDao_Impl implements BulletTaskLinkDao {
  // The single database all adapters and statements below are bound to; every method opens and
  // closes its transactions on it.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE; used only by insertAll.
  private final EntityInsertionAdapter<Bullet_task_link> __insertionAdapterOfBullet_task_link;

  // Rewrites whole rows matched by id; used only by updateAll.
  private final EntityDeletionOrUpdateAdapter<Bullet_task_link> __updateAdapterOfBullet_task_link;

  // Compiled once and reused across updateSort calls; acquire hands out the statement and release
  // returns it, so each call must release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSort;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuit;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsFinish;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBulletId;

  // Inserts a row and, when the id already exists, updates it in place instead; used only by
  // upsertBulletTaskLink.
  private final EntityUpsertionAdapter<Bullet_task_link> __upsertionAdapterOfBullet_task_link;

  // Builds every adapter and shared statement up front; none of them compiles SQL until first
  // used.
  public BulletTaskLinkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBullet_task_link = new EntityInsertionAdapter<Bullet_task_link>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row whose id already exists is deleted and replaced by the new one
        // rather than raising a conflict.
        return "INSERT OR REPLACE INTO `Bullet_task_link` (`id`,`bullet_id`,`is_finish`,`task_name`,`add_time`,`sort`,`type`,`finish_time`,`link_bullet_id`,`link_bullet_name`,`sync_status`,`is_important`,`is_quit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Bullet_task_link entity) {
        // Parameter indexes follow the column list in the INSERT text, from id at 1 to is_quit at
        // 13; changing one without the other shifts every later value into the wrong column.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getBullet_id());
        // Flag-like values come out of the entity as small integers and are widened to long for
        // binding; the cursor mappings read them back with getShort.
        statement.bindLong(3, entity.is_finish());
        statement.bindString(4, entity.getTask_name());
        statement.bindLong(5, entity.getAdd_time());
        statement.bindLong(6, entity.getSort());
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getFinish_time());
        statement.bindString(9, entity.getLink_bullet_id());
        statement.bindString(10, entity.getLink_bullet_name());
        statement.bindLong(11, entity.getSync_status());
        statement.bindLong(12, entity.is_important());
        statement.bindLong(13, entity.is_quit());
      }
    };
    this.__updateAdapterOfBullet_task_link = new EntityDeletionOrUpdateAdapter<Bullet_task_link>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an error instead of
        // silently skipping the row.
        return "UPDATE OR ABORT `Bullet_task_link` SET `id` = ?,`bullet_id` = ?,`is_finish` = ?,`task_name` = ?,`add_time` = ?,`sort` = ?,`type` = ?,`finish_time` = ?,`link_bullet_id` = ?,`link_bullet_name` = ?,`sync_status` = ?,`is_important` = ?,`is_quit` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Bullet_task_link entity) {
        // Indexes 1 to 13 fill the SET list in the same order as the insert binder above.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getBullet_id());
        statement.bindLong(3, entity.is_finish());
        statement.bindString(4, entity.getTask_name());
        statement.bindLong(5, entity.getAdd_time());
        statement.bindLong(6, entity.getSort());
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getFinish_time());
        statement.bindString(9, entity.getLink_bullet_id());
        statement.bindString(10, entity.getLink_bullet_name());
        statement.bindLong(11, entity.getSync_status());
        statement.bindLong(12, entity.is_important());
        statement.bindLong(13, entity.is_quit());
        // The fourteenth parameter is the WHERE id, so the row is found by the entity's own id and
        // its id column is rewritten with the same value.
        statement.bindString(14, entity.getId());
      }
    };
    // Changes only the sort column of one row; the id placeholder comes second, matching the bind
    // order in updateSort.
    this.__preparedStmtOfUpdateSort = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Bullet_task_link SET `sort` = ? WHERE id = ?";
        return _query;
      }
    };
    // Changes only the is_quit column of one row.
    this.__preparedStmtOfUpdateQuit = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Bullet_task_link SET `is_quit` = ? WHERE id = ?";
        return _query;
      }
    };
    // Sets the finish flag and its time together in one statement, so a row never holds one
    // without the other being written.
    this.__preparedStmtOfUpdateIsFinish = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The leading newline and indentation are whitespace inside the SQL text and do not affect
        // the statement.
        final String _query = "\n"
                + "        UPDATE Bullet_task_link \n"
                + "        SET is_finish = ?, finish_time = ? \n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    // Deletes the single row with the given primary id.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Bullet_task_link WHERE id = ?";
        return _query;
      }
    };
    // Deletes every link row that belongs to one bullet, however many there are.
    this.__preparedStmtOfDeleteByBulletId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Bullet_task_link WHERE bullet_id = ?";
        return _query;
      }
    };
    // The upsert adapter first tries the plain insert below and, when it fails on a unique-key
    // conflict, runs the update adapter for the same entity.
    this.__upsertionAdapterOfBullet_task_link = new EntityUpsertionAdapter<Bullet_task_link>(new EntityInsertionAdapter<Bullet_task_link>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause here on purpose: the insert must fail on an existing id so the
        // fallback update can run, which keeps the existing row instead of deleting and
        // re-inserting it as insertAll does.
        return "INSERT INTO `Bullet_task_link` (`id`,`bullet_id`,`is_finish`,`task_name`,`add_time`,`sort`,`type`,`finish_time`,`link_bullet_id`,`link_bullet_name`,`sync_status`,`is_important`,`is_quit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Bullet_task_link entity) {
        // Same thirteen-column order as the other insert binder.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getBullet_id());
        statement.bindLong(3, entity.is_finish());
        statement.bindString(4, entity.getTask_name());
        statement.bindLong(5, entity.getAdd_time());
        statement.bindLong(6, entity.getSort());
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getFinish_time());
        statement.bindString(9, entity.getLink_bullet_id());
        statement.bindString(10, entity.getLink_bullet_name());
        statement.bindLong(11, entity.getSync_status());
        statement.bindLong(12, entity.is_important());
        statement.bindLong(13, entity.is_quit());
      }
    }, new EntityDeletionOrUpdateAdapter<Bullet_task_link>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Plain UPDATE used as the fallback; it matches by id, which the insert just showed to
        // exist.
        return "UPDATE `Bullet_task_link` SET `id` = ?,`bullet_id` = ?,`is_finish` = ?,`task_name` = ?,`add_time` = ?,`sort` = ?,`type` = ?,`finish_time` = ?,`link_bullet_id` = ?,`link_bullet_name` = ?,`sync_status` = ?,`is_important` = ?,`is_quit` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Bullet_task_link entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getBullet_id());
        statement.bindLong(3, entity.is_finish());
        statement.bindString(4, entity.getTask_name());
        statement.bindLong(5, entity.getAdd_time());
        statement.bindLong(6, entity.getSort());
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getFinish_time());
        statement.bindString(9, entity.getLink_bullet_id());
        statement.bindString(10, entity.getLink_bullet_name());
        statement.bindLong(11, entity.getSync_status());
        statement.bindLong(12, entity.is_important());
        statement.bindLong(13, entity.is_quit());
        // Index 14 is the WHERE id, as in the standalone update adapter.
        statement.bindString(14, entity.getId());
      }
    });
  }

  // Inserts the whole list atomically: if any row fails, nothing from the batch is kept.
  @Override
  public Object insertAll(final List<Bullet_task_link> items,
      final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run the callable on Room's transaction executor, so
    // writes from this class do not interleave with each other.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only after every insert succeeds; an exception skips
        // it and endTransaction then rolls the batch back.
        __db.beginTransaction();
        try {
          // An empty list loops zero times and commits an empty transaction.
          __insertionAdapterOfBullet_task_link.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each item by its id in one transaction; items whose id matches no row change nothing
  // and raise no error.
  @Override
  public Object updateAll(final List<Bullet_task_link> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple returns how many rows changed, but this method discards that count and
          // completes with Unit.
          __updateAdapterOfBullet_task_link.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets the sort value of one row; an unknown id leaves the table unchanged and still completes
  // normally.
  @Override
  public Object updateSort(final String id, final short sort,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts; the outer finally returns it to
        // the shared pool even if beginTransaction or the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSort.acquire();
        int _argIndex = 1;
        // A short sort value widens to long; index 1 is the SET value and index 2 the WHERE id, as
        // in the shared statement's SQL.
        _stmt.bindLong(_argIndex, sort);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports the affected row count, which this method ignores.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSort.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets is_quit on one row by id, following the same acquire, bind, transact, release order as
  // updateSort.
  @Override
  public Object updateQuit(final String id, final int isQuit,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuit.acquire();
        int _argIndex = 1;
        // The int argument is widened to long for the first placeholder.
        _stmt.bindLong(_argIndex, isQuit);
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
          __preparedStmtOfUpdateQuit.release(_stmt);
        }
      }
    }, $completion);
  }

  // The method's argument order, isFinish then finishTime then id, matches the placeholder order
  // in the shared statement, so binding is positional from 1 to 3.
  @Override
  public Object updateIsFinish(final short isFinish, final long finishTime, final String id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsFinish.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isFinish);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, finishTime);
        _argIndex = 3;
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
          __preparedStmtOfUpdateIsFinish.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes one row by primary id; deleting an id that does not exist affects zero rows and
  // completes normally.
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

  // Removes all links of one bullet and completes with how many rows were deleted.
  @Override
  public Object deleteByBulletId(final String bulletId,
      final Continuation<? super Integer> $completion) {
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
            // The affected-row count becomes the result, for example 3 when three links shared the
            // bullet id, or 0 when none did.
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

  // Writes one link whether or not its id already exists, in a single transaction so the insert
  // attempt and its fallback update commit or roll back together.
  @Override
  public Object upsertBulletTaskLink(final Bullet_task_link bulletTaskLink,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfBullet_task_link.upsert(bulletTaskLink);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits the bullet's links, re-querying and emitting a fresh list each time any write touches
  // the Bullet_task_link table.
  @Override
  public Flow<List<Bullet_task_link>> getListByBulletId(final String bullet_id) {
    // Rows are ordered by sort descending, then by add_time ascending to break ties; for example
    // sort 2 comes before sort 1, and two rows with sort 1 appear oldest first.
    final String _sql = "\n"
            + "        SELECT * FROM Bullet_task_link\n"
            + "        WHERE bullet_id = ?\n"
            + "        ORDER BY sort DESC, add_time ASC\n"
            + "    ";
    // The statement is acquired and bound once here and reused for every re-query the Flow
    // performs, which is why it is released only in finalize below instead of after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bullet_id);
    // The table-name array is what the Flow observes; a change to any other table does not trigger
    // a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_task_link"}, new Callable<List<Bullet_task_link>>() {
      @Override
      @NonNull
      public List<Bullet_task_link> call() throws Exception {
        // Runs the bound statement without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name keeps SELECT * working if the table's column order changes,
          // and throws at once if a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
          final int _cursorIndexOfLinkBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "link_bullet_id");
          final int _cursorIndexOfLinkBulletName = CursorUtil.getColumnIndexOrThrow(_cursor, "link_bullet_name");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
          final int _cursorIndexOfIsQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quit");
          // Presizing to the row count avoids growing the list while copying rows.
          final List<Bullet_task_link> _result = new ArrayList<Bullet_task_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bullet_task_link _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final short _tmpIs_finish;
            _tmpIs_finish = _cursor.getShort(_cursorIndexOfIsFinish);
            final String _tmpTask_name;
            _tmpTask_name = _cursor.getString(_cursorIndexOfTaskName);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpSort;
            _tmpSort = _cursor.getShort(_cursorIndexOfSort);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final long _tmpFinish_time;
            _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
            final String _tmpLink_bullet_id;
            _tmpLink_bullet_id = _cursor.getString(_cursorIndexOfLinkBulletId);
            final String _tmpLink_bullet_name;
            _tmpLink_bullet_name = _cursor.getString(_cursorIndexOfLinkBulletName);
            final short _tmpSync_status;
            _tmpSync_status = _cursor.getShort(_cursorIndexOfSyncStatus);
            final short _tmpIs_important;
            _tmpIs_important = _cursor.getShort(_cursorIndexOfIsImportant);
            final short _tmpIs_quit;
            _tmpIs_quit = _cursor.getShort(_cursorIndexOfIsQuit);
            // Arguments must follow the entity constructor's parameter order, which matches the
            // column order used by the binders above.
            _item = new Bullet_task_link(_tmpId,_tmpBullet_id,_tmpIs_finish,_tmpTask_name,_tmpAdd_time,_tmpSort,_tmpType,_tmpFinish_time,_tmpLink_bullet_id,_tmpLink_bullet_name,_tmpSync_status,_tmpIs_important,_tmpIs_quit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays alive for the next emission.
          _cursor.close();
        }
      }

      // Releases the shared query only when the callable itself is garbage-collected, since the
      // Flow may call it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the same ordered list as getListByBulletId once, as a suspending result instead of a
  // stream.
  @Override
  public Object getListByBulletIdNoFlow(final String bullet_id,
      final Continuation<? super List<Bullet_task_link>> $completion) {
    final String _sql = "\n"
            + "        SELECT * FROM Bullet_task_link\n"
            + "        WHERE bullet_id = ?\n"
            + "        ORDER BY sort DESC, add_time ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bullet_id);
    // The cancellation signal lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_task_link>>() {
      @Override
      @NonNull
      public List<Bullet_task_link> call() throws Exception {
        // Same per-row mapping as the Flow version; both must be kept in step when columns change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
          final int _cursorIndexOfLinkBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "link_bullet_id");
          final int _cursorIndexOfLinkBulletName = CursorUtil.getColumnIndexOrThrow(_cursor, "link_bullet_name");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
          final int _cursorIndexOfIsQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quit");
          final List<Bullet_task_link> _result = new ArrayList<Bullet_task_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bullet_task_link _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final short _tmpIs_finish;
            _tmpIs_finish = _cursor.getShort(_cursorIndexOfIsFinish);
            final String _tmpTask_name;
            _tmpTask_name = _cursor.getString(_cursorIndexOfTaskName);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpSort;
            _tmpSort = _cursor.getShort(_cursorIndexOfSort);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final long _tmpFinish_time;
            _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
            final String _tmpLink_bullet_id;
            _tmpLink_bullet_id = _cursor.getString(_cursorIndexOfLinkBulletId);
            final String _tmpLink_bullet_name;
            _tmpLink_bullet_name = _cursor.getString(_cursorIndexOfLinkBulletName);
            final short _tmpSync_status;
            _tmpSync_status = _cursor.getShort(_cursorIndexOfSyncStatus);
            final short _tmpIs_important;
            _tmpIs_important = _cursor.getShort(_cursorIndexOfIsImportant);
            final short _tmpIs_quit;
            _tmpIs_quit = _cursor.getShort(_cursorIndexOfIsQuit);
            _item = new Bullet_task_link(_tmpId,_tmpBullet_id,_tmpIs_finish,_tmpTask_name,_tmpAdd_time,_tmpSort,_tmpType,_tmpFinish_time,_tmpLink_bullet_id,_tmpLink_bullet_name,_tmpSync_status,_tmpIs_important,_tmpIs_quit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs exactly once, so the statement is released right after the cursor
          // instead of in finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Streams every link of one bullet, re-emitting on any change to the Bullet_task_link table.
  @Override
  public Flow<List<Bullet_task_link>> getTasksByBulletId(final String bulletId) {
    // With no ORDER BY, row order is whatever SQLite returns and may differ from
    // getListByBulletId.
    final String _sql = "SELECT * FROM Bullet_task_link WHERE bullet_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bulletId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_task_link"}, new Callable<List<Bullet_task_link>>() {
      @Override
      @NonNull
      public List<Bullet_task_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup and row mapping are identical to the other two reads.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
          final int _cursorIndexOfLinkBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "link_bullet_id");
          final int _cursorIndexOfLinkBulletName = CursorUtil.getColumnIndexOrThrow(_cursor, "link_bullet_name");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
          final int _cursorIndexOfIsQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quit");
          final List<Bullet_task_link> _result = new ArrayList<Bullet_task_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bullet_task_link _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final short _tmpIs_finish;
            _tmpIs_finish = _cursor.getShort(_cursorIndexOfIsFinish);
            final String _tmpTask_name;
            _tmpTask_name = _cursor.getString(_cursorIndexOfTaskName);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpSort;
            _tmpSort = _cursor.getShort(_cursorIndexOfSort);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final long _tmpFinish_time;
            _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
            final String _tmpLink_bullet_id;
            _tmpLink_bullet_id = _cursor.getString(_cursorIndexOfLinkBulletId);
            final String _tmpLink_bullet_name;
            _tmpLink_bullet_name = _cursor.getString(_cursorIndexOfLinkBulletName);
            final short _tmpSync_status;
            _tmpSync_status = _cursor.getShort(_cursorIndexOfSyncStatus);
            final short _tmpIs_important;
            _tmpIs_important = _cursor.getShort(_cursorIndexOfIsImportant);
            final short _tmpIs_quit;
            _tmpIs_quit = _cursor.getShort(_cursorIndexOfIsQuit);
            _item = new Bullet_task_link(_tmpId,_tmpBullet_id,_tmpIs_finish,_tmpTask_name,_tmpAdd_time,_tmpSort,_tmpType,_tmpFinish_time,_tmpLink_bullet_id,_tmpLink_bullet_name,_tmpSync_status,_tmpIs_important,_tmpIs_quit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in getListByBulletId, the cursor closes after each run while the statement lives
          // until finalize.
          _cursor.close();
        }
      }

      // Releases the statement once the Flow no longer holds this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs a caller-built query inside a write transaction and returns the integer in the first
  // column of its first result row.
  @Override
  public Object updateSortBatch(final SupportSQLiteQuery query,
      final Continuation<? super Integer> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag places this on the transaction executor like the other writes, so it does not
    // interleave with them.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The query runs inside an explicit transaction, so whatever it changes commits only if
        // the cursor is read without an exception.
        __db.beginTransaction();
        try {
          // The caller's query is executed as a read through a cursor; the query itself decides
          // what value, if any, its first row holds.
          final Cursor _cursor = DBUtil.query(__db, query, false, null);
          try {
            final Integer _result;
            // A query that yields no row returns 0 instead of reading past the end of the cursor.
            if (_cursor.moveToFirst()) {
              final int _tmp;
              // Only column 0 of the first row is read; any further rows or columns are ignored.
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            // Committed before returning, after the value has been read from the cursor.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // No type converters are needed because every column maps directly to a String, short or long.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
