package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link;
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item;
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link;
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link;
import com.example.bujoandroid.feature_bujo.data.model.Collection_item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BulletItemDao_Impl implements BulletItemDao {
  // The database that every query runs against and that the flows watch for table changes.
  private final RoomDatabase __db;

  @Override
  public Flow<List<BulletFull>> searchByText(final String keyword) {
    // The keyword fills all five placeholders. A null keyword fails "? IS NOT NULL" and an empty
    // one fails "? != ''", so both give an empty list without reaching the LIKE tests. The LEFT
    // JOIN yields one row per task link, and DISTINCT folds those back to one row per bullet. A
    // bullet with no task links can still match on title or desc. A % or _ inside the keyword acts
    // as a LIKE wildcard. Rows come newest action_time first, with ties broken by ascending order.
    final String _sql = "\n"
            + "    SELECT DISTINCT b.* \n"
            + "    FROM Bullet_item b\n"
            + "    LEFT JOIN Bullet_task_link t\n"
            + "        ON t.bullet_id = b.id\n"
            + "    WHERE (b.migra_bullet_id = '')\n"
            + "      AND b.is_loop_son = 0\n"
            + "      AND ? IS NOT NULL\n"
            + "      AND ? != ''\n"
            + "      AND (\n"
            + "            b.title LIKE '%' || ? || '%'\n"
            + "         OR b.`desc` LIKE '%' || ? || '%'\n"
            + "         OR t.task_name LIKE '%' || ? || '%'\n"
            + "      )\n"
            + "    ORDER BY b.action_time DESC, b.`order` ASC\n"
            + "    ";
    // The count is five because the keyword appears five times. Each index gets the same value, so
    // this count and the bind calls below must change together with the placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Null is bound as SQL NULL instead of being skipped, so every placeholder is set and the null
    // guard in the query can reject it.
    if (keyword == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, keyword);
    }
    if (keyword == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, keyword);
    }
    if (keyword == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, keyword);
    }
    if (keyword == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, keyword);
    }
    if (keyword == null) {
      _statement.bindNull(5);
    } else {
      _statement.bindString(5, keyword);
    }
    // The flow re-runs the query whenever any listed table changes, so edits to tags, images,
    // tasks, collections or bullets all emit a fresh list. The same statement is reused on every
    // run and released only in finalize below.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link",
        "Bullet_img_link",
        "Bullet_task_link",
        "Collection_item",
        "Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        // Passing true lets the cursor be copied into memory, so the rewind and second pass below
        // read the same rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // This throws if a column is absent from the result. "desc" and "order" are looked up by
          // plain name, since the backticks in the query only quote them.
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
          // There is one map per relation. Five are keyed by the bullet id, one by collection_id
          // and one by bullet_item_father_id. The fetch methods fill the lists in place.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionBulletTags = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionBulletImags = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionBulletTasks = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollectionItem = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletSonItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItems_1 = new ArrayMap<String, ArrayList<Bullet_item>>();
          // First pass: collect the keys of all related rows to load
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            // A key is added only once, with an empty list. Every row of the second pass then
            // finds a list, which stays empty when nothing is related. Rows sharing a key share
            // one list.
            if (!_collectionBulletTags.containsKey(_tmpKey)) {
              _collectionBulletTags.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletImags.containsKey(_tmpKey_1)) {
              _collectionBulletImags.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletTasks.containsKey(_tmpKey_2)) {
              _collectionBulletTasks.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            // A null collection_id gets no map entry, and the second pass gives such a row its own
            // empty list.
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
              if (!_collectionBulletItems.containsKey(_tmpKey_4)) {
                _collectionBulletItems.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletSonItems.containsKey(_tmpKey_5)) {
              _collectionBulletSonItems.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletItems_1.containsKey(_tmpKey_6)) {
              _collectionBulletItems_1.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // Rewind to before the first row so the next moveToNext loop starts again at row 0.
          _cursor.moveToPosition(-1);
          // Every relation list must be filled here, after the keys are collected and before any
          // BulletFull is built, because the results hold these same list instances.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionBulletTags);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionBulletImags);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionBulletTasks);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItem);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBulletSonItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionBulletItems_1);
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
            // Booleans are stored as integers, and any nonzero value reads as true.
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
            // Arguments are positional and must follow the constructor order of Bullet_item.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            final ArrayList<Bullet_tag_link> _tmpBullet_tag_links_1;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_tag_links_1 = _collectionBulletTags.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpBullet_img_links_1;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_img_links_1 = _collectionBulletImags.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpBullet_task_links_1;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_task_links_1 = _collectionBulletTasks.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollection_items_1;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_10 != null) {
              // Bullets with the same collection_id receive the same list instance.
              _tmpCollection_items_1 = _collectionCollectionItem.get(_tmpKey_10);
            } else {
              _tmpCollection_items_1 = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpBullet_items_1;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_11 != null) {
              _tmpBullet_items_1 = _collectionBulletItems.get(_tmpKey_11);
            } else {
              _tmpBullet_items_1 = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpBullet_son_items_1;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_son_items_1 = _collectionBulletSonItems.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpBullet_items_2;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_items_2 = _collectionBulletItems_1.get(_tmpKey_13);
            final BulletFull _item_1;
            // Arguments are positional and must follow the constructor order of BulletFull.
            _item_1 = new BulletFull(_item,_tmpBullet_tag_links_1,_tmpBullet_img_links_1,_tmpBullet_task_links_1,_tmpCollection_items_1,_tmpBullet_items_1,_tmpBullet_son_items_1,_tmpBullet_items_2);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading throws. The statement stays open for the next
          // run of the flow.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The flow may call call() many times with this one statement, so it goes back to the pool
        // only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the Bullet_tag_link rows whose bullet_id equals its key. Keys
  // with no matching rows keep an empty list.
  private void __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(
      final ArrayMap<String, ArrayList<Bullet_tag_link>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    // With no keys there is nothing to load, and "IN ()" would not be valid SQL.
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch them in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursiveFetchArrayMap splits the map into pieces of at most MAX_BIND_PARAMETER_CNT keys,
      // which is 999, and calls this method on each piece. For example, 2500 keys run as 999, 999
      // and 502.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`bullet_id`,`tag_id`,`tag_name`,`tag_icon`,`add_time` FROM `Bullet_tag_link` WHERE `bullet_id` IN (");
    final int _inputSize = __mapKeys.size();
    // One placeholder per key, comma-separated, so three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key, with no other parameters in the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows key-set iteration order, which has no effect because IN ignores order.
    for (String _item : __mapKeys) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Each result row is read only once, so no copy of the cursor is needed.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the bullet_id column cannot be found, the method returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bullet_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the column order of the SELECT above. Reordering that list
      // means renumbering them.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBulletId = 1;
      final int _cursorIndexOfTagId = 2;
      final int _cursorIndexOfTagName = 3;
      final int _cursorIndexOfTagIcon = 4;
      final int _cursorIndexOfAddTime = 5;
      while (_cursor.moveToNext()) {
        // Rows whose bullet_id is not a key in this map are skipped.
        final ArrayList<Bullet_tag_link> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final Bullet_tag_link _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpBullet_id;
          _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
          final String _tmpTag_id;
          _tmpTag_id = _cursor.getString(_cursorIndexOfTagId);
          final String _tmpTag_name;
          _tmpTag_name = _cursor.getString(_cursorIndexOfTagName);
          final String _tmpTag_icon;
          _tmpTag_icon = _cursor.getString(_cursorIndexOfTagIcon);
          final long _tmpAdd_time;
          _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
          _item_1 = new Bullet_tag_link(_tmpId,_tmpBullet_id,_tmpTag_id,_tmpTag_name,_tmpTag_icon,_tmpAdd_time);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same pattern as the tag loader, for Bullet_img_link rows keyed by bullet_id.
  private void __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(
      final ArrayMap<String, ArrayList<Bullet_img_link>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch them in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`bullet_id`,`img_small_data`,`add_time`,`order`,`img_small_path` FROM `Bullet_img_link` WHERE `bullet_id` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bullet_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBulletId = 1;
      final int _cursorIndexOfImgSmallData = 2;
      final int _cursorIndexOfAddTime = 3;
      final int _cursorIndexOfOrder = 4;
      final int _cursorIndexOfImgSmallPath = 5;
      while (_cursor.moveToNext()) {
        final ArrayList<Bullet_img_link> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final Bullet_img_link _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpBullet_id;
          _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
          final byte[] _tmpImg_small_data;
          // img_small_data is read as a raw byte array.
          _tmpImg_small_data = _cursor.getBlob(_cursorIndexOfImgSmallData);
          final long _tmpAdd_time;
          _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
          final short _tmpOrder;
          _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
          final String _tmpImg_small_path;
          // Only img_small_path is checked for NULL here. The other columns are read directly.
          if (_cursor.isNull(_cursorIndexOfImgSmallPath)) {
            _tmpImg_small_path = null;
          } else {
            _tmpImg_small_path = _cursor.getString(_cursorIndexOfImgSmallPath);
          }
          _item_1 = new Bullet_img_link(_tmpId,_tmpBullet_id,_tmpImg_small_data,_tmpAdd_time,_tmpOrder,_tmpImg_small_path);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same pattern as the tag loader, for Bullet_task_link rows keyed by bullet_id.
  private void __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(
      final ArrayMap<String, ArrayList<Bullet_task_link>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch them in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`bullet_id`,`is_finish`,`task_name`,`add_time`,`sort`,`type`,`finish_time`,`link_bullet_id`,`link_bullet_name`,`sync_status`,`is_important`,`is_quit` FROM `Bullet_task_link` WHERE `bullet_id` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bullet_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indexes 0 to 12 mirror the thirteen columns of the SELECT above, in order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBulletId = 1;
      final int _cursorIndexOfIsFinish = 2;
      final int _cursorIndexOfTaskName = 3;
      final int _cursorIndexOfAddTime = 4;
      final int _cursorIndexOfSort = 5;
      final int _cursorIndexOfType = 6;
      final int _cursorIndexOfFinishTime = 7;
      final int _cursorIndexOfLinkBulletId = 8;
      final int _cursorIndexOfLinkBulletName = 9;
      final int _cursorIndexOfSyncStatus = 10;
      final int _cursorIndexOfIsImportant = 11;
      final int _cursorIndexOfIsQuit = 12;
      while (_cursor.moveToNext()) {
        final ArrayList<Bullet_task_link> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final Bullet_task_link _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpBullet_id;
          _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
          final short _tmpIs_finish;
          // Here is_finish, is_important and is_quit stay as short values rather than being turned
          // into booleans as in Bullet_item.
          _tmpIs_finish = _cursor.getShort(_cursorIndexOfIsFinish);
          final String _tmpTask_name;
          _tmpTask_name = _cursor.getString(_cursorIndexOfTaskName);
          final long _tmpAdd_time;
          _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
          final short _tmpSort;
          _tmpSort = _cursor.getShort(_cursorIndexOfSort);
          final short _tmpType;
          _tmpType = _cursor.getShort(_cursorIndexOfType);
          final long _tmpFinish_time;
          _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
          final String _tmpLink_bullet_id;
          _tmpLink_bullet_id = _cursor.getString(_cursorIndexOfLinkBulletId);
          final String _tmpLink_bullet_name;
          _tmpLink_bullet_name = _cursor.getString(_cursorIndexOfLinkBulletName);
          final short _tmpSync_status;
          _tmpSync_status = _cursor.getShort(_cursorIndexOfSyncStatus);
          final short _tmpIs_important;
          _tmpIs_important = _cursor.getShort(_cursorIndexOfIsImportant);
          final short _tmpIs_quit;
          _tmpIs_quit = _cursor.getShort(_cursorIndexOfIsQuit);
          _item_1 = new Bullet_task_link(_tmpId,_tmpBullet_id,_tmpIs_finish,_tmpTask_name,_tmpAdd_time,_tmpSort,_tmpType,_tmpFinish_time,_tmpLink_bullet_id,_tmpLink_bullet_name,_tmpSync_status,_tmpIs_important,_tmpIs_quit);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
