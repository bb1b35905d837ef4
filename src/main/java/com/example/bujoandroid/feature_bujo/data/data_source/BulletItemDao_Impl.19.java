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
 * Room-backed implementation of BulletItemDao. Every query result is turned into BulletFull
 * objects, with each row's related rows loaded in batches instead of one query per row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BulletItemDao_Impl implements BulletItemDao {
  // All queries and change observation go through this database.
  private final RoomDatabase __db;

  /*
   * Observes the bullets carrying the given tag, ordered by pinned state and ascending
   * action time, and fills in their related rows before emitting them.
   */
  @Override
  public Flow<List<BulletFull>> getTagListFlowAsc(final boolean isFinish, final int type,
      final int timeType, final Long startTime, final Long endTime, final String tagId,
      final int offset, final int limit) {
    // A filter value of -1 for timeType or type turns that filter off. When isFinish is true every
    // row passes; when it is false only rows with is_finish = 0 pass. The belong_time window is
    // half-open, so startTime 100 and endTime 200 keep 100..199. A null bound compares as unknown
    // in SQL and so yields no rows.
    final String _sql = "\n        SELECT * FROM Bullet_item b\n        WHERE (? = -1 OR time_type = ?)\n        AND (? = -1 OR type = ?)\n        AND (? = 1 OR is_finish = ?)\n        AND belong_time >= ?\n        AND belong_time < ?\n        AND (migra_bullet_id = '')\n        AND is_loop_son = 0\n        AND EXISTS (\n            SELECT 1 FROM Bullet_tag_link t\n            WHERE t.bullet_id = b.id\n            AND t.tag_id = ?\n        )\n        ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n        LIMIT ? OFFSET ?\n    ";
    // Must equal the number of ? placeholders in the SQL. Each of the three filters uses two of
    // them, which makes 11.
    final int _argCount = 11;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // timeType fills both placeholders of its clause, so the "-1" test and the equality test see
    // the same value.
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    _argIndex = 5;
    // SQLite has no boolean type, so the flag is bound as 1 or 0 in both places.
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
    _argIndex = 9;
    // tagId goes to the EXISTS subquery, which keeps only bullets having at least one
    // Bullet_tag_link row with this tag.
    _statement.bindString(_argIndex, tagId);
    // The SQL ends with LIMIT ? OFFSET ?. That means limit binds before offset, although the
    // parameters come in the opposite order. Swapping them would page wrongly without any error.
    _argIndex = 10;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 11;
    _statement.bindLong(_argIndex, offset);
    // The flow runs the query again whenever any listed table changes. The list covers every table
    // the related-row lookups read, so edits to tags, images, tasks or collections also refresh
    // the result. false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link",
        "Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        // The cursor is walked twice below: once to gather keys and once to build results.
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
          // Each map goes from a key to the list that will hold that key's related rows. Tag,
          // image, task, son and loop-son lists use the bullet's id as the key. Collection and
          // father lists use collection_id and bullet_item_father_id.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionBulletbulletTagLinks = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionBulletbulletImgLinks = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionBulletbulletTaskLinks = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionBulletcollectionItems = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletfatherItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletsonItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletloopSonItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          // First pass: only registers keys. The map keeps one list per distinct key, so bullets
          // sharing a collection or father share the same list object.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_tag_link> _tmpRelation = _collectionBulletbulletTagLinks.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<Bullet_tag_link>();
              _collectionBulletbulletTagLinks.put(_tmpKey, _tmpRelation);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_img_link> _tmpRelation_1 = _collectionBulletbulletImgLinks.get(_tmpKey_1);
            if (_tmpRelation_1 == null) {
              _tmpRelation_1 = new ArrayList<Bullet_img_link>();
              _collectionBulletbulletImgLinks.put(_tmpKey_1, _tmpRelation_1);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_task_link> _tmpRelation_2 = _collectionBulletbulletTaskLinks.get(_tmpKey_2);
            if (_tmpRelation_2 == null) {
              _tmpRelation_2 = new ArrayList<Bullet_task_link>();
              _collectionBulletbulletTaskLinks.put(_tmpKey_2, _tmpRelation_2);
            }
            // A null collection_id registers no key, so nothing is looked up for that row.
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_3 != null) {
              ArrayList<Collection_item> _tmpRelation_3 = _collectionBulletcollectionItems.get(_tmpKey_3);
              if (_tmpRelation_3 == null) {
                _tmpRelation_3 = new ArrayList<Collection_item>();
                _collectionBulletcollectionItems.put(_tmpKey_3, _tmpRelation_3);
              }
            }
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_4 != null) {
              ArrayList<Bullet_item> _tmpRelation_4 = _collectionBulletfatherItems.get(_tmpKey_4);
              if (_tmpRelation_4 == null) {
                _tmpRelation_4 = new ArrayList<Bullet_item>();
                _collectionBulletfatherItems.put(_tmpKey_4, _tmpRelation_4);
              }
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_item> _tmpRelation_5 = _collectionBulletsonItems.get(_tmpKey_5);
            if (_tmpRelation_5 == null) {
              _tmpRelation_5 = new ArrayList<Bullet_item>();
              _collectionBulletsonItems.put(_tmpKey_5, _tmpRelation_5);
            }
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_item> _tmpRelation_6 = _collectionBulletloopSonItems.get(_tmpKey_6);
            if (_tmpRelation_6 == null) {
              _tmpRelation_6 = new ArrayList<Bullet_item>();
              _collectionBulletloopSonItems.put(_tmpKey_6, _tmpRelation_6);
            }
          }
          // Rewinds to before the first row. Without this the second moveToNext loop would find no
          // rows.
          _cursor.moveToPosition(-1);
          // These helpers get the key maps filled above. They must run before the second pass,
          // because that pass reads the lists out of these same maps.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionBulletbulletTagLinks);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionBulletbulletImgLinks);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionBulletbulletTaskLinks);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionBulletcollectionItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletfatherItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBulletsonItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionBulletloopSonItems);
          // Sized to the row count, since each row adds exactly one BulletFull.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bullet_item _tmpItem;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final short _tmpType;
            // getShort narrows the stored integer. Values must fit in a short, or they come back
            // changed.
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
            // Booleans are stored as integers; any nonzero value reads as true.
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
            // The arguments are positional and must follow the constructor's parameter order.
            // Several neighbours share a type (short, long, String), so a swap would still
            // compile.
            _tmpItem = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            final ArrayList<Bullet_tag_link> _tmpBulletTagLinksCollection;
            final String _tmpKey;
            // Keys built from the id always had a list created in the first pass, so these lookups
            // do not return null.
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            _tmpBulletTagLinksCollection = _collectionBulletbulletTagLinks.get(_tmpKey);
            final ArrayList<Bullet_img_link> _tmpBulletImgLinksCollection;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletImgLinksCollection = _collectionBulletbulletImgLinks.get(_tmpKey_1);
            final ArrayList<Bullet_task_link> _tmpBulletTaskLinksCollection;
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletTaskLinksCollection = _collectionBulletbulletTaskLinks.get(_tmpKey_2);
            final ArrayList<Collection_item> _tmpCollectionItemsCollection;
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // With a null collection_id the row gets a fresh empty list rather than null, and it
            // is not shared with other rows.
            if (_tmpKey_3 != null) {
              _tmpCollectionItemsCollection = _collectionBulletcollectionItems.get(_tmpKey_3);
            } else {
              _tmpCollectionItemsCollection = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpFatherItemsCollection;
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Same rule as for collections: a bullet without a father gets its own empty list.
            if (_tmpKey_4 != null) {
              _tmpFatherItemsCollection = _collectionBulletfatherItems.get(_tmpKey_4);
            } else {
              _tmpFatherItemsCollection = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpSonItemsCollection;
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            _tmpSonItemsCollection = _collectionBulletsonItems.get(_tmpKey_5);
            final ArrayList<Bullet_item> _tmpLoopSonItemsCollection;
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            _tmpLoopSonItemsCollection = _collectionBulletloopSonItems.get(_tmpKey_6);
            // The relation lists are handed over as they are. Rows with the same collection or
            // father key get the same list instance.
            _result.add(new BulletFull(_tmpItem,_tmpBulletTagLinksCollection,_tmpBulletImgLinksCollection,_tmpBulletTaskLinksCollection,_tmpCollectionItemsCollection,_tmpFatherItemsCollection,_tmpSonItemsCollection,_tmpLoopSonItemsCollection));
          }
          return _result;
        } finally {
          // Closed even when mapping a row throws, so a failed emission does not leave the cursor
          // open.
          _cursor.close();
        }
      }

      // The statement is kept for the life of the flow, because each invalidation runs call()
      // again with the same bound arguments. It is released only once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
