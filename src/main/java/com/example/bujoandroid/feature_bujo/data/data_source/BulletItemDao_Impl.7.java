package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link;
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item;
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link;
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link;
import com.example.bujoandroid.feature_bujo.data.model.Collection_item;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room-backed implementation of BulletItemDao. Each query returns Object because it is a Kotlin
 * suspend function: the result reaches the caller through the Continuation, and the work runs
 * inside CoroutinesRoom.execute.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BulletItemDao_Impl implements BulletItemDao {
  private final RoomDatabase __db;

  // Returns the single highest-ranked bullet whose belong_time falls in [startTime, endTime) for
  // the given time_type, or null if none match.
  @Override
  public Object getListByTimeTypeAndBelongTimeNoPageDescFirst(final int timeType,
      final Long startTime, final Long endTime, final Continuation<? super Bullet_item> $completion) {
    // The range is half-open. With startTime = 100 and endTime = 200, rows with belong_time 100 to
    // 199 match, but 200 does not. This lets adjacent ranges such as [100,200) and [200,300) share
    // a boundary without counting a row twice. `order` is quoted because it is an SQL keyword.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type = ?\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "            LIMIT 1\n"
            + "        ";
    // The second argument must equal the number of ? placeholders: time_type, start and end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    // A null bound is bound as SQL NULL. A comparison with NULL is never true, so a null startTime
    // or endTime makes the query match no rows, and the method returns null.
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startTime);
    }
    _argIndex = 3;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endTime);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Bullet_item>() {
      @Override
      public Bullet_item call() throws Exception {
        // The cancellation signal built above is not passed to this query call; null is passed
        // here instead.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, not position, so a change in the table's column order
          // does not break this mapping. A missing column throws here instead of reading the wrong
          // field.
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
          final Bullet_item _result;
          // Only the first row is read. LIMIT 1 guarantees there is at most one.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            // Only desc, desc_ns, bullet_item_father_id, bullet_item_father_name and collection_id
            // are checked for NULL. The other columns are read directly into primitives or
            // strings.
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpDescNs;
            if (_cursor.isNull(_cursorIndexOfDescNs)) {
              _tmpDescNs = null;
            } else {
              _tmpDescNs = _cursor.getString(_cursorIndexOfDescNs);
            }
            final short _tmpTimeType;
            _tmpTimeType = _cursor.getShort(_cursorIndexOfTimeType);
            final long _tmpBelongTime;
            _tmpBelongTime = _cursor.getLong(_cursorIndexOfBelongTime);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final long _tmpActionTime;
            _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
            final String _tmpBulletItemFatherId;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpBulletItemFatherId = null;
            } else {
              _tmpBulletItemFatherId = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            final String _tmpBulletItemFatherName;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherName)) {
              _tmpBulletItemFatherName = null;
            } else {
              _tmpBulletItemFatherName = _cursor.getString(_cursorIndexOfBulletItemFatherName);
            }
            final String _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
            }
            final boolean _tmpIsImportant;
            final int _tmp;
            // Booleans are stored as integers. Any non-zero value reads as true, so 2 maps to true
            // just as 1 does.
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
            // The `order` column is read as a short, so stored values must fit the short range to
            // come back unchanged.
            final short _tmpMyOrder;
            _tmpMyOrder = _cursor.getShort(_cursorIndexOfOrder);
            final String _tmpMigraBulletId;
            _tmpMigraBulletId = _cursor.getString(_cursorIndexOfMigraBulletId);
            final boolean _tmpIsTop;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp_3 != 0;
            // is_top_new, is_loop_son and is_quit stay shorts rather than booleans. Sorting on
            // is_top_new DESC relies on it being ordered by size, not treated as a flag.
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
            // The argument order must match the Bullet_item constructor exactly. Many neighbouring
            // parameters share a type (short, long, String), so a swap would compile without error
            // and silently mix fields.
            _result = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpMyOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released. The finally block runs on both
          // return and exception, so the pooled statement is always handed back once the query has
          // run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts bullets of the given time_type whose belong_time is in [startTime, endTime). The same
  // half-open and null rules apply as in the first-row query: a null bound gives 0.
  @Override
  public Object getCountByTimeTypeAndBelongTime(final int timeType, final Long startTime,
      final Long endTime, final Continuation<? super Integer> $completion) {
    final String _sql = "\n"
            + "            SELECT COUNT(*) FROM Bullet_item\n"
            + "            WHERE time_type = ?\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startTime);
    }
    _argIndex = 3;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endTime);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row. The 0 fallback only guards against an empty
          // cursor.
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
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads one bullet by id together with all its related rows, or null if no bullet has that id.
  @Override
  public Object getBulletFullById(final String id, final Continuation<? super BulletFull> $completion) {
    final String _sql = "\n"
            + "        SELECT * FROM Bullet_item\n"
            + "        WHERE id = ?\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument is true, so the work runs inside a transaction. The main row and every
    // related lookup then read the same database state, and no write can land between them.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<BulletFull>() {
      @Override
      public BulletFull call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is walked twice: once to collect relation keys, then again to build the
          // result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
            // One map per relation, keyed by the value that links the related rows. Tag, image,
            // task, son-migra and migra-bullet rows are keyed by the bullet's own id. Collection
            // items are keyed by collection_id, and father items by bullet_item_father_id.
            final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTagLinks = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
            final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImgLinks = new ArrayMap<String, ArrayList<Bullet_img_link>>();
            final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionTaskLinks = new ArrayMap<String, ArrayList<Bullet_task_link>>();
            final ArrayMap<String, ArrayList<Collection_item>> _collectionCollectionItems = new ArrayMap<String, ArrayList<Collection_item>>();
            final ArrayMap<String, ArrayList<Bullet_item>> _collectionFatherItems = new ArrayMap<String, ArrayList<Bullet_item>>();
            final ArrayMap<String, ArrayList<Bullet_item>> _collectionSonMigraItems = new ArrayMap<String, ArrayList<Bullet_item>>();
            final ArrayMap<String, ArrayList<Bullet_item>> _collectionMigraBulletItems = new ArrayMap<String, ArrayList<Bullet_item>>();
            // First pass: record every key needed, each with an empty list. A bullet with no
            // related rows then ends up with an empty list, not null. WHERE id = ? LIMIT 1 means
            // at most one key goes into each map.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              // containsKey keeps a list that is already registered from being replaced by a fresh
              // empty one when a key repeats.
              if (!_collectionTagLinks.containsKey(_tmpKey)) {
                _collectionTagLinks.put(_tmpKey, new ArrayList<Bullet_tag_link>());
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              if (!_collectionImgLinks.containsKey(_tmpKey_1)) {
                _collectionImgLinks.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
              }
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              if (!_collectionTaskLinks.containsKey(_tmpKey_2)) {
                _collectionTaskLinks.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
              }
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
              }
              // A NULL collection_id has nothing to link to, so no key is recorded. The second
              // pass supplies an empty list for that case.
              if (_tmpKey_3 != null) {
                if (!_collectionCollectionItems.containsKey(_tmpKey_3)) {
                  _collectionCollectionItems.put(_tmpKey_3, new ArrayList<Collection_item>());
                }
              }
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
              }
              if (_tmpKey_4 != null) {
                if (!_collectionFatherItems.containsKey(_tmpKey_4)) {
                  _collectionFatherItems.put(_tmpKey_4, new ArrayList<Bullet_item>());
                }
              }
              final String _tmpKey_5;
              _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              if (!_collectionSonMigraItems.containsKey(_tmpKey_5)) {
                _collectionSonMigraItems.put(_tmpKey_5, new ArrayList<Bullet_item>());
              }
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
              if (!_collectionMigraBulletItems.containsKey(_tmpKey_6)) {
                _collectionMigraBulletItems.put(_tmpKey_6, new ArrayList<Bullet_item>());
              }
            }
            // Rewind to before the first row so the cursor is back in its starting position after
            // the key-collecting pass.
            _cursor.moveToPosition(-1);
            // The relation loads run after all keys are known and before the result is built. Each
            // relation is fetched over the whole key set at once, not row by row.
            __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTagLinks);
            __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImgLinks);
            __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionTaskLinks);
            __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItems);
            __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionFatherItems);
            __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionSonMigraItems);
            __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionMigraBulletItems);
            final BulletFull _result;
            // Second pass: build the bullet from the row, then attach the lists filled in above.
            if (_cursor.moveToFirst()) {
              final Bullet_item _tmpBullet_item;
              final String _tmpId_2;
              _tmpId_2 = _cursor.getString(_cursorIndexOfId);
              final short _tmpType_1;
              _tmpType_1 = _cursor.getShort(_cursorIndexOfType);
              final String _tmpTitle_1;
              _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpDesc_1;
              if (_cursor.isNull(_cursorIndexOfDesc)) {
                _tmpDesc_1 = null;
              } else {
                _tmpDesc_1 = _cursor.getString(_cursorIndexOfDesc);
              }
              final String _tmpDescNs_1;
              if (_cursor.isNull(_cursorIndexOfDescNs)) {
                _tmpDescNs_1 = null;
              } else {
                _tmpDescNs_1 = _cursor.getString(_cursorIndexOfDescNs);
              }
              final short _tmpTimeType_1;
              _tmpTimeType_1 = _cursor.getShort(_cursorIndexOfTimeType);
              final long _tmpBelongTime_1;
              _tmpBelongTime_1 = _cursor.getLong(_cursorIndexOfBelongTime);
              final long _tmpAddTime_1;
              _tmpAddTime_1 = _cursor.getLong(_cursorIndexOfAddTime);
              final long _tmpActionTime_1;
              _tmpActionTime_1 = _cursor.getLong(_cursorIndexOfActionTime);
              final String _tmpBulletItemFatherId_1;
              if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
                _tmpBulletItemFatherId_1 = null;
              } else {
                _tmpBulletItemFatherId_1 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
              }
              final String _tmpBulletItemFatherName_1;
              if (_cursor.isNull(_cursorIndexOfBulletItemFatherName)) {
                _tmpBulletItemFatherName_1 = null;
              } else {
                _tmpBulletItemFatherName_1 = _cursor.getString(_cursorIndexOfBulletItemFatherName);
              }
              final String _tmpCollectionId_1;
              if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                _tmpCollectionId_1 = null;
              } else {
                _tmpCollectionId_1 = _cursor.getString(_cursorIndexOfCollectionId);
              }
              final boolean _tmpIsImportant_1;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsImportant);
              _tmpIsImportant_1 = _tmp_6 != 0;
              final boolean _tmpIsArchived_1;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsArchived);
              _tmpIsArchived_1 = _tmp_7 != 0;
              final boolean _tmpIsFinish_1;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsFinish);
              _tmpIsFinish_1 = _tmp_8 != 0;
              final long _tmpFinishTime_1;
              _tmpFinishTime_1 = _cursor.getLong(_cursorIndexOfFinishTime);
              final long _tmpUseTime_1;
              _tmpUseTime_1 = _cursor.getLong(_cursorIndexOfUseTime);
              final long _tmpUseTimeSonAdd_1;
              _tmpUseTimeSonAdd_1 = _cursor.getLong(_cursorIndexOfUseTimeSonAdd);
              final double _tmpProgress_1;
              _tmpProgress_1 = _cursor.getDouble(_cursorIndexOfProgress);
              final double _tmpProgressSonAdd_1;
              _tmpProgressSonAdd_1 = _cursor.getDouble(_cursorIndexOfProgressSonAdd);
              final short _tmpProgressWeight_1;
              _tmpProgressWeight_1 = _cursor.getShort(_cursorIndexOfProgressWeight);
              final short _tmpMyOrder_1;
              _tmpMyOrder_1 = _cursor.getShort(_cursorIndexOfOrder);
              final String _tmpMigraBulletId_1;
              _tmpMigraBulletId_1 = _cursor.getString(_cursorIndexOfMigraBulletId);
              final boolean _tmpIsTop_1;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsTop);
              _tmpIsTop_1 = _tmp_9 != 0;
              final short _tmpIsTopNew_1;
              _tmpIsTopNew_1 = _cursor.getShort(_cursorIndexOfIsTopNew);
              final boolean _tmpIsLoop_1;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsLoop);
              _tmpIsLoop_1 = _tmp_10 != 0;
              final String _tmpLoopId_1;
              _tmpLoopId_1 = _cursor.getString(_cursorIndexOfLoopId);
              final short _tmpIsLoopSon_1;
              _tmpIsLoopSon_1 = _cursor.getShort(_cursorIndexOfIsLoopSon);
              final short _tmpIsQuit_1;
              _tmpIsQuit_1 = _cursor.getShort(_cursorIndexOfIsQuit);
              _tmpBullet_item = new Bullet_item(_tmpId_2,_tmpType_1,_tmpTitle_1,_tmpDesc_1,_tmpDescNs_1,_tmpTimeType_1,_tmpBelongTime_1,_tmpAddTime_1,_tmpActionTime_1,_tmpBulletItemFatherId_1,_tmpBulletItemFatherName_1,_tmpCollectionId_1,_tmpIsImportant_1,_tmpIsArchived_1,_tmpIsFinish_1,_tmpFinishTime_1,_tmpUseTime_1,_tmpUseTimeSonAdd_1,_tmpProgress_1,_tmpProgressSonAdd_1,_tmpProgressWeight_1,_tmpMyOrder_1,_tmpMigraBulletId_1,_tmpIsTop_1,_tmpIsTopNew_1,_tmpIsLoop_1,_tmpLoopId_1,_tmpIsLoopSon_1,_tmpIsQuit_1);
              final ArrayList<Bullet_tag_link> _tmpTagLinksCollection;
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
              _tmpTagLinksCollection = _collectionTagLinks.get(_tmpKey_7);
              final ArrayList<Bullet_img_link> _tmpImgLinksCollection;
              final String _tmpKey_8;
              _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
              _tmpImgLinksCollection = _collectionImgLinks.get(_tmpKey_8);
              final ArrayList<Bullet_task_link> _tmpTaskLinksCollection;
              final String _tmpKey_9;
              _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
              _tmpTaskLinksCollection = _collectionTaskLinks.get(_tmpKey_9);
              final ArrayList<Collection_item> _tmpCollectionItemsCollection;
              final String _tmpKey_10;
              if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                _tmpKey_10 = null;
              } else {
                _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
              }
              // A NULL collection_id or father id gets a fresh empty list. The BulletFull
              // therefore never receives null for these two relations from a NULL link column.
              if (_tmpKey_10 != null) {
                _tmpCollectionItemsCollection = _collectionCollectionItems.get(_tmpKey_10);
              } else {
                _tmpCollectionItemsCollection = new ArrayList<Collection_item>();
              }
              final ArrayList<Bullet_item> _tmpFatherItemsCollection;
              final String _tmpKey_11;
              if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
                _tmpKey_11 = null;
              } else {
                _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
              }
              if (_tmpKey_11 != null) {
                _tmpFatherItemsCollection = _collectionFatherItems.get(_tmpKey_11);
              } else {
                _tmpFatherItemsCollection = new ArrayList<Bullet_item>();
              }
              final ArrayList<Bullet_item> _tmpSonMigraItemsCollection;
              final String _tmpKey_12;
              _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
              _tmpSonMigraItemsCollection = _collectionSonMigraItems.get(_tmpKey_12);
              final ArrayList<Bullet_item> _tmpMigraItemsCollection;
              final String _tmpKey_13;
              _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
              _tmpMigraItemsCollection = _collectionMigraBulletItems.get(_tmpKey_13);
              // The list arguments must stay in the order BulletFull's constructor expects. Tag,
              // image and task lists differ in type, but the last three are all Bullet_item lists
              // and could be swapped without a compile error.
              _result = new BulletFull(_tmpBullet_item,_tmpTagLinksCollection,_tmpImgLinksCollection,_tmpTaskLinksCollection,_tmpCollectionItemsCollection,_tmpFatherItemsCollection,_tmpSonMigraItemsCollection,_tmpMigraItemsCollection);
            } else {
              _result = null;
            }
            // Marked successful only after the result is fully built. Any exception before this
            // point skips it, and endTransaction then rolls the transaction back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and statement are released inside the transaction. endTransaction in the
            // outer finally runs last, whether the body returned or threw.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
