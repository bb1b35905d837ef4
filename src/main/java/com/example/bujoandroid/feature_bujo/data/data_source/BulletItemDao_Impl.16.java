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
 * Room DAO implementation that turns Bullet_item rows into BulletFull objects, loading each
 * related list with one batched pass per relation instead of one query per row.
 */
public final class BulletItemDao_Impl implements BulletItemDao {
    private final RoomDatabase __db;

    /**
     * Emits a page of top-level bullets of one type whose belong_time is in [startTime, endTime),
     * and emits again whenever any table the result reads from changes. Note that the parameters
     * arrive as offset then limit, but they are bound as LIMIT then OFFSET.
     */
    @Override
    public Flow<List<BulletFull>> getTypeListFlowDesc(final boolean isFinish, final int type,
            final int timeType, final Long startTime, final Long endTime, final int offset,
            final int limit) {
        final String _sql = "\n"
                + "        SELECT * FROM Bullet_item\n"
                + "        WHERE (? = -1 OR time_type = ?)\n"
                + "        AND type = ?\n"
                + "        AND (? = 1 OR is_finish = ?)\n"
                + "        AND belong_time >= ?\n"
                + "        AND belong_time < ?\n"
                + "        AND (migra_bullet_id = '')\n"
                + "        AND is_loop_son = 0\n"
                + "        ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
                + "        LIMIT ? OFFSET ?\n"
                + "    ";
        // This must equal the number of ? placeholders in _sql. Each one is bound by position
        // below.
        final int _argCount = 9;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timeType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, timeType);
        _argIndex = 3;
        _statement.bindLong(_argIndex, type);
        _argIndex = 4;
        // Booleans are bound as 1/0 because the is_finish column is compared as an integer.
        final int _tmp = isFinish ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 5;
        final int _tmp_1 = isFinish ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        _argIndex = 6;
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
        _statement.bindLong(_argIndex, limit);
        _argIndex = 9;
        _statement.bindLong(_argIndex, offset);
        // The statement is bound once and reused on every re-run of the flow, so the arguments are
        // fixed for the life of the returned Flow. The table list has to name every table read
        // here, the relation tables included, or changes to them would not trigger a new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link",
            "Bullet_img_link",
            "Bullet_task_link",
            "Collection_item",
            "Bullet_item"}, new Callable<List<BulletFull>>() {
            @Override
            public List<BulletFull> call() throws Exception {
                // The cursor is walked twice: first to collect relation keys, then to build the
                // results.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    // Indices are looked up by name because the query is SELECT *. Renaming any of
                    // these columns makes this throw on the first emission.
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
                    // Each map goes from a key to the list that will hold the related rows. An
                    // ArrayMap keeps the per-emission overhead low for page-sized key sets.
                    final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTag = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
                    final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImg = new ArrayMap<String, ArrayList<Bullet_img_link>>();
                    final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionTask = new ArrayMap<String, ArrayList<Bullet_task_link>>();
                    final ArrayMap<String, ArrayList<Collection_item>> _collectionCollectionItem = new ArrayMap<String, ArrayList<Collection_item>>();
                    final ArrayMap<String, ArrayList<Bullet_item>> _collectionSonItem = new ArrayMap<String, ArrayList<Bullet_item>>();
                    final ArrayMap<String, ArrayList<Bullet_item>> _collectionMigraBullet = new ArrayMap<String, ArrayList<Bullet_item>>();
                    final ArrayMap<String, ArrayList<Bullet_item>> _collectionLoopItem = new ArrayMap<String, ArrayList<Bullet_item>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        // The containsKey check keeps the first list for an id, so a repeated id
                        // never replaces a list that is already shared.
                        _tmpKey = _cursor.getString(_cursorIndexOfId);
                        if (!_collectionTag.containsKey(_tmpKey)) {
                            _collectionTag.put(_tmpKey, new ArrayList<Bullet_tag_link>());
                        }
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        if (!_collectionImg.containsKey(_tmpKey_1)) {
                            _collectionImg.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
                        }
                        final String _tmpKey_2;
                        _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                        if (!_collectionTask.containsKey(_tmpKey_2)) {
                            _collectionTask.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
                        }
                        final String _tmpKey_3;
                        // Rows with a null collection_id add no key. They get a fresh empty list
                        // in the second pass instead of a lookup.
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
                        // Son items are keyed by the row's own bullet_item_father_id, not by its
                        // id. Rows that share a father therefore end up sharing one list object.
                        final String _tmpKey_4;
                        if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
                        }
                        if (_tmpKey_4 != null) {
                            if (!_collectionSonItem.containsKey(_tmpKey_4)) {
                                _collectionSonItem.put(_tmpKey_4, new ArrayList<Bullet_item>());
                            }
                        }
                        final String _tmpKey_5;
                        _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                        if (!_collectionMigraBullet.containsKey(_tmpKey_5)) {
                            _collectionMigraBullet.put(_tmpKey_5, new ArrayList<Bullet_item>());
                        }
                        final String _tmpKey_6;
                        _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
                        if (!_collectionLoopItem.containsKey(_tmpKey_6)) {
                            _collectionLoopItem.put(_tmpKey_6, new ArrayList<Bullet_item>());
                        }
                    }
                    // This rewinds to before the first row so the second while loop starts at row
                    // 0. Without it, moveToNext would return false at once and the result would be
                    // empty.
                    _cursor.moveToPosition(-1);
                    // Every relation is fetched before any row is built, because the second pass
                    // only reads lists out of these maps.
                    __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTag);
                    __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImg);
                    __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionTask);
                    __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItem);
                    __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionSonItem);
                    __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionMigraBullet);
                    __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionLoopItem);
                    // The row count is used as the initial capacity, since each row adds exactly
                    // one BulletFull.
                    final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Bullet_item _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final short _tmpType;
                        // type, time_type, progress_weight, order, is_top_new, is_loop_son and
                        // is_quit are read as short. Stored values outside the short range would
                        // not survive the read.
                        _tmpType = _cursor.getShort(_cursorIndexOfType);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDesc;
                        // Only desc, desc_ns, the father fields and collection_id are checked for
                        // null. The other columns are read directly.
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
                        // Boolean columns are stored as integers, and any non-zero value reads as
                        // true.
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
                        // migra_bullet_id and loop_id are read with no null check, unlike the
                        // nullable text columns above.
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
                        _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
                        final ArrayList<Bullet_tag_link> _tmpTagLinksCollection;
                        final String _tmpKey_7;
                        // The id is read again rather than reusing _tmpId, but it gives the same
                        // key that was registered in the first pass.
                        _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
                        _tmpTagLinksCollection = _collectionTag.get(_tmpKey_7);
                        final ArrayList<Bullet_img_link> _tmpImgLinksCollection;
                        final String _tmpKey_8;
                        _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
                        _tmpImgLinksCollection = _collectionImg.get(_tmpKey_8);
                        final ArrayList<Bullet_task_link> _tmpTaskLinksCollection;
                        final String _tmpKey_9;
                        _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
                        _tmpTaskLinksCollection = _collectionTask.get(_tmpKey_9);
                        final ArrayList<Collection_item> _tmpCollectionCollectionItem;
                        final String _tmpKey_10;
                        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                            _tmpKey_10 = null;
                        } else {
                            _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
                        }
                        if (_tmpKey_10 != null) {
                            _tmpCollectionCollectionItem = _collectionCollectionItem.get(_tmpKey_10);
                        } else {
                            // A null collection_id gets a new empty list rather than null, so
                            // BulletFull never receives null for this relation.
                            _tmpCollectionCollectionItem = new ArrayList<Collection_item>();
                        }
                        final ArrayList<Bullet_item> _tmpSonItemCollection;
                        final String _tmpKey_11;
                        if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
                            _tmpKey_11 = null;
                        } else {
                            _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
                        }
                        if (_tmpKey_11 != null) {
                            // Every non-null father id was registered in the first pass, so this
                            // lookup finds the list that was put there.
                            _tmpSonItemCollection = _collectionSonItem.get(_tmpKey_11);
                        } else {
                            _tmpSonItemCollection = new ArrayList<Bullet_item>();
                        }
                        final ArrayList<Bullet_item> _tmpMigraBulletCollection;
                        final String _tmpKey_12;
                        _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
                        _tmpMigraBulletCollection = _collectionMigraBullet.get(_tmpKey_12);
                        final ArrayList<Bullet_item> _tmpLoopItemCollection;
                        final String _tmpKey_13;
                        _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
                        _tmpLoopItemCollection = _collectionLoopItem.get(_tmpKey_13);
                        _result.add(new BulletFull(_item,_tmpTagLinksCollection,_tmpImgLinksCollection,_tmpTaskLinksCollection,_tmpCollectionCollectionItem,_tmpSonItemCollection,_tmpMigraBulletCollection,_tmpLoopItemCollection));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping throws, so an emission that fails
                    // does not leak it.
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
