package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link;
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item;
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link;
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link;
import com.example.bujoandroid.feature_bujo.data.model.Collection_item;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation that pages Bullet_item rows as BulletFull values and attaches their
 * related link, collection and bullet lists.
 */
public final class BulletItemDao_Impl implements BulletItemDao {
  private final RoomDatabase __db;

  /**
   * Pages the rows with the given time_type whose belong_time lies in the half-open range
   * [startTime, endTime). For example, with startTime 100 and endTime 200, belong_time 100 through
   * 199 match and 200 does not.
   */
  @Override
  public PagingSource<Integer, BulletFull> getListByTimeTypeAndBelongTimeAndAscending(
      final int timeType, final Long startTime, final Long endTime,
      final boolean ascending) {
    // Rows with a higher is_top_new come first. When ascending is false, the first CASE gives NULL
    // for every row, so only the DESC term orders action_time; the reverse holds when it is true.
    // `order` is quoted because ORDER is an SQL keyword, and it breaks ties last.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type = ?\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY \n"
            + "                is_top_new DESC,\n"
            + "                CASE WHEN ? = 1 THEN action_time END ASC,\n"
            + "                CASE WHEN ? = 0 THEN action_time END DESC,\n"
            + "                `order` ASC\n"
            + "        ";
    // The count of 5 must match the number of ? placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    // A null bound makes the comparison unknown in SQL, so no row passes the range filter. The
    // same holds for endTime.
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startTime);
    }
    _argIndex = 3;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endTime);
    }
    _argIndex = 4;
    // The flag is bound as 1 or 0 so it can be compared with `? = 1` and `? = 0`. It is bound
    // twice because each placeholder needs its own value.
    _statement.bindLong(_argIndex, ascending ? 1L : 0L);
    _argIndex = 5;
    _statement.bindLong(_argIndex, ascending ? 1L : 0L);
    // Every table whose rows end up in a BulletFull is listed, so a write to any of them
    // invalidates the paging source and the page reloads.
    return new LimitOffsetPagingSource<BulletFull>(_statement, __db, "Bullet_tag_link", "Bullet_img_link", "Bullet_task_link", "Collection_item", "Bullet_item") {
      @Override
      @SuppressWarnings("unchecked")
      protected List<BulletFull> convertRows(final Cursor _cursor) {
        // Column indexes are looked up once per page. A missing column throws an exception instead
        // of reading the wrong column.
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
        // Relation maps are keyed by the id strings that the related rows are looked up by. Rows
        // on the page that share a key share a single list.
        final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTagLinks_2 = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
        final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImgLinks_2 = new ArrayMap<String, ArrayList<Bullet_img_link>>();
        final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionTaskLinks = new ArrayMap<String, ArrayList<Bullet_task_link>>();
        final ArrayMap<String, ArrayList<Collection_item>> _collectionCollectionItems = new ArrayMap<String, ArrayList<Collection_item>>();
        final ArrayMap<String, ArrayList<Bullet_item>> _collectionChildBullets = new ArrayMap<String, ArrayList<Bullet_item>>();
        final ArrayMap<String, ArrayList<Bullet_item>> _collectionAllLinkedBullets = new ArrayMap<String, ArrayList<Bullet_item>>();
        final ArrayMap<String, ArrayList<Bullet_item>> _collectionOtherLinkedBullets = new ArrayMap<String, ArrayList<Bullet_item>>();
        // The first pass only gathers keys, so every relation can be loaded in one batch per map
        // rather than once per row.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          // The containsKey check keeps a duplicate id from replacing a list that is already in
          // the map.
          if (!_collectionTagLinks_2.containsKey(_tmpKey)) {
            _collectionTagLinks_2.put(_tmpKey, new ArrayList<Bullet_tag_link>());
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          if (!_collectionImgLinks_2.containsKey(_tmpKey_1)) {
            _collectionImgLinks_2.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
          }
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          if (!_collectionTaskLinks.containsKey(_tmpKey_2)) {
            _collectionTaskLinks.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
          }
          final String _tmpKey_3;
          // A NULL collection_id is never used as a key. Such rows get a fresh empty list in the
          // second pass instead.
          if (_cursor.isNull(_cursorIndexOfCollectionId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
          }
          if (_tmpKey_3 != null) {
            if (!_collectionCollectionItems.containsKey(_tmpKey_3)) {
              _collectionCollectionItems.put(_tmpKey_3, new ArrayList<Collection_item>());
            }
          }
          final String _tmpKey_4;
          // Child bullets are keyed by the row's bullet_item_father_id, not by its id. Rows with
          // no father are skipped here.
          if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
          }
          if (_tmpKey_4 != null) {
            if (!_collectionChildBullets.containsKey(_tmpKey_4)) {
              _collectionChildBullets.put(_tmpKey_4, new ArrayList<Bullet_item>());
            }
          }
          final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
          if (!_collectionAllLinkedBullets.containsKey(_tmpKey_5)) {
            _collectionAllLinkedBullets.put(_tmpKey_5, new ArrayList<Bullet_item>());
          }
          final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
          if (!_collectionOtherLinkedBullets.containsKey(_tmpKey_6)) {
            _collectionOtherLinkedBullets.put(_tmpKey_6, new ArrayList<Bullet_item>());
          }
        }
        // Rewinding to -1 lets the next moveToNext land on the first row, so the second pass sees
        // every row again.
        _cursor.moveToPosition(-1);
        // All relation maps are filled before any BulletFull is built, because the second pass
        // only reads from them.
        __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTagLinks_2);
        __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImgLinks_2);
        __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionTaskLinks);
        __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItems);
        __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionChildBullets);
        __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionAllLinkedBullets);
        __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionOtherLinkedBullets);
        // The cursor count is used as the initial capacity, since the second pass adds exactly one
        // result per row.
        final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Bullet_item _tmpBullet;
          final String _tmpId = _cursor.getString(_cursorIndexOfId);
          final short _tmpType = _cursor.getShort(_cursorIndexOfType);
          final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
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
          final short _tmpTime_type = _cursor.getShort(_cursorIndexOfTimeType);
          final long _tmpBelong_time = _cursor.getLong(_cursorIndexOfBelongTime);
          final long _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
          final long _tmpAction_time = _cursor.getLong(_cursorIndexOfActionTime);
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
          // Booleans are stored as integers, and any nonzero value counts as true.
          final boolean _tmpIs_important = _cursor.getInt(_cursorIndexOfIsImportant) != 0;
          final boolean _tmpIs_archived = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
          final boolean _tmpIs_finish = _cursor.getInt(_cursorIndexOfIsFinish) != 0;
          final long _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
          final long _tmpUse_time = _cursor.getLong(_cursorIndexOfUseTime);
          final long _tmpUse_time_son_add = _cursor.getLong(_cursorIndexOfUseTimeSonAdd);
          final double _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          final double _tmpProgress_son_add = _cursor.getDouble(_cursorIndexOfProgressSonAdd);
          final short _tmpProgress_weight = _cursor.getShort(_cursorIndexOfProgressWeight);
          final short _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
          final String _tmpMigra_bullet_id = _cursor.getString(_cursorIndexOfMigraBulletId);
          final boolean _tmpIs_top = _cursor.getInt(_cursorIndexOfIsTop) != 0;
          // is_top_new is kept as a short rather than a boolean because the query sorts on it in
          // descending order.
          final short _tmpIs_top_new = _cursor.getShort(_cursorIndexOfIsTopNew);
          final boolean _tmpIs_loop = _cursor.getInt(_cursorIndexOfIsLoop) != 0;
          final String _tmpLoop_id = _cursor.getString(_cursorIndexOfLoopId);
          final short _tmpIs_loop_son = _cursor.getShort(_cursorIndexOfIsLoopSon);
          final short _tmpIs_quit = _cursor.getShort(_cursorIndexOfIsQuit);
          // The arguments must follow the order of the Bullet_item constructor's parameters.
          // Several of them share the type short or String, so a swap would still compile.
          _tmpBullet = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTime_type,_tmpBelong_time,_tmpAdd_time,_tmpAction_time,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
          final ArrayList<Bullet_tag_link> _tmpBulletTagLinksCollection = _collectionTagLinks_2.get(_cursor.getString(_cursorIndexOfId));
          final ArrayList<Bullet_img_link> _tmpBulletImgLinksCollection = _collectionImgLinks_2.get(_cursor.getString(_cursorIndexOfId));
          final ArrayList<Bullet_task_link> _tmpBulletTaskLinksCollection = _collectionTaskLinks.get(_cursor.getString(_cursorIndexOfId));
          final ArrayList<Collection_item> _tmpCollectionItemsCollection;
          final String _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfCollectionId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getString(_cursorIndexOfCollectionId);
          }
          // A null collection_id yields a new empty list rather than a lookup, so the BulletFull
          // still receives a list.
          if (_tmpKey_7 != null) {
            _tmpCollectionItemsCollection = _collectionCollectionItems.get(_tmpKey_7);
          } else {
            _tmpCollectionItemsCollection = new ArrayList<Collection_item>();
          }
          final ArrayList<Bullet_item> _tmpChildBulletsCollection;
          final String _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
          }
          // The lookup uses the father id, matching the key the map was seeded with in the first
          // pass.
          if (_tmpKey_8 != null) {
            _tmpChildBulletsCollection = _collectionChildBullets.get(_tmpKey_8);
          } else {
            _tmpChildBulletsCollection = new ArrayList<Bullet_item>();
          }
          final ArrayList<Bullet_item> _tmpAllLinkedBulletsCollection = _collectionAllLinkedBullets.get(_cursor.getString(_cursorIndexOfId));
          final ArrayList<Bullet_item> _tmpOtherLinkedBulletsCollection = _collectionOtherLinkedBullets.get(_cursor.getString(_cursorIndexOfId));
          _result.add(new BulletFull(_tmpBullet,_tmpBulletTagLinksCollection,_tmpBulletImgLinksCollection,_tmpBulletTaskLinksCollection,_tmpCollectionItemsCollection,_tmpChildBulletsCollection,_tmpAllLinkedBulletsCollection,_tmpOtherLinkedBulletsCollection));
        }
        return _result;
      }
    };
  }
}
