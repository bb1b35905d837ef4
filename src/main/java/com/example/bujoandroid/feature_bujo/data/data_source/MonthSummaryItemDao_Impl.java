/*
 * Stores and queries Month_summary_item rows, each tied to a type through type_id and placed in
 * time by belong_time. Writes go through an upsert adapter and two reusable DELETE statements.
 * Each read selects rows by type and an inclusive belong_time range, by text, or by id, ordered by
 * add_time. The full variants then load related rows in a second query keyed by a map that the
 * first pass over the cursor fills. Flow-returning methods bind their arguments once and re-run
 * the same statement whenever the listed tables change, releasing it only on finalize. One-shot
 * suspend methods release their statement after a single run.
 */
package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link;
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item;
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes Month_summary_item. SummaryFull results carry the summary's images (Bullet_img_link
 * rows whose bullet_id is the summary id); SummaryWithType results carry its type row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MonthSummaryItemDao_Impl implements MonthSummaryItemDao {
  // One database serves all queries, deletes and transactions in this class. The relation helpers
  // read through it inside whatever transaction their caller opened.
  private final RoomDatabase __db;

  // Pairs an INSERT with an UPDATE keyed on id. A conflicting id updates the existing row in
  // place.
  private final EntityUpsertionAdapter<Month_summary_item> __upsertionAdapterOfMonth_summary_item;

  // The DELETE-by-id statement is compiled lazily by Room and reused between calls. Each user must
  // acquire it and then release it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // This is the range-and-type DELETE, reused across calls in the same acquire/release pattern.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsByBelongTime;

  public MonthSummaryItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfMonth_summary_item = new EntityUpsertionAdapter<Month_summary_item>(new EntityInsertionAdapter<Month_summary_item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `Month_summary_item` (`id`,`title`,`belong_time`,`add_time`,`is_important`,`desc`,`desc_ns`,`image`,`type_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Month_summary_item entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindLong(3, entity.getBelong_time());
        statement.bindLong(4, entity.getAdd_time());
        // is_important is stored as 1 or 0. The read paths turn any nonzero value back into true.
        final int _tmp = entity.is_important() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindString(6, entity.getDesc());
        // desc_ns may be null and is bound as SQL NULL. desc at placeholder 6 is bound with no
        // null check.
        if (entity.getDesc_ns() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDesc_ns());
        }
        // image is an optional blob. A null array stores NULL, and the readers map that NULL back
        // to a null array.
        if (entity.getImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getImage());
        }
        // type_id is the last of the nine columns, and the read helpers use it as the key for the
        // type relation.
        statement.bindString(9, entity.getType_id());
      }
    }, new EntityDeletionOrUpdateAdapter<Month_summary_item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `Month_summary_item` SET `id` = ?,`title` = ?,`belong_time` = ?,`add_time` = ?,`is_important` = ?,`desc` = ?,`desc_ns` = ?,`image` = ?,`type_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Month_summary_item entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindLong(3, entity.getBelong_time());
        statement.bindLong(4, entity.getAdd_time());
        final int _tmp = entity.is_important() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindString(6, entity.getDesc());
        if (entity.getDesc_ns() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDesc_ns());
        }
        if (entity.getImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getImage());
        }
        statement.bindString(9, entity.getType_id());
        // Placeholder 10 is the WHERE id, one past the nine SET columns. It is bound to the same
        // id as column 1, so the row keeps its key.
        statement.bindString(10, entity.getId());
      }
    });
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Month_summary_item WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemsByBelongTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholders are two belong_time bounds followed by type_id, so
        // deleteItemsByBelongTime binds in that order.
        final String _query = "DELETE FROM Month_summary_item WHERE belong_time BETWEEN ? AND ? AND type_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object upsertMonthSummaryItem(final Month_summary_item monthSummaryItem, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole upsert sits in one transaction. A throw skips setTransactionSuccessful, and
          // endTransaction then closes the transaction without committing.
          __upsertionAdapterOfMonth_summary_item.upsert(monthSummaryItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // A null bound binds NULL, and BETWEEN against NULL matches no rows. Images are read in the same
  // transaction as the items, and the flow re-runs after writes to either table.
  @Override
  public Flow<List<SummaryFull>> getItemListByBelongTime(final Long startTime, final Long endTime, final String typeId) {
    // BETWEEN is inclusive. For example, a start of 100 and an end of 200 returns rows with
    // belong_time 100, 150 or 200, but not 201. typeId is placeholder 1 because type_id comes
    // first in the WHERE clause.
    final String _sql = "SELECT * FROM Month_summary_item WHERE type_id = ? AND belong_time BETWEEN ? AND ? ORDER BY add_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, typeId);
    _argIndex = 2;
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
    // The statement is bound once, outside the callable. Every re-run of the flow executes the
    // same bound statement.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"Bullet_img_link", "Month_summary_item"}, new Callable<List<SummaryFull>>() {
      @Override
      @NonNull
      public List<SummaryFull> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBelongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDescNs = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ns");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
            // Maps each summary id to the list that will receive its images. The map's keys become
            // the IN list of the relation query.
            final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImages = new ArrayMap<String, ArrayList<Bullet_img_link>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              // containsKey guards against replacing a list that is already present, so a repeated
              // id keeps one shared list.
              if (!_collectionImages.containsKey(_tmpKey)) {
                _collectionImages.put(_tmpKey, new ArrayList<Bullet_img_link>());
              }
            }
            // This rewinds to before the first row, so the second loop's moveToNext starts again
            // at row 0 after the key-collecting pass.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, which only looks up lists that this call has
            // already filled.
            __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImages);
            final List<SummaryFull> _result = new ArrayList<SummaryFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SummaryFull _item;
              final Month_summary_item _tmpSummary;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final long _tmpBelong_time;
              _tmpBelong_time = _cursor.getLong(_cursorIndexOfBelongTime);
              final long _tmpAdd_time;
              _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
              final boolean _tmpIs_important;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsImportant);
              // Any nonzero integer reads as true. This matches the 1/0 stored by the upsert.
              _tmpIs_important = _tmp != 0;
              final String _tmpDesc;
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
              final String _tmpDesc_ns;
              if (_cursor.isNull(_cursorIndexOfDescNs)) {
                _tmpDesc_ns = null;
              } else {
                _tmpDesc_ns = _cursor.getString(_cursorIndexOfDescNs);
              }
              final byte[] _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
              }
              final String _tmpType_id;
              _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
              _tmpSummary = new Month_summary_item(_tmpId,_tmpTitle,_tmpBelong_time,_tmpAdd_time,_tmpIs_important,_tmpDesc,_tmpDesc_ns,_tmpImage,_tmpType_id);
              final ArrayList<Bullet_img_link> _tmpRelCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              // Every id was added as a key in the first pass, so the lookup returns a list. The
              // list is empty when the summary has no Bullet_img_link rows.
              _tmpRelCollection = _collectionImages.get(_tmpKey_1);
              _item = new SummaryFull(_tmpSummary,_tmpRelCollection);
              _result.add(_item);
            }
            // The items and their images come from one read transaction, so a write cannot land
            // between the two queries.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The statement is not released inside call because the flow may call it many times.
        // Release waits until the callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Month_summary_item>> getItemListByBelongTimeNoFull(final Long startTime, final Long endTime, final String typeId) {
    // The same query as getItemListByBelongTime, but rows are returned with no image lists.
    final String _sql = "SELECT * FROM Month_summary_item WHERE type_id = ? AND belong_time BETWEEN ? AND ? ORDER BY add_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, typeId);
    _argIndex = 2;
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
    // false skips the transaction, and only Month_summary_item is observed. A change to
    // Bullet_img_link alone does not re-run this flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Month_summary_item"}, new Callable<List<Month_summary_item>>() {
      @Override
      @NonNull
      public List<Month_summary_item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBelongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_time");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDescNs = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ns");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          // The list is sized to the row count. An empty range yields an empty list, not null.
          final List<Month_summary_item> _result = new ArrayList<Month_summary_item>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Month_summary_item _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final long _tmpBelong_time;
            _tmpBelong_time = _cursor.getLong(_cursorIndexOfBelongTime);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final boolean _tmpIs_important;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsImportant);
            _tmpIs_important = _tmp != 0;
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpDesc_ns;
            if (_cursor.isNull(_cursorIndexOfDescNs)) {
              _tmpDesc_ns = null;
            } else {
              _tmpDesc_ns = _cursor.getString(_cursorIndexOfDescNs);
            }
            final byte[] _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
            }
            final String _tmpType_id;
            _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
            _item = new Month_summary_item(_tmpId,_tmpTitle,_tmpBelong_time,_tmpAdd_time,_tmpIs_important,_tmpDesc,_tmpDesc_ns,_tmpImage,_tmpType_id);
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

  @Override
  public Object getListByBelongTime(final Long startTime, final Long endTime, final String typeId, final Continuation<? super List<Month_summary_item>> $completion) {
    // A one-shot read with the same filter and order as the flow variants, returned once through
    // $completion.
    final String _sql = "SELECT * FROM Month_summary_item WHERE type_id = ? AND belong_time BETWEEN ? AND ? ORDER BY add_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, typeId);
    _argIndex = 2;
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
    // The signal lets cancelling the coroutine cancel the running query. The same signal is passed
    // to execute.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Month_summary_item>>() {
      @Override
      @NonNull
      public List<Month_summary_item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBelongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_time");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDescNs = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ns");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final List<Month_summary_item> _result = new ArrayList<Month_summary_item>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Month_summary_item _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final long _tmpBelong_time;
            _tmpBelong_time = _cursor.getLong(_cursorIndexOfBelongTime);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final boolean _tmpIs_important;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsImportant);
            _tmpIs_important = _tmp != 0;
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpDesc_ns;
            if (_cursor.isNull(_cursorIndexOfDescNs)) {
              _tmpDesc_ns = null;
            } else {
              _tmpDesc_ns = _cursor.getString(_cursorIndexOfDescNs);
            }
            final byte[] _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
            }
            final String _tmpType_id;
            _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
            _item = new Month_summary_item(_tmpId,_tmpTitle,_tmpBelong_time,_tmpAdd_time,_tmpIs_important,_tmpDesc,_tmpDesc_ns,_tmpImage,_tmpType_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement runs only once here, so it is released right after the cursor closes,
          // even when reading throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getItemListByBelongTimeNoFullWidget(final Long startTime, final Long endTime, final Continuation<? super List<Month_summary_item>> $completion) {
    // The type_id filter is left out, so rows of every type inside the belong_time range are
    // returned. There are only two placeholders.
    final String _sql = "SELECT * FROM Month_summary_item WHERE belong_time BETWEEN ? AND ? ORDER BY add_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startTime);
    }
    _argIndex = 2;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endTime);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Month_summary_item>>() {
      @Override
      @NonNull
      public List<Month_summary_item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBelongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_time");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDescNs = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ns");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final List<Month_summary_item> _result = new ArrayList<Month_summary_item>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Month_summary_item _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final long _tmpBelong_time;
            _tmpBelong_time = _cursor.getLong(_cursorIndexOfBelongTime);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final boolean _tmpIs_important;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsImportant);
            _tmpIs_important = _tmp != 0;
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpDesc_ns;
            if (_cursor.isNull(_cursorIndexOfDescNs)) {
              _tmpDesc_ns = null;
            } else {
              _tmpDesc_ns = _cursor.getString(_cursorIndexOfDescNs);
            }
            final byte[] _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
            }
            final String _tmpType_id;
            _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
            _item = new Month_summary_item(_tmpId,_tmpTitle,_tmpBelong_time,_tmpAdd_time,_tmpIs_important,_tmpDesc,_tmpDesc_ns,_tmpImage,_tmpType_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getItemCountByBelongTime(final Long startTime, final Long endTime, final String typeId, final Continuation<? super Integer> $completion) {
    // COUNT(id) counts the matching rows with a non-null id in the same type and inclusive range
    // as the list queries.
    final String _sql = "SELECT COUNT(id) FROM Month_summary_item WHERE type_id = ? AND belong_time BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, typeId);
    _argIndex = 2;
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
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT returns a single row even when nothing matches, holding 0. The else branch is a
          // fallback that also gives 0.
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
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final String id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Acquire hands out the shared compiled statement. It must be returned through release in
        // the outer finally, or later calls cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction opens. A single placeholder makes id index 1.
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed: 1 when the id exists, and 0
            // when it does not.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The release runs whether the delete commits or throws, so the shared statement is
          // always given back.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteItemsByBelongTime(final Long startTime, final Long endTime, final String typeId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsByBelongTime.acquire();
        int _argIndex = 1;
        // Indexes follow the DELETE's placeholder order, with startTime 1, endTime 2 and typeId 3.
        // This is not the order of the method's parameters. A null bound binds NULL, so BETWEEN
        // then matches nothing and 0 rows are deleted.
        if (startTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, startTime);
        }
        _argIndex = 2;
        if (endTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, endTime);
        }
        _argIndex = 3;
        _stmt.bindString(_argIndex, typeId);
        try {
          __db.beginTransaction();
          try {
            // The return value is the count of rows removed across the whole range, for example 3
            // when three summaries of that type fall inside it.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteItemsByBelongTime.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SummaryWithType>> searchByText(final String text) {
    // The text is wrapped in % on both sides, so it matches anywhere in title or desc. A % or _
    // typed into text also acts as a wildcard. ASCII letters compare case-insensitively under
    // SQLite's default LIKE. There is no type or time filter.
    final String _sql = "SELECT * FROM Month_summary_item WHERE (title LIKE '%' || ? || '%' OR `desc` LIKE '%' || ? || '%') ORDER BY add_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same text fills both placeholders, one for title and one for desc. An empty text gives
    // '%%', which matches every row whose title or desc is non-null.
    _statement.bindString(_argIndex, text);
    _argIndex = 2;
    _statement.bindString(_argIndex, text);
    // Observes both the items and their types, so renaming a type re-emits the search results. The
    // true flag wraps each run in a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"Month_summary_type_list", "Month_summary_item"}, new Callable<List<SummaryWithType>>() {
      @Override
      @NonNull
      public List<SummaryWithType> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBelongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDescNs = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ns");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
            // Keyed by type_id, not by the item id, because each item carries the key of its type.
            final ArrayMap<String, ArrayList<Month_summary_type_list>> _collectionTypes = new ArrayMap<String, ArrayList<Month_summary_type_list>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfTypeId);
              // Several items of one type share a single key. The check keeps one list per type,
              // so all of those items receive the same list object.
              if (!_collectionTypes.containsKey(_tmpKey)) {
                _collectionTypes.put(_tmpKey, new ArrayList<Month_summary_type_list>());
              }
            }
            _cursor.moveToPosition(-1);
            // Fills each type_id's list with the Month_summary_type_list rows whose id equals that
            // type_id.
            __fetchRelationshipMonthSummaryTypeListAscomExampleBujoandroidFeatureBujoDataModelMonthSummaryTypeList(_collectionTypes);
            final List<SummaryWithType> _result = new ArrayList<SummaryWithType>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SummaryWithType _item;
              final Month_summary_item _tmpSummary;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final long _tmpBelong_time;
              _tmpBelong_time = _cursor.getLong(_cursorIndexOfBelongTime);
              final long _tmpAdd_time;
              _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
              final boolean _tmpIs_important;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsImportant);
              _tmpIs_important = _tmp != 0;
              final String _tmpDesc;
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
              final String _tmpDesc_ns;
              if (_cursor.isNull(_cursorIndexOfDescNs)) {
                _tmpDesc_ns = null;
              } else {
                _tmpDesc_ns = _cursor.getString(_cursorIndexOfDescNs);
              }
              final byte[] _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
              }
              final String _tmpType_id;
              _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
              _tmpSummary = new Month_summary_item(_tmpId,_tmpTitle,_tmpBelong_time,_tmpAdd_time,_tmpIs_important,_tmpDesc,_tmpDesc_ns,_tmpImage,_tmpType_id);
              final ArrayList<Month_summary_type_list> _tmpRelCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfTypeId);
              // The key was added in the first pass, so the list is non-null. It is empty when no
              // type row has this id.
              _tmpRelCollection = _collectionTypes.get(_tmpKey_1);
              _item = new SummaryWithType(_tmpSummary,_tmpRelCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is reused across flow re-runs, so it is released only when the
        // callable is collected.
        _statement.release();
      }
    });
  }

  // The interface gives no @Transaction here, so the item and its images are read as two
  // separate queries.
  @Override
  public Object getItemById(final String summaryId, final Continuation<? super SummaryFull> $completion) {
    final String _sql = "SELECT * FROM Month_summary_item WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, summaryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SummaryFull>() {
      @Override
      @Nullable
      public SummaryFull call() throws Exception {
        // id selects at most one row when it is the key, but the first pass still collects every
        // returned id before images are fetched.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBelongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_time");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDescNs = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ns");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImages = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionImages.containsKey(_tmpKey)) {
              _collectionImages.put(_tmpKey, new ArrayList<Bullet_img_link>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImages);
          final SummaryFull _result;
          // Only the first row is turned into a SummaryFull. When no row has this id, the result
          // is null, as @Nullable on call allows.
          if (_cursor.moveToFirst()) {
            final Month_summary_item _tmpSummary;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final long _tmpBelong_time;
            _tmpBelong_time = _cursor.getLong(_cursorIndexOfBelongTime);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final boolean _tmpIs_important;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsImportant);
            _tmpIs_important = _tmp != 0;
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpDesc_ns;
            if (_cursor.isNull(_cursorIndexOfDescNs)) {
              _tmpDesc_ns = null;
            } else {
              _tmpDesc_ns = _cursor.getString(_cursorIndexOfDescNs);
            }
            final byte[] _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
            }
            final String _tmpType_id;
            _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
            _tmpSummary = new Month_summary_item(_tmpId,_tmpTitle,_tmpBelong_time,_tmpAdd_time,_tmpIs_important,_tmpDesc,_tmpDesc_ns,_tmpImage,_tmpType_id);
            final ArrayList<Bullet_img_link> _tmpRelCollection;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            // The list holds this summary's images. It is empty when none exist, because its key
            // was inserted in the first pass.
            _tmpRelCollection = _collectionImages.get(_tmpKey_1);
            _result = new SummaryFull(_tmpSummary,_tmpRelCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after one run, since this suspend call executes the statement only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads the Bullet_img_link rows whose bullet_id is one of the map's keys into the list under that key.
  private void __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(
      @NonNull final ArrayMap<String, ArrayList<Bullet_img_link>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    // Returns before building SQL, because an empty IN () list would otherwise be produced when
    // the parent query found no rows.
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Too many keys for one statement's bind limit. RelationUtil calls this method again on
    // smaller maps that hold the same list objects, so every call fills lists in _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The fixed cursor indexes set below rely on this column order. id is 0, bullet_id is 1, and
    // so on up to img_small_path at 5.
    _stringBuilder.append("SELECT `id`,`bullet_id`,`img_small_data`,`add_time`,`order`,`img_small_path` FROM `Bullet_img_link` WHERE `bullet_id` IN (");
    final int _inputSize = __mapKeys.size();
    // One placeholder per key. For example, three summary ids give IN (?,?,?), with argument count
    // 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order. The results are matched by bullet_id, not by
    // position, so the order does not matter.
    for (String _item : __mapKeys) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing bullet_id column ends the fetch early and leaves every list empty.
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
        // The map lookup returns null for a bullet_id that is not a key. Such rows are skipped
        // rather than added.
        final ArrayList<Bullet_img_link> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final Bullet_img_link _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpBullet_id;
          _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
          final byte[] _tmpImg_small_data;
          // img_small_data is read with no null check, unlike img_small_path below, which becomes
          // null when the column is NULL.
          _tmpImg_small_data = _cursor.getBlob(_cursorIndexOfImgSmallData);
          final long _tmpAdd_time;
          _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
          final short _tmpOrder;
          // order is read as a short, so stored values outside the short range do not survive this
          // read.
          _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
          final String _tmpImg_small_path;
          if (_cursor.isNull(_cursorIndexOfImgSmallPath)) {
            _tmpImg_small_path = null;
          } else {
            _tmpImg_small_path = _cursor.getString(_cursorIndexOfImgSmallPath);
          }
          // Rows are appended in cursor order. The query has no ORDER BY, so the image order
          // within a list is whatever SQLite returns.
          _item_1 = new Bullet_img_link(_tmpId,_tmpBullet_id,_tmpImg_small_data,_tmpAdd_time,_tmpOrder,_tmpImg_small_path);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads the Month_summary_type_list rows whose id is one of the map's keys into the list under that key.
  private void __fetchRelationshipMonthSummaryTypeListAscomExampleBujoandroidFeatureBujoDataModelMonthSummaryTypeList(
      @NonNull final ArrayMap<String, ArrayList<Month_summary_type_list>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    // Returns at once for an empty map, which also covers a search that matched no items.
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Works like the image helper: over the bind limit, RelationUtil re-enters this method on
    // batches that share _map's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipMonthSummaryTypeListAscomExampleBujoandroidFeatureBujoDataModelMonthSummaryTypeList(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order fixes the indexes used below: id 0, add_time 1, order 2, name 3.
    _stringBuilder.append("SELECT `id`,`add_time`,`order`,`name` FROM `Month_summary_type_list` WHERE `id` IN (");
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
      // The key column is the type's own id, which the parent rows matched through type_id. If it
      // is absent, the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAddTime = 1;
      final int _cursorIndexOfOrder = 2;
      final int _cursorIndexOfName = 3;
      while (_cursor.moveToNext()) {
        // A type row whose id no item referenced finds no list and is skipped.
        final ArrayList<Month_summary_type_list> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final Month_summary_type_list _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final long _tmpAdd_time;
          _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
          final short _tmpOrder;
          _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          // A type row is added to the one list shared by every item with that type_id, so it
          // appears once per item that uses it.
          _item_1 = new Month_summary_type_list(_tmpId,_tmpAdd_time,_tmpOrder,_tmpName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // is_important is converted inline and the other columns use built-in cursor types, so no
    // converters are listed.
    return Collections.emptyList();
  }
}
