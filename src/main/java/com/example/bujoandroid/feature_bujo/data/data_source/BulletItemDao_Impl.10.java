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

  // This returns a Flow of BulletFull rows whose Bullet_item id equals bulletId. It emits an empty
  // list when no row matches.
  @Override
  public Flow<List<BulletFull>> getListById(final String bulletId) {
    final String _sql = "\n            SELECT * FROM Bullet_item\n            WHERE id = ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes are 1-based, matching the single ? placeholder in the query.
    _statement.bindString(_argIndex, bulletId);
    // The flow re-runs the query whenever any listed table changes, not just Bullet_item. The
    // related tables are included so that changes to tags, images, tasks or collections also emit
    // a fresh list. The false argument means the read runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_tag_link","Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are resolved once by name before any row is read. A missing column
          // throws here rather than partway through building results.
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
          // Every map is keyed by a Bullet_item column value. The tag, image, task, first and
          // second maps use the row id. The collection map uses collection_id, and the father map
          // uses bullet_item_father_id.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTagLinks = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImgLinks = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionTaskLinks = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollectionItems = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionFatherItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionFirstItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionSecondItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          // This first pass only collects keys. Each map gets an empty list for every key, so
          // later lookups by row id always find a list, even when no related row exists. The
          // containsKey check makes rows that share a key share one list instead of overwriting
          // it.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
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
            // Rows with a null collection_id add no key here. In the second pass they get their
            // own new empty list instead of a map lookup.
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
            // Rows with a null father id add no key, just as with collection_id. The second pass
            // gives them a fresh empty list.
            if (_tmpKey_4 != null) {
              if (!_collectionFatherItems.containsKey(_tmpKey_4)) {
                _collectionFatherItems.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionFirstItems.containsKey(_tmpKey_5)) {
              _collectionFirstItems.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionSecondItems.containsKey(_tmpKey_6)) {
              _collectionSecondItems.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // This rewinds to before the first row so the second loop reads every row again. Without
          // it the cursor stays past the end, and the result is always empty.
          _cursor.moveToPosition(-1);
          // These calls receive the maps keyed by the ids gathered above. The second pass reads
          // its lists from these same maps, so these calls must run between the two loops.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTagLinks);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImgLinks);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionTaskLinks);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionFatherItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionFirstItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionSecondItems);
          // The list is presized to the row count, because the second pass adds exactly one
          // BulletFull per row.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BulletFull _item;
            final Bullet_item _tmpBullet_item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            // Fields declared as short are read with getShort, so stored values outside the short
            // range do not survive the read intact.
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
            final String _tmpCollection_id;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollection_id = null;
            } else {
              _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
            }
            final boolean _tmpIs_important;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsImportant);
            // SQLite has no boolean type, so any nonzero stored integer reads as true. For
            // example, 0 gives false and 1 or 2 give true.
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
            // The argument order must match the Bullet_item constructor, which has 29 positional
            // parameters. Many of them share the types short, long or String, so a swap would
            // still compile and silently misplace values.
            _tmpBullet_item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            final ArrayList<Bullet_tag_link> _tmpBullet_tag_links;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_tag_links = _collectionTagLinks.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpBullet_img_links;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_img_links = _collectionImgLinks.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpBullet_task_links;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_task_links = _collectionTaskLinks.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollection_items;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_10 != null) {
              _tmpCollection_items = _collectionCollectionItems.get(_tmpKey_10);
            } else {
              // This fallback covers the null case skipped in the first pass, so BulletFull never
              // receives a null collection list from a null key.
              _tmpCollection_items = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpBullet_item_fathers;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_11 != null) {
              _tmpBullet_item_fathers = _collectionFatherItems.get(_tmpKey_11);
            } else {
              // This mirrors the collection fallback: a null father id yields an empty list rather
              // than a lookup with a null key.
              _tmpBullet_item_fathers = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpBullet_item_firsts;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_item_firsts = _collectionFirstItems.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpBullet_item_seconds;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_item_seconds = _collectionSecondItems.get(_tmpKey_13);
            // Each BulletFull pairs its row with the lists prepared in the first pass. Two rows
            // with the same key receive the same list instance.
            _item = new BulletFull(_tmpBullet_item,_tmpBullet_tag_links,_tmpBullet_img_links,_tmpBullet_task_links,_tmpCollection_items,_tmpBullet_item_fathers,_tmpBullet_item_firsts,_tmpBullet_item_seconds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading or building a row throws, so each emission
          // leaves no cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage collected. The flow may
        // call call() again on every table change, and each call reuses the same bound statement,
        // so releasing it after the first query would break later emissions.
        _statement.release();
      }
    });
  }
}
