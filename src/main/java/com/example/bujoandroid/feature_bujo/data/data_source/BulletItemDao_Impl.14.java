package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class BulletItemDao_Impl implements BulletItemDao {
  private final RoomDatabase __db;

  @Override
  public PagingSource<Integer, Bullet_item> getTypeListPagingDesc(final boolean isFinish, final int type,
      final int timeType, final Long startTime, final Long endTime) {
    // Each ? is positional, so a value used twice is bound twice. A time type of -1 matches every
    // time_type. When isFinish is true, "? = 1" holds and finished and unfinished rows both pass;
    // when false, only rows with is_finish = 0 pass. belong_time is half-open: a row at exactly
    // endTime is excluded. Rows must also have an empty migra_bullet_id and is_loop_son = 0.
    // Pinned rows (is_top_new) come first, then the latest action_time, then `order` ascending.
    final String _sql = "\n        SELECT * FROM Bullet_item\n        WHERE (? = -1 OR time_type = ?)\n        AND type = ?\n        AND (? = 1 OR is_finish = ?)\n        AND belong_time >= ?\n        AND belong_time < ?\n        AND (migra_bullet_id = '')\n        AND is_loop_son = 0\n        ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n    ";
    // The argument count of 7 must equal the number of ? markers in the query above; add or remove
    // a marker and this count must change with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    final long _tmpTimeTypeArg = timeType;
    // Placeholders 1 and 2 both take timeType: one for the -1 wildcard test, one for the time_type
    // match.
    _statement.bindLong(1, _tmpTimeTypeArg);
    _statement.bindLong(2, _tmpTimeTypeArg);
    _statement.bindLong(3, type);
    // Placeholders 4 and 5 both take isFinish as 1 or 0. Binding them differently would break the
    // "all rows when true" rule.
    _statement.bindLong(4, (long) (isFinish ? 1 : 0));
    _statement.bindLong(5, (long) (isFinish ? 1 : 0));
    // A null bound here makes "belong_time >= NULL" unknown in SQL, so a null startTime returns no
    // rows at all; it does not mean "no lower bound".
    if (startTime == null) {
      _statement.bindNull(6);
    } else {
      _statement.bindLong(6, startTime);
    }
    // The same rule applies to endTime: null yields an empty result, not an open upper bound.
    if (endTime == null) {
      _statement.bindNull(7);
    } else {
      _statement.bindLong(7, endTime);
    }
    // The paging source is handed the table name so that writes to Bullet_item invalidate it and a
    // fresh page load follows. Paging is done by LIMIT/OFFSET over the ORDER BY above, so rows
    // inserted or moved between loads can shift page boundaries.
    return new LimitOffsetPagingSource<Bullet_item>(_statement, __db, new String[]{"Bullet_item"}) {
      @Override
      protected List<Bullet_item> convertRows(final Cursor _cursor) {
        // Columns are looked up by name once per page, so the column order of SELECT * does not
        // matter. A renamed or dropped column throws here instead of reading the wrong field.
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
        // The list is sized to the page's row count, so it never grows while filling.
        final List<Bullet_item> _result = new ArrayList<Bullet_item>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _tmpId = _cursor.getString(_cursorIndexOfId);
          final short _tmpType = _cursor.getShort(_cursorIndexOfType);
          final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          // Only desc, desc_ns, bullet_item_father_id, bullet_item_father_name and collection_id
          // are checked for NULL. The other columns are read directly and are expected to hold
          // values.
          final String _tmpDesc = _cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc);
          final String _tmpDescNs = _cursor.isNull(_cursorIndexOfDescNs) ? null : _cursor.getString(_cursorIndexOfDescNs);
          final short _tmpTimeType = _cursor.getShort(_cursorIndexOfTimeType);
          final long _tmpBelongTime = _cursor.getLong(_cursorIndexOfBelongTime);
          final long _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
          final long _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
          final String _tmpBulletItemFatherId = _cursor.isNull(_cursorIndexOfBulletItemFatherId) ? null : _cursor.getString(_cursorIndexOfBulletItemFatherId);
          final String _tmpBulletItemFatherName = _cursor.isNull(_cursorIndexOfBulletItemFatherName) ? null : _cursor.getString(_cursorIndexOfBulletItemFatherName);
          final String _tmpCollectionId = _cursor.isNull(_cursorIndexOfCollectionId) ? null : _cursor.getString(_cursorIndexOfCollectionId);
          // Booleans are stored as integers: any nonzero value reads as true, 0 as false.
          final boolean _tmpIsImportant = _cursor.getInt(_cursorIndexOfIsImportant) != 0;
          final boolean _tmpIsArchived = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
          final boolean _tmpIsFinish = _cursor.getInt(_cursorIndexOfIsFinish) != 0;
          final long _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
          final long _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
          final long _tmpUseTimeSonAdd = _cursor.getLong(_cursorIndexOfUseTimeSonAdd);
          final double _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          final double _tmpProgressSonAdd = _cursor.getDouble(_cursorIndexOfProgressSonAdd);
          final short _tmpProgressWeight = _cursor.getShort(_cursorIndexOfProgressWeight);
          final short _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
          final String _tmpMigraBulletId = _cursor.getString(_cursorIndexOfMigraBulletId);
          final boolean _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
          final short _tmpIsTopNew = _cursor.getShort(_cursorIndexOfIsTopNew);
          final boolean _tmpIsLoop = _cursor.getInt(_cursorIndexOfIsLoop) != 0;
          final String _tmpLoopId = _cursor.getString(_cursorIndexOfLoopId);
          final short _tmpIsLoopSon = _cursor.getShort(_cursorIndexOfIsLoopSon);
          final short _tmpIsQuit = _cursor.getShort(_cursorIndexOfIsQuit);
          // These arguments are positional and must follow the Bullet_item constructor's parameter
          // order exactly. Two adjacent fields of the same type swapped here would compile and
          // silently mix up data.
          _result.add(new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit));
        }
        return _result;
      }
    };
  }

  // Loads one bullet by id together with its tags, images, task links, collection, father, detail
  // items and descendants. Completes with null when no row has this id.
  @Override
  public Object getBulletFull(final String id, final Continuation<? super BulletFull> $completion) {
    final String _sql = "SELECT * FROM Bullet_item WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag runs the block inside a transaction. The cancellation signal lets a cancelled
    // coroutine abort the running query.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<BulletFull>() {
      @Override
      public BulletFull call() throws Exception {
        // The main row and every relation query below run in one transaction, so they see the same
        // snapshot of the data. A write landing between them cannot pair a bullet with stale
        // links.
        __db.beginTransaction();
        try {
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
            // Each map goes from a parent key to the list its relation query fills. Tags, images,
            // task links, details and descendants are keyed by the bullet's id; the collection is
            // keyed by collection_id, and the father by bullet_item_father_id.
            final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTagBullets = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
            final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImageLinks = new ArrayMap<String, ArrayList<Bullet_img_link>>();
            final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionTaskLinks = new ArrayMap<String, ArrayList<Bullet_task_link>>();
            final ArrayMap<String, ArrayList<Collection_item>> _collectionCollectionItem = new ArrayMap<String, ArrayList<Collection_item>>();
            final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletFather = new ArrayMap<String, ArrayList<Bullet_item>>();
            final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletDetail = new ArrayMap<String, ArrayList<Bullet_item>>();
            final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletDescendants = new ArrayMap<String, ArrayList<Bullet_item>>();
            // The first pass only registers keys, each with an empty list. Because of this, a
            // bullet with no related rows still gets an empty list later, not null.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<Bullet_tag_link> _tmpTagBulletsCollection = _collectionTagBullets.get(_tmpKey);
              if (_tmpTagBulletsCollection == null) {
                _tmpTagBulletsCollection = new ArrayList<Bullet_tag_link>();
                _collectionTagBullets.put(_tmpKey, _tmpTagBulletsCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<Bullet_img_link> _tmpImageLinksCollection = _collectionImageLinks.get(_tmpKey_1);
              if (_tmpImageLinksCollection == null) {
                _tmpImageLinksCollection = new ArrayList<Bullet_img_link>();
                _collectionImageLinks.put(_tmpKey_1, _tmpImageLinksCollection);
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              ArrayList<Bullet_task_link> _tmpTaskLinksCollection = _collectionTaskLinks.get(_tmpKey_2);
              if (_tmpTaskLinksCollection == null) {
                _tmpTaskLinksCollection = new ArrayList<Bullet_task_link>();
                _collectionTaskLinks.put(_tmpKey_2, _tmpTaskLinksCollection);
              }
              final String _tmpKey_3;
              // A NULL collection_id registers no key, so no collection lookup runs for it.
              if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
              }
              if (_tmpKey_3 != null) {
                ArrayList<Collection_item> _tmpCollectionItemCollection = _collectionCollectionItem.get(_tmpKey_3);
                if (_tmpCollectionItemCollection == null) {
                  _tmpCollectionItemCollection = new ArrayList<Collection_item>();
                  _collectionCollectionItem.put(_tmpKey_3, _tmpCollectionItemCollection);
                }
              }
              final String _tmpKey_4;
              // A NULL father id likewise registers no key, so no father lookup runs.
              if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
              }
              if (_tmpKey_4 != null) {
                ArrayList<Bullet_item> _tmpBulletFatherCollection = _collectionBulletFather.get(_tmpKey_4);
                if (_tmpBulletFatherCollection == null) {
                  _tmpBulletFatherCollection = new ArrayList<Bullet_item>();
                  _collectionBulletFather.put(_tmpKey_4, _tmpBulletFatherCollection);
                }
              }
              final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              ArrayList<Bullet_item> _tmpBulletDetailCollection = _collectionBulletDetail.get(_tmpKey_5);
              if (_tmpBulletDetailCollection == null) {
                _tmpBulletDetailCollection = new ArrayList<Bullet_item>();
                _collectionBulletDetail.put(_tmpKey_5, _tmpBulletDetailCollection);
              }
              final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
              ArrayList<Bullet_item> _tmpBulletDescendantsCollection = _collectionBulletDescendants.get(_tmpKey_6);
              if (_tmpBulletDescendantsCollection == null) {
                _tmpBulletDescendantsCollection = new ArrayList<Bullet_item>();
                _collectionBulletDescendants.put(_tmpKey_6, _tmpBulletDescendantsCollection);
              }
            }
            // The key pass consumed the cursor. Rewinding puts it back before the first row so the
            // row can be read again to build the result.
            _cursor.moveToPosition(-1);
            // Every relation is loaded before any result object is built. Each call fills the
            // lists already stored in its map, so the map values must not be replaced between
            // registration and lookup.
            __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTagBullets);
            __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImageLinks);
            __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionTaskLinks);
            __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItem);
            // The father lookup is keyed by bullet_item_father_id, while the two queries that
            // follow are keyed by the bullet's own id.
            __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletFather);
            __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBulletDetail);
            __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionBulletDescendants);
            final BulletFull _result;
            // Only the first row becomes the result. Any further rows with the same id would still
            // have their keys registered above, but would be ignored here.
            if (_cursor.moveToFirst()) {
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
              // This argument order must match the Bullet_item constructor, as in the paging
              // query.
              _tmpBulletItem = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
              final ArrayList<Bullet_tag_link> _tmpTagBulletsCollection_1;
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
              _tmpTagBulletsCollection_1 = _collectionTagBullets.get(_tmpKey_7);
              final ArrayList<Bullet_img_link> _tmpImageLinksCollection_1;
              final String _tmpKey_8;
              _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
              _tmpImageLinksCollection_1 = _collectionImageLinks.get(_tmpKey_8);
              final ArrayList<Bullet_task_link> _tmpTaskLinksCollection_1;
              final String _tmpKey_9;
              _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
              _tmpTaskLinksCollection_1 = _collectionTaskLinks.get(_tmpKey_9);
              final ArrayList<Collection_item> _tmpCollectionItemCollection_1;
              final String _tmpKey_10;
              if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                _tmpKey_10 = null;
              } else {
                _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
              }
              // With a NULL collection_id there is no map entry, so a new empty list is passed in
              // place of null.
              if (_tmpKey_10 != null) {
                _tmpCollectionItemCollection_1 = _collectionCollectionItem.get(_tmpKey_10);
              } else {
                _tmpCollectionItemCollection_1 = new ArrayList<Collection_item>();
              }
              final ArrayList<Bullet_item> _tmpBulletFatherCollection_1;
              final String _tmpKey_11;
              if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
                _tmpKey_11 = null;
              } else {
                _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
              }
              // The same fallback applies to a bullet with no father id: it gets an empty list,
              // never null.
              if (_tmpKey_11 != null) {
                _tmpBulletFatherCollection_1 = _collectionBulletFather.get(_tmpKey_11);
              } else {
                _tmpBulletFatherCollection_1 = new ArrayList<Bullet_item>();
              }
              final ArrayList<Bullet_item> _tmpBulletDetailCollection_1;
              final String _tmpKey_12;
              _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
              _tmpBulletDetailCollection_1 = _collectionBulletDetail.get(_tmpKey_12);
              final ArrayList<Bullet_item> _tmpBulletDescendantsCollection_1;
              final String _tmpKey_13;
              _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
              _tmpBulletDescendantsCollection_1 = _collectionBulletDescendants.get(_tmpKey_13);
              // These arguments are positional and must follow the BulletFull constructor's order.
              // Swapping two lists of Bullet_item would compile and mix up father, detail and
              // descendants.
              _result = new BulletFull(_tmpBulletItem,_tmpTagBulletsCollection_1,_tmpImageLinksCollection_1,_tmpTaskLinksCollection_1,_tmpCollectionItemCollection_1,_tmpBulletFatherCollection_1,_tmpBulletDetailCollection_1,_tmpBulletDescendantsCollection_1);
            } else {
              _result = null;
            }
            // This is reached only when every step above succeeded. An exception skips it, and
            // endTransaction then rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement released even on failure. This statement is
            // built for one execution of this call only.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // The transaction ends after the cursor is closed, on both the normal path and the
          // exception path.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
