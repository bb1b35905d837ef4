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

/**
 * Each query method returns a Flow that re-runs its SQL on a worker and emits a fresh list
 * whenever an observed table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BulletItemDao_Impl implements BulletItemDao {
  private final RoomDatabase __db;

  // Returns every bullet whose father id equals id. Each one comes wrapped with its tag, image and
  // task links, its collection items and three child lists. An id with no children emits an empty
  // list.
  @Override
  public Flow<List<BulletFull>> getSonListById(final String id) {
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE bullet_item_father_id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The flow runs the query again when any listed table changes. The child lists come from the
    // link and collection tables, so each of them is listed along with Bullet_item. Leaving one
    // out would leave its children stale in later emissions.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link",
        "Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are resolved once per run, by name, from SELECT *. A missing column
          // throws here before any row is read, so renaming a column in the table breaks the query
          // at once rather than mapping wrong values.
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
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionBulletFulltagLinks = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionBulletFullImgLinks = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionBulletFullTaskLinks = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionBulletFullCollectionItems = new ArrayMap<String, ArrayList<Collection_item>>();
          // Because the query keeps only rows whose bullet_item_father_id equals the bound id,
          // every row maps to the same key here. All BulletFull objects in one emission therefore
          // share a single father list instance.
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletFullFatherSonList = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletFullLoopSonList = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletFullLinkedSonList = new ArrayMap<String, ArrayList<Bullet_item>>();
          // First pass only gathers relation keys; no entity is built yet. Each map must hold
          // every key before the fetch calls below, because those calls fill the lists already in
          // the maps rather than building new ones.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_tag_link> _tmpTagLinksCollection = _collectionBulletFulltagLinks.get(_tmpKey);
            // Every row gets a list keyed by its own id, even one with no links. The second pass
            // can then read this map without a null check.
            if (_tmpTagLinksCollection == null) {
              _tmpTagLinksCollection = new ArrayList<Bullet_tag_link>();
              _collectionBulletFulltagLinks.put(_tmpKey, _tmpTagLinksCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_img_link> _tmpImgLinksCollection = _collectionBulletFullImgLinks.get(_tmpKey_1);
            if (_tmpImgLinksCollection == null) {
              _tmpImgLinksCollection = new ArrayList<Bullet_img_link>();
              _collectionBulletFullImgLinks.put(_tmpKey_1, _tmpImgLinksCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_task_link> _tmpTaskLinksCollection = _collectionBulletFullTaskLinks.get(_tmpKey_2);
            if (_tmpTaskLinksCollection == null) {
              _tmpTaskLinksCollection = new ArrayList<Bullet_task_link>();
              _collectionBulletFullTaskLinks.put(_tmpKey_2, _tmpTaskLinksCollection);
            }
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // A null collection_id adds no key, so the collection fetch never looks up NULL. Rows
            // sharing a collection_id share one list instance.
            if (_tmpKey_3 != null) {
              ArrayList<Collection_item> _tmpCollectionItemsCollection = _collectionBulletFullCollectionItems.get(_tmpKey_3);
              if (_tmpCollectionItemsCollection == null) {
                _tmpCollectionItemsCollection = new ArrayList<Collection_item>();
                _collectionBulletFullCollectionItems.put(_tmpKey_3, _tmpCollectionItemsCollection);
              }
            }
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Same rule as collection_id: a null father id adds no key, and rows with equal father
            // ids share one list.
            if (_tmpKey_4 != null) {
              ArrayList<Bullet_item> _tmpFatherSonListCollection = _collectionBulletFullFatherSonList.get(_tmpKey_4);
              if (_tmpFatherSonListCollection == null) {
                _tmpFatherSonListCollection = new ArrayList<Bullet_item>();
                _collectionBulletFullFatherSonList.put(_tmpKey_4, _tmpFatherSonListCollection);
              }
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_item> _tmpLoopSonListCollection = _collectionBulletFullLoopSonList.get(_tmpKey_5);
            if (_tmpLoopSonListCollection == null) {
              _tmpLoopSonListCollection = new ArrayList<Bullet_item>();
              _collectionBulletFullLoopSonList.put(_tmpKey_5, _tmpLoopSonListCollection);
            }
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_item> _tmpLinkedSonListCollection = _collectionBulletFullLinkedSonList.get(_tmpKey_6);
            if (_tmpLinkedSonListCollection == null) {
              _tmpLinkedSonListCollection = new ArrayList<Bullet_item>();
              _collectionBulletFullLinkedSonList.put(_tmpKey_6, _tmpLinkedSonListCollection);
            }
          }
          // Rewinds to before the first row so the second pass starts at row 0. Without it the
          // cursor is already past the last row, the second loop never runs, and the Flow emits an
          // empty list even when rows matched.
          _cursor.moveToPosition(-1);
          // Each fetch must run after the first pass and before the second. The second pass reads
          // the maps after these calls, so each BulletFull receives the lists as the fetches left
          // them.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionBulletFulltagLinks);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionBulletFullImgLinks);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionBulletFullTaskLinks);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionBulletFullCollectionItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletFullFatherSonList);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBulletFullLoopSonList);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionBulletFullLinkedSonList);
          // The list is sized to the row count, which the first pass already walked. The second
          // pass appends exactly one BulletFull per row, in cursor order.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // Flag columns are stored as integers, and any nonzero value reads as true. For
            // example, both 1 and 2 map to true, and only 0 maps to false.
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
            final String _tmpMigraBulletId;
            _tmpMigraBulletId = _cursor.getString(_cursorIndexOfMigraBulletId);
            final boolean _tmpIsTop;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp_3 != 0;
            // is_top_new, is_loop_son and is_quit are read as raw shorts, unlike is_top and
            // is_loop, which become booleans. Values other than 0 and 1 pass through unchanged.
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
            final Bullet_item _tmpBullet;
            _tmpBullet = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            final ArrayList<Bullet_tag_link> _tmpTagLinksCollection_1;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpTagLinksCollection_1 = _collectionBulletFulltagLinks.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpImgLinksCollection_1;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpImgLinksCollection_1 = _collectionBulletFullImgLinks.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpTaskLinksCollection_1;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpTaskLinksCollection_1 = _collectionBulletFullTaskLinks.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollectionItemsCollection_1;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // For a null collection_id this row gets a fresh empty list instead of a map lookup. A
            // BulletFull therefore never receives null here, but it may receive a list that
            // belongs to no other row.
            if (_tmpKey_10 != null) {
              _tmpCollectionItemsCollection_1 = _collectionBulletFullCollectionItems.get(_tmpKey_10);
            } else {
              _tmpCollectionItemsCollection_1 = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpFatherSonListCollection_1;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Same handling for a null father id: a new empty list is used, not a shared one.
            if (_tmpKey_11 != null) {
              _tmpFatherSonListCollection_1 = _collectionBulletFullFatherSonList.get(_tmpKey_11);
            } else {
              _tmpFatherSonListCollection_1 = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpLoopSonListCollection_1;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpLoopSonListCollection_1 = _collectionBulletFullLoopSonList.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpLinkedSonListCollection_1;
            final String _tmpKey_13;
            // The loop and linked child lists are keyed by the row's own id, so each BulletFull
            // gets its own pair of lists, unlike the shared father list.
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpLinkedSonListCollection_1 = _collectionBulletFullLinkedSonList.get(_tmpKey_13);
            _item = new BulletFull(_tmpBullet,_tmpTagLinksCollection_1,_tmpImgLinksCollection_1,_tmpTaskLinksCollection_1,_tmpCollectionItemsCollection_1,_tmpFatherSonListCollection_1,_tmpLoopSonListCollection_1,_tmpLinkedSonListCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is bound once and reused for every re-run of the flow, so it cannot be
      // released after a single call. It is handed back only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the bullets with time_type 1 or 2 whose belong_time falls in [startTime, endTime). The
  // list is re-emitted whenever Bullet_item changes.
  @Override
  public Flow<List<Bullet_item>> getWeekGridListAsc(final Long startTime, final Long endTime) {
    // The range is half-open: belong_time >= startTime and < endTime. For example, start 100 and
    // end 200 include 100 and 199 but exclude 200. Back-to-back ranges therefore never return the
    // same row twice.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type IN (1, 2)\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound value makes its comparison evaluate to NULL in SQL, so no row passes. A null
    // startTime or endTime yields an empty list, not an unbounded range.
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
    // Only Bullet_item is observed, since this method loads no relations. Changes to link tables
    // will not re-run it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_item"}, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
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
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            _result.add(_item);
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
