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

  @Override
  public Flow<List<BulletFull>> getNoTagCollListFlowAsc(final boolean isFinish, final int type,
      final int timeType, final Long startTime, final Long endTime, final int offset,
      final int limit) {
    // A -1 in time_type or type turns that filter off, since the first placeholder of each pair
    // then matches. For the finish pair, isFinish true binds 1 and returns finished and unfinished
    // rows; false binds 0 and keeps only rows with is_finish = 0.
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
            + "        ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n"
            + "        LIMIT ? OFFSET ?\n"
            + "    ";
    // The argument count of 10 must equal the number of placeholders in the SQL. Adding a filter
    // means raising it and renumbering every bind below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    // Each filter value is bound twice, to two placeholders in a row, because the SQL repeats it
    // in its "? = -1 OR column = ?" form.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    _argIndex = 5;
    final int _tmp = isFinish ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 6;
    final int _tmp_1 = isFinish ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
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
    // The SQL reads LIMIT before OFFSET, so limit takes slot 9 and offset slot 10, even though the
    // method takes them as offset then limit. For example, offset 20 and limit 10 return rows 21
    // to 30.
    _argIndex = 9;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 10;
    _statement.bindLong(_argIndex, offset);
    // The flow runs the query again whenever any listed table changes. The relation tables are
    // listed as well because their rows feed each BulletFull.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link",
        "Bullet_img_link", "Bullet_task_link", "Collection_item", "Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        // The finally block closes the cursor even when a relation fetch throws.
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
          // There is one map per relation, keyed by the value the relation joins on. A repeated
          // key shares a single list, so rows with the same id get the same related list.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTagLinks = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImgLinks = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionTaskLinks = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollection = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletFather = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBullets = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletLoops = new ArrayMap<String, ArrayList<Bullet_item>>();
          // The first pass only collects join keys, so that each relation can be loaded in one
          // batch instead of one query per row.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTagLinks.containsKey(_tmpKey)) {
              _collectionTagLinks.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionImgLinks.containsKey(_tmpKey_1)) {
              _collectionImgLinks.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTaskLinks.containsKey(_tmpKey_2)) {
              _collectionTaskLinks.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            // A null collection id or father id is never added as a key. Such rows are given a
            // fresh empty list in the second pass.
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionCollection.containsKey(_tmpKey_3)) {
                _collectionCollection.put(_tmpKey_3, new ArrayList<Collection_item>());
              }
            }
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_4 != null) {
              if (!_collectionBulletFather.containsKey(_tmpKey_4)) {
                _collectionBulletFather.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBullets.containsKey(_tmpKey_5)) {
              _collectionBullets.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletLoops.containsKey(_tmpKey_6)) {
              _collectionBulletLoops.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // Rewinds before the first row so that the second loop reads every row again. Without
          // this, moveToNext would return false at once and the result would be empty.
          _cursor.moveToPosition(-1);
          // Each fetch fills the lists already placed in its map. The second pass reads them back
          // with the same keys, so the map instances must not be replaced.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTagLinks);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImgLinks);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionTaskLinks);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollection);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletFather);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBullets);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionBulletLoops);
          // Sized to the row count, because the second pass adds exactly one BulletFull per row.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BulletFull _item;
            final Bullet_item _tmpBulletItem;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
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
            // Boolean columns are stored as integers, and any non-zero value reads as true.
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
            // The arguments follow the Bullet_item constructor's parameter order. A column added
            // to the entity needs a cursor index above and a slot here.
            _tmpBulletItem = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            final ArrayList<Bullet_tag_link> _tmpBullet_tag_linksCollection;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_tag_linksCollection = _collectionTagLinks.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpBullet_img_linksCollection;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_img_linksCollection = _collectionImgLinks.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpBullet_task_linksCollection;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_task_linksCollection = _collectionTaskLinks.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollection_itemsCollection;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_10 != null) {
              _tmpCollection_itemsCollection = _collectionCollection.get(_tmpKey_10);
            } else {
              // Rows without a key get an empty list rather than null, so every BulletFull
              // receives a list for this relation.
              _tmpCollection_itemsCollection = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpFather_itemsCollection;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_11 != null) {
              _tmpFather_itemsCollection = _collectionBulletFather.get(_tmpKey_11);
            } else {
              _tmpFather_itemsCollection = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpBullet_itemsCollection;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_itemsCollection = _collectionBullets.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpBullet_itemsCollection_1;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_itemsCollection_1 = _collectionBulletLoops.get(_tmpKey_13);
            _item = new BulletFull(_tmpBulletItem,_tmpBullet_tag_linksCollection,_tmpBullet_img_linksCollection,_tmpBullet_task_linksCollection,_tmpCollection_itemsCollection,_tmpFather_itemsCollection,_tmpBullet_itemsCollection,_tmpBullet_itemsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused each time the flow emits, so it goes back to the pool only when
        // this callable is finalized, not after a single call.
        _statement.release();
      }
    });
  }

}
