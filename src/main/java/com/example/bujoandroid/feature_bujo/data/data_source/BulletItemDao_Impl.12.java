package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed implementation of BulletItemDao. Each query returns a Flow that re-runs the SELECT
 * and emits a fresh list whenever the Bullet_item table is invalidated.
 */
public final class BulletItemDao_Impl implements BulletItemDao {
  private final RoomDatabase __db;

  @Override
  public Flow<List<Bullet_item>> getWeekGridListDesc(final Long startTime, final Long endTime) {
    // The range is half-open, [startTime, endTime), so adjacent periods that share a boundary
    // never return the same row twice. For example, 100..200 and 200..300 split a row at 200 into
    // the second list only. If either bound is null, NULL is bound, the SQL comparison is never
    // true, and every emission is an empty list. `order` is back-quoted because ORDER is an SQL
    // keyword, and removing the quotes breaks the statement. Rows with the larger is_top_new come
    // first. Ties then go newest action_time first, then lowest `order`.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type IN (1, 2)\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "        ";
    // The statement is acquired and bound once per call and reused by every re-query of the
    // returned Flow. That is why it is bound here, outside the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite placeholder indexes start at 1, and the first ? is the lower bound.
    int _argIndex = 1;
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startTime);
    }
    _argIndex = 2;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endTime);
    }
    // Passing false means the query is not wrapped in a transaction. The table array names what
    // the Flow watches, so a query that also reads another table must list it here or its changes
    // will not re-emit.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_item"}, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
        // The cursor is not copied into memory. Mapping reads it directly and must finish before
        // the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. A renamed or
          // dropped column throws here, before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDescNs = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ns");
          final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
          final int _cursorIndexOfBelongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_time");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "action_time");
          final int _cursorIndexOfBulletItemFatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_item_father_id");
          final int _cursorIndexOfBulletItemFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_item_father_name");
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
          final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
          final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
          final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
          final int _cursorIndexOfUseTimeSonAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time_son_add");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfProgressSonAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_son_add");
          final int _cursorIndexOfProgressWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_weight");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfMigraBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "migra_bullet_id");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
          final int _cursorIndexOfIsTopNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_new");
          final int _cursorIndexOfIsLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_loop");
          final int _cursorIndexOfLoopId = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_id");
          final int _cursorIndexOfIsLoopSon = CursorUtil.getColumnIndexOrThrow(_cursor, "is_loop_son");
          final int _cursorIndexOfIsQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quit");
          // Presizing to the row count avoids regrowth. An empty result gives an empty list, never
          // null.
          final List<Bullet_item> _result = new ArrayList<Bullet_item>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Bullet_item _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            // Only desc, desc_ns, bullet_item_father_id, bullet_item_father_name and collection_id
            // are checked for NULL before reading. Every other column is read as-is.
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpDesc_ns;
            if (_cursor.isNull(_cursorIndexOfDescNs)) {
              _tmpDesc_ns = null;
            } else {
              _tmpDesc_ns = _cursor.getString(_cursorIndexOfDescNs);
            }
            final short _tmpTime_type;
            _tmpTime_type = _cursor.getShort(_cursorIndexOfTimeType);
            final long _tmpBelong_time;
            _tmpBelong_time = _cursor.getLong(_cursorIndexOfBelongTime);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final long _tmpAction_time;
            _tmpAction_time = _cursor.getLong(_cursorIndexOfActionTime);
            final String _tmpBullet_item_father_id;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpBullet_item_father_id = null;
            } else {
              _tmpBullet_item_father_id = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            final String _tmpBullet_item_father_name;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherName)) {
              _tmpBullet_item_father_name = null;
            } else {
              _tmpBullet_item_father_name = _cursor.getString(_cursorIndexOfBulletItemFatherName);
            }
            final String _tmpCollection_id;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollection_id = null;
            } else {
              _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
            }
            final boolean _tmpIs_important;
            final int _tmp;
            // Flags are stored as integers, and any non-zero value maps to true. For example, 0
            // gives false while 1 or 2 give true.
            _tmp = _cursor.getInt(_cursorIndexOfIsImportant);
            _tmpIs_important = _tmp != 0;
            final boolean _tmpIs_archived;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIs_archived = _tmp_1 != 0;
            final boolean _tmpIs_finish;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFinish);
            _tmpIs_finish = _tmp_2 != 0;
            final long _tmpFinish_time;
            _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
            final long _tmpUse_time;
            _tmpUse_time = _cursor.getLong(_cursorIndexOfUseTime);
            final long _tmpUse_time_son_add;
            _tmpUse_time_son_add = _cursor.getLong(_cursorIndexOfUseTimeSonAdd);
            final double _tmpProgress;
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            final double _tmpProgress_son_add;
            _tmpProgress_son_add = _cursor.getDouble(_cursorIndexOfProgressSonAdd);
            final short _tmpProgress_weight;
            _tmpProgress_weight = _cursor.getShort(_cursorIndexOfProgressWeight);
            final short _tmpOrder;
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            final String _tmpMigra_bullet_id;
            _tmpMigra_bullet_id = _cursor.getString(_cursorIndexOfMigraBulletId);
            final boolean _tmpIs_top;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIs_top = _tmp_3 != 0;
            // is_top_new stays a short rather than a boolean because the ORDER BY ranks it by
            // value. Collapsing it to a flag would lose that ordering.
            final short _tmpIs_top_new;
            _tmpIs_top_new = _cursor.getShort(_cursorIndexOfIsTopNew);
            final boolean _tmpIs_loop;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoop);
            _tmpIs_loop = _tmp_4 != 0;
            final String _tmpLoop_id;
            _tmpLoop_id = _cursor.getString(_cursorIndexOfLoopId);
            final short _tmpIs_loop_son;
            _tmpIs_loop_son = _cursor.getShort(_cursorIndexOfIsLoopSon);
            final short _tmpIs_quit;
            _tmpIs_quit = _cursor.getShort(_cursorIndexOfIsQuit);
            // The arguments are positional and must follow the Bullet_item constructor's parameter
            // order exactly. Many neighbours share a type (short, long, String), so a swap still
            // compiles but silently moves data between fields.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTime_type,_tmpBelong_time,_tmpAdd_time,_tmpAction_time,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, so a failed emission does not leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when this Callable is finalized, once the Flow can
        // no longer re-query. Releasing it after a single run would break later emissions.
        _statement.release();
      }
    });
  }

  /**
   * Year-grid counterpart of getWeekGridListDesc. The null handling, statement lifetime and row
   * mapping are the same, and only the filter and sort differ.
   */
  @Override
  public Flow<List<Bullet_item>> getYearGridListAsc(final Long startTime, final Long endTime) {
    // Only rows whose time_type is 3 or 4 match, within the same half-open [startTime, endTime)
    // range. Pinned rows (higher is_top_new) still lead. Ties then go oldest action_time first and
    // highest `order` first, the reverse of the week query.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type IN (3, 4)\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n"
            + "        ";
    // The statement is bound here once and shared by every re-run of the Flow. It is released only
    // in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startTime);
    }
    _argIndex = 2;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endTime);
    }
    // Passing false means no transaction. The Flow re-emits on any write to Bullet_item, including
    // rows outside the requested range.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_item"}, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column throws here. The mapping that follows must stay in step with the week
          // query and with the Bullet_item constructor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDescNs = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ns");
          final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
          final int _cursorIndexOfBelongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_time");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "action_time");
          final int _cursorIndexOfBulletItemFatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_item_father_id");
          final int _cursorIndexOfBulletItemFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_item_father_name");
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
          final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
          final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
          final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
          final int _cursorIndexOfUseTimeSonAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time_son_add");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfProgressSonAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_son_add");
          final int _cursorIndexOfProgressWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_weight");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfMigraBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "migra_bullet_id");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
          final int _cursorIndexOfIsTopNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_new");
          final int _cursorIndexOfIsLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_loop");
          final int _cursorIndexOfLoopId = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_id");
          final int _cursorIndexOfIsLoopSon = CursorUtil.getColumnIndexOrThrow(_cursor, "is_loop_son");
          final int _cursorIndexOfIsQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quit");
          final List<Bullet_item> _result = new ArrayList<Bullet_item>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Bullet_item _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            // Only the description, father id and name, and collection id columns are
            // NULL-checked. All other columns are read directly.
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpDesc_ns;
            if (_cursor.isNull(_cursorIndexOfDescNs)) {
              _tmpDesc_ns = null;
            } else {
              _tmpDesc_ns = _cursor.getString(_cursorIndexOfDescNs);
            }
            final short _tmpTime_type;
            _tmpTime_type = _cursor.getShort(_cursorIndexOfTimeType);
            final long _tmpBelong_time;
            _tmpBelong_time = _cursor.getLong(_cursorIndexOfBelongTime);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final long _tmpAction_time;
            _tmpAction_time = _cursor.getLong(_cursorIndexOfActionTime);
            final String _tmpBullet_item_father_id;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpBullet_item_father_id = null;
            } else {
              _tmpBullet_item_father_id = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            final String _tmpBullet_item_father_name;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherName)) {
              _tmpBullet_item_father_name = null;
            } else {
              _tmpBullet_item_father_name = _cursor.getString(_cursorIndexOfBulletItemFatherName);
            }
            final String _tmpCollection_id;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollection_id = null;
            } else {
              _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
            }
            final boolean _tmpIs_important;
            final int _tmp;
            // Any non-zero integer becomes true, for example 1 or 2, and 0 becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfIsImportant);
            _tmpIs_important = _tmp != 0;
            final boolean _tmpIs_archived;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIs_archived = _tmp_1 != 0;
            final boolean _tmpIs_finish;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFinish);
            _tmpIs_finish = _tmp_2 != 0;
            final long _tmpFinish_time;
            _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
            final long _tmpUse_time;
            _tmpUse_time = _cursor.getLong(_cursorIndexOfUseTime);
            final long _tmpUse_time_son_add;
            _tmpUse_time_son_add = _cursor.getLong(_cursorIndexOfUseTimeSonAdd);
            final double _tmpProgress;
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            final double _tmpProgress_son_add;
            _tmpProgress_son_add = _cursor.getDouble(_cursorIndexOfProgressSonAdd);
            final short _tmpProgress_weight;
            _tmpProgress_weight = _cursor.getShort(_cursorIndexOfProgressWeight);
            final short _tmpOrder;
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            final String _tmpMigra_bullet_id;
            _tmpMigra_bullet_id = _cursor.getString(_cursorIndexOfMigraBulletId);
            final boolean _tmpIs_top;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIs_top = _tmp_3 != 0;
            final short _tmpIs_top_new;
            // is_top_new is kept as a short because the ORDER BY ranks it by value, not just set
            // or unset.
            _tmpIs_top_new = _cursor.getShort(_cursorIndexOfIsTopNew);
            final boolean _tmpIs_loop;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoop);
            _tmpIs_loop = _tmp_4 != 0;
            final String _tmpLoop_id;
            _tmpLoop_id = _cursor.getString(_cursorIndexOfLoopId);
            final short _tmpIs_loop_son;
            _tmpIs_loop_son = _cursor.getShort(_cursorIndexOfIsLoopSon);
            final short _tmpIs_quit;
            _tmpIs_quit = _cursor.getShort(_cursorIndexOfIsQuit);
            // The arguments must match the Bullet_item constructor's order exactly. Because many
            // adjacent parameters share a type, a transposition still compiles.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTime_type,_tmpBelong_time,_tmpAdd_time,_tmpAction_time,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally keeps the cursor from leaking when a row fails to map.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The release is tied to finalization because the same bound statement serves every
        // re-query of this Flow.
        _statement.release();
      }
    });
  }

}
