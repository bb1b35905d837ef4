/*
 * Reads statistics inputs from a Room database: bullets in a belong_time window filtered by type,
 * plus tag links, collections, tags, month summary items and summary types. Each query method
 * binds its arguments into a pooled RoomSQLiteQuery on the calling side, then hands a Callable to
 * CoroutinesRoom.execute, which suspends the caller until the Callable has mapped the rows. Inside
 * the Callable, column positions are resolved by name once, each row becomes one model object, and
 * the cursor and statement are freed in a finally block. The statistics methods from
 * getCountByBelongTimeTimeTypeAndType onward hold no SQL and forward to
 * StatisticsBulletDao.DefaultImpls with this instance.
 */
package com.example.bujoandroid.feature_bujo.data.data_source;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.example.bujoandroid.feature_bujo.data.model.Bullet_item;
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link;
import com.example.bujoandroid.feature_bujo.data.model.Collection_item;
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item;
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list;
import com.example.bujoandroid.feature_bujo.data.model.Tag_item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

/**
 * Implements StatisticsBulletDao against a single RoomDatabase. Apart from that reference it keeps
 * no fields, and each call acquires its own statement and cursor, so calls share no per-query
 * state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticsBulletDao_Impl implements StatisticsBulletDao {
  // The database that every query runs against. It is passed to DBUtil.query and
  // CoroutinesRoom.execute in each query method and is never reassigned after construction.
  private final RoomDatabase __db;

  // Stores the database reference and does nothing else. No query runs until one of the methods
  // below is called.
  public StatisticsBulletDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Loads every Bullet_item whose belong_time lies in the half-open window [start, end) and whose
  // type equals the given code, with no further filtering. For example, start = 1000 and end =
  // 2000 keeps rows at 1000 and at 1999 but drops a row at 2000. Two windows that share a boundary
  // therefore never count a row twice. When start >= end no row can match, and the result is an
  // empty list.
  @Override
  public Object rawBullets(final long start, final long end, final int type,
      final Continuation<? super List<Bullet_item>> $completion) {
    // Has three positional placeholders, which are bound below in the order start, end, type. The
    // newlines and spaces only format the text and have no effect on the query.
    final String _sql = "\n"
            + "        SELECT * FROM Bullet_item\n"
            + "        WHERE belong_time >= ? AND belong_time < ?\n"
            + "        AND type = ?\n"
            + "    ";
    // acquire takes a statement from Room's shared pool, sized for 3 arguments. It must be handed
    // back with release, which happens in the finally block only after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // SQLite argument positions are 1-based. Shifting any index would pair a value with the wrong
    // column, for example comparing belong_time against the type code.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    _argIndex = 3;
    // The int type code is widened to long for binding. SQLite compares it as an integer against
    // the type column.
    _statement.bindLong(_argIndex, type);
    // CoroutinesRoom.execute cancels this signal if the awaiting coroutine is cancelled before the
    // Callable finishes.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened around the read. The Callable's return value resumes
    // $completion. The method returns Object because, seen from Java, a suspend function may
    // return the suspension marker instead of the list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
        // Passing false skips copying the cursor into memory, so rows are read straight from the
        // live cursor inside the try block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop. The mapping therefore
          // does not depend on the column order that SELECT * yields. If the table lacks a named
          // column, getColumnIndexOrThrow throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDescNS = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ns");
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
          // order is an SQL keyword, but the lookup goes by the result column's name, so it
          // resolves like any other column.
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfMigraBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "migra_bullet_id");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
          final int _cursorIndexOfIsTopNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_new");
          final int _cursorIndexOfIsLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_loop");
          final int _cursorIndexOfLoopId = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_id");
          final int _cursorIndexOfIsLoopSon = CursorUtil.getColumnIndexOrThrow(_cursor, "is_loop_son");
          final int _cursorIndexOfIsQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quit");
          // The capacity is preset from the row count so the list does not grow while rows are
          // added. Zero matching rows give an empty list, never null.
          final List<Bullet_item> _result = new ArrayList<Bullet_item>(_cursor.getCount());
          // The cursor starts before the first row, and moveToNext returns false once it passes
          // the last one. Each matching row is therefore visited exactly once.
          while (_cursor.moveToNext()) {
            final Bullet_item _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            // desc, desc_ns, the two father columns and collection_id are tested with isNull
            // first, so a SQL NULL reaches Bullet_item as a Java null.
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpDescNS;
            if (_cursor.isNull(_cursorIndexOfDescNS)) {
              _tmpDescNS = null;
            } else {
              _tmpDescNS = _cursor.getString(_cursorIndexOfDescNS);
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
            // Booleans are stored as integers, and any nonzero value reads as true. A stored 1 or
            // 2 both give true; only 0 gives false.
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
            // is_top_new, is_loop_son and is_quit are read as shorts rather than booleans, so
            // their raw numeric values reach Bullet_item unchanged.
            final short _tmpIsTopNew;
            _tmpIsTopNew = _cursor.getShort(_cursorIndexOfIsTopNew);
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
            // The arguments are positional and must follow the Bullet_item constructor order
            // exactly. Swapping two values of the same type, such as add_time and action_time,
            // would still compile but would store each value in the other field.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNS,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigra_bullet_id,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released. release returns the statement
          // to the pool, so it must not be touched afterwards, and this method never touches it
          // again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Applies the same window and type filter as rawBullets, but keeps only rows whose
  // migra_bullet_id is NULL or the empty string. A row with migra_bullet_id 'abc' in the window is
  // returned by rawBullets and skipped here. The difference between the two list sizes for the
  // same arguments is therefore the number of rows with a non-empty migra_bullet_id.
  @Override
  public Object validBullets(final long start, final long end, final int type,
      final Continuation<? super List<Bullet_item>> $completion) {
    final String _sql = "\n"
            + "        SELECT * FROM Bullet_item\n"
            + "        WHERE belong_time >= ? AND belong_time < ?\n"
            + "        AND type = ?\n"
            + "        AND (migra_bullet_id IS NULL OR migra_bullet_id = '')\n"
            + "    ";
    // The extra condition has no placeholder, so the argument count stays at 3, exactly as in
    // rawBullets.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // As in rawBullets, the read runs without a transaction, and the mapped list resumes the
    // caller's continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once per call. A renamed or missing column throws here,
          // before the loop starts.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDescNS = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ns");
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
          // The list is sized from the row count, so an empty window yields an empty list rather
          // than null.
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
            // Optional text columns are null-checked so that SQL NULL stays null instead of being
            // read as text.
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpDescNS;
            if (_cursor.isNull(_cursorIndexOfDescNS)) {
              _tmpDescNS = null;
            } else {
              _tmpDescNS = _cursor.getString(_cursorIndexOfDescNS);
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
            // Integer flags become booleans by comparing with zero, so any nonzero stored value
            // means true.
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
            // Because of the WHERE clause, every row returned here holds either NULL or '' in this
            // column.
            _tmpMigra_bullet_id = _cursor.getString(_cursorIndexOfMigraBulletId);
            final boolean _tmpIsTop;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp_3 != 0;
            final short _tmpIsTopNew;
            _tmpIsTopNew = _cursor.getShort(_cursorIndexOfIsTopNew);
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
            // The argument order must match rawBullets and the Bullet_item constructor exactly.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNS,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigra_bullet_id,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on both success and failure, so neither the cursor nor the pooled statement leaks
          // when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the Bullet_tag_link rows whose bullet_id appears in ids. The IN list is built at call
  // time because its length varies, and each id is bound as an argument, never pasted into the SQL
  // text. A bullet with three tags yields three rows. A duplicate id in the input adds no rows,
  // because IN matches each row once. An empty ids list produces IN (), which matches nothing and
  // gives an empty list.
  @Override
  public Object getBulletTagLinks(final List<String> ids,
      final Continuation<? super List<Bullet_tag_link>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM Bullet_tag_link");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE bullet_id IN (");
    final int _inputSize = ids.size();
    // Writes one '?' per id, separated by commas. For ids of size 3 the SQL ends with IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The argument count given to acquire must equal the number of placeholders written above,
    // which is why both come from _inputSize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Binds in list iteration order starting at 1, so the i-th id fills the i-th placeholder. A
    // list longer than SQLite's host-parameter limit fails when the statement is compiled.
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The statement is fully bound before execute is called, so the Callable only reads results.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_tag_link>>() {
      @Override
      public List<Bullet_tag_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // None of these six columns is null-checked. Each value goes straight into the
          // constructor as the cursor returns it.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_name");
          final int _cursorIndexOfTagIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_icon");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          // One list entry is produced per link row, in the order SQLite returns them. Without an
          // ORDER BY, that order is not the order of ids.
          final List<Bullet_tag_link> _result = new ArrayList<Bullet_tag_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bullet_tag_link _item_1;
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
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            // The constructor arguments follow its declared order: id, bullet_id, tag_id,
            // tag_name, tag_icon, add_time.
            _item_1 = new Bullet_tag_link(_tmpId,_tmpBullet_id,_tmpTag_id,_tmpTag_name,_tmpTag_icon,_tmpAddTime);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up Collection_item rows whose id appears in ids. An id with no matching row is simply
  // absent from the result. Callers must match results by id rather than by position, since there
  // is no ORDER BY.
  @Override
  public Object getCollections(final List<String> ids,
      final Continuation<? super List<Collection_item>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM Collection_item");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE id IN (");
    final int _inputSize = ids.size();
    // Emits as many placeholders as there are ids, for example two ids give IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Each id is bound as a string at the next 1-based position.
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Collection_item>>() {
      @Override
      public List<Collection_item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Nine columns are mapped. color is read as text, and father_id is read without a null
          // check.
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
            final Collection_item _item_1;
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
            // is_top and is_open are kept as shorts here, unlike Bullet_item's is_top, which
            // becomes a boolean.
            final short _tmpIsTop;
            _tmpIsTop = _cursor.getShort(_cursorIndexOfIsTop);
            final short _tmpIsOpen;
            _tmpIsOpen = _cursor.getShort(_cursorIndexOfIsOpen);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpOrder;
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            // The argument order must match the Collection_item constructor: id, name, color,
            // father_id, icon, is_top, is_open, add_time, order.
            _item_1 = new Collection_item(_tmpId,_tmpName,_tmpColor,_tmpFather_id,_tmpIcon,_tmpIsTop,_tmpIsOpen,_tmpAddTime,_tmpOrder);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Frees the cursor and then returns the statement to the pool, even if a row failed to
          // map.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the same id-list lookup as getCollections, against Tag_item. Tag_item has no color
  // column, so eight columns are mapped instead of nine. An empty ids list returns an empty list.
  @Override
  public Object getTags(final List<String> ids, final Continuation<? super List<Tag_item>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM Tag_item");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE id IN (");
    final int _inputSize = ids.size();
    // Builds the comma-separated placeholder run sized to ids.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // The binding order follows the list, starting at position 1.
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tag_item>>() {
      @Override
      public List<Tag_item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "father_id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          // As with collections, is_top and is_open stay numeric shorts rather than booleans.
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
          final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<Tag_item> _result = new ArrayList<Tag_item>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tag_item _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpFather_id;
            _tmpFather_id = _cursor.getString(_cursorIndexOfFatherId);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final short _tmpIsTop;
            _tmpIsTop = _cursor.getShort(_cursorIndexOfIsTop);
            final short _tmpIsOpen;
            _tmpIsOpen = _cursor.getShort(_cursorIndexOfIsOpen);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpOrder;
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            // The constructor arguments are positional, so reordering this call would shift values
            // into the wrong fields.
            _item_1 = new Tag_item(_tmpId,_tmpName,_tmpFather_id,_tmpIcon,_tmpIsTop,_tmpIsOpen,_tmpAddTime,_tmpOrder);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads Month_summary_item rows with belong_time in the half-open window [start, end). There is
  // no type filter, so only two arguments are bound. For example, [1000, 2000) includes 1000 and
  // excludes 2000.
  @Override
  public Object getMonthSummaryItems(final long start, final long end,
      final Continuation<? super List<Month_summary_item>> $completion) {
    final String _sql = "\n"
            + "        SELECT * FROM Month_summary_item\n"
            + "        WHERE belong_time >= ? AND belong_time < ?\n"
            + "    ";
    // The statement is sized for exactly the two placeholders in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Uses the same suspend-and-resume pattern as the bullet queries, with no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Month_summary_item>>() {
      @Override
      public List<Month_summary_item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Nine columns are resolved once. type_id is read as text and later passed into the item
          // unchanged.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBelongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_time");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDescNS = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ns");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final List<Month_summary_item> _result = new ArrayList<Month_summary_item>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Month_summary_item _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final long _tmpBelongTime;
            _tmpBelongTime = _cursor.getLong(_cursorIndexOfBelongTime);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final boolean _tmpIsImportant;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsImportant);
            // is_important is stored as an integer and becomes true for any nonzero value.
            _tmpIsImportant = _tmp != 0;
            final String _tmpDesc;
            // desc is read directly, while desc_ns and image get an isNull check first.
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpDescNS;
            if (_cursor.isNull(_cursorIndexOfDescNS)) {
              _tmpDescNS = null;
            } else {
              _tmpDescNS = _cursor.getString(_cursorIndexOfDescNS);
            }
            // image is a BLOB. A NULL column yields a null array rather than an empty one, so a
            // missing image stays distinguishable from a zero-length one.
            final byte[] _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
            }
            final String _tmpType_id;
            _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
            // The argument order follows the Month_summary_item constructor: id, title,
            // belong_time, add_time, is_important, desc, desc_ns, image, type_id.
            _item = new Month_summary_item(_tmpId,_tmpTitle,_tmpBelongTime,_tmpAddTime,_tmpIsImportant,_tmpDesc,_tmpDescNS,_tmpImage,_tmpType_id);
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

  // Loads the Month_summary_type_list rows whose id appears in ids. It uses the same placeholder
  // scheme and empty-list behavior as getBulletTagLinks, and its result order is likewise not tied
  // to the order of ids.
  @Override
  public Object getMonthSummaryTypes(final List<String> ids,
      final Continuation<? super List<Month_summary_type_list>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM Month_summary_type_list");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE id IN (");
    final int _inputSize = ids.size();
    // Writes one placeholder per id, and the count is reused for acquire below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Each id fills the next 1-based position, in list order.
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Month_summary_type_list>>() {
      @Override
      public List<Month_summary_type_list> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only four columns are mapped: id, add_time, order and name.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<Month_summary_type_list> _result = new ArrayList<Month_summary_type_list>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Month_summary_type_list _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpOrder;
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            // The constructor takes id, add time, order and name in this order.
            _item_1 = new Month_summary_type_list(_tmpId,_tmpAddTime,_tmpOrder,_tmpName);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The statistics methods from here on contain no SQL. Each forwards its arguments, with this
  // instance first, to the matching static method in StatisticsBulletDao.DefaultImpls, which holds
  // the interface's default body. Receiving this instance lets that body reach the query methods
  // above. Any change to how a statistic is computed therefore belongs there, not here.
  @Override
  public Object getCountByBelongTimeTimeTypeAndType(final int type, final long belongTime,
      final int timeType, final Continuation<? super Integer> $completion) {
    return StatisticsBulletDao.DefaultImpls.getCountByBelongTimeTimeTypeAndType(StatisticsBulletDao_Impl.this, type, belongTime, timeType, $completion);
  }

  // This is not a suspend method. It takes no continuation and returns its Pair directly on the
  // caller's thread.
  @Override
  public Pair<Long, Long> getTimeRange(final long belongTime, final int timeType,
      final int offset) {
    return StatisticsBulletDao.DefaultImpls.getTimeRange(StatisticsBulletDao_Impl.this, belongTime, timeType, offset);
  }

  // The five trend methods share the parameters type, belongTime and timeType. Each suspends until
  // the default body produces its List<Double>.
  @Override
  public Object getFinishRateTrend(final int type, final long belongTime, final int timeType,
      final Continuation<? super List<Double>> $completion) {
    return StatisticsBulletDao.DefaultImpls.getFinishRateTrend(StatisticsBulletDao_Impl.this, type, belongTime, timeType, $completion);
  }

  @Override
  public Object getDelayRateTrend(final int type, final long belongTime, final int timeType,
      final Continuation<? super List<Double>> $completion) {
    return StatisticsBulletDao.DefaultImpls.getDelayRateTrend(StatisticsBulletDao_Impl.this, type, belongTime, timeType, $completion);
  }

  @Override
  public Object getCancelRateTrend(final int type, final long belongTime, final int timeType,
      final Continuation<? super List<Double>> $completion) {
    return StatisticsBulletDao.DefaultImpls.getCancelRateTrend(StatisticsBulletDao_Impl.this, type, belongTime, timeType, $completion);
  }

  @Override
  public Object getFinishCountTrend(final int type, final long belongTime, final int timeType,
      final Continuation<? super List<Double>> $completion) {
    return StatisticsBulletDao.DefaultImpls.getFinishCountTrend(StatisticsBulletDao_Impl.this, type, belongTime, timeType, $completion);
  }

  @Override
  public Object getEfficiencyTrend(final int type, final long belongTime, final int timeType,
      final Continuation<? super List<Double>> $completion) {
    return StatisticsBulletDao.DefaultImpls.getEfficiencyTrend(StatisticsBulletDao_Impl.this, type, belongTime, timeType, $completion);
  }

  // calcDuration takes no continuation, so it cannot suspend. It returns its double directly from
  // three long inputs.
  @Override
  public double calcDuration(final long add, final long finish, final long belong) {
    return StatisticsBulletDao.DefaultImpls.calcDuration(StatisticsBulletDao_Impl.this, add, finish, belong);
  }

  // Suspends and resumes with a Double total computed by the default body.
  @Override
  public Object getTotalDuration(final int type, final long belongTime, final int timeType,
      final Continuation<? super Double> $completion) {
    return StatisticsBulletDao.DefaultImpls.getTotalDuration(StatisticsBulletDao_Impl.this, type, belongTime, timeType, $completion);
  }

  // Shares the parameters of getTotalDuration but resolves to the average that the default body
  // computes.
  @Override
  public Object getAverageDuration(final int type, final long belongTime, final int timeType,
      final Continuation<? super Double> $completion) {
    return StatisticsBulletDao.DefaultImpls.getAverageDuration(StatisticsBulletDao_Impl.this, type, belongTime, timeType, $completion);
  }

  // A synchronous int result for a single string, with no continuation.
  @Override
  public int getWordCount(final String text) {
    return StatisticsBulletDao.DefaultImpls.getWordCount(StatisticsBulletDao_Impl.this, text);
  }

  // Also synchronous: it takes one Bullet_item and returns an int directly.
  @Override
  public int getBulletWordCount(final Bullet_item bullet) {
    return StatisticsBulletDao.DefaultImpls.getBulletWordCount(StatisticsBulletDao_Impl.this, bullet);
  }

  // A suspending total over the same type, belongTime and timeType triple as the trend methods.
  @Override
  public Object getTotalWordCount(final int type, final long belongTime, final int timeType,
      final Continuation<? super Integer> $completion) {
    return StatisticsBulletDao.DefaultImpls.getTotalWordCount(StatisticsBulletDao_Impl.this, type, belongTime, timeType, $completion);
  }

  // offset is passed through unchanged. Its meaning is set by the default body, as it is for every
  // method below that takes offset.
  @Override
  public Object getMaxDailyWordCount(final int type, final long belongTime, final int timeType,
      final int offset, final Continuation<? super Integer> $completion) {
    return StatisticsBulletDao.DefaultImpls.getMaxDailyWordCount(StatisticsBulletDao_Impl.this, type, belongTime, timeType, offset, $completion);
  }

  @Override
  public Object getMaxDailyCount(final int type, final long belongTime, final int timeType,
      final int offset, final Continuation<? super Integer> $completion) {
    return StatisticsBulletDao.DefaultImpls.getMaxDailyCount(StatisticsBulletDao_Impl.this, type, belongTime, timeType, offset, $completion);
  }

  // The ranking methods resolve to List<StatItem>. The collection and tag variants differ only in
  // which default body they call.
  @Override
  public Object getTopCollectionWordCount(final int type, final long belongTime,
      final int timeType, final int offset,
      final Continuation<? super List<StatItem>> $completion) {
    return StatisticsBulletDao.DefaultImpls.getTopCollectionWordCount(StatisticsBulletDao_Impl.this, type, belongTime, timeType, offset, $completion);
  }

  @Override
  public Object getTopTagWordCount(final int type, final long belongTime, final int timeType,
      final int offset, final Continuation<? super List<StatItem>> $completion) {
    return StatisticsBulletDao.DefaultImpls.getTopTagWordCount(StatisticsBulletDao_Impl.this, type, belongTime, timeType, offset, $completion);
  }

  @Override
  public Object getTopCollectionCount(final int type, final long belongTime, final int timeType,
      final int offset, final Continuation<? super List<StatItem>> $completion) {
    // Forwards the count-based collection ranking, including offset, unchanged.
    return StatisticsBulletDao.DefaultImpls.getTopCollectionCount(StatisticsBulletDao_Impl.this, type, belongTime, timeType, offset, $completion);
  }

  @Override
  public Object getTopTagCount(final int type, final long belongTime, final int timeType,
      final int offset, final Continuation<? super List<StatItem>> $completion) {
    return StatisticsBulletDao.DefaultImpls.getTopTagCount(StatisticsBulletDao_Impl.this, type, belongTime, timeType, offset, $completion);
  }

  // Resolves to an Integer day count produced by the default body.
  @Override
  public Object getActiveDays(final int type, final long belongTime, final int timeType,
      final Continuation<? super Integer> $completion) {
    return StatisticsBulletDao.DefaultImpls.getActiveDays(StatisticsBulletDao_Impl.this, type, belongTime, timeType, $completion);
  }

  // The duration rankings take no offset, unlike the count and word-count rankings.
  @Override
  public Object getTopCollectionDuration(final int type, final long belongTime,
      final int timeType, final Continuation<? super List<StatItem>> $completion) {
    return StatisticsBulletDao.DefaultImpls.getTopCollectionDuration(StatisticsBulletDao_Impl.this, type, belongTime, timeType, $completion);
  }

  @Override
  public Object getTopTagDuration(final int type, final long belongTime, final int timeType,
      final Continuation<? super List<StatItem>> $completion) {
    return StatisticsBulletDao.DefaultImpls.getTopTagDuration(StatisticsBulletDao_Impl.this, type, belongTime, timeType, $completion);
  }

  // The Top3 variants share the same signature as getTopCollectionCount and getTopTagCount and
  // forward the same arguments.
  @Override
  public Object getTopCollectionCountTop3(final int type, final long belongTime,
      final int timeType, final int offset,
      final Continuation<? super List<StatItem>> $completion) {
    return StatisticsBulletDao.DefaultImpls.getTopCollectionCountTop3(StatisticsBulletDao_Impl.this, type, belongTime, timeType, offset, $completion);
  }

  @Override
  public Object getTopTagCountTop3(final int type, final long belongTime, final int timeType,
      final int offset, final Continuation<? super List<StatItem>> $completion) {
    return StatisticsBulletDao.DefaultImpls.getTopTagCountTop3(StatisticsBulletDao_Impl.this, type, belongTime, timeType, offset, $completion);
  }

  // The month summary statistics take no type argument, since Month_summary_item rows are queried
  // without one.
  @Override
  public Object getTotalMonthSummaryWordCount(final long belongTime, final int timeType,
      final int offset, final Continuation<? super Integer> $completion) {
    return StatisticsBulletDao.DefaultImpls.getTotalMonthSummaryWordCount(StatisticsBulletDao_Impl.this, belongTime, timeType, offset, $completion);
  }

  @Override
  public Object getMaxDailyMonthSummaryWordCount(final long belongTime, final int timeType,
      final int offset, final Continuation<? super Integer> $completion) {
    return StatisticsBulletDao.DefaultImpls.getMaxDailyMonthSummaryWordCount(StatisticsBulletDao_Impl.this, belongTime, timeType, offset, $completion);
  }

  // Takes a list and suspends until the default body returns the filtered list.
  @Override
  public Object filterValidMonthSummaryItems(final List<Month_summary_item> items,
      final Continuation<? super List<Month_summary_item>> $completion) {
    return StatisticsBulletDao.DefaultImpls.filterValidMonthSummaryItems(StatisticsBulletDao_Impl.this, items, $completion);
  }

  // Forwards belongTime, timeType and offset unchanged to the month summary active-day count.
  @Override
  public Object getActiveDaysForMonthSummary(final long belongTime, final int timeType,
      final int offset, final Continuation<? super Integer> $completion) {
    return StatisticsBulletDao.DefaultImpls.getActiveDaysForMonthSummary(StatisticsBulletDao_Impl.this, belongTime, timeType, offset, $completion);
  }

  // A Context is passed through unchanged. This class never uses it itself.
  @Override
  public Object groupMonthSummaryByType(final List<Month_summary_item> items, final Context context,
      final Continuation<? super Map<String, ? extends List<Month_summary_item>>> $completion) {
    return StatisticsBulletDao.DefaultImpls.groupMonthSummaryByType(StatisticsBulletDao_Impl.this, items, context, $completion);
  }

  // Resolves to a ranking of month summary types by word count, with the Context forwarded.
  @Override
  public Object getTopMonthSummaryTypeByWordCount(final long belongTime, final int timeType,
      final int offset, final Context context,
      final Continuation<? super List<StatItem>> $completion) {
    return StatisticsBulletDao.DefaultImpls.getTopMonthSummaryTypeByWordCount(StatisticsBulletDao_Impl.this, belongTime, timeType, offset, context, $completion);
  }

  // Same arguments as the word-count ranking, but forwarded to the count-based default body.
  @Override
  public Object getTopMonthSummaryTypeByCount(final long belongTime, final int timeType,
      final int offset, final Context context,
      final Continuation<? super List<StatItem>> $completion) {
    return StatisticsBulletDao.DefaultImpls.getTopMonthSummaryTypeByCount(StatisticsBulletDao_Impl.this, belongTime, timeType, offset, context, $completion);
  }

  // Synchronous: it returns an int for one Month_summary_item with no continuation.
  @Override
  public int getMonthSummaryWordCount(final Month_summary_item item) {
    return StatisticsBulletDao.DefaultImpls.getMonthSummaryWordCount(StatisticsBulletDao_Impl.this, item);
  }

  // Reports that no type converters are needed. Every column mapped above is read directly from
  // the cursor as a String, short, int, long, double or byte[].
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
