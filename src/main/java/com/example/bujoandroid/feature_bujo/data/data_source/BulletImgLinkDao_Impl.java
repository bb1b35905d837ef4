package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.annotation.processing.Generated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class BulletImgLinkDao_Impl implements BulletImgLinkDao {
  private final RoomDatabase __db;

  private final EntityUpsertionAdapter<Bullet_img_link> __upsertionAdapterOfBullet_img_link;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBulletId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrphanBigImgLinks;

  private final SharedSQLiteStatement __preparedStmtOfClearImgSmallDataAndSetPath;

  public BulletImgLinkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfBullet_img_link = new EntityUpsertionAdapter<Bullet_img_link>(new EntityInsertionAdapter<Bullet_img_link>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `Bullet_img_link` (`id`,`bullet_id`,`img_small_data`,`add_time`,`order`,`img_small_path`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Bullet_img_link entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getBullet_id());
        statement.bindBlob(3, entity.getImg_small_data());
        statement.bindLong(4, entity.getAdd_time());
        statement.bindLong(5, entity.getOrder());
        if (entity.getImg_small_path() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImg_small_path());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<Bullet_img_link>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `Bullet_img_link` SET `id` = ?,`bullet_id` = ?,`img_small_data` = ?,`add_time` = ?,`order` = ?,`img_small_path` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Bullet_img_link entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getBullet_id());
        statement.bindBlob(3, entity.getImg_small_data());
        statement.bindLong(4, entity.getAdd_time());
        statement.bindLong(5, entity.getOrder());
        if (entity.getImg_small_path() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImg_small_path());
        }
        statement.bindString(7, entity.getId());
      }
    });
    this.__preparedStmtOfDeleteByBulletId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Bullet_img_link WHERE bullet_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Bullet_img_link WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrphanBigImgLinks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM Bullet_img_link\n"
                + "        WHERE \n"
                + "            NOT EXISTS (\n"
                + "                SELECT 1 FROM Bullet_item\n"
                + "                WHERE Bullet_item.id = Bullet_img_link.bullet_id\n"
                + "            )\n"
                + "            AND\n"
                + "            NOT EXISTS (\n"
                + "                SELECT 1 FROM Month_summary_item\n"
                + "                WHERE Month_summary_item.id = Bullet_img_link.bullet_id\n"
                + "            )\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfClearImgSmallDataAndSetPath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "    UPDATE Bullet_img_link \n"
                + "        SET img_small_data = ?, img_small_path = ? \n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public Object deleteByBulletId(final String bulletId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBulletId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, bulletId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByBulletId.release(_stmt);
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOrphanBigImgLinks(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrphanBigImgLinks.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOrphanBigImgLinks.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearImgSmallDataAndSetPath(final String id, final String newPath,
      final byte[] emptyData, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearImgSmallDataAndSetPath.acquire();
        int _argIndex = 1;
        _stmt.bindBlob(_argIndex, emptyData);
        _argIndex = 2;
        _stmt.bindString(_argIndex, newPath);
        _argIndex = 3;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearImgSmallDataAndSetPath.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertBulletImgLink(final Bullet_img_link bulletImgLink,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfBullet_img_link.upsert(bulletImgLink);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getListByBulletId(final String bulletId,
      final Continuation<? super List<Bullet_img_link>> $completion) {
    final String _sql = "SELECT * FROM Bullet_img_link WHERE bullet_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bulletId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_img_link>>() {
      @Override
      @NonNull
      public List<Bullet_img_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfImgSmallData = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small_data");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfImgSmallPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small_path");
          final List<Bullet_img_link> _result = new ArrayList<Bullet_img_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final byte[] _tmpImg_small_data;
            _tmpImg_small_data = _cursor.getBlob(_cursorIndexOfImgSmallData);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpOrder;
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            final String _tmpImg_small_path;
            if (_cursor.isNull(_cursorIndexOfImgSmallPath)) {
              _tmpImg_small_path = null;
            } else {
              _tmpImg_small_path = _cursor.getString(_cursorIndexOfImgSmallPath);
            }
            _result.add(new Bullet_img_link(_tmpId,_tmpBullet_id,_tmpImg_small_data,_tmpAdd_time,_tmpOrder,_tmpImg_small_path));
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
  public Flow<List<Bullet_img_link>> getImagesByBulletId(final String bulletId) {
    final String _sql = "SELECT * FROM Bullet_img_link WHERE bullet_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bulletId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_img_link"}, new Callable<List<Bullet_img_link>>() {
      @Override
      @NonNull
      public List<Bullet_img_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfImgSmallData = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small_data");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfImgSmallPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small_path");
          final List<Bullet_img_link> _result = new ArrayList<Bullet_img_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final byte[] _tmpImg_small_data;
            _tmpImg_small_data = _cursor.getBlob(_cursorIndexOfImgSmallData);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpOrder;
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            final String _tmpImg_small_path;
            if (_cursor.isNull(_cursorIndexOfImgSmallPath)) {
              _tmpImg_small_path = null;
            } else {
              _tmpImg_small_path = _cursor.getString(_cursorIndexOfImgSmallPath);
            }
            _result.add(new Bullet_img_link(_tmpId,_tmpBullet_id,_tmpImg_small_data,_tmpAdd_time,_tmpOrder,_tmpImg_small_path));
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
  public Object getImagesByBulletIdNoFlow(final String bulletId,
      final Continuation<? super List<Bullet_img_link>> $completion) {
    final String _sql = "SELECT * FROM Bullet_img_link WHERE bullet_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bulletId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_img_link>>() {
      @Override
      @NonNull
      public List<Bullet_img_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfImgSmallData = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small_data");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfImgSmallPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small_path");
          final List<Bullet_img_link> _result = new ArrayList<Bullet_img_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final byte[] _tmpImg_small_data;
            _tmpImg_small_data = _cursor.getBlob(_cursorIndexOfImgSmallData);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpOrder;
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            final String _tmpImg_small_path;
            if (_cursor.isNull(_cursorIndexOfImgSmallPath)) {
              _tmpImg_small_path = null;
            } else {
              _tmpImg_small_path = _cursor.getString(_cursorIndexOfImgSmallPath);
            }
            _result.add(new Bullet_img_link(_tmpId,_tmpBullet_id,_tmpImg_small_data,_tmpAdd_time,_tmpOrder,_tmpImg_small_path));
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
  public Object getImagesByIdNoFlow(final String id,
      final Continuation<? super List<Bullet_img_link>> $completion) {
    final String _sql = "SELECT * FROM Bullet_img_link WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_img_link>>() {
      @Override
      @NonNull
      public List<Bullet_img_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfImgSmallData = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small_data");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfImgSmallPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small_path");
          final List<Bullet_img_link> _result = new ArrayList<Bullet_img_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final byte[] _tmpImg_small_data;
            _tmpImg_small_data = _cursor.getBlob(_cursorIndexOfImgSmallData);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpOrder;
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            final String _tmpImg_small_path;
            if (_cursor.isNull(_cursorIndexOfImgSmallPath)) {
              _tmpImg_small_path = null;
            } else {
              _tmpImg_small_path = _cursor.getString(_cursorIndexOfImgSmallPath);
            }
            _result.add(new Bullet_img_link(_tmpId,_tmpBullet_id,_tmpImg_small_data,_tmpAdd_time,_tmpOrder,_tmpImg_small_path));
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
  public Object getAllWithImgSmallData(
      final Continuation<? super List<Bullet_img_link>> $completion) {
    final String _sql = "SELECT * FROM Bullet_img_link WHERE LENGTH(img_small_data) > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_img_link>>() {
      @Override
      @NonNull
      public List<Bullet_img_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfImgSmallData = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small_data");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfImgSmallPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small_path");
          final List<Bullet_img_link> _result = new ArrayList<Bullet_img_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final byte[] _tmpImg_small_data;
            _tmpImg_small_data = _cursor.getBlob(_cursorIndexOfImgSmallData);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpOrder;
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            final String _tmpImg_small_path;
            if (_cursor.isNull(_cursorIndexOfImgSmallPath)) {
              _tmpImg_small_path = null;
            } else {
              _tmpImg_small_path = _cursor.getString(_cursorIndexOfImgSmallPath);
            }
            _result.add(new Bullet_img_link(_tmpId,_tmpBullet_id,_tmpImg_small_data,_tmpAdd_time,_tmpOrder,_tmpImg_small_path));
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
  public Object getAllImg(final Continuation<? super List<Bullet_img_link>> $completion) {
    final String _sql = "SELECT * FROM Bullet_img_link ORDER BY add_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_img_link>>() {
      @Override
      @NonNull
      public List<Bullet_img_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bullet_id");
          final int _cursorIndexOfImgSmallData = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small_data");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfImgSmallPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small_path");
          final List<Bullet_img_link> _result = new ArrayList<Bullet_img_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBullet_id;
            _tmpBullet_id = _cursor.getString(_cursorIndexOfBulletId);
            final byte[] _tmpImg_small_data;
            _tmpImg_small_data = _cursor.getBlob(_cursorIndexOfImgSmallData);
            final long _tmpAdd_time;
            _tmpAdd_time = _cursor.getLong(_cursorIndexOfAddTime);
            final short _tmpOrder;
            _tmpOrder = _cursor.getShort(_cursorIndexOfOrder);
            final String _tmpImg_small_path;
            if (_cursor.isNull(_cursorIndexOfImgSmallPath)) {
              _tmpImg_small_path = null;
            } else {
              _tmpImg_small_path = _cursor.getString(_cursorIndexOfImgSmallPath);
            }
            _result.add(new Bullet_img_link(_tmpId,_tmpBullet_id,_tmpImg_small_data,_tmpAdd_time,_tmpOrder,_tmpImg_small_path));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
