package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item;
import com.example.bujoandroid.feature_bujo.data.model.Collection_item;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;

/**
 * Room implementation of BulletItemDao. The private loaders below fill relation lists: each takes
 * a map from a parent key to a list the caller has already created, and appends the matching rows
 * in place. The caller owns the map and reads the lists afterwards.
 */
public final class BulletItemDao_Impl implements BulletItemDao {
  private final RoomDatabase __db;

  /**
   * Loads Collection_item rows whose `id` is one of the map's keys and appends each row to the
   * list stored under that id. An empty map returns at once, with no query run.
   */
  private void __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(
      final ArrayMap<String, ArrayList<Collection_item>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into batches to stay under SQLite's bind-argument limit
    if (_map.size() > 999) {
      // Each batch calls this method again with a smaller map. A batch of 999 keys or fewer skips
      // this branch and runs the single query below, so the recursion ends.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`color`,`father_id`,`icon`,`is_top`,`is_open`,`add_time`,`order` FROM `Collection_item` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one "?" per key, comma separated. For example, 3 keys give "... WHERE `id` IN (?,?,?)".
    // The placeholder count has to match _argCount, or binding fails.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 +_inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1, not 0. The keys are bound in key-set iteration order, which
    // is fine because IN does not depend on order.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // Closing the cursor in the finally block also covers the early return below and any exception
    // thrown while reading rows.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // -1 means the result has no `id` column. The method then returns and leaves every list
      // unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order of the SELECT above. If a column is added,
      // removed or moved in that string, these numbers have to change with it.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfColor = 2;
      final int _cursorIndexOfFatherId = 3;
      final int _cursorIndexOfIcon = 4;
      final int _cursorIndexOfIsTop = 5;
      final int _cursorIndexOfIsOpen = 6;
      final int _cursorIndexOfAddTime = 7;
      final int _cursorIndexOfOrder = 8;
      // Keys are unique in the map, so each row goes to at most one list. A row whose key is not
      // in the map is skipped.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Collection_item> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Collection_item _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpColor;
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
          final String _tmpFatherId;
          _tmpFatherId = _cursor.getString(_cursorIndexOfFatherId);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          final short _tmpIsTop;
          // The flag-like columns are read as short values and passed on unchanged. This loader
          // does no boolean conversion.
          _tmpIsTop = _cursor.getShort(_cursorIndexOfIsTop);
          final short _tmpIsOpen;
          _tmpIsOpen = _cursor.getShort(_cursorIndexOfIsOpen);
          final long _tmpAddTime;
          _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
          final short _tmpOrder;
          _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
          _item_1 = new Collection_item(_tmpId,_tmpName,_tmpColor,_tmpFatherId,_tmpIcon,_tmpIsTop,_tmpIsOpen,_tmpAddTime,_tmpOrder);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads Bullet_item rows by their own `id`, one list per requested id. The steps match the
   * Collection_item loader: return on empty, batch above 999 keys, one IN query, then append rows.
   */
  private void __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(
      final ArrayMap<String, ArrayList<Bullet_item>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT order sets the fixed indices 0 to 28 below. All three Bullet_item loaders use the
    // same column list, so a schema change has to be made in each of them.
    _stringBuilder.append("SELECT `id`,`type`,`title`,`desc`,`desc_ns`,`time_type`,`belong_time`,`add_time`,`action_time`,`bullet_item_father_id`,`bullet_item_father_name`,`collection_id`,`is_important`,`is_archived`,`is_finish`,`finish_time`,`use_time`,`use_time_son_add`,`progress`,`progress_son_add`,`progress_weight`,`order`,`migra_bullet_id`,`is_top`,`is_top_new`,`is_loop`,`loop_id`,`is_loop_son`,`is_quit` FROM `Bullet_item` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 +_inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column name has to match the IN column of this query. Here that column is `id`.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfDesc = 3;
      final int _cursorIndexOfDescNs = 4;
      final int _cursorIndexOfTimeType = 5;
      final int _cursorIndexOfBelongTime = 6;
      final int _cursorIndexOfAddTime = 7;
      final int _cursorIndexOfActionTime = 8;
      final int _cursorIndexOfBulletItemFatherId = 9;
      final int _cursorIndexOfBulletItemFatherName = 10;
      final int _cursorIndexOfCollectionId = 11;
      final int _cursorIndexOfIsImportant = 12;
      final int _cursorIndexOfIsArchived = 13;
      final int _cursorIndexOfIsFinish = 14;
      final int _cursorIndexOfFinishTime = 15;
      final int _cursorIndexOfUseTime = 16;
      final int _cursorIndexOfUseTimeSonAdd = 17;
      final int _cursorIndexOfProgress = 18;
      final int _cursorIndexOfProgressSonAdd = 19;
      final int _cursorIndexOfProgressWeight = 20;
      final int _cursorIndexOfOrder = 21;
      final int _cursorIndexOfMigraBulletId = 22;
      final int _cursorIndexOfIsTop = 23;
      final int _cursorIndexOfIsTopNew = 24;
      final int _cursorIndexOfIsLoop = 25;
      final int _cursorIndexOfLoopId = 26;
      final int _cursorIndexOfIsLoopSon = 27;
      final int _cursorIndexOfIsQuit = 28;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Bullet_item> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Bullet_item _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final short _tmpType;
          _tmpType = _cursor.getShort(_cursorIndexOfType);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpDesc;
          // desc, desc_ns, bullet_item_father_id, bullet_item_father_name and collection_id are
          // checked with isNull and may reach the constructor as null. The other text columns are
          // read directly.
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
          // Booleans are stored as integers. Any non-zero value reads as true; for example, 2
          // gives true and 0 gives false.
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
          // is_top is turned into a boolean, while is_top_new, is_loop_son and is_quit stay short.
          // The Bullet_item constructor expects these exact types, in this order.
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
          // The argument order has to match the Bullet_item constructor. Many arguments share a
          // type, so a swap would still compile.
          _item_1 = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads child Bullet_item rows, keyed by the parent id in `bullet_item_father_id`. Every child
   * of a requested parent is appended to that parent's list, in the order the cursor returns them.
   */
  private void __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(
      final ArrayMap<String, ArrayList<Bullet_item>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same batching rule as the other loaders. Each recursive call uses this `_1` variant, so
    // batches keep the father-id lookup.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`type`,`title`,`desc`,`desc_ns`,`time_type`,`belong_time`,`add_time`,`action_time`,`bullet_item_father_id`,`bullet_item_father_name`,`collection_id`,`is_important`,`is_archived`,`is_finish`,`finish_time`,`use_time`,`use_time_son_add`,`progress`,`progress_son_add`,`progress_weight`,`order`,`migra_bullet_id`,`is_top`,`is_top_new`,`is_loop`,`loop_id`,`is_loop_son`,`is_quit` FROM `Bullet_item` WHERE `bullet_item_father_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 +_inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key is read from `bullet_item_father_id`, not `id`, so rows are grouped under their
      // parent rather than under themselves.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bullet_item_father_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfDesc = 3;
      final int _cursorIndexOfDescNs = 4;
      final int _cursorIndexOfTimeType = 5;
      final int _cursorIndexOfBelongTime = 6;
      final int _cursorIndexOfAddTime = 7;
      final int _cursorIndexOfActionTime = 8;
      final int _cursorIndexOfBulletItemFatherId = 9;
      final int _cursorIndexOfBulletItemFatherName = 10;
      final int _cursorIndexOfCollectionId = 11;
      final int _cursorIndexOfIsImportant = 12;
      final int _cursorIndexOfIsArchived = 13;
      final int _cursorIndexOfIsFinish = 14;
      final int _cursorIndexOfFinishTime = 15;
      final int _cursorIndexOfUseTime = 16;
      final int _cursorIndexOfUseTimeSonAdd = 17;
      final int _cursorIndexOfProgress = 18;
      final int _cursorIndexOfProgressSonAdd = 19;
      final int _cursorIndexOfProgressWeight = 20;
      final int _cursorIndexOfOrder = 21;
      final int _cursorIndexOfMigraBulletId = 22;
      final int _cursorIndexOfIsTop = 23;
      final int _cursorIndexOfIsTopNew = 24;
      final int _cursorIndexOfIsLoop = 25;
      final int _cursorIndexOfLoopId = 26;
      final int _cursorIndexOfIsLoopSon = 27;
      final int _cursorIndexOfIsQuit = 28;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // The father id column is nullable. A row with a NULL parent is never attached to any
        // list, even if the map contains a null key.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<Bullet_item> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Bullet_item _item_1;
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
            _item_1 = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads Bullet_item rows whose `migra_bullet_id` is one of the map's keys. Several rows can
   * share one key, and all of them are appended to that key's list.
   */
  private void __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(
      final ArrayMap<String, ArrayList<Bullet_item>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same batching rule again. The recursion stays in the `_2` variant, so every batch keeps the
    // `migra_bullet_id` lookup.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`type`,`title`,`desc`,`desc_ns`,`time_type`,`belong_time`,`add_time`,`action_time`,`bullet_item_father_id`,`bullet_item_father_name`,`collection_id`,`is_important`,`is_archived`,`is_finish`,`finish_time`,`use_time`,`use_time_son_add`,`progress`,`progress_son_add`,`progress_weight`,`order`,`migra_bullet_id`,`is_top`,`is_top_new`,`is_loop`,`loop_id`,`is_loop_son`,`is_quit` FROM `Bullet_item` WHERE `migra_bullet_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 +_inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column here is `migra_bullet_id`. It must match both the IN column above and the
      // keys the caller put into the map.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "migra_bullet_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfDesc = 3;
      final int _cursorIndexOfDescNs = 4;
      final int _cursorIndexOfTimeType = 5;
      final int _cursorIndexOfBelongTime = 6;
      final int _cursorIndexOfAddTime = 7;
      final int _cursorIndexOfActionTime = 8;
      final int _cursorIndexOfBulletItemFatherId = 9;
      final int _cursorIndexOfBulletItemFatherName = 10;
      final int _cursorIndexOfCollectionId = 11;
      final int _cursorIndexOfIsImportant = 12;
      final int _cursorIndexOfIsArchived = 13;
      final int _cursorIndexOfIsFinish = 14;
      final int _cursorIndexOfFinishTime = 15;
      final int _cursorIndexOfUseTime = 16;
      final int _cursorIndexOfUseTimeSonAdd = 17;
      final int _cursorIndexOfProgress = 18;
      final int _cursorIndexOfProgressSonAdd = 19;
      final int _cursorIndexOfProgressWeight = 20;
      final int _cursorIndexOfOrder = 21;
      final int _cursorIndexOfMigraBulletId = 22;
      final int _cursorIndexOfIsTop = 23;
      final int _cursorIndexOfIsTopNew = 24;
      final int _cursorIndexOfIsLoop = 25;
      final int _cursorIndexOfLoopId = 26;
      final int _cursorIndexOfIsLoopSon = 27;
      final int _cursorIndexOfIsQuit = 28;
      while (_cursor.moveToNext()) {
        // SQL IN never matches NULL, so every row returned here has a non-null key that was bound
        // above.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Bullet_item> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Bullet_item _item_1;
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
          _item_1 = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
