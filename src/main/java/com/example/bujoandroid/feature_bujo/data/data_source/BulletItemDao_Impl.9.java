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
 * Query implementation of BulletItemDao over the Room database held in __db. Each method builds
 * its SQL, binds arguments in placeholder order and returns a Flow. The Flow re-runs the query
 * whenever Room reports one of the listed tables as changed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BulletItemDao_Impl implements BulletItemDao {
    // Every statement runs against this database, and the Flows watch it for table invalidation.
    private final RoomDatabase __db;

    // Returns bullets whose title or desc contains searchKey as a substring, newest action_time
    // first. An empty key matches every row whose title or desc is non-null. A '%' or '_' inside
    // the key acts as a LIKE wildcard, not a literal character. Under SQLite's default LIKE, ASCII
    // letters match regardless of case.
    @Override
    public Flow<List<Bullet_item>> chooseFatherList2(final String searchKey) {
        // desc is double-quoted because DESC is an SQL keyword; without the quotes the condition
        // would not parse.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM Bullet_item\n"
                + "        WHERE (title LIKE '%' || ? || '%' \n"
                + "               OR \"desc\" LIKE '%' || ? || '%')\n"
                + "        ORDER BY action_time DESC\n"
                + "    ";
        // There are two placeholders and both get the same key, one for title and one for desc.
        // Dropping either bind would leave that condition matching NULL, which is never true.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, searchKey);
        _argIndex = 2;
        _statement.bindString(_argIndex, searchKey);
        // false means the query runs without a transaction. Only Bullet_item is observed, so
        // changes to other tables do not re-emit this list.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_item"}, new Callable<List<Bullet_item>>() {
            @Override
            public List<Bullet_item> call() throws Exception {
                // The cursor is closed in finally, so it is released even if a column lookup or
                // row read throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are resolved by name once per run. A renamed or missing column
                    // throws before any row is read, and the column order in the table does not
                    // matter.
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
                    // The list is pre-sized to the row count. An empty result gives an empty list,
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
                        // Only desc, desc_ns, bullet_item_father_id, bullet_item_father_name and
                        // collection_id are null-checked. The other columns are read straight from
                        // the cursor.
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
                        // Booleans are stored as integers: 0 is false, and any other value, such
                        // as 2, is true.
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
                        // The arguments must follow the Bullet_item constructor order exactly.
                        // Neighbouring parameters share types (short, long, String, boolean), so a
                        // swap would compile and silently misplace values.
                        _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only when the callable is collected, not after each call.
            // The same bound statement is re-executed every time the Flow re-queries.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Counts the rows that getPassListByTimeTypeAndBelongTimeFlow returns for the same arguments.
    // Both queries use the identical WHERE clause, so keep them in step when editing either one.
    @Override
    public Flow<Integer> getPassCountByTimeTypeAndBelongTimeFlow(final int timeType, final Long currentStartTime) {
        final String _sql = "\n"
                + "        SELECT COUNT(*) FROM Bullet_item\n"
                + "        WHERE time_type = ?\n"
                + "        AND is_finish = 0\n"
                + "        AND migra_bullet_id = \"\"\n"
                + "        AND type = 1\n"
                + "        AND is_quit = 0\n"
                + "        AND (belong_time < ?)\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timeType);
        _argIndex = 2;
        // A null currentStartTime binds SQL NULL. belong_time < NULL is never true, so the count
        // is then 0.
        if (currentStartTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, currentStartTime);
        }
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_item"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) returns one row even for an empty table, so the 0 fallback only
                    // covers a cursor with no row at all.
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    } else {
                        _result = 0;
                    }
                    return _result;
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

    // Returns each matching bullet with its tag, image, task, collection and related-bullet lists.
    // Rows come latest action_time first, and equal action times are ordered by `order` ascending.
    // A null currentStartTime matches nothing and yields an empty list.
    @Override
    public Flow<List<BulletFull>> getPassListByTimeTypeAndBelongTimeFlow(final int timeType, final Long currentStartTime) {
        // order is backtick-quoted in ORDER BY because ORDER is an SQL keyword.
        final String _sql = "\n"
                + "        SELECT * FROM Bullet_item\n"
                + "        WHERE time_type = ?\n"
                + "        AND is_finish = 0\n"
                + "        AND migra_bullet_id = \"\"\n"
                + "        AND type = 1\n"
                + "        AND is_quit = 0\n"
                + "        AND (belong_time < ?)\n"
                + "        ORDER BY action_time DESC, `order` ASC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timeType);
        _argIndex = 2;
        if (currentStartTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, currentStartTime);
        }
        // All five tables are observed, so a change in any linked table re-emits the whole list,
        // not only a change to Bullet_item.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_tag_link",
                "Bullet_img_link",
                "Bullet_task_link",
                "Collection_item",
                "Bullet_item"}, new Callable<List<BulletFull>>() {
            @Override
            public List<BulletFull> call() throws Exception {
                // true is passed because the cursor is walked twice below, and both passes must
                // read the same rows.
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
                    // The first pass collects every key that needs related rows. There is one map
                    // per relation. _collectionLink_3 is keyed by collection_id and
                    // _collectionLink_4 by bullet_item_father_id; all other maps are keyed by the
                    // bullet id.
                    final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionLink = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
                    final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionLink_1 = new ArrayMap<String, ArrayList<Bullet_img_link>>();
                    final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionLink_2 = new ArrayMap<String, ArrayList<Bullet_task_link>>();
                    final ArrayMap<String, ArrayList<Collection_item>> _collectionLink_3 = new ArrayMap<String, ArrayList<Collection_item>>();
                    final ArrayMap<String, ArrayList<Bullet_item>> _collectionLink_4 = new ArrayMap<String, ArrayList<Bullet_item>>();
                    final ArrayMap<String, ArrayList<Bullet_item>> _collectionLink_5 = new ArrayMap<String, ArrayList<Bullet_item>>();
                    final ArrayMap<String, ArrayList<Bullet_item>> _collectionLink_6 = new ArrayMap<String, ArrayList<Bullet_item>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfId);
                        // The containsKey check keeps one list per key. A key that appears on
                        // several rows gets a single list and is fetched once.
                        if (!_collectionLink.containsKey(_tmpKey)) {
                            _collectionLink.put(_tmpKey, new ArrayList<Bullet_tag_link>());
                        }
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        if (!_collectionLink_1.containsKey(_tmpKey_1)) {
                            _collectionLink_1.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
                        }
                        final String _tmpKey_2;
                        _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                        if (!_collectionLink_2.containsKey(_tmpKey_2)) {
                            _collectionLink_2.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
                        }
                        final String _tmpKey_3;
                        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
                        }
                        // A null collection_id gets no map entry, so nothing is fetched for it.
                        // The second pass supplies an empty list instead.
                        if (_tmpKey_3 != null) {
                            if (!_collectionLink_3.containsKey(_tmpKey_3)) {
                                _collectionLink_3.put(_tmpKey_3, new ArrayList<Collection_item>());
                            }
                        }
                        final String _tmpKey_4;
                        if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
                        }
                        if (_tmpKey_4 != null) {
                            if (!_collectionLink_4.containsKey(_tmpKey_4)) {
                                _collectionLink_4.put(_tmpKey_4, new ArrayList<Bullet_item>());
                            }
                        }
                        final String _tmpKey_5;
                        _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                        if (!_collectionLink_5.containsKey(_tmpKey_5)) {
                            _collectionLink_5.put(_tmpKey_5, new ArrayList<Bullet_item>());
                        }
                        final String _tmpKey_6;
                        _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
                        if (!_collectionLink_6.containsKey(_tmpKey_6)) {
                            _collectionLink_6.put(_tmpKey_6, new ArrayList<Bullet_item>());
                        }
                    }
                    // Rewinds to before the first row so the second moveToNext loop starts at row
                    // 0. Without this the second loop would see no rows and return an empty list.
                    _cursor.moveToPosition(-1);
                    // Each helper fills the lists already placed in its map, one batch per
                    // relation rather than one query per row. They must all run before the second
                    // pass reads the maps.
                    __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionLink);
                    __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionLink_1);
                    __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionLink_2);
                    __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionLink_3);
                    __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionLink_4);
                    __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionLink_5);
                    __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionLink_6);
                    // The second pass rebuilds each Bullet_item from the same row and attaches the
                    // filled lists.
                    final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BulletFull _item;
                        final Bullet_item _tmpBullet;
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
                        _tmpBullet = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
                        final ArrayList<Bullet_tag_link> _tmpBulletTagsList;
                        final String _tmpKey_7;
                        _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
                        // Every id was put into this map in the first pass, so the lookup finds a
                        // list. Rows with the same key receive the same ArrayList instance, so
                        // changing that list through one BulletFull changes it for the others too.
                        _tmpBulletTagsList = _collectionLink.get(_tmpKey_7);
                        final ArrayList<Bullet_img_link> _tmpBulletImagesList;
                        final String _tmpKey_8;
                        _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
                        _tmpBulletImagesList = _collectionLink_1.get(_tmpKey_8);
                        final ArrayList<Bullet_task_link> _tmpBulletTasksList;
                        final String _tmpKey_9;
                        _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
                        _tmpBulletTasksList = _collectionLink_2.get(_tmpKey_9);
                        final ArrayList<Collection_item> _tmpBulletMentionsList;
                        final String _tmpKey_10;
                        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                            _tmpKey_10 = null;
                        } else {
                            _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
                        }
                        // A null key gets a fresh empty list, so this field is never null and that
                        // list is not shared with other rows.
                        if (_tmpKey_10 != null) {
                            _tmpBulletMentionsList = _collectionLink_3.get(_tmpKey_10);
                        } else {
                            _tmpBulletMentionsList = new ArrayList<Collection_item>();
                        }
                        final ArrayList<Bullet_item> _tmpChildKeysList;
                        final String _tmpKey_11;
                        if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
                            _tmpKey_11 = null;
                        } else {
                            _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
                        }
                        // This list is looked up by bullet_item_father_id, not by id. All bullets
                        // with the same bullet_item_father_id share one list instance.
                        if (_tmpKey_11 != null) {
                            _tmpChildKeysList = _collectionLink_4.get(_tmpKey_11);
                        } else {
                            _tmpChildKeysList = new ArrayList<Bullet_item>();
                        }
                        final ArrayList<Bullet_item> _tmpRelationKeysList;
                        final String _tmpKey_12;
                        _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
                        _tmpRelationKeysList = _collectionLink_5.get(_tmpKey_12);
                        final ArrayList<Bullet_item> _tmpRelatedKeysList;
                        final String _tmpKey_13;
                        _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
                        _tmpRelatedKeysList = _collectionLink_6.get(_tmpKey_13);
                        // The arguments must match the BulletFull constructor order. The last
                        // three lists all have type ArrayList<Bullet_item>, so swapping them would
                        // compile and attach the wrong rows.
                        _item = new BulletFull(_tmpBullet,_tmpBulletTagsList,_tmpBulletImagesList,_tmpBulletTasksList,_tmpBulletMentionsList,_tmpChildKeysList,_tmpRelationKeysList,_tmpRelatedKeysList);
                        _result.add(_item);
                    }
                    return _result;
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
