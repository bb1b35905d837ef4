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
 * Room implementation of BulletItemDao. It reads Bullet_item rows and attaches their related tag,
 * image, task, collection and bullet lists.
 */
public final class BulletItemDao_Impl implements BulletItemDao {
  private final RoomDatabase __db;

  /**
   * Returns one page of bullets in collection collId as a Flow. The flow emits a fresh list each
   * time a watched table changes.
   */
  @Override
  public Flow<List<BulletFull>> getCollListFlowAsc(final boolean isFinish, final int type,
      final int timeType, final Long startTime, final Long endTime, final String collId,
      final int offset, final int limit) {
    // Filters use sentinels, so each is bound twice. A time_type or type of -1 matches every row.
    // An isFinish of true binds 1 and turns off the finish filter; false binds 0 and keeps only
    // rows with is_finish = 0.
    final String _sql = "\n"
        + "        SELECT * FROM Bullet_item b\n"
        + "        WHERE (? = -1 OR time_type = ?)\n"
        + "        AND (? = -1 OR type = ?)\n"
        + "        AND (? = 1 OR is_finish = ?)\n"
        + "        AND belong_time >= ?\n"
        + "        AND belong_time < ?\n"
        + "        AND (migra_bullet_id = '')\n"
        + "        AND is_loop_son = 0\n"
        + "        AND b.collection_id = ?\n"
        + "        ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n"
        + "        LIMIT ? OFFSET ?\n"
        + "    ";
    // The argument count must equal the number of placeholders in the SQL. timeType, type and
    // isFinish each take two slots.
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
    _statement.bindLong(_argIndex, isFinish ? 1L : 0L);
    _argIndex = 6;
    _statement.bindLong(_argIndex, isFinish ? 1L : 0L);
    _argIndex = 7;
    // A null bound here makes "belong_time >= NULL" evaluate to NULL in SQLite, so a null start or
    // end time matches no rows. The range is half-open: start is included and end is excluded.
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
    _statement.bindString(_argIndex, collId);
    _argIndex = 10;
    // LIMIT is bound before OFFSET, the reverse of the parameter order. For example, offset 20 and
    // limit 10 return the 21st to 30th rows in sort order.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 11;
    _statement.bindLong(_argIndex, offset);
    // The flow reruns the query when any of these tables changes, not just Bullet_item, because
    // the related lists are read from all five.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_tag_link","Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Each lookup throws if the column is absent from the result. This catches a mismatch
          // between the query's columns and Bullet_item early.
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
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionBulletTagLink = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionBulletImgLink = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionBulletTaskLink = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollectionItem = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItemAsfatherBulletItem = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItem = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItem_1 = new ArrayMap<String, ArrayList<Bullet_item>>();
          // First pass: collect the distinct keys each relation needs, each mapped to an empty
          // list. containsKey keeps a duplicate id from replacing a list that is already there.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletTagLink.containsKey(_tmpKey)) {
              _collectionBulletTagLink.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletImgLink.containsKey(_tmpKey_1)) {
              _collectionBulletImgLink.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletTaskLink.containsKey(_tmpKey_2)) {
              _collectionBulletTaskLink.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            // A null collection_id adds no key, so no lookup is made for it. The second pass gives
            // such a row an empty list instead.
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionCollectionItem.containsKey(_tmpKey_3)) {
                _collectionCollectionItem.put(_tmpKey_3, new ArrayList<Collection_item>());
              }
            }
            final String _tmpKey_4;
            // A null bullet_item_father_id is skipped the same way as a null collection_id.
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_4 != null) {
              if (!_collectionBulletItemAsfatherBulletItem.containsKey(_tmpKey_4)) {
                _collectionBulletItemAsfatherBulletItem.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletItem.containsKey(_tmpKey_5)) {
              _collectionBulletItem.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletItem_1.containsKey(_tmpKey_6)) {
              _collectionBulletItem_1.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // Rewinds the cursor to before the first row so the second loop reads the same rows
          // again. Without it that loop would start past the end and return an empty list.
          _cursor.moveToPosition(-1);
          // Each fetch fills the lists already placed in its map, so all of them must run before
          // the rows are turned into BulletFull objects.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionBulletTagLink);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionBulletImgLink);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionBulletTaskLink);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItem);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletItemAsfatherBulletItem);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBulletItem);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionBulletItem_1);
          // The list is sized to the row count, so it holds exactly one BulletFull per matched
          // row.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BulletFull _item;
            final Bullet_item _tmpBullet_item;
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
            // Booleans are stored as integers. Any value other than 0 reads as true.
            final boolean _tmpIs_important;
            final int _tmp;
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
            _tmpBullet_item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTime_type,_tmpBelong_time,_tmpAdd_time,_tmpAction_time,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            final ArrayList<Bullet_tag_link> _tmpBulletTagLinkCollection;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletTagLinkCollection = _collectionBulletTagLink.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpBulletImgLinkCollection;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletImgLinkCollection = _collectionBulletImgLink.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpBulletTaskLinkCollection;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletTaskLinkCollection = _collectionBulletTaskLink.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollectionCollectionItem;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // Rows with a null collection_id get their own empty list rather than a map lookup, so
            // this value is never taken from a missing key.
            if (_tmpKey_10 != null) {
              _tmpCollectionCollectionItem = _collectionCollectionItem.get(_tmpKey_10);
            } else {
              _tmpCollectionCollectionItem = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpBulletItemAsfatherBulletItemCollection;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Rows with a null bullet_item_father_id get their own empty list, the same as a null
            // collection_id.
            if (_tmpKey_11 != null) {
              _tmpBulletItemAsfatherBulletItemCollection = _collectionBulletItemAsfatherBulletItem.get(_tmpKey_11);
            } else {
              _tmpBulletItemAsfatherBulletItemCollection = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpBulletItemCollection;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletItemCollection = _collectionBulletItem.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpBulletItemCollection_1;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletItemCollection_1 = _collectionBulletItem_1.get(_tmpKey_13);
            _item = new BulletFull(_tmpBullet_item,_tmpBulletTagLinkCollection,_tmpBulletImgLinkCollection,_tmpBulletTaskLinkCollection,_tmpCollectionCollectionItem,_tmpBulletItemAsfatherBulletItemCollection,_tmpBulletItemCollection,_tmpBulletItemCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is collected, because the flow may run
      // the same bound statement many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
