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
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BulletItemDao_Impl implements BulletItemDao {
  // This is the single database handle shared by every query in this DAO, both for running queries
  // and for tracking table changes.
  private final RoomDatabase __db;

  @Override
  public Flow<List<Bullet_item>> getSon(final String fatherId) {
    final String _sql = "SELECT * FROM Bullet_item WHERE bullet_item_father_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fatherId);
    // The Flow watches only the Bullet_item table. A write to that table runs the query again and
    // emits a fresh list, even when the changed row is not a son of fatherId.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_item"}, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per query, before the row loop. A missing column
          // throws here instead of producing a half-filled item.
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
          // getCount is used only as the starting capacity. An empty result gives an empty list,
          // never null.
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
            // are checked for SQL NULL. The other columns are read directly, so their values are
            // whatever the cursor returns for that row.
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
            // Booleans are stored as integers, and any non-zero value reads as true. For example,
            // 0 gives false, while 1 and 2 both give true.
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
            // is_top_new, is_loop_son and is_quit are read as shorts, not booleans, so values
            // other than 0 and 1 pass through unchanged.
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
            // The constructor arguments follow the Bullet_item field order. Adding or moving a
            // column means updating this call and the one in getBulletById together.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTime_type,_tmpBelong_time,_tmpAdd_time,_tmpAction_time,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a missing column throws. The
          // statement stays open for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The Flow may run this query again each time Bullet_item changes, so the bound statement
        // has to outlive any single call and is only released once the callable itself is
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object getBulletById(final String id, final Continuation<? super BulletFull> $completion) {
    // The lookup is by primary id with LIMIT 1, so the relation maps below hold at most one key
    // each.
    final String _sql = "SELECT * FROM Bullet_item WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The signal lets the coroutine running this query be cancelled through
    // CoroutinesRoom.execute.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BulletFull>() {
      @Override
      public BulletFull call() throws Exception {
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
          // There is one map per relation of BulletFull. Tag, image, task, main-relative and
          // relative lists are keyed by the bullet id, collection items by collection_id, and son
          // items by bullet_item_father_id.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionMGet_tag_links = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionMGet_img_links = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionMGet_task_links = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionMGet_collection_items = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionMGet_father_item = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionMGet_main_relative_item = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionMGet_relative_item = new ArrayMap<String, ArrayList<Bullet_item>>();
          // The first pass gives each key an empty list, so a bullet with no linked rows ends up
          // with an empty list rather than null. containsKey keeps a repeated key from replacing a
          // list that already exists.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionMGet_tag_links.containsKey(_tmpKey)) {
              _collectionMGet_tag_links.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionMGet_img_links.containsKey(_tmpKey_1)) {
              _collectionMGet_img_links.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionMGet_task_links.containsKey(_tmpKey_2)) {
              _collectionMGet_task_links.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // A null collection_id gets no map entry, so no lookup is made for it. Below, such a
            // row gets a new empty list instead.
            if (_tmpKey_3 != null) {
              if (!_collectionMGet_collection_items.containsKey(_tmpKey_3)) {
                _collectionMGet_collection_items.put(_tmpKey_3, new ArrayList<Collection_item>());
              }
            }
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Son items are keyed by this row's bullet_item_father_id, not by its own id. A row
            // with no father gets no key here and an empty list below.
            if (_tmpKey_4 != null) {
              if (!_collectionMGet_father_item.containsKey(_tmpKey_4)) {
                _collectionMGet_father_item.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionMGet_main_relative_item.containsKey(_tmpKey_5)) {
              _collectionMGet_main_relative_item.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionMGet_relative_item.containsKey(_tmpKey_6)) {
              _collectionMGet_relative_item.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // The first pass only gathered relation keys, so the cursor is rewound to read the row
          // again after the relations are loaded.
          _cursor.moveToPosition(-1);
          // Every relation map must be filled before the row is turned into a BulletFull below,
          // because the result takes the lists straight out of these maps.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionMGet_tag_links);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionMGet_img_links);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionMGet_task_links);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionMGet_collection_items);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionMGet_father_item);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionMGet_main_relative_item);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionMGet_relative_item);
          final BulletFull _result;
          // LIMIT 1 means there is at most one row. When no bullet has this id, moveToFirst is
          // false and the caller gets null.
          if (_cursor.moveToFirst()) {
            final Bullet_item _tmpBullet_item;
            // This row-to-Bullet_item mapping must stay in step with the loop in getSon, including
            // which columns are treated as nullable.
            _tmpBullet_item = new Bullet_item(_cursor.getString(_cursorIndexOfId),_cursor.getShort(_cursorIndexOfType),_cursor.getString(_cursorIndexOfTitle),_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc),_cursor.isNull(_cursorIndexOfDescNs) ? null : _cursor.getString(_cursorIndexOfDescNs),_cursor.getShort(_cursorIndexOfTimeType),_cursor.getLong(_cursorIndexOfBelongTime),_cursor.getLong(_cursorIndexOfAddTime),_cursor.getLong(_cursorIndexOfActionTime),_cursor.isNull(_cursorIndexOfBulletItemFatherId) ? null : _cursor.getString(_cursorIndexOfBulletItemFatherId),_cursor.isNull(_cursorIndexOfBulletItemFatherName) ? null : _cursor.getString(_cursorIndexOfBulletItemFatherName),_cursor.isNull(_cursorIndexOfCollectionId) ? null : _cursor.getString(_cursorIndexOfCollectionId),_cursor.getInt(_cursorIndexOfIsImportant) != 0,_cursor.getInt(_cursorIndexOfIsArchived) != 0,_cursor.getInt(_cursorIndexOfIsFinish) != 0,_cursor.getLong(_cursorIndexOfFinishTime),_cursor.getLong(_cursorIndexOfUseTime),_cursor.getLong(_cursorIndexOfUseTimeSonAdd),_cursor.getDouble(_cursorIndexOfProgress),_cursor.getDouble(_cursorIndexOfProgressSonAdd),_cursor.getShort(_cursorIndexOfProgressWeight),_cursor.getShort(_cursorIndexOfOrder),_cursor.getString(_cursorIndexOfMigraBulletId),_cursor.getInt(_cursorIndexOfIsTop) != 0,_cursor.getShort(_cursorIndexOfIsTopNew),_cursor.getInt(_cursorIndexOfIsLoop) != 0,_cursor.getString(_cursorIndexOfLoopId),_cursor.getShort(_cursorIndexOfIsLoopSon),_cursor.getShort(_cursorIndexOfIsQuit));
            final ArrayList<Bullet_tag_link> _tmpTag_linksCollection;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            // This always finds a list, because the first pass added an entry for every id in the
            // result.
            _tmpTag_linksCollection = _collectionMGet_tag_links.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpImg_linksCollection;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpImg_linksCollection = _collectionMGet_img_links.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpTask_linksCollection;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpTask_linksCollection = _collectionMGet_task_links.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollection_itemsCollection;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // This matches the null check used when the keys were collected, so a null
            // collection_id never reaches the map lookup.
            if (_tmpKey_10 != null) {
              _tmpCollection_itemsCollection = _collectionMGet_collection_items.get(_tmpKey_10);
            } else {
              _tmpCollection_itemsCollection = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpSon_itemsCollection;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // The son list is looked up by bullet_item_father_id, the same key used when the map
            // was filled. A null father id falls back to an empty list, so the list passed to
            // BulletFull is never null on that path.
            if (_tmpKey_11 != null) {
              _tmpSon_itemsCollection = _collectionMGet_father_item.get(_tmpKey_11);
            } else {
              _tmpSon_itemsCollection = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpMain_relative_itemsCollection;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpMain_relative_itemsCollection = _collectionMGet_main_relative_item.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpRelative_itemsCollection;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            // The main-relative and relative lists come from separate maps filled by separate
            // fetches, even though both are keyed by the same bullet id.
            _tmpRelative_itemsCollection = _collectionMGet_relative_item.get(_tmpKey_13);
            _result = new BulletFull(_tmpBullet_item,_tmpTag_linksCollection,_tmpImg_linksCollection,_tmpTask_linksCollection,_tmpCollection_itemsCollection,_tmpSon_itemsCollection,_tmpMain_relative_itemsCollection,_tmpRelative_itemsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so the statement is released right after the cursor is
          // closed, whether the read succeeded or threw.
          _statement.release();
        }
      }
    }, $completion);
  }
}
