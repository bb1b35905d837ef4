package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;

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
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class BulletItemDao_Impl implements BulletItemDao {
  private final RoomDatabase __db;

  /**
   * Emits one page of top-level bullets with no collection and no tag links, newest pinned first,
   * then by action_time descending, then by `order`. Each bullet comes with its related rows.
   */
  @Override
  public Flow<List<BulletFull>> getNoTagCollListFlowDesc(final boolean isFinish, final int type,
      final int timeType, final Long startTime, final Long endTime, final int offset,
      final int limit) {
    // The sentinel placeholders each appear twice, so each value is bound twice. -1 for timeType
    // or type drops that filter. isFinish true drops the finish filter and returns finished and
    // unfinished rows; false returns only rows with is_finish = 0. A null startTime or endTime
    // binds NULL, and a comparison with NULL never holds, so the query then returns no rows.
    final String _sql = "\n"
            + "        SELECT * FROM Bullet_item b\n"
            + "        WHERE (? = -1 OR time_type = ?)\n"
            + "        AND (? = -1 OR type = ?)\n"
            + "        AND (? = 1 OR is_finish = ?)\n"
            + "        AND belong_time >= ?\n"
            + "        AND belong_time < ?\n"
            + "        AND (migra_bullet_id = '')\n"
            + "        AND is_loop_son = 0\n"
            + "        AND (b.collection_id IS NULL OR b.collection_id = '')\n"
            + "        AND NOT EXISTS (\n"
            + "            SELECT 1 FROM Bullet_tag_link t\n"
            + "            WHERE t.bullet_id = b.id\n"
            + "        )\n"
            + "        ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "        LIMIT ? OFFSET ?\n"
            + "    ";
    // Must equal the number of ? placeholders in the SQL, counted with the repeats.
    final int _argCount = 10;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    _argIndex = 5;
    _statement.bindLong(_argIndex, isFinish ? 1 : 0);
    _argIndex = 6;
    _statement.bindLong(_argIndex, isFinish ? 1 : 0);
    _argIndex = 7;
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startTime);
    }
    _argIndex = 8;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endTime);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 10;
    // Offset comes before limit in the parameter list but is bound last, after limit, to match
    // "LIMIT ? OFFSET ?". Swapping the two indices pages wrongly. In SQLite a negative limit means
    // no limit.
    _statement.bindLong(_argIndex, offset);
    // The flow re-runs the query whenever any listed table changes. The list must cover every
    // table read by the relation fetches below, or the emitted lists go stale.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_tag_link","Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        // The cursor is read twice, once to gather keys and once to build results, so it must
        // support moving back to the start.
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
          // The first pass only collects parent keys, each with an empty list. The fetch helpers
          // can then fill every list with one batched query per relation instead of one query per
          // row. Rows that repeat a key share a single list.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTag_links = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImg_links = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionTask_links = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollection = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItemFatherNotNull = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionGetBulletItemSonList = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionGetBulletItemSonLoopList = new ArrayMap<String, ArrayList<Bullet_item>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTag_links.containsKey(_tmpKey)) {
              _collectionTag_links.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionImg_links.containsKey(_tmpKey_1)) {
              _collectionImg_links.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTask_links.containsKey(_tmpKey_2)) {
              _collectionTask_links.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            // A NULL collection_id gets no entry. An empty-string collection_id passes the WHERE
            // clause and is registered as an ordinary key.
            final String _tmpKey_3 = _cursor.isNull(_cursorIndexOfCollectionId) ? null : _cursor.getString(_cursorIndexOfCollectionId);
            if (_tmpKey_3 != null) {
              if (!_collectionCollection.containsKey(_tmpKey_3)) {
                _collectionCollection.put(_tmpKey_3, new ArrayList<Collection_item>());
              }
            }
            final String _tmpKey_4 = _cursor.isNull(_cursorIndexOfBulletItemFatherId) ? null : _cursor.getString(_cursorIndexOfBulletItemFatherId);
            if (_tmpKey_4 != null) {
              if (!_collectionBulletItemFatherNotNull.containsKey(_tmpKey_4)) {
                _collectionBulletItemFatherNotNull.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionGetBulletItemSonList.containsKey(_tmpKey_5)) {
              _collectionGetBulletItemSonList.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionGetBulletItemSonLoopList.containsKey(_tmpKey_6)) {
              _collectionGetBulletItemSonLoopList.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // Rewinds to before the first row so the second pass starts at row 0. Without it, the
          // cursor is already past the end and the result is empty.
          _cursor.moveToPosition(-1);
          // Each helper fills the lists in the maps in place. All of them must finish before the
          // second pass reads the maps.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTag_links);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImg_links);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionTask_links);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollection);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletItemFatherNotNull);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionGetBulletItemSonList);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionGetBulletItemSonLoopList);
          // Sized to the row count, since each row yields exactly one BulletFull.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bullet_item _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            // Only the nullable columns are checked with isNull. The others are read directly.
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
            // Booleans are stored as integers, and any nonzero value reads as true.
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
            final String _tmpMigraBulletId;
            _tmpMigraBulletId = _cursor.getString(_cursorIndexOfMigraBulletId);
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
            // Arguments are positional and must follow the Bullet_item constructor order exactly.
            // Columns of the same type, such as the many shorts and longs, would compile even if
            // swapped.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            final ArrayList<Bullet_tag_link> _tmpTag_linksCollection;
            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpTag_linksCollection = _collectionTag_links.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpImg_linksCollection;
            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpImg_linksCollection = _collectionImg_links.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpTask_linksCollection;
            final String _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpTask_linksCollection = _collectionTask_links.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollectionCollection;
            // A NULL key gets a fresh empty list, so the collection and father relations are never
            // null in BulletFull. Non-null keys were all registered in the first pass, so get
            // finds a list.
            final String _tmpKey_10 = _cursor.isNull(_cursorIndexOfCollectionId) ? null : _cursor.getString(_cursorIndexOfCollectionId);
            if (_tmpKey_10 != null) {
              _tmpCollectionCollection = _collectionCollection.get(_tmpKey_10);
            } else {
              _tmpCollectionCollection = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpBulletItemFatherNotNull;
            final String _tmpKey_11 = _cursor.isNull(_cursorIndexOfBulletItemFatherId) ? null : _cursor.getString(_cursorIndexOfBulletItemFatherId);
            if (_tmpKey_11 != null) {
              _tmpBulletItemFatherNotNull = _collectionBulletItemFatherNotNull.get(_tmpKey_11);
            } else {
              _tmpBulletItemFatherNotNull = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpGetBulletItemSonListCollection;
            final String _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpGetBulletItemSonListCollection = _collectionGetBulletItemSonList.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpGetBulletItemSonLoopListCollection;
            final String _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpGetBulletItemSonLoopListCollection = _collectionGetBulletItemSonLoopList.get(_tmpKey_13);
            // When several rows share a key, they receive the same list instance, so a change to
            // one shows in the others.
            _result.add(new BulletFull(_item,_tmpTag_linksCollection,_tmpImg_linksCollection,_tmpTask_linksCollection,_tmpCollectionCollection,_tmpBulletItemFatherNotNull,_tmpGetBulletItemSonListCollection,_tmpGetBulletItemSonLoopListCollection));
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
}
