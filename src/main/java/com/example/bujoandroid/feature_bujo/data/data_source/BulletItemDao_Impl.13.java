package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of BulletItemDao. These queries read bullet items by year grid,
 * count them by type, and page them by type, mapping each cursor row into a Bullet_item.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BulletItemDao_Impl implements BulletItemDao {
  private final RoomDatabase __db;

  // Emits the items with time_type 3 or 4 whose belong_time lies in the half-open range
  // [startTime, endTime). Rows with a higher is_top_new come first, then newer action_time, then
  // ascending `order`.
  @Override
  public Flow<List<Bullet_item>> getYearGridListDesc(final Long startTime, final Long endTime) {
    // `order` is quoted because ORDER is an SQL keyword. Without the quotes this ORDER BY clause
    // fails to parse.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type IN (3, 4)\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "        ";
    // The argument count, 2, must match the number of "?" placeholders in the SQL. Binding indices
    // are 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // In SQL a NULL bound here compares as unknown against every belong_time, so a null startTime
    // or endTime yields an empty list.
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
    // The Flow reruns this Callable each time the Bullet_item table is invalidated, emitting a
    // fresh list. The same bound statement is reused for every run, so it must not be released
    // after a single query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_item"}, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
        // Column indices are looked up once per cursor, not once per row. getColumnIndexOrThrow
        // fails the whole query if the table lacks any of these columns, so renaming a column here
        // requires renaming it in the schema too.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // The capacity comes from the row count so the list does not grow while rows are added.
          final List<Bullet_item> _result = new ArrayList<Bullet_item>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bullet_item _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            // Only desc, desc_ns, bullet_item_father_id, bullet_item_father_name and collection_id
            // are checked for NULL before they are read. The other columns are read directly.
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
            final short _tmpTimeType;
            _tmpTimeType = _cursor.getShort(_cursorIndexOfTimeType);
            final long _tmpBelongTime;
            _tmpBelongTime = _cursor.getLong(_cursorIndexOfBelongTime);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final long _tmpActionTime;
            _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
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
            final String _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // Flags are stored as integers, and any non-zero value maps to true. For example, a
            // stored 2 reads as true.
            final boolean _tmpIsImportant;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsImportant);
            _tmpIsImportant = _tmp != 0;
            final boolean _tmpIsArchived;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_1 != 0;
            final boolean _tmpIsFinish;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFinish);
            _tmpIsFinish = _tmp_2 != 0;
            final long _tmpFinishTime;
            _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
            final long _tmpUseTime;
            _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
            final long _tmpUseTimeSonAdd;
            _tmpUseTimeSonAdd = _cursor.getLong(_cursorIndexOfUseTimeSonAdd);
            final double _tmpProgress;
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            final double _tmpProgressSonAdd;
            _tmpProgressSonAdd = _cursor.getDouble(_cursorIndexOfProgressSonAdd);
            final short _tmpProgressWeight;
            _tmpProgressWeight = _cursor.getShort(_cursorIndexOfProgressWeight);
            final short _tmpOrder;
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            final String _tmpMigra_bullet_id;
            _tmpMigra_bullet_id = _cursor.getString(_cursorIndexOfMigraBulletId);
            final boolean _tmpIsTop;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp_3 != 0;
            // is_top_new is kept as a short rather than a boolean, so the DESC sort in the SQL
            // ranks by its numeric value and not just on or off. Columns read with getShort need
            // values that fit in 16 bits.
            final short _tmpIsTop_new;
            _tmpIsTop_new = _cursor.getShort(_cursorIndexOfIsTopNew);
            final boolean _tmpIsLoop;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoop);
            _tmpIsLoop = _tmp_4 != 0;
            final String _tmpLoopId;
            _tmpLoopId = _cursor.getString(_cursorIndexOfLoopId);
            final short _tmpIsLoopSon;
            _tmpIsLoopSon = _cursor.getShort(_cursorIndexOfIsLoopSon);
            final short _tmpIsQuit;
            _tmpIsQuit = _cursor.getShort(_cursorIndexOfIsQuit);
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigra_bullet_id,_tmpIsTop,_tmpIsTop_new,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only once this Callable is garbage-collected,
      // because the Flow may still run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits a fresh count whenever Bullet_item changes. Loop children (is_loop_son other than 0) and
  // rows with a non-empty migra_bullet_id are excluded, so this count matches the rows that the
  // paging query can return for the same type.
  @Override
  public Flow<Integer> getCountByType(final int type) {
    final String _sql = "\n"
            + "        SELECT COUNT(*) FROM Bullet_item\n"
            + "        WHERE type = ?\n"
            + "        AND (migra_bullet_id = '')\n"
            + "        AND is_loop_son = 0\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_item"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row even when nothing matches, so the 0 fallback is reached only
          // if the cursor is empty.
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

  // Pages unmigrated, non-child items of one type that fall in the half-open belong_time range
  // [startTime, endTime). Within equal is_top_new, older action_time comes first, which is the
  // reverse of the grid query.
  @Override
  public PagingSource<Integer, Bullet_item> getTypeListPagingAsc(final boolean isFinish,
      final int type, final int timeType, final Long startTime, final Long endTime) {
    // The two guards let one statement serve several filters. When timeType is -1, the first test
    // is true and every time_type passes. When isFinish is true, 1 = 1 holds and finished and
    // unfinished rows both pass. When isFinish is false, 0 = 1 fails, so only rows with is_finish
    // = 0 remain. Rows whose migra_bullet_id is NULL fail the = '' test, just as rows with any
    // non-empty value do.
    final String _sql = "\n"
            + "        SELECT * FROM Bullet_item\n"
            + "        WHERE (? = -1 OR time_type = ?)\n"
            + "        AND type = ?\n"
            + "        AND (? = 1 OR is_finish = ?)\n"
            + "        AND belong_time >= ?\n"
            + "        AND belong_time < ?\n"
            + "        AND (migra_bullet_id = '')\n"
            + "        AND is_loop_son = 0\n"
            + "        ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n"
            + "    ";
    // There are seven placeholders because timeType and isFinish are each bound twice. Each of
    // them fills one guard test and one column comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    // The timeType placeholder appears twice in the SQL, so it is bound at index 1 for the -1
    // check and again at index 2 for the column match. Reordering the WHERE clause means
    // renumbering every binding after it.
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    // isFinish is bound once for the "? = 1" switch and once for the is_finish comparison, both as
    // 1 or 0.
    final int _tmp;
    _tmp = isFinish ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    final int _tmp_1;
    _tmp_1 = isFinish ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 6;
    // A NULL bound here makes "belong_time >= NULL" unknown in SQL, so a null startTime or endTime
    // produces an empty result rather than an open range.
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startTime);
    }
    _argIndex = 7;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endTime);
    }
    // The paging source adds LIMIT and OFFSET to this statement for each page and watches the
    // Bullet_item table for changes. The ORDER BY above therefore decides which rows land on which
    // page, and changing it moves rows between pages.
    return new LimitOffsetPagingSource<Bullet_item>(_statement, __db, "Bullet_item") {
      @Override
      protected List<Bullet_item> convertRows(final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
        final int _cursorIndexOfDescNs = CursorUtil.getColumnIndexOrThrow(cursor, "desc_ns");
        final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(cursor, "time_type");
        final int _cursorIndexOfBelongTime = CursorUtil.getColumnIndexOrThrow(cursor, "belong_time");
        final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(cursor, "add_time");
        final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(cursor, "action_time");
        final int _cursorIndexOfBulletItemFatherId = CursorUtil.getColumnIndexOrThrow(cursor, "bullet_item_father_id");
        final int _cursorIndexOfBulletItemFatherName = CursorUtil.getColumnIndexOrThrow(cursor, "bullet_item_father_name");
        final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(cursor, "collection_id");
        final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(cursor, "is_important");
        final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(cursor, "is_archived");
        final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(cursor, "is_finish");
        final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(cursor, "finish_time");
        final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(cursor, "use_time");
        final int _cursorIndexOfUseTimeSonAdd = CursorUtil.getColumnIndexOrThrow(cursor, "use_time_son_add");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
        final int _cursorIndexOfProgressSonAdd = CursorUtil.getColumnIndexOrThrow(cursor, "progress_son_add");
        final int _cursorIndexOfProgressWeight = CursorUtil.getColumnIndexOrThrow(cursor, "progress_weight");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
        final int _cursorIndexOfMigraBulletId = CursorUtil.getColumnIndexOrThrow(cursor, "migra_bullet_id");
        final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(cursor, "is_top");
        final int _cursorIndexOfIsTopNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_top_new");
        final int _cursorIndexOfIsLoop = CursorUtil.getColumnIndexOrThrow(cursor, "is_loop");
        final int _cursorIndexOfLoopId = CursorUtil.getColumnIndexOrThrow(cursor, "loop_id");
        final int _cursorIndexOfIsLoopSon = CursorUtil.getColumnIndexOrThrow(cursor, "is_loop_son");
        final int _cursorIndexOfIsQuit = CursorUtil.getColumnIndexOrThrow(cursor, "is_quit");
        final List<Bullet_item> _result = new ArrayList<Bullet_item>(cursor.getCount());
        // This mapping repeats the grid query's row mapping field for field. Both must follow the
        // same constructor argument order of Bullet_item.
        while (cursor.moveToNext()) {
          final Bullet_item _item;
          final String _tmpId;
          _tmpId = cursor.getString(_cursorIndexOfId);
          final short _tmpType;
          _tmpType = cursor.getShort(_cursorIndexOfType);
          final String _tmpTitle;
          _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          final String _tmpDesc;
          if (cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = cursor.getString(_cursorIndexOfDesc);
          }
          final String _tmpDesc_ns;
          if (cursor.isNull(_cursorIndexOfDescNs)) {
            _tmpDesc_ns = null;
          } else {
            _tmpDesc_ns = cursor.getString(_cursorIndexOfDescNs);
          }
          final short _tmpTimeType;
          _tmpTimeType = cursor.getShort(_cursorIndexOfTimeType);
          final long _tmpBelongTime;
          _tmpBelongTime = cursor.getLong(_cursorIndexOfBelongTime);
          final long _tmpAddTime;
          _tmpAddTime = cursor.getLong(_cursorIndexOfAddTime);
          final long _tmpActionTime;
          _tmpActionTime = cursor.getLong(_cursorIndexOfActionTime);
          final String _tmpBullet_item_father_id;
          if (cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
            _tmpBullet_item_father_id = null;
          } else {
            _tmpBullet_item_father_id = cursor.getString(_cursorIndexOfBulletItemFatherId);
          }
          final String _tmpBullet_item_father_name;
          if (cursor.isNull(_cursorIndexOfBulletItemFatherName)) {
            _tmpBullet_item_father_name = null;
          } else {
            _tmpBullet_item_father_name = cursor.getString(_cursorIndexOfBulletItemFatherName);
          }
          final String _tmpCollectionId;
          if (cursor.isNull(_cursorIndexOfCollectionId)) {
            _tmpCollectionId = null;
          } else {
            _tmpCollectionId = cursor.getString(_cursorIndexOfCollectionId);
          }
          final boolean _tmpIsImportant;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsImportant);
          _tmpIsImportant = _tmp != 0;
          final boolean _tmpIsArchived;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsArchived);
          _tmpIsArchived = _tmp_1 != 0;
          final boolean _tmpIsFinish;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsFinish);
          _tmpIsFinish = _tmp_2 != 0;
          final long _tmpFinishTime;
          _tmpFinishTime = cursor.getLong(_cursorIndexOfFinishTime);
          final long _tmpUseTime;
          _tmpUseTime = cursor.getLong(_cursorIndexOfUseTime);
          final long _tmpUseTimeSonAdd;
          _tmpUseTimeSonAdd = cursor.getLong(_cursorIndexOfUseTimeSonAdd);
          final double _tmpProgress;
          _tmpProgress = cursor.getDouble(_cursorIndexOfProgress);
          final double _tmpProgressSonAdd;
          _tmpProgressSonAdd = cursor.getDouble(_cursorIndexOfProgressSonAdd);
          final short _tmpProgressWeight;
          _tmpProgressWeight = cursor.getShort(_cursorIndexOfProgressWeight);
          final short _tmpOrder;
          _tmpOrder = cursor.getShort(_cursorIndexOfOrder);
          final String _tmpMigra_bullet_id;
          _tmpMigra_bullet_id = cursor.getString(_cursorIndexOfMigraBulletId);
          final boolean _tmpIsTop;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfIsTop);
          _tmpIsTop = _tmp_3 != 0;
          final short _tmpIsTop_new;
          _tmpIsTop_new = cursor.getShort(_cursorIndexOfIsTopNew);
          final boolean _tmpIsLoop;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfIsLoop);
          _tmpIsLoop = _tmp_4 != 0;
          final String _tmpLoopId;
          _tmpLoopId = cursor.getString(_cursorIndexOfLoopId);
          final short _tmpIsLoopSon;
          _tmpIsLoopSon = cursor.getShort(_cursorIndexOfIsLoopSon);
          final short _tmpIsQuit;
          _tmpIsQuit = cursor.getShort(_cursorIndexOfIsQuit);
          _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigra_bullet_id,_tmpIsTop,_tmpIsTop_new,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
}
