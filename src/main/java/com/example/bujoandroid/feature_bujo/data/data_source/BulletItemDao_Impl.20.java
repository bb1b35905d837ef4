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

@SuppressWarnings({"unchecked", "deprecation"})
public final class BulletItemDao_Impl implements BulletItemDao {
  private final RoomDatabase __db;

  // Returns one page of top-level, non-loop-child bullets that carry the given tag, each with its
  // related tags, images, tasks, collection, father, sons and same-loop items.
  @Override
  public Flow<List<BulletFull>> getTagListFlowDesc(final boolean isFinish, final int type,
      final int timeType, final Long startTime, final Long endTime, final String tagId,
      final int offset, final int limit) {
    // With -1 for timeType or type, that filter is skipped, so -1 means "any". isFinish works the
    // other way round: true lets every row through, and false keeps only rows with is_finish = 0.
    // For example, (timeType=-1, type=2, isFinish=false) keeps unfinished rows of type 2 in any
    // time type.
    final String _sql = "\n"
            + "        SELECT * FROM Bullet_item b\n"
            + "        WHERE (? = -1 OR time_type = ?)\n"
            + "        AND (? = -1 OR type = ?)\n"
            + "        AND (? = 1 OR is_finish = ?)\n"
            + "        AND belong_time >= ?\n"
            + "        AND belong_time < ?\n"
            + "        AND (migra_bullet_id = '')\n"
            + "        AND is_loop_son = 0\n"
            + "        AND EXISTS (\n"
            + "            SELECT 1 FROM Bullet_tag_link t\n"
            + "            WHERE t.bullet_id = b.id\n"
            + "            AND t.tag_id = ?\n"
            + "        )\n"
            + "        ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "        LIMIT ? OFFSET ?\n"
            + "    ";
    // The count of 11 has to equal the number of '?' placeholders. Each filter with a sentinel
    // uses two slots, because the same value is bound to both halves of the OR.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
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
    // A null startTime or endTime binds SQL NULL. The comparison with belong_time then is never
    // true, so the query returns no rows at all; it does not leave that bound open.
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
    _statement.bindString(_argIndex, tagId);
    // Slot 10 is LIMIT and slot 11 is OFFSET, which follows the SQL text and not the parameter
    // order (offset before limit). Swapping these would page by the wrong amounts.
    _argIndex = 10;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 11;
    _statement.bindLong(_argIndex, offset);
    // The flow runs the query again whenever any of these five tables changes. This includes the
    // link tables that feed the related lists, so a change to a tag, image or task link refreshes
    // the result as well.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link",
        "Bullet_img_link",
        "Bullet_task_link",
        "Collection_item",
        "Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        // The try/finally closes the cursor even when a column lookup below throws because a
        // column is missing.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are looked up once per run and reused for every row in both passes.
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
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionBulletTagList = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionBulletImgList = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionBulletTaskList = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollectionItemList = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletFatherId = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletSonList = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionSameLoopList = new ArrayMap<String, ArrayList<Bullet_item>>();
          // First pass: register each key once in every map, so that each fetch call gets a set of
          // distinct keys. The containsKey checks drop repeats, such as several rows sharing one
          // father or collection.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletTagList.containsKey(_tmpKey)) {
              _collectionBulletTagList.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletImgList.containsKey(_tmpKey_1)) {
              _collectionBulletImgList.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletTaskList.containsKey(_tmpKey_2)) {
              _collectionBulletTaskList.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            // A NULL collection_id registers no key. The second pass gives such a row a fresh
            // empty list and does no map lookup.
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionCollectionItemList.containsKey(_tmpKey_3)) {
                _collectionCollectionItemList.put(_tmpKey_3, new ArrayList<Collection_item>());
              }
            }
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_4 != null) {
              if (!_collectionBulletFatherId.containsKey(_tmpKey_4)) {
                _collectionBulletFatherId.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletSonList.containsKey(_tmpKey_5)) {
              _collectionBulletSonList.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionSameLoopList.containsKey(_tmpKey_6)) {
              _collectionSameLoopList.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // The first pass only collects keys, so the cursor is rewound here. Without this rewind
          // the second loop would start past the last row and return an empty list.
          _cursor.moveToPosition(-1);
          // Every map has to be filled by its fetch call before the second pass reads lists from
          // it, so these calls must stay between the two loops.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionBulletTagList);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionBulletImgList);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionBulletTaskList);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItemList);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletFatherId);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBulletSonList);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionSameLoopList);
          // The capacity matches the row count, because each cursor row gives exactly one
          // BulletFull.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BulletFull _item;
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
            // Boolean columns are stored as integers, and any non-zero value reads as true.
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
            // migra_bullet_id and loop_id are read with no NULL check, unlike desc or
            // collection_id.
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
            final Bullet_item _tmpBulletFull_item;
            // The argument order must follow the Bullet_item constructor exactly. Several
            // neighbouring parameters share a type (short, long, String), so a swap would still
            // compile and give wrong data.
            _tmpBulletFull_item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            final ArrayList<Bullet_tag_link> _tmpBulletTagList;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletTagList = _collectionBulletTagList.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpBulletImgList;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletImgList = _collectionBulletImgList.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpBulletTaskList;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletTaskList = _collectionBulletTaskList.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollectionItemList;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // A non-null key was always put in the map during the first pass, so this get finds a
            // list. A null key gets a new empty list, never a shared one.
            if (_tmpKey_10 != null) {
              _tmpCollectionItemList = _collectionCollectionItemList.get(_tmpKey_10);
            } else {
              _tmpCollectionItemList = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpBulletFatherList;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_11 != null) {
              _tmpBulletFatherList = _collectionBulletFatherId.get(_tmpKey_11);
            } else {
              _tmpBulletFatherList = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpBulletSonList;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletSonList = _collectionBulletSonList.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpSameLoopList;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpSameLoopList = _collectionSameLoopList.get(_tmpKey_13);
            // One BulletFull is built per row: the bullet itself plus its seven related lists, in
            // constructor order.
            _item = new BulletFull(_tmpBulletFull_item,_tmpBulletTagList,_tmpBulletImgList,_tmpBulletTaskList,_tmpCollectionItemList,_tmpBulletFatherList,_tmpBulletSonList,_tmpSameLoopList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every run of the flow, so it is released only when this
      // callable is collected, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
