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
   * Emits one page of top-level bullets of the given type whose belong_time lies in [startTime,
   * endTime), and emits again whenever any of the five tables listed below changes. Passing
   * timeType -1 turns off the time_type filter. Passing isFinish true returns finished and
   * unfinished rows alike; false returns only unfinished rows.
   */
  @Override
  public Flow<List<BulletFull>> getTypeListFlowAsc(final boolean isFinish, final int type,
      final int timeType, final Long startTime, final Long endTime, final int offset,
      final int limit) {
    // Placeholders are bound by position, so the binding order below must follow this text
    // exactly. Rows whose migra_bullet_id is NULL or non-empty are left out, as are rows with a
    // nonzero is_loop_son.
    final String _sql = "\n"
            + "        SELECT * FROM Bullet_item\n"
            + "        WHERE (? = -1 OR time_type = ?)\n"
            + "        AND type = ?\n"
            + "        AND (? = 1 OR is_finish = ?)\n"
            + "        AND belong_time >= ?\n"
            + "        AND belong_time < ?\n"
            + "        AND (migra_bullet_id = '')\n"
            + "        AND is_loop_son = 0\n"
            + "        ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n"
            + "        LIMIT ? OFFSET ?\n"
            + "    ";
    // The 9 must equal the number of ? marks in the SQL; adding a filter means raising it and
    // re-checking every index below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // Slots 1 and 2 both take timeType. A value of -1 makes the first test true, so every
    // time_type passes.
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    // Slots 4 and 5 both take isFinish as 1 or 0. With 1 the first test is true and the is_finish
    // test is skipped; with 0 only rows with is_finish = 0 match.
    _statement.bindLong(_argIndex, isFinish ? 1L : 0L);
    _argIndex = 5;
    _statement.bindLong(_argIndex, isFinish ? 1L : 0L);
    _argIndex = 6;
    // A null bound is compared with SQL NULL, which matches no row. So a null startTime or endTime
    // yields an empty list rather than an open range.
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startTime);
    }
    _argIndex = 7;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endTime);
    }
    _argIndex = 8;
    // LIMIT comes before OFFSET in the SQL, so limit goes in slot 8 and offset in slot 9, the
    // reverse of the parameter order. For example, limit 20 with offset 40 returns rows 41 to 60
    // of the sorted result.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 9;
    _statement.bindLong(_argIndex, offset);
    // The table list controls which changes re-run the query. It names the relation tables too, so
    // a change to a tag, image, task link or collection emits a new list even if Bullet_item is
    // untouched. The false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link","Bullet_img_link",
        "Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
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
          final int _cursorIndexOfFatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_item_father_id");
          final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_item_father_name");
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
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTags = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImg = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionToTask = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollection = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionSons = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionMigrations = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionFatherMigrations = new ArrayMap<String, ArrayList<Bullet_item>>();
          // The first pass only gathers keys, one empty list per distinct key. Relations can then
          // be loaded in batches instead of with one query per row.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTags.containsKey(_tmpKey)) {
              _collectionTags.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionImg.containsKey(_tmpKey_1)) {
              _collectionImg.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionToTask.containsKey(_tmpKey_2)) {
              _collectionToTask.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            // Collections are keyed by collection_id, not by id. A NULL collection_id gets no map
            // entry.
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
            // Sons are keyed by this row's bullet_item_father_id, not by its id. Rows that share a
            // father therefore receive the same list.
            if (_cursor.isNull(_cursorIndexOfFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfFatherId);
            }
            if (_tmpKey_4 != null) {
              if (!_collectionSons.containsKey(_tmpKey_4)) {
                _collectionSons.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionMigrations.containsKey(_tmpKey_5)) {
              _collectionMigrations.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionFatherMigrations.containsKey(_tmpKey_6)) {
              _collectionFatherMigrations.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // This rewinds to before the first row. Without it the second loop would see no rows and
          // the result would always be empty.
          _cursor.moveToPosition(-1);
          // Each fetch fills the lists already in its map. Keys with no matching rows keep their
          // empty list, which must exist before the second pass reads it.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTags);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImg);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionToTask);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollection);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionSons);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionMigrations);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionFatherMigrations);
          // The row count only sets the initial capacity; the list still holds exactly one entry
          // per row read.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            if (_cursor.isNull(_cursorIndexOfFatherId)) {
              _tmpBullet_item_father_id = null;
            } else {
              _tmpBullet_item_father_id = _cursor.getString(_cursorIndexOfFatherId);
            }
            final String _tmpBullet_item_father_name;
            if (_cursor.isNull(_cursorIndexOfFatherName)) {
              _tmpBullet_item_father_name = null;
            } else {
              _tmpBullet_item_father_name = _cursor.getString(_cursorIndexOfFatherName);
            }
            final String _tmpCollection_id;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollection_id = null;
            } else {
              _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // SQLite stores these flags as integers. Any nonzero value reads as true, so 2 counts
            // the same as 1.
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
            final long _tmpFinishTime;
            _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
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
            // The argument order must match the Bullet_item constructor. Several adjacent
            // parameters share the type short or long, so a swap would still compile and silently
            // misplace values.
            _tmpBulletItem = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinishTime,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            final ArrayList<Bullet_tag_link> _tmpTags;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpTags = _collectionTags.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpImg;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpImg = _collectionImg.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpToTask;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpToTask = _collectionToTask.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollection;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // A row with no collection_id gets a fresh empty list. Rows that share a collection_id
            // share one list instance.
            if (_tmpKey_10 != null) {
              _tmpCollection = _collectionCollection.get(_tmpKey_10);
            } else {
              _tmpCollection = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpSons;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfFatherId);
            }
            // As with collections, a NULL father id gets its own empty list. Otherwise the list is
            // the one shared by all rows with that father.
            if (_tmpKey_11 != null) {
              _tmpSons = _collectionSons.get(_tmpKey_11);
            } else {
              _tmpSons = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpMigrations;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpMigrations = _collectionMigrations.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpFatherMigrations;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpFatherMigrations = _collectionFatherMigrations.get(_tmpKey_13);
            // Tags, images, task links and both migration lists are looked up by this row's id.
            // Each row gets the list built for that id in the first pass.
            _result.add(new BulletFull(_tmpBulletItem,_tmpTags,_tmpImg,_tmpToTask,_tmpCollection,_tmpSons,_tmpMigrations,_tmpFatherMigrations));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused on every re-run of the flow query, so it is returned to Room's
      // pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
