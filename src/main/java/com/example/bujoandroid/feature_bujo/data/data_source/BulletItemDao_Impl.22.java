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
 * Implements BulletItemDao on top of __db. Each method binds its arguments into a pooled statement
 * and returns a Flow. The Flow maps cursor rows to Bullet_item, and for the list query adds the
 * related rows to build BulletFull.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BulletItemDao_Impl implements BulletItemDao {
  // Every query and change-tracking flow in this class runs against this database.
  private final RoomDatabase __db;

  // Returns one page of bullets from collection collId, each with its tags, images, tasks,
  // collection, father, children and loop bullets. The page is emitted again whenever any of those
  // tables changes.
  @Override
  public Flow<List<BulletFull>> getCollListFlowDesc(final boolean isFinish,
      final int type, final int timeType, final Long startTime, final Long endTime,
      final String collId, final int offset, final int limit) {
    // Only rows with an empty migra_bullet_id, is_loop_son = 0 and the given collection_id, inside
    // [startTime, endTime), are returned. Rows with a higher is_top_new come first, then the most
    // recent action_time, and `order` ascending breaks ties. `order` is quoted because ORDER is an
    // SQL keyword.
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
            + "        ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "        LIMIT ? OFFSET ?\n"
            + "    ";
    // The count must equal the number of "?" in _sql, which is 11. Adding a placeholder without
    // raising it leaves that slot unbound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    // Placeholders are positional, so each filter value is bound twice to fill both "?" of its
    // clause. Passing -1 for timeType or type makes "? = -1" true and turns that filter off. With
    // timeType = 3, only rows whose time_type is 3 pass.
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    _argIndex = 5;
    // isFinish is bound twice, once for each "?" in "(? = 1 OR is_finish = ?)". When true, 1 = 1
    // holds and the finish filter is skipped, so finished and unfinished rows both come back. When
    // false, 0 = 1 fails and only rows with is_finish = 0 remain.
    final int _tmp = isFinish ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 6;
    final int _tmp_1 = isFinish ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 7;
    // A null bound here makes "belong_time >= NULL" evaluate to NULL in SQL, so no row passes. A
    // null startTime or endTime yields an empty list, not an open range.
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
    // The SQL reads "LIMIT ? OFFSET ?", so limit goes to slot 10 and offset to slot 11, the
    // opposite of the parameter order. Swapping them breaks paging: with offset = 20 and limit =
    // 10 the page is rows 21 to 30, but swapped it would be 20 rows starting after row 10.
    _argIndex = 10;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 11;
    _statement.bindLong(_argIndex, offset);
    // The flow runs the query again whenever any listed table changes. The relation tables are
    // listed because the related lists are read from them, not only from Bullet_item. A table left
    // out here would leave its related lists stale.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link","Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        // The cursor is walked twice, and the relation queries run between the two walks. This
        // call passes true where getFather passes false.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are resolved once per run, not once per row. A column missing from
          // "SELECT *" throws here, before any row is read.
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
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionFatherBullets = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionChildBullets = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionLoopIdBullets = new ArrayMap<String, ArrayList<Bullet_item>>();
          // First pass: collect every key the relations need before any row is built. Each map
          // gets an empty list per key up front, so a bullet with no related rows still gets an
          // empty list rather than null. containsKey keeps duplicate keys sharing one list.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletTagLink.containsKey(_tmpKey)) {
              _collectionBulletTagLink.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletImgLink.containsKey(_tmpKey_1)) {
              _collectionBulletImgLink.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletTaskLink.containsKey(_tmpKey_2)) {
              _collectionBulletTaskLink.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            // A null collection_id is not put in the map. The second pass handles null itself by
            // giving an empty list.
            final String _tmpKey_3;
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
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_4 != null) {
              if (!_collectionFatherBullets.containsKey(_tmpKey_4)) {
                _collectionFatherBullets.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionChildBullets.containsKey(_tmpKey_5)) {
              _collectionChildBullets.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionLoopIdBullets.containsKey(_tmpKey_6)) {
              _collectionLoopIdBullets.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // The first loop leaves the cursor past the last row. Rewinding to -1 lets the second
          // loop's moveToNext start again at the first row; without it the result is always empty.
          _cursor.moveToPosition(-1);
          // Every relation must be filled in before the second pass, because that pass only looks
          // the lists up. Each call fills the lists that are already in the map passed to it.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionBulletTagLink);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionBulletImgLink);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionBulletTaskLink);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItem);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionFatherBullets);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionChildBullets);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionLoopIdBullets);
          // Capacity is the row count, so adding one BulletFull per row never resizes the list.
          final List<BulletFull> _result_1 = new ArrayList<BulletFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BulletFull _item_1;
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
            final boolean _tmpIs_important;
            final int _tmp_2;
            // Booleans are stored as integers, and any nonzero value reads as true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsImportant);
            _tmpIs_important = _tmp_2 != 0;
            final boolean _tmpIs_archived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIs_archived = _tmp_3 != 0;
            final boolean _tmpIs_finish;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFinish);
            _tmpIs_finish = _tmp_4 != 0;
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
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIs_top = _tmp_5 != 0;
            final short _tmpIs_top_new;
            _tmpIs_top_new = _cursor.getShort(_cursorIndexOfIsTopNew);
            final boolean _tmpIs_loop;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsLoop);
            _tmpIs_loop = _tmp_6 != 0;
            final String _tmpLoop_id;
            _tmpLoop_id = _cursor.getString(_cursorIndexOfLoopId);
            final short _tmpIs_loop_son;
            _tmpIs_loop_son = _cursor.getShort(_cursorIndexOfIsLoopSon);
            final short _tmpIs_quit;
            _tmpIs_quit = _cursor.getShort(_cursorIndexOfIsQuit);
            // Arguments are positional and must follow the Bullet_item constructor's parameter
            // order exactly. Two adjacent fields of the same type swapped here would still
            // compile.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTime_type,_tmpBelong_time,_tmpAdd_time,_tmpAction_time,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            final ArrayList<Bullet_tag_link> _tmpBulletTagLinksCollection;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletTagLinksCollection = _collectionBulletTagLink.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpBulletImgLinksCollection;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletImgLinksCollection = _collectionBulletImgLink.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpBulletTaskLinksCollection;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletTaskLinksCollection = _collectionBulletTaskLink.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollectionListCollection;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // Null keys were never added to the map, so get would return null. A fresh empty list
            // is used instead so BulletFull never receives null for this relation.
            if (_tmpKey_10 != null) {
              _tmpCollectionListCollection = _collectionCollectionItem.get(_tmpKey_10);
            } else {
              _tmpCollectionListCollection = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpFatherBulletsCollection;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Same rule as collection_id: a row without a father id gets an empty father list, not
            // a map lookup.
            if (_tmpKey_11 != null) {
              _tmpFatherBulletsCollection = _collectionFatherBullets.get(_tmpKey_11);
            } else {
              _tmpFatherBulletsCollection = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpChildBulletsCollection;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpChildBulletsCollection = _collectionChildBullets.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpLoopBulletsCollection;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpLoopBulletsCollection = _collectionLoopIdBullets.get(_tmpKey_13);
            // Each row becomes one BulletFull made of the bullet itself plus its seven related
            // lists.
            _item_1 = new BulletFull(_item,_tmpBulletTagLinksCollection,_tmpBulletImgLinksCollection,_tmpBulletTaskLinksCollection,_tmpCollectionListCollection,_tmpFatherBulletsCollection,_tmpChildBulletsCollection,_tmpLoopBulletsCollection);
            _result_1.add(_item_1);
          }
          return _result_1;
        } finally {
          _cursor.close();
        }
      }

      // The statement is bound once and reused on every re-run of the flow. It goes back to the
      // pool only when this callable is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Selects the row whose id equals bulletId, not by bullet_item_father_id. The list is empty when
  // no row has that id.
  @Override
  public Flow<List<Bullet_item>> getFather(final String bulletId) {
    final String _sql = "SELECT * FROM Bullet_item WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bulletId);
    // Only Bullet_item is watched, since no related rows are read here.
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
          // Sized from the row count, so the list is empty when the id is not found.
          final List<Bullet_item> _result_1 = new ArrayList<Bullet_item>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTime_type,_tmpBelong_time,_tmpAdd_time,_tmpAction_time,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            _result_1.add(_item);
          }
          return _result_1;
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
