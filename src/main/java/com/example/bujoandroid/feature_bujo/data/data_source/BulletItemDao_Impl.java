package com.example.bujoandroid.feature_bujo.data.data_source;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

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
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of {@link BulletItemDao}, the data access object for bullet items.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BulletItemDao_Impl implements BulletItemDao {
      // Every query and relation fetch in this class runs against this database, and the flows
      // watch it for table invalidation.
      private final RoomDatabase __db;

      private final EntityDeletionOrUpdateAdapter<Bullet_item> __deletionAdapterOfBullet_item;

      private final EntityDeletionOrUpdateAdapter<Bullet_item> __updateAdapterOfBullet_item;

      /**
       * Each shared statement is compiled on first use and reused afterwards. Every acquire must
       * be paired with a release, or the next caller compiles a fresh statement instead of reusing
       * this one.
       */
      private final SharedSQLiteStatement __preparedStmtOfUpdateMigraBulletIdById;

      private final SharedSQLiteStatement __preparedStmtOfDeleteById;

      private final SharedSQLiteStatement __preparedStmtOfUpdateIsFinish;

      private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

      private final SharedSQLiteStatement __preparedStmtOfUpdateQuit;

      private final SharedSQLiteStatement __preparedStmtOfUpdateIsTopNew;

      private final EntityUpsertionAdapter<Bullet_item> __upsertionAdapterOfBullet_item;

      public BulletItemDao_Impl(@NonNull final RoomDatabase __db) {
            this.__db = __db;

            // This adapter serves deleteBulletItem and is keyed on id only.
            this.__deletionAdapterOfBullet_item = new EntityDeletionOrUpdateAdapter<Bullet_item>(__db) {
                  @Override
                  @NonNull
                  protected String createQuery() {
                        // Only the id is bound, so the delete matches on the id alone and every
                        // other field of the passed item is ignored. An item whose id is not in
                        // the table deletes nothing.
                        return "DELETE FROM `Bullet_item` WHERE `id` = ?";
                  }

                  @Override
                  protected void bind(@NonNull final SupportSQLiteStatement statement,
                      @NonNull final Bullet_item entity) {
                        statement.bindString(1, entity.getId());
                  }
            };
            // This adapter serves updateAll. It rewrites every column of each matched row from the
            // entity, so fields the caller left at defaults overwrite stored values.
            this.__updateAdapterOfBullet_item = new EntityDeletionOrUpdateAdapter<Bullet_item>(__db) {
                  @Override
                  @NonNull
                  protected String createQuery() {
                        // There are thirty placeholders. Numbers 1 to 29 follow the SET list in
                        // order and 30 is the id for the WHERE clause, so the id is both rewritten
                        // and matched. Adding a column means adding a placeholder here and
                        // shifting every later index in bind(). OR ABORT makes a constraint
                        // violation undo this statement and throw.
                        return "UPDATE OR ABORT `Bullet_item` SET `id` = ?,`type` = ?,`title` = ?,`desc` = ?,`desc_ns` = ?,`time_type` = ?,`belong_time` = ?,`add_time` = ?,`action_time` = ?,`bullet_item_father_id` = ?,`bullet_item_father_name` = ?,`collection_id` = ?,`is_important` = ?,`is_archived` = ?,`is_finish` = ?,`finish_time` = ?,`use_time` = ?,`use_time_son_add` = ?,`progress` = ?,`progress_son_add` = ?,`progress_weight` = ?,`order` = ?,`migra_bullet_id` = ?,`is_top` = ?,`is_top_new` = ?,`is_loop` = ?,`loop_id` = ?,`is_loop_son` = ?,`is_quit` = ? WHERE `id` = ?";
                  }

                  @Override
                  protected void bind(@NonNull final SupportSQLiteStatement statement,
                      @NonNull final Bullet_item entity) {
                        statement.bindString(1, entity.getId());
                        statement.bindLong(2, entity.getType());
                        statement.bindString(3, entity.getTitle());
                        // desc, desc_ns, bullet_item_father_id, bullet_item_father_name and
                        // collection_id are the nullable text columns here. A null becomes SQL
                        // NULL, not an empty string.
                        if (entity.getDesc() == null) {
                          statement.bindNull(4);
                        } else {
                          statement.bindString(4, entity.getDesc());
                        }
                        if (entity.getDesc_ns() == null) {
                          statement.bindNull(5);
                        } else {
                          statement.bindString(5, entity.getDesc_ns());
                        }
                        statement.bindLong(6, entity.getTime_type());
                        statement.bindLong(7, entity.getBelong_time());
                        statement.bindLong(8, entity.getAdd_time());
                        statement.bindLong(9, entity.getAction_time());
                        if (entity.getBullet_item_father_id() == null) {
                          statement.bindNull(10);
                        } else {
                          statement.bindString(10, entity.getBullet_item_father_id());
                        }
                        if (entity.getBullet_item_father_name() == null) {
                          statement.bindNull(11);
                        } else {
                          statement.bindString(11, entity.getBullet_item_father_name());
                        }
                        if (entity.getCollection_id() == null) {
                          statement.bindNull(12);
                        } else {
                          statement.bindString(12, entity.getCollection_id());
                        }
                        // SQLite has no boolean type, so is_important, is_archived, is_finish,
                        // is_top and is_loop are stored as 1 or 0. Queries that filter on them
                        // must compare against those numbers.
                        final int _tmp = entity.is_important() ? 1 : 0;
                        statement.bindLong(13, _tmp);
                        final int _tmp_1 = entity.is_archived() ? 1 : 0;
                        statement.bindLong(14, _tmp_1);
                        final int _tmp_2 = entity.is_finish() ? 1 : 0;
                        statement.bindLong(15, _tmp_2);
                        statement.bindLong(16, entity.getFinish_time());
                        statement.bindLong(17, entity.getUse_time());
                        statement.bindLong(18, entity.getUse_time_son_add());
                        statement.bindDouble(19, entity.getProgress());
                        statement.bindDouble(20, entity.getProgress_son_add());
                        statement.bindLong(21, entity.getProgress_weight());
                        statement.bindLong(22, entity.getOrder());
                        // migra_bullet_id, loop_id, id and title are bound without a null check,
                        // and bindString rejects null. The entity must therefore always supply a
                        // string for each of them.
                        statement.bindString(23, entity.getMigra_bullet_id());
                        final int _tmp_3 = entity.is_top() ? 1 : 0;
                        statement.bindLong(24, _tmp_3);
                        // is_top_new, is_loop_son and is_quit are integers on the entity and are
                        // stored exactly as given, not collapsed to 1 or 0.
                        statement.bindLong(25, entity.is_top_new());
                        final int _tmp_4 = entity.is_loop() ? 1 : 0;
                        statement.bindLong(26, _tmp_4);
                        statement.bindString(27, entity.getLoop_id());
                        statement.bindLong(28, entity.is_loop_son());
                        statement.bindLong(29, entity.is_quit());
                        // The id is bound a second time for the WHERE clause. Left unbound, the
                        // parameter would be NULL, the comparison would never match and no row
                        // would change.
                        statement.bindString(30, entity.getId());
                  }
            };
            this.__preparedStmtOfUpdateMigraBulletIdById = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull
                  public String createQuery() {
                        // The leading newline and indentation are part of the SQL text, and SQLite
                        // ignores them.
                        final String _query = "\n"
                                + "        UPDATE Bullet_item\n"
                                + "        SET migra_bullet_id = ?\n"
                                + "        WHERE id = ?\n"
                                + "    ";
                        return _query;
                  }
            };
            // deleteById removes by id without needing a loaded entity and reports how many rows
            // went.
            this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull
                  public String createQuery() {
                        final String _query = "DELETE FROM Bullet_item WHERE id = ?";
                        return _query;
                  }
            };
            // Both completion columns are set together so a finished flag never lacks its time.
            this.__preparedStmtOfUpdateIsFinish = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull
                  public String createQuery() {
                        final String _query = "\n"
                                + "        UPDATE Bullet_item \n"
                                + "        SET is_finish = ?, finish_time = ? \n"
                                + "        WHERE id = ?\n"
                                + "    ";
                        return _query;
                  }
            };
            this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull
                  public String createQuery() {
                        // order is an SQL keyword, so the backticks around it are required.
                        final String _query = "UPDATE Bullet_item SET `order` = ? WHERE id = ?";
                        return _query;
                  }
            };
            this.__preparedStmtOfUpdateQuit = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull
                  public String createQuery() {
                        final String _query = "UPDATE Bullet_item SET `is_quit` = ? WHERE id = ?";
                        return _query;
                  }
            };
            this.__preparedStmtOfUpdateIsTopNew = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull
                  public String createQuery() {
                        final String _query = "UPDATE Bullet_item SET `is_top_new` = ? WHERE id = ?";
                        return _query;
                  }
            };
            // Upsert runs the plain INSERT first. When that INSERT fails on a unique-constraint
            // conflict, the adapter runs the UPDATE below for the same entity. The INSERT has no
            // OR IGNORE or OR REPLACE clause, so a conflict surfaces as an exception that the
            // adapter handles rather than a silent skip.
            this.__upsertionAdapterOfBullet_item = new EntityUpsertionAdapter<Bullet_item>(
                    new EntityInsertionAdapter<Bullet_item>(__db) {
                          @Override
                          @NonNull
                          protected String createQuery() {
                                return "INSERT INTO `Bullet_item` (`id`,`type`,`title`,`desc`,`desc_ns`,`time_type`,`belong_time`,`add_time`,`action_time`,`bullet_item_father_id`,`bullet_item_father_name`,`collection_id`,`is_important`,`is_archived`,`is_finish`,`finish_time`,`use_time`,`use_time_son_add`,`progress`,`progress_son_add`,`progress_weight`,`order`,`migra_bullet_id`,`is_top`,`is_top_new`,`is_loop`,`loop_id`,`is_loop_son`,`is_quit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                          }

                          // These are the same 29 bindings as the update adapter, in the same
                          // order, but with no trailing id because the INSERT has no WHERE clause.
                          @Override
                          protected void bind(@NonNull final SupportSQLiteStatement statement,
                              @NonNull final Bullet_item entity) {
                            statement.bindString(1, entity.getId());
                            statement.bindLong(2, entity.getType());
                            statement.bindString(3, entity.getTitle());
                            if (entity.getDesc() == null) {
                              statement.bindNull(4);
                            } else {
                              statement.bindString(4, entity.getDesc());
                            }
                            if (entity.getDesc_ns() == null) {
                              statement.bindNull(5);
                            } else {
                              statement.bindString(5, entity.getDesc_ns());
                            }
                            statement.bindLong(6, entity.getTime_type());
                            statement.bindLong(7, entity.getBelong_time());
                            statement.bindLong(8, entity.getAdd_time());
                            statement.bindLong(9, entity.getAction_time());
                            if (entity.getBullet_item_father_id() == null) {
                              statement.bindNull(10);
                            } else {
                              statement.bindString(10, entity.getBullet_item_father_id());
                            }
                            if (entity.getBullet_item_father_name() == null) {
                              statement.bindNull(11);
                            } else {
                              statement.bindString(11, entity.getBullet_item_father_name());
                            }
                            if (entity.getCollection_id() == null) {
                              statement.bindNull(12);
                            } else {
                              statement.bindString(12, entity.getCollection_id());
                            }
                            final int _tmp = entity.is_important() ? 1 : 0;
                            statement.bindLong(13, _tmp);
                            final int _tmp_1 = entity.is_archived() ? 1 : 0;
                            statement.bindLong(14, _tmp_1);
                            final int _tmp_2 = entity.is_finish() ? 1 : 0;
                            statement.bindLong(15, _tmp_2);
                            statement.bindLong(16, entity.getFinish_time());
                            statement.bindLong(17, entity.getUse_time());
                            statement.bindLong(18, entity.getUse_time_son_add());
                            statement.bindDouble(19, entity.getProgress());
                            statement.bindDouble(20, entity.getProgress_son_add());
                            statement.bindLong(21, entity.getProgress_weight());
                            statement.bindLong(22, entity.getOrder());
                            statement.bindString(23, entity.getMigra_bullet_id());
                            final int _tmp_3 = entity.is_top() ? 1 : 0;
                            statement.bindLong(24, _tmp_3);
                            statement.bindLong(25, entity.is_top_new());
                            final int _tmp_4 = entity.is_loop() ? 1 : 0;
                            statement.bindLong(26, _tmp_4);
                            statement.bindString(27, entity.getLoop_id());
                            statement.bindLong(28, entity.is_loop_son());
                            statement.bindLong(29, entity.is_quit());
                          }
                        },
                    new EntityDeletionOrUpdateAdapter<Bullet_item>(__db) {
                          @Override
                          @NonNull
                          protected String createQuery() {
                            // This is the fallback half of the upsert. It uses the default
                            // conflict action, which aborts like the explicit OR ABORT above. Its
                            // bindings match the standalone update adapter index for index, so
                            // both must change together.
                            return "UPDATE `Bullet_item` SET `id` = ?,`type` = ?,`title` = ?,`desc` = ?,`desc_ns` = ?,`time_type` = ?,`belong_time` = ?,`add_time` = ?,`action_time` = ?,`bullet_item_father_id` = ?,`bullet_item_father_name` = ?,`collection_id` = ?,`is_important` = ?,`is_archived` = ?,`is_finish` = ?,`finish_time` = ?,`use_time` = ?,`use_time_son_add` = ?,`progress` = ?,`progress_son_add` = ?,`progress_weight` = ?,`order` = ?,`migra_bullet_id` = ?,`is_top` = ?,`is_top_new` = ?,`is_loop` = ?,`loop_id` = ?,`is_loop_son` = ?,`is_quit` = ? WHERE `id` = ?";
                          }

                          @Override
                          protected void bind(@NonNull final SupportSQLiteStatement statement,
                              @NonNull final Bullet_item entity) {
                            statement.bindString(1, entity.getId());
                            statement.bindLong(2, entity.getType());
                            statement.bindString(3, entity.getTitle());
                            if (entity.getDesc() == null) {
                              statement.bindNull(4);
                            } else {
                              statement.bindString(4, entity.getDesc());
                            }
                            if (entity.getDesc_ns() == null) {
                              statement.bindNull(5);
                            } else {
                              statement.bindString(5, entity.getDesc_ns());
                            }
                            statement.bindLong(6, entity.getTime_type());
                            statement.bindLong(7, entity.getBelong_time());
                            statement.bindLong(8, entity.getAdd_time());
                            statement.bindLong(9, entity.getAction_time());
                            if (entity.getBullet_item_father_id() == null) {
                              statement.bindNull(10);
                            } else {
                              statement.bindString(10, entity.getBullet_item_father_id());
                            }
                            if (entity.getBullet_item_father_name() == null) {
                              statement.bindNull(11);
                            } else {
                              statement.bindString(11, entity.getBullet_item_father_name());
                            }
                            if (entity.getCollection_id() == null) {
                              statement.bindNull(12);
                            } else {
                              statement.bindString(12, entity.getCollection_id());
                            }
                            final int _tmp = entity.is_important() ? 1 : 0;
                            statement.bindLong(13, _tmp);
                            final int _tmp_1 = entity.is_archived() ? 1 : 0;
                            statement.bindLong(14, _tmp_1);
                            final int _tmp_2 = entity.is_finish() ? 1 : 0;
                            statement.bindLong(15, _tmp_2);
                            statement.bindLong(16, entity.getFinish_time());
                            statement.bindLong(17, entity.getUse_time());
                            statement.bindLong(18, entity.getUse_time_son_add());
                            statement.bindDouble(19, entity.getProgress());
                            statement.bindDouble(20, entity.getProgress_son_add());
                            statement.bindLong(21, entity.getProgress_weight());
                            statement.bindLong(22, entity.getOrder());
                            statement.bindString(23, entity.getMigra_bullet_id());
                            final int _tmp_3 = entity.is_top() ? 1 : 0;
                            statement.bindLong(24, _tmp_3);
                            statement.bindLong(25, entity.is_top_new());
                            final int _tmp_4 = entity.is_loop() ? 1 : 0;
                            statement.bindLong(26, _tmp_4);
                            statement.bindString(27, entity.getLoop_id());
                            statement.bindLong(28, entity.is_loop_son());
                            statement.bindLong(29, entity.is_quit());
                            statement.bindString(30, entity.getId());
                          }
                        });
      }

      @Override
      public Object deleteBulletItem(final Bullet_item bullet_item,
          final Continuation<? super Unit> $completion) {
        // The true flag runs the work on Room's transaction executor unless the caller is already
        // inside a transaction. The calling coroutine suspends instead of blocking its thread.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached. An exception from handle skips that call and the delete is rolled back.
            __db.beginTransaction();
            try {
              __deletionAdapterOfBullet_item.handle(bullet_item);
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
            }
          }
        }, $completion);
      }

      @Override
      public Object updateAll(final List<Bullet_item> bullet_items,
          final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            __db.beginTransaction();
            try {
              // The whole list is one transaction: if any row's update aborts, rows already
              // updated in this call are rolled back too. An empty list writes nothing and still
              // commits. Items whose id is not in the table are skipped without error.
              __updateAdapterOfBullet_item.handleMultiple(bullet_items);
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
            }
          }
        }, $completion);
      }

      @Override
      public Object updateMigraBulletIdById(final String id, final String newMigraBulletId,
          final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            // The statement is acquired and bound before the transaction opens and released in the
            // outer finally, after endTransaction. This returns it for reuse even when the update
            // throws.
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMigraBulletIdById.acquire();
            int _argIndex = 1;
            // newMigraBulletId goes through bindString, so it must not be null. An id that matches
            // no row updates nothing and raises no error.
            _stmt.bindString(_argIndex, newMigraBulletId);
            _argIndex = 2;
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
              __preparedStmtOfUpdateMigraBulletIdById.release(_stmt);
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
                // This is the number of rows deleted: 0 when no row has this id, 1 when one does.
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
      public Object updateIsFinish(final boolean isFinish, final long finishTime, final String id,
          final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsFinish.acquire();
            int _argIndex = 1;
            // is_finish and finish_time change in the same statement, so the two columns are never
            // written out of step. isFinish is stored as 1 or 0.
            final int _tmp = isFinish ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, finishTime);
            _argIndex = 3;
            _stmt.bindString(_argIndex, id);
            try {
              __db.beginTransaction();
              try {
                // The affected row count is discarded, so callers cannot tell whether the id
                // existed.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
              } finally {
                __db.endTransaction();
              }
            } finally {
              __preparedStmtOfUpdateIsFinish.release(_stmt);
            }
          }
        }, $completion);
      }

      @Override
      public Object updateOrder(final String id, final short newOrder,
          final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
            int _argIndex = 1;
            // The short widens to a long without change. For example, -5 is stored as -5, and the
            // value can only range from -32768 to 32767.
            _stmt.bindLong(_argIndex, newOrder);
            _argIndex = 2;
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
              __preparedStmtOfUpdateOrder.release(_stmt);
            }
          }
        }, $completion);
      }

      @Override
      public Object updateQuit(final String id, final int isQuit,
          final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuit.acquire();
            int _argIndex = 1;
            // isQuit is written as given, with no mapping to 1 or 0. An id that matches no row
            // changes nothing.
            _stmt.bindLong(_argIndex, isQuit);
            _argIndex = 2;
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
              __preparedStmtOfUpdateQuit.release(_stmt);
            }
          }
        }, $completion);
      }

      @Override
      public Object updateIsTopNew(final String id, final int isTopNew,
          final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsTopNew.acquire();
            int _argIndex = 1;
            // isTopNew is written as given, with no mapping to 1 or 0. An id that matches no row
            // changes nothing.
            _stmt.bindLong(_argIndex, isTopNew);
            _argIndex = 2;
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
              __preparedStmtOfUpdateIsTopNew.release(_stmt);
            }
          }
        }, $completion);
      }

      @Override
      public Object upsertBulletItem(final Bullet_item bullet_item,
          final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            __db.beginTransaction();
            try {
              // A conflicting insert aborts only its own statement, not this transaction. The
              // fallback update then runs inside the same transaction and the whole upsert commits
              // once.
              __upsertionAdapterOfBullet_item.upsert(bullet_item);
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
            }
          }
        }, $completion);
      }

  /*
   * Room DAO implementation that pages Bullet_item rows as BulletFull values and attaches their
   * related link, collection and bullet lists.
   */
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

  /*
   * DAO implementation that reads bullet items with their related rows from the database,
   * as a flow or through a suspending query.
   */
  /**
   * Emits bullet items of one time type whose belong_time falls in [startTime, endTime). Each item
   * carries its tag, image and task links, its collection items, and three lists of related bullet
   * items. A new list is emitted after any change to the watched tables.
   */
  @Override
  public Flow<List<BulletFull>> getListByTimeTypeAndBelongTimeNoPageAsc(final int timeType,
      final Long startTime, final Long endTime) {
    // The belong_time range is half-open: start is included and end is excluded. For example,
    // start 100 and end 200 match 100 through 199. Rows sort by is_top_new high to low, then
    // action_time oldest first, then `order` high to low. `order` is quoted because it is an SQL
    // keyword.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type = ?\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n"
            + "        ";
    // The argument count 3 must match the number of ? placeholders in the SQL. Indexes are 1-based
    // in the order they appear: time_type, then start, then end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    // A null bound here makes `belong_time >= NULL` evaluate to NULL in SQL, so no row passes. A
    // null start or end therefore yields an empty list, not an open range.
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
    // The flow re-runs the query whenever any of these tables changes. The list covers the main
    // table and every table the relation fetches read, so a new relation must add its table here
    // or its rows will go stale.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link","Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Each index is looked up by name and throws if the column is absent. A renamed or
          // dropped column fails here, before any row is read.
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
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTagLinkItems = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImgLinkItems = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionTaskLinkItems = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionFCollectionItems = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionFBullets = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionTBullets = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          // First pass collects the key of every row, each with an empty list, so each relation
          // can be fetched once for all rows rather than once per row. The containsKey check keeps
          // one list per key, so duplicate keys share a single list.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTagLinkItems.containsKey(_tmpKey)) {
              _collectionTagLinkItems.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionImgLinkItems.containsKey(_tmpKey_1)) {
              _collectionImgLinkItems.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTaskLinkItems.containsKey(_tmpKey_2)) {
              _collectionTaskLinkItems.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            // A null collection_id is never added as a key, so the collection fetch only asks for
            // real ids. Such rows get their own empty list in the build loop instead.
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_3 != null && !_collectionFCollectionItems.containsKey(_tmpKey_3)) {
              _collectionFCollectionItems.put(_tmpKey_3, new ArrayList<Collection_item>());
            }
            final String _tmpKey_4;
            // Same rule for the parent id: rows without a parent add no key here and get an empty
            // list later.
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_4 != null && !_collectionFBullets.containsKey(_tmpKey_4)) {
              _collectionFBullets.put(_tmpKey_4, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTBullets.containsKey(_tmpKey_5)) {
              _collectionTBullets.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionItems.containsKey(_tmpKey_6)) {
              _collectionItems.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // The key pass leaves the cursor after the last row. Rewinding to -1 lets the build loop
          // below start again at the first row; without it the result would always be empty.
          _cursor.moveToPosition(-1);
          // Every relation map is filled in place before any BulletFull is built, because the
          // build loop only looks up lists in these maps. Moving these calls after that loop would
          // hand out empty lists.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTagLinkItems);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImgLinkItems);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionTaskLinkItems);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionFCollectionItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionFBullets);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionTBullets);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionItems);
          // The row count is only a capacity hint. It equals the final size because every row adds
          // exactly one item.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          // Second pass builds one BulletFull per row, in the query's sort order.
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
            // Stored flags are integers, and any nonzero value counts as true. For example, 2
            // reads as true and 0 as false.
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
            final ArrayList<Bullet_tag_link> _tmpTagLinksCollection;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            // This lookup finds the list the first pass stored under the same id, now filled by
            // the tag link fetch.
            _tmpTagLinksCollection = _collectionTagLinkItems.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpImageLinksCollection;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpImageLinksCollection = _collectionImgLinkItems.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpTaskLinksCollection;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpTaskLinksCollection = _collectionTaskLinkItems.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollectionTrackItems;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // A null collection_id gets a fresh empty list rather than a map lookup, so the caller
            // always receives a list, never null, for this relation.
            if (_tmpKey_10 != null) {
              _tmpCollectionTrackItems = _collectionFCollectionItems.get(_tmpKey_10);
            } else {
              _tmpCollectionTrackItems = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpLoopTrackItems;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // A null parent id likewise gets a fresh empty list, so the caller always receives a
            // list here.
            if (_tmpKey_11 != null) {
              _tmpLoopTrackItems = _collectionFBullets.get(_tmpKey_11);
            } else {
              _tmpLoopTrackItems = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpBulletItemsCollection;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletItemsCollection = _collectionTBullets.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpBulletItemsCollection_1;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletItemsCollection_1 = _collectionItems.get(_tmpKey_13);
            // The lists passed in are the same objects held in the maps. Two rows with the same
            // collection_id or parent id therefore share one list instance, so changing it through
            // one BulletFull changes it for the other.
            _item = new BulletFull(_tmpBullet,_tmpTagLinksCollection,_tmpImageLinksCollection,_tmpTaskLinksCollection,_tmpCollectionTrackItems,_tmpLoopTrackItems,_tmpBulletItemsCollection,_tmpBulletItemsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or a relation fetch
          // throws.
          _cursor.close();
        }
      }

      // The flow may run the query many times, so the bound statement has to outlive a single
      // call. It is released only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending one-shot version of the same query and ordering. It returns plain Bullet_item rows
   * without any relations, so only Bullet_item is read. The Object return type and the
   * continuation parameter are how a suspending function looks from Java.
   */
  @Override
  public Object getListByTimeTypeAndBelongTimeNoPageAscWidget(final int timeType, final Long startTime,
      final Long endTime, final Continuation<? super List<Bullet_item>> $completion) {
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type = ?\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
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
    // Coroutine cancellation is passed to the query through this signal, so a cancelled caller can
    // stop the database read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
        // The rows are read in a single pass with no relation lookups, so no rewind is needed.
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
          // The capacity is taken from the row count; one Bullet_item is added per row.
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
            // Same rule as the other flags: any nonzero integer reads as true.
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
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves a single execution, so it is released together with the cursor
          // in finally, on success and on failure alike.
          _statement.release();
        }
      }
    }, $completion);
  }

  /*
   * Room DAO for Bullet_item. It maps each result row column by column into Bullet_item and, for the
   * flow query, attaches its related rows as BulletFull.
   */
  // Flow version: it emits the full list again every time any watched table changes.
  @Override
  public Flow<List<BulletFull>> getListByTimeTypeAndBelongTimeNoPageDesc(final int time_type,
      final Long start_time, final Long end_time) {
    // The range is half-open: start 100 and end 200 match belong_time 100 to 199, and a row at 200
    // falls into the next range. Rows sort by is_top_new descending, then newest action_time
    // first, then `order` ascending. `order` is quoted because ORDER is an SQL keyword.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type = ?\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "        ";
    // The statement holds three arguments, bound by 1-based position in the order the placeholders
    // appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time_type);
    _argIndex = 2;
    // A null bound here compares as NULL in SQL, and a NULL comparison never passes WHERE. So a
    // null start_time or end_time gives an empty result, not an open-ended range.
    if (start_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, start_time);
    }
    _argIndex = 3;
    if (end_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, end_time);
    }
    // The flow watches the related tables as well as Bullet_item, so a change to tags, images,
    // task links or collections also runs the whole query again and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link",
        "Bullet_img_link", "Bullet_task_link", "Collection_item", "Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        // Each emission opens a new cursor with the arguments already bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Every column is looked up by name once, before any row is read. A column missing from
          // SELECT * throws here rather than yielding wrong data.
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
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTag_Links = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImg_Links = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionTask_Links = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollection = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBullet_Father = new ArrayMap<String, ArrayList<Bullet_item>>();
          // Both of these maps are keyed by the same row id but are filled by different fetches.
          // They stay separate so the two link lists never mix.
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBullet_Links = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBullet_Links_0 = new ArrayMap<String, ArrayList<Bullet_item>>();
          // The first pass only gathers keys. Each row's id, and its non-null collection_id and
          // father id, gets an empty list so that every lookup in the second pass finds a list
          // even when no related rows exist.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTag_Links.containsKey(_tmpKey)) {
              _collectionTag_Links.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionImg_Links.containsKey(_tmpKey_1)) {
              _collectionImg_Links.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTask_Links.containsKey(_tmpKey_2)) {
              _collectionTask_Links.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // A null collection_id is never used as a key. In the second pass such a row gets its
            // own new empty list instead.
            if (_tmpKey_3 != null) {
              if (!_collectionCollection.containsKey(_tmpKey_3)) {
                _collectionCollection.put(_tmpKey_3, new ArrayList<Collection_item>());
              }
            }
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_4 != null) {
              if (!_collectionBullet_Father.containsKey(_tmpKey_4)) {
                _collectionBullet_Father.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBullet_Links.containsKey(_tmpKey_5)) {
              _collectionBullet_Links.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBullet_Links_0.containsKey(_tmpKey_6)) {
              _collectionBullet_Links_0.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // Rewinds to before the first row so the second pass can call moveToNext from the start.
          // Without it the loop below would see no rows and return an empty list.
          _cursor.moveToPosition(-1);
          // These calls take the key maps before any BulletFull is built. The second pass reads
          // each row's lists out of these same maps, so whatever the calls add shows up in the
          // results. Moving them below the second loop would leave every relation empty.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTag_Links);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImg_Links);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionTask_Links);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollection);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBullet_Father);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBullet_Links);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionBullet_Links_0);
          // The row count is only a capacity hint. An empty cursor gives an empty list, never
          // null.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bullet_item _tmpItem;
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
            // Stored integers become booleans as nonzero, so 2 or -1 read as true and only 0 reads
            // as false.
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
            // is_top_new is read as a number, not a boolean, because the query sorts on it
            // descending and so it can hold more than two levels.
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
            _tmpItem = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            final ArrayList<Bullet_tag_link> _tmpTag_LinksCollection = _collectionTag_Links.get(_cursor.getString(_cursorIndexOfId));
            final ArrayList<Bullet_img_link> _tmpImg_LinksCollection = _collectionImg_Links.get(_cursor.getString(_cursorIndexOfId));
            final ArrayList<Bullet_task_link> _tmpTask_LinksCollection = _collectionTask_Links.get(_cursor.getString(_cursorIndexOfId));
            final ArrayList<Collection_item> _tmpCollectionCollection;
            final String _tmpKey_7;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_7 = null;
            } else {
              _tmpKey_7 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_7 != null) {
              // Rows that share a collection_id get the very same list object from this map, not a
              // copy. Changing one row's list changes it for every row in that collection. The
              // same holds for the father list below.
              _tmpCollectionCollection = _collectionCollection.get(_tmpKey_7);
            } else {
              // A row with no collection gets an empty list, never null, and that list is not
              // shared with any other row.
              _tmpCollectionCollection = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpBullet_fatherCollection;
            final String _tmpKey_8;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_8 = null;
            } else {
              _tmpKey_8 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_8 != null) {
              _tmpBullet_fatherCollection = _collectionBullet_Father.get(_tmpKey_8);
            } else {
              _tmpBullet_fatherCollection = new ArrayList<Bullet_item>();
            }
            // Both lists come from maps seeded with every row id in the first pass, so neither
            // lookup returns null.
            final ArrayList<Bullet_item> _tmpBullet_LinksCollection = _collectionBullet_Links.get(_cursor.getString(_cursorIndexOfId));
            final ArrayList<Bullet_item> _tmpBullet_LinksCollection_1 = _collectionBullet_Links_0.get(_cursor.getString(_cursorIndexOfId));
            final BulletFull _item = new BulletFull(_tmpItem, _tmpTag_LinksCollection, _tmpImg_LinksCollection,
                _tmpTask_LinksCollection, _tmpCollectionCollection, _tmpBullet_fatherCollection,
                _tmpBullet_LinksCollection, _tmpBullet_LinksCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws. The statement stays open for the next
          // emission.
          _cursor.close();
        }
      }

      // This flow's statement stays acquired for as long as the callable lives, because every
      // table change runs the same bound statement again; it goes back to the pool only when the
      // callable is garbage collected. Releasing it after the first run would leave later
      // re-queries without their arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Single-shot variant: the same filter and order as the flow version, but it returns plain
  // Bullet_item rows with no relations and does not react to later changes. The Object return
  // follows the Kotlin suspend convention, so the caller gets either the list or the coroutine
  // suspension marker.
  @Override
  public Object getListByTimeTypeAndBelongTimeNoPageDescWidget(final int time_type,
      final Long start_time, final Long end_time,
      final Continuation<? super List<Bullet_item>> $completion) {
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type = ?\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time_type);
    _argIndex = 2;
    if (start_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, start_time);
    }
    _argIndex = 3;
    if (end_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, end_time);
    }
    // The signal lets a cancelled coroutine abort the running query instead of waiting for it to
    // finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
        // Nothing but Bullet_item is read here, so no related tables are queried and no key maps
        // are built.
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
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, so the statement goes back to the pool in the finally block,
          // after both success and failure. It must not be touched again after this.
          _statement.release();
        }
      }
    }, $completion);
  }

  /*
   * Room implementation of BulletItemDao over the Bullet_item table. Both methods shown run the same
   * time_type query. One returns full BulletFull graphs as a Flow, and the other returns plain
   * Bullet_item rows once, from a coroutine.
   */
  // Emits the full inbox list for one timeType and emits it again after any of the watched tables
  // changes. Each emission is a fresh list built from a new cursor pass.
  @Override
  public Flow<List<BulletFull>> getListInboxNoPageAsc(int timeType) {
    // Rows come ordered by is_top_new descending, then action_time ascending, then `order`
    // descending. `order` is quoted because ORDER is an SQL keyword.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type = ?\n"
            + "            ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n"
            + "        ";
    // The statement has one bound argument, the single ? for time_type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indices start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    // The watched tables include the four link tables, not just Bullet_item. An edit that only
    // touches tags, images, tasks or collections still makes the flow re-run and rebuild the
    // relation lists.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_tag_link","Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        // The statement stays acquired across calls, because this callable can run once per
        // emission. It is released only in finalize.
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
          // The column lookup uses the bare name, because the backticks only matter inside the SQL
          // text.
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfMigraBulletId = CursorUtil.getColumnIndexOrThrow(_cursor, "migra_bullet_id");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
          final int _cursorIndexOfIsTopNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_new");
          final int _cursorIndexOfIsLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_loop");
          final int _cursorIndexOfLoopId = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_id");
          final int _cursorIndexOfIsLoopSon = CursorUtil.getColumnIndexOrThrow(_cursor, "is_loop_son");
          final int _cursorIndexOfIsQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quit");
          // Each map goes from a key column value to the related rows for that key. They are
          // filled in two passes over the same cursor: first keys, then lookups.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTag = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImg = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionTaskDeliveries = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionBullets = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionFathers = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItemLinks1 = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItemLinks2 = new ArrayMap<String, ArrayList<Bullet_item>>();
          // First pass: record every key before any relation is fetched. It puts an empty list per
          // key, so the second pass always finds a non-null list even when a bullet has no related
          // rows.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            // The containsKey check makes duplicate keys reuse one list. Several result rows with
            // the same key therefore end up holding the same ArrayList instance.
            if (!_collectionTag.containsKey(_tmpKey)) {
              _collectionTag.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionImg.containsKey(_tmpKey_1)) {
              _collectionImg.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTaskDeliveries.containsKey(_tmpKey_2)) {
              _collectionTaskDeliveries.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            // A NULL collection_id is never put in the map, so it cannot become a null key. The
            // second pass gives such rows their own empty list instead.
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionBullets.containsKey(_tmpKey_3)) {
                _collectionBullets.put(_tmpKey_3, new ArrayList<Collection_item>());
              }
            }
            final String _tmpKey_4;
            // Keyed by the parent id, not the row id. Siblings sharing a bullet_item_father_id
            // share one fathers list.
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_4 != null) {
              if (!_collectionFathers.containsKey(_tmpKey_4)) {
                _collectionFathers.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            // Links1 and Links2 are both keyed by the row id but go to different fetches. The two
            // maps must stay separate.
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletItemLinks1.containsKey(_tmpKey_5)) {
              _collectionBulletItemLinks1.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletItemLinks2.containsKey(_tmpKey_6)) {
              _collectionBulletItemLinks2.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // Rewind to before the first row. Without this the second loop's first moveToNext would
          // return false and the result would be empty.
          _cursor.moveToPosition(-1);
          // The fetches run only after the first pass has put every key in its map, and before the
          // second pass reads the lists back. Moving either loop past them breaks that order.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTag);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImg);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionTaskDeliveries);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionBullets);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionFathers);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBulletItemLinks1);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionBulletItemLinks2);
          // Capacity is the row count, so the list does not grow during the second pass.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Second pass: rebuild each Bullet_item from its columns and attach the relation lists
            // found under its keys.
            final Bullet_item _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            // Only desc, desc_ns, bullet_item_father_id, bullet_item_father_name and collection_id
            // are read with a NULL check here. Those are the nullable arguments passed to
            // Bullet_item.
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
            // Booleans are stored as integers, and any non-zero value reads as true. For example,
            // 2 gives true and 0 gives false.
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
            // is_top_new is kept as a short, not a boolean. It is also the first ORDER BY key, so
            // higher values sort first.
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
            // The argument order must match the Bullet_item constructor exactly. Adding or moving
            // a column means changing both the index lookups above and this call.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            final ArrayList<Bullet_tag_link> _tmpTagColTmp;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            // Never null, because the first pass put a list for every id.
            _tmpTagColTmp = _collectionTag.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpImgColTmp;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpImgColTmp = _collectionImg.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpTasksColTmp;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpTasksColTmp = _collectionTaskDeliveries.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpBulletsColTmp;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // A non-null collection_id was added as a key in the first pass, so this get returns
            // that shared list. A null one gets a fresh, unshared empty list.
            if (_tmpKey_10 != null) {
              _tmpBulletsColTmp = _collectionBullets.get(_tmpKey_10);
            } else {
              _tmpBulletsColTmp = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpFathersColTmp;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Same rule as collections: a shared list for a present father id, a new empty list
            // when the father id is NULL.
            if (_tmpKey_11 != null) {
              _tmpFathersColTmp = _collectionFathers.get(_tmpKey_11);
            } else {
              _tmpFathersColTmp = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpSonsColTmp;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpSonsColTmp = _collectionBulletItemLinks1.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpBullet_itemLinksColTmp;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_itemLinksColTmp = _collectionBulletItemLinks2.get(_tmpKey_13);
            // The constructor takes the lists in this order: tags, images, tasks, collections,
            // fathers, sons, item links. Swapping two lists of the same type would still compile.
            _result.add(new BulletFull(_item,_tmpTagColTmp,_tmpImgColTmp,_tmpTasksColTmp,_tmpBulletsColTmp,_tmpFathersColTmp,_tmpSonsColTmp,_tmpBullet_itemLinksColTmp));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage collected, since every
      // re-emission of the flow reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot version of the same query for suspending callers. It returns bare Bullet_item rows
  // with no relation lists, so the SQL need not watch or fetch the link tables.
  @Override
  public Object getListInboxNoPageAscWidget(int timeType,
      Continuation<? super List<Bullet_item>> $completion) {
    // Identical SQL to getListInboxNoPageAsc, so both return rows in the same order for the same
    // timeType.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type = ?\n"
            + "            ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    // The signal lets cancelling the calling coroutine abort the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
        // A single pass with no relation fetches, so the cursor is never rewound.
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
          // Capacity is the row count. An empty result gives an empty list, never null.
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
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and statement are both released in finally, because this callable runs
          // exactly once. Reusing _statement after this point is not allowed.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /*
   * Reads Bullet_item rows by time type, either as a flow of rows with their related links,
   * collections, father, children and loop sons, or as a one-shot list of plain rows.
   */
  @Override
  public Flow<List<BulletFull>> getListInboxNoPageDesc(final int timeType) {
    // Rows with a higher is_top_new come first, then the most recent action_time, with `order`
    // ascending breaking ties. Example: rows (1, 100, 5), (0, 300, 1) and (1, 100, 2) come out as
    // (1, 100, 2), (1, 100, 5), (0, 300, 1). `order` is quoted because ORDER is an SQL keyword.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type = ?\n"
            + "            ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "        ";
    // The 1 is the number of ? placeholders in the SQL; it must change if placeholders are added.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1. The int time type is bound as a long and compared against
    // time_type.
    _statement.bindLong(_argIndex, timeType);
    // The flow re-runs the query whenever any listed table changes, so it lists every table the
    // relations read from as well as Bullet_item. A relation table left off this list would leave
    // its lists stale until Bullet_item itself changed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link","Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column indexes are looked up once, before the loop. Any column missing from the result
          // makes this throw before any row is read.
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
          // One map per relation, keyed by the column that joins it: row id for links, children
          // and loop sons, collection_id for collection items, father id for fathers.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionBulletTagLinks = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionBulletImgLinks = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionBulletTaskLinks = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollectionItems = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionFathers = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionChildren = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionLoopSons = new ArrayMap<String, ArrayList<Bullet_item>>();
          // The first pass only collects keys. An empty bucket is made for every row id, so later
          // lookups by id in the tag, img, task, children and loop-son maps find a list even when
          // no related rows exist.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            // Get-or-create: two rows with the same id share one bucket, and their results then
            // hold the same list object.
            ArrayList<Bullet_tag_link> _tmpBucketTagLink = _collectionBulletTagLinks.get(_tmpKey);
            if (_tmpBucketTagLink == null) {
              _tmpBucketTagLink = new ArrayList<Bullet_tag_link>();
              _collectionBulletTagLinks.put(_tmpKey, _tmpBucketTagLink);
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_img_link> _tmpBucketImgLink = _collectionBulletImgLinks.get(_tmpKey_1);
            if (_tmpBucketImgLink == null) {
              _tmpBucketImgLink = new ArrayList<Bullet_img_link>();
              _collectionBulletImgLinks.put(_tmpKey_1, _tmpBucketImgLink);
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_task_link> _tmpBucketTaskLink = _collectionBulletTaskLinks.get(_tmpKey_2);
            if (_tmpBucketTaskLink == null) {
              _tmpBucketTaskLink = new ArrayList<Bullet_task_link>();
              _collectionBulletTaskLinks.put(_tmpKey_2, _tmpBucketTaskLink);
            }
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // A null collection_id adds no key, so a null is never used as a map key here; the
            // second pass supplies its own empty list for such rows.
            if (_tmpKey_3 != null) {
              ArrayList<Collection_item> _tmpBucketCollectionItem = _collectionCollectionItems.get(_tmpKey_3);
              if (_tmpBucketCollectionItem == null) {
                _tmpBucketCollectionItem = new ArrayList<Collection_item>();
                _collectionCollectionItems.put(_tmpKey_3, _tmpBucketCollectionItem);
              }
            }
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Fathers are keyed by bullet_item_father_id, not by the row's own id. Rows with the
            // same father share one bucket.
            if (_tmpKey_4 != null) {
              ArrayList<Bullet_item> _tmpBucketBulletItem = _collectionFathers.get(_tmpKey_4);
              if (_tmpBucketBulletItem == null) {
                _tmpBucketBulletItem = new ArrayList<Bullet_item>();
                _collectionFathers.put(_tmpKey_4, _tmpBucketBulletItem);
              }
            }
            // Children and loop sons are keyed by the row's own id, like the link maps, unlike the
            // father map above.
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_item> _tmpBucketBulletItem_1 = _collectionChildren.get(_tmpKey_5);
            if (_tmpBucketBulletItem_1 == null) {
              _tmpBucketBulletItem_1 = new ArrayList<Bullet_item>();
              _collectionChildren.put(_tmpKey_5, _tmpBucketBulletItem_1);
            }
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_item> _tmpBucketBulletItem_2 = _collectionLoopSons.get(_tmpKey_6);
            if (_tmpBucketBulletItem_2 == null) {
              _tmpBucketBulletItem_2 = new ArrayList<Bullet_item>();
              _collectionLoopSons.put(_tmpKey_6, _tmpBucketBulletItem_2);
            }
          }
          // Rewinds to before the first row so the second loop's moveToNext starts at row one;
          // without it the second pass would see no rows and the flow would emit an empty list.
          _cursor.moveToPosition(-1);
          // These calls run between the two passes, after every key is in its map. The second pass
          // reads each bucket back as it stands after these calls, so they must stay before the
          // result loop.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionBulletTagLinks);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionBulletImgLinks);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionBulletTaskLinks);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionFathers);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionChildren);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionLoopSons);
          // Capacity is the row count, so the list never grows while rows are added.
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
            // Stored as an integer; any non-zero value reads as true, so 2 and -1 both mean true.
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
            // Arguments are positional and must stay in the same order as the Bullet_item
            // constructor's parameters; two swapped fields of the same type would still compile.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            final ArrayList<Bullet_tag_link> _tmpTagLinksCollection;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            // Never null here, because the first pass put a bucket under every row id.
            _tmpTagLinksCollection = _collectionBulletTagLinks.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpImgLinksCollection;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpImgLinksCollection = _collectionBulletImgLinks.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpTaskLinksCollection;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpTaskLinksCollection = _collectionBulletTaskLinks.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollectionItemsCollection;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // A null collection_id yields a fresh empty list rather than null, so BulletFull
            // always receives a list here.
            if (_tmpKey_10 != null) {
              _tmpCollectionItemsCollection = _collectionCollectionItems.get(_tmpKey_10);
            } else {
              _tmpCollectionItemsCollection = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpFatherCollection;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Same rule for the father: no father id gives an empty list, not null.
            if (_tmpKey_11 != null) {
              _tmpFatherCollection = _collectionFathers.get(_tmpKey_11);
            } else {
              _tmpFatherCollection = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpChildrenCollection;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpChildrenCollection = _collectionChildren.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpLoopSonsCollection;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpLoopSonsCollection = _collectionLoopSons.get(_tmpKey_13);
            // Each BulletFull pairs the row with its seven relation lists, in the order the
            // constructor expects.
            final BulletFull _tmpObject = new BulletFull(_item,_tmpTagLinksCollection,_tmpImgLinksCollection,_tmpTaskLinksCollection,_tmpCollectionItemsCollection,_tmpFatherCollection,_tmpChildrenCollection,_tmpLoopSonsCollection);
            _result.add(_tmpObject);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is not released after each call because the flow may run this callable again
      // on every table change. It is released only when the callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot suspend read: it returns Bullet_item rows only, with no relation lists, and does not
   * re-run on later table changes.
   */
  @Override
  public Object getListInboxNoPageDescWidget(final int timeType, final Continuation<? super List<Bullet_item>> $completion) {
    // Same query and ordering as the flow version, so the widget lists items in the same order as
    // the inbox.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type = ?\n"
            + "            ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    // The signal lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
        // A single pass over the cursor is enough because no relation buckets are filled here.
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
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released. Both happen in finally because
          // this callable runs only once, even when reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /*
   * Room-backed implementation of BulletItemDao. Each query returns Object because it is a Kotlin
   * suspend function: the result reaches the caller through the Continuation, and the work runs
   * inside CoroutinesRoom.execute.
   */
  // Returns the single highest-ranked bullet whose belong_time falls in [startTime, endTime) for
  // the given time_type, or null if none match.
  @Override
  public Object getListByTimeTypeAndBelongTimeNoPageDescFirst(final int timeType,
      final Long startTime, final Long endTime, final Continuation<? super Bullet_item> $completion) {
    // The range is half-open. With startTime = 100 and endTime = 200, rows with belong_time 100 to
    // 199 match, but 200 does not. This lets adjacent ranges such as [100,200) and [200,300) share
    // a boundary without counting a row twice. `order` is quoted because it is an SQL keyword.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type = ?\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "            LIMIT 1\n"
            + "        ";
    // The second argument must equal the number of ? placeholders: time_type, start and end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    // A null bound is bound as SQL NULL. A comparison with NULL is never true, so a null startTime
    // or endTime makes the query match no rows, and the method returns null.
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Bullet_item>() {
      @Override
      public Bullet_item call() throws Exception {
        // The cancellation signal built above is not passed to this query call; null is passed
        // here instead.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, not position, so a change in the table's column order
          // does not break this mapping. A missing column throws here instead of reading the wrong
          // field.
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
          final Bullet_item _result;
          // Only the first row is read. LIMIT 1 guarantees there is at most one.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            // Only desc, desc_ns, bullet_item_father_id, bullet_item_father_name and collection_id
            // are checked for NULL. The other columns are read directly into primitives or
            // strings.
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
            // Booleans are stored as integers. Any non-zero value reads as true, so 2 maps to true
            // just as 1 does.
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
            // The `order` column is read as a short, so stored values must fit the short range to
            // come back unchanged.
            final short _tmpMyOrder;
            _tmpMyOrder = _cursor.getShort(_cursorIndexOfOrder);
            final String _tmpMigraBulletId;
            _tmpMigraBulletId = _cursor.getString(_cursorIndexOfMigraBulletId);
            final boolean _tmpIsTop;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp_3 != 0;
            // is_top_new, is_loop_son and is_quit stay shorts rather than booleans. Sorting on
            // is_top_new DESC relies on it being ordered by size, not treated as a flag.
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
            // The argument order must match the Bullet_item constructor exactly. Many neighbouring
            // parameters share a type (short, long, String), so a swap would compile without error
            // and silently mix fields.
            _result = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpMyOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released. The finally block runs on both
          // return and exception, so the pooled statement is always handed back once the query has
          // run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts bullets of the given time_type whose belong_time is in [startTime, endTime). The same
  // half-open and null rules apply as in the first-row query: a null bound gives 0.
  @Override
  public Object getCountByTimeTypeAndBelongTime(final int timeType, final Long startTime,
      final Long endTime, final Continuation<? super Integer> $completion) {
    final String _sql = "\n"
            + "            SELECT COUNT(*) FROM Bullet_item\n"
            + "            WHERE time_type = ?\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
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
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row. The 0 fallback only guards against an empty
          // cursor.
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

  // Loads one bullet by id together with all its related rows, or null if no bullet has that id.
  @Override
  public Object getBulletFullById(final String id, final Continuation<? super BulletFull> $completion) {
    final String _sql = "\n"
            + "        SELECT * FROM Bullet_item\n"
            + "        WHERE id = ?\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument is true, so the work runs inside a transaction. The main row and every
    // related lookup then read the same database state, and no write can land between them.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<BulletFull>() {
      @Override
      public BulletFull call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is walked twice: once to collect relation keys, then again to build the
          // result.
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
            // One map per relation, keyed by the value that links the related rows. Tag, image,
            // task, son-migra and migra-bullet rows are keyed by the bullet's own id. Collection
            // items are keyed by collection_id, and father items by bullet_item_father_id.
            final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTagLinks = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
            final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImgLinks = new ArrayMap<String, ArrayList<Bullet_img_link>>();
            final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionTaskLinks = new ArrayMap<String, ArrayList<Bullet_task_link>>();
            final ArrayMap<String, ArrayList<Collection_item>> _collectionCollectionItems = new ArrayMap<String, ArrayList<Collection_item>>();
            final ArrayMap<String, ArrayList<Bullet_item>> _collectionFatherItems = new ArrayMap<String, ArrayList<Bullet_item>>();
            final ArrayMap<String, ArrayList<Bullet_item>> _collectionSonMigraItems = new ArrayMap<String, ArrayList<Bullet_item>>();
            final ArrayMap<String, ArrayList<Bullet_item>> _collectionMigraBulletItems = new ArrayMap<String, ArrayList<Bullet_item>>();
            // First pass: record every key needed, each with an empty list. A bullet with no
            // related rows then ends up with an empty list, not null. WHERE id = ? LIMIT 1 means
            // at most one key goes into each map.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              // containsKey keeps a list that is already registered from being replaced by a fresh
              // empty one when a key repeats.
              if (!_collectionTagLinks.containsKey(_tmpKey)) {
                _collectionTagLinks.put(_tmpKey, new ArrayList<Bullet_tag_link>());
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              if (!_collectionImgLinks.containsKey(_tmpKey_1)) {
                _collectionImgLinks.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
              }
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              if (!_collectionTaskLinks.containsKey(_tmpKey_2)) {
                _collectionTaskLinks.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
              }
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
              }
              // A NULL collection_id has nothing to link to, so no key is recorded. The second
              // pass supplies an empty list for that case.
              if (_tmpKey_3 != null) {
                if (!_collectionCollectionItems.containsKey(_tmpKey_3)) {
                  _collectionCollectionItems.put(_tmpKey_3, new ArrayList<Collection_item>());
                }
              }
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
              }
              if (_tmpKey_4 != null) {
                if (!_collectionFatherItems.containsKey(_tmpKey_4)) {
                  _collectionFatherItems.put(_tmpKey_4, new ArrayList<Bullet_item>());
                }
              }
              final String _tmpKey_5;
              _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              if (!_collectionSonMigraItems.containsKey(_tmpKey_5)) {
                _collectionSonMigraItems.put(_tmpKey_5, new ArrayList<Bullet_item>());
              }
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
              if (!_collectionMigraBulletItems.containsKey(_tmpKey_6)) {
                _collectionMigraBulletItems.put(_tmpKey_6, new ArrayList<Bullet_item>());
              }
            }
            // Rewind to before the first row so the cursor is back in its starting position after
            // the key-collecting pass.
            _cursor.moveToPosition(-1);
            // The relation loads run after all keys are known and before the result is built. Each
            // relation is fetched over the whole key set at once, not row by row.
            __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTagLinks);
            __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImgLinks);
            __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionTaskLinks);
            __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItems);
            __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionFatherItems);
            __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionSonMigraItems);
            __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionMigraBulletItems);
            final BulletFull _result;
            // Second pass: build the bullet from the row, then attach the lists filled in above.
            if (_cursor.moveToFirst()) {
              final Bullet_item _tmpBullet_item;
              final String _tmpId_2;
              _tmpId_2 = _cursor.getString(_cursorIndexOfId);
              final short _tmpType_1;
              _tmpType_1 = _cursor.getShort(_cursorIndexOfType);
              final String _tmpTitle_1;
              _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpDesc_1;
              if (_cursor.isNull(_cursorIndexOfDesc)) {
                _tmpDesc_1 = null;
              } else {
                _tmpDesc_1 = _cursor.getString(_cursorIndexOfDesc);
              }
              final String _tmpDescNs_1;
              if (_cursor.isNull(_cursorIndexOfDescNs)) {
                _tmpDescNs_1 = null;
              } else {
                _tmpDescNs_1 = _cursor.getString(_cursorIndexOfDescNs);
              }
              final short _tmpTimeType_1;
              _tmpTimeType_1 = _cursor.getShort(_cursorIndexOfTimeType);
              final long _tmpBelongTime_1;
              _tmpBelongTime_1 = _cursor.getLong(_cursorIndexOfBelongTime);
              final long _tmpAddTime_1;
              _tmpAddTime_1 = _cursor.getLong(_cursorIndexOfAddTime);
              final long _tmpActionTime_1;
              _tmpActionTime_1 = _cursor.getLong(_cursorIndexOfActionTime);
              final String _tmpBulletItemFatherId_1;
              if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
                _tmpBulletItemFatherId_1 = null;
              } else {
                _tmpBulletItemFatherId_1 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
              }
              final String _tmpBulletItemFatherName_1;
              if (_cursor.isNull(_cursorIndexOfBulletItemFatherName)) {
                _tmpBulletItemFatherName_1 = null;
              } else {
                _tmpBulletItemFatherName_1 = _cursor.getString(_cursorIndexOfBulletItemFatherName);
              }
              final String _tmpCollectionId_1;
              if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                _tmpCollectionId_1 = null;
              } else {
                _tmpCollectionId_1 = _cursor.getString(_cursorIndexOfCollectionId);
              }
              final boolean _tmpIsImportant_1;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsImportant);
              _tmpIsImportant_1 = _tmp_6 != 0;
              final boolean _tmpIsArchived_1;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsArchived);
              _tmpIsArchived_1 = _tmp_7 != 0;
              final boolean _tmpIsFinish_1;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsFinish);
              _tmpIsFinish_1 = _tmp_8 != 0;
              final long _tmpFinishTime_1;
              _tmpFinishTime_1 = _cursor.getLong(_cursorIndexOfFinishTime);
              final long _tmpUseTime_1;
              _tmpUseTime_1 = _cursor.getLong(_cursorIndexOfUseTime);
              final long _tmpUseTimeSonAdd_1;
              _tmpUseTimeSonAdd_1 = _cursor.getLong(_cursorIndexOfUseTimeSonAdd);
              final double _tmpProgress_1;
              _tmpProgress_1 = _cursor.getDouble(_cursorIndexOfProgress);
              final double _tmpProgressSonAdd_1;
              _tmpProgressSonAdd_1 = _cursor.getDouble(_cursorIndexOfProgressSonAdd);
              final short _tmpProgressWeight_1;
              _tmpProgressWeight_1 = _cursor.getShort(_cursorIndexOfProgressWeight);
              final short _tmpMyOrder_1;
              _tmpMyOrder_1 = _cursor.getShort(_cursorIndexOfOrder);
              final String _tmpMigraBulletId_1;
              _tmpMigraBulletId_1 = _cursor.getString(_cursorIndexOfMigraBulletId);
              final boolean _tmpIsTop_1;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsTop);
              _tmpIsTop_1 = _tmp_9 != 0;
              final short _tmpIsTopNew_1;
              _tmpIsTopNew_1 = _cursor.getShort(_cursorIndexOfIsTopNew);
              final boolean _tmpIsLoop_1;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsLoop);
              _tmpIsLoop_1 = _tmp_10 != 0;
              final String _tmpLoopId_1;
              _tmpLoopId_1 = _cursor.getString(_cursorIndexOfLoopId);
              final short _tmpIsLoopSon_1;
              _tmpIsLoopSon_1 = _cursor.getShort(_cursorIndexOfIsLoopSon);
              final short _tmpIsQuit_1;
              _tmpIsQuit_1 = _cursor.getShort(_cursorIndexOfIsQuit);
              _tmpBullet_item = new Bullet_item(_tmpId_2,_tmpType_1,_tmpTitle_1,_tmpDesc_1,_tmpDescNs_1,_tmpTimeType_1,_tmpBelongTime_1,_tmpAddTime_1,_tmpActionTime_1,_tmpBulletItemFatherId_1,_tmpBulletItemFatherName_1,_tmpCollectionId_1,_tmpIsImportant_1,_tmpIsArchived_1,_tmpIsFinish_1,_tmpFinishTime_1,_tmpUseTime_1,_tmpUseTimeSonAdd_1,_tmpProgress_1,_tmpProgressSonAdd_1,_tmpProgressWeight_1,_tmpMyOrder_1,_tmpMigraBulletId_1,_tmpIsTop_1,_tmpIsTopNew_1,_tmpIsLoop_1,_tmpLoopId_1,_tmpIsLoopSon_1,_tmpIsQuit_1);
              final ArrayList<Bullet_tag_link> _tmpTagLinksCollection;
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
              _tmpTagLinksCollection = _collectionTagLinks.get(_tmpKey_7);
              final ArrayList<Bullet_img_link> _tmpImgLinksCollection;
              final String _tmpKey_8;
              _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
              _tmpImgLinksCollection = _collectionImgLinks.get(_tmpKey_8);
              final ArrayList<Bullet_task_link> _tmpTaskLinksCollection;
              final String _tmpKey_9;
              _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
              _tmpTaskLinksCollection = _collectionTaskLinks.get(_tmpKey_9);
              final ArrayList<Collection_item> _tmpCollectionItemsCollection;
              final String _tmpKey_10;
              if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                _tmpKey_10 = null;
              } else {
                _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
              }
              // A NULL collection_id or father id gets a fresh empty list. The BulletFull
              // therefore never receives null for these two relations from a NULL link column.
              if (_tmpKey_10 != null) {
                _tmpCollectionItemsCollection = _collectionCollectionItems.get(_tmpKey_10);
              } else {
                _tmpCollectionItemsCollection = new ArrayList<Collection_item>();
              }
              final ArrayList<Bullet_item> _tmpFatherItemsCollection;
              final String _tmpKey_11;
              if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
                _tmpKey_11 = null;
              } else {
                _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
              }
              if (_tmpKey_11 != null) {
                _tmpFatherItemsCollection = _collectionFatherItems.get(_tmpKey_11);
              } else {
                _tmpFatherItemsCollection = new ArrayList<Bullet_item>();
              }
              final ArrayList<Bullet_item> _tmpSonMigraItemsCollection;
              final String _tmpKey_12;
              _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
              _tmpSonMigraItemsCollection = _collectionSonMigraItems.get(_tmpKey_12);
              final ArrayList<Bullet_item> _tmpMigraItemsCollection;
              final String _tmpKey_13;
              _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
              _tmpMigraItemsCollection = _collectionMigraBulletItems.get(_tmpKey_13);
              // The list arguments must stay in the order BulletFull's constructor expects. Tag,
              // image and task lists differ in type, but the last three are all Bullet_item lists
              // and could be swapped without a compile error.
              _result = new BulletFull(_tmpBullet_item,_tmpTagLinksCollection,_tmpImgLinksCollection,_tmpTaskLinksCollection,_tmpCollectionItemsCollection,_tmpFatherItemsCollection,_tmpSonMigraItemsCollection,_tmpMigraItemsCollection);
            } else {
              _result = null;
            }
            // Marked successful only after the result is fully built. Any exception before this
            // point skips it, and endTransaction then rolls the transaction back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and statement are released inside the transaction. endTransaction in the
            // outer finally runs last, whether the body returned or threw.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /*
   * Unchecked and deprecation warnings are suppressed for the whole class, so new code added here
   * gets no such warnings either.
   */
  // Suspends and returns the row whose id matches bulletId, or null when no row matches.
  @Override
  public Object getBulletItemById(final String bulletId,
      final Continuation<? super Bullet_item> continuation) {
    final String _sql = "\n"
        + "        SELECT * FROM Bullet_item\n"
        + "        WHERE id = ?\n"
        + "        LIMIT 1\n"
        + "    ";
    // The 1 must equal the number of ? placeholders in the SQL. Statements come from a shared
    // pool, so each acquire needs a matching release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bulletId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The cancellation signal lets SQLite abort the query when the calling coroutine is cancelled.
    // The false flag means the query does not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Bullet_item>() {
      @Override
      public Bullet_item call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * does not fix their positions. A renamed
          // or dropped column throws here, before any row is read.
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
          final Bullet_item _result;
          // LIMIT 1 means there is at most one row. An empty result gives null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            // Only desc, desc_ns, the two father columns and collection_id are checked for NULL.
            // All other columns are read as non-null values.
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
            // Booleans are stored as integers, and any non-zero value reads as true. For example,
            // 2 gives true and 0 gives false.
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
            // is_top_new is read as a short, not a boolean, so it can hold more than two levels.
            // It is also the first sort key in chooseFatherList1.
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
            // Arguments are positional and must follow the Bullet_item constructor's parameter
            // order exactly. Swapping two fields of the same type, such as add_time and
            // action_time, would compile without error.
            _result = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The one-shot query releases its statement straight after the single run. The cursor is
          // closed first, so the statement is never reused while results are still being read.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a flow of items with the given time_type whose belong_time falls in [startTime,
  // endTime). A new list is emitted after each change to Bullet_item.
  @Override
  public Flow<List<Bullet_item>> chooseFatherList1(final int timeType, final Long startTime,
      final Long endTime) {
    final String _sql = "\n"
        + "            SELECT * FROM Bullet_item\n"
        + "            WHERE time_type = ?\n"
        + "            AND (belong_time >= ?)\n"
        + "            AND (belong_time < ?)\n"
        + "            ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // timeType is widened to long for binding, so every int value is stored exactly.
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    // A null bound is bound as SQL NULL, not left open. Then "belong_time >= NULL" is never true,
    // so the flow emits an empty list rather than an unbounded range.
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
    // Only writes to Bullet_item make the flow query again. Changes to other tables do not trigger
    // a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_item"}, new Callable<List<Bullet_item>>() {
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
          // The list is presized to the row count, so an empty result gives an empty list and
          // never null.
          final List<Bullet_item> _result = new ArrayList<Bullet_item>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // The constructor order here must stay identical to the single-row mapping in
            // getBulletItemById.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays bound for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The flow runs the same Callable again each time Bullet_item changes, so the bound
        // statement must outlive each run. It is released only when the Callable itself is
        // collected. Releasing it in the finally block would leave later runs with a returned
        // statement.
        _statement.release();
      }
    });
  }

  /*
   * Query implementation of BulletItemDao over the Room database held in __db. Each method builds
   * its SQL, binds arguments in placeholder order and returns a Flow. The Flow re-runs the query
   * whenever Room reports one of the listed tables as changed.
   */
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
                + "        AND migra_bullet_id = ''\n"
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
                + "        AND migra_bullet_id = ''\n"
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


  // This returns a Flow of BulletFull rows whose Bullet_item id equals bulletId. It emits an empty
  // list when no row matches.
  @Override
  public Flow<List<BulletFull>> getListById(final String bulletId) {
    final String _sql = "\n            SELECT * FROM Bullet_item\n            WHERE id = ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes are 1-based, matching the single ? placeholder in the query.
    _statement.bindString(_argIndex, bulletId);
    // The flow re-runs the query whenever any listed table changes, not just Bullet_item. The
    // related tables are included so that changes to tags, images, tasks or collections also emit
    // a fresh list. The false argument means the read runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_tag_link","Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are resolved once by name before any row is read. A missing column
          // throws here rather than partway through building results.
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
          // Every map is keyed by a Bullet_item column value. The tag, image, task, first and
          // second maps use the row id. The collection map uses collection_id, and the father map
          // uses bullet_item_father_id.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTagLinks = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImgLinks = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionTaskLinks = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollectionItems = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionFatherItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionFirstItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionSecondItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          // This first pass only collects keys. Each map gets an empty list for every key, so
          // later lookups by row id always find a list, even when no related row exists. The
          // containsKey check makes rows that share a key share one list instead of overwriting
          // it.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTagLinks.containsKey(_tmpKey)) {
              _collectionTagLinks.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionImgLinks.containsKey(_tmpKey_1)) {
              _collectionImgLinks.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTaskLinks.containsKey(_tmpKey_2)) {
              _collectionTaskLinks.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // Rows with a null collection_id add no key here. In the second pass they get their
            // own new empty list instead of a map lookup.
            if (_tmpKey_3 != null) {
              if (!_collectionCollectionItems.containsKey(_tmpKey_3)) {
                _collectionCollectionItems.put(_tmpKey_3, new ArrayList<Collection_item>());
              }
            }
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Rows with a null father id add no key, just as with collection_id. The second pass
            // gives them a fresh empty list.
            if (_tmpKey_4 != null) {
              if (!_collectionFatherItems.containsKey(_tmpKey_4)) {
                _collectionFatherItems.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionFirstItems.containsKey(_tmpKey_5)) {
              _collectionFirstItems.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionSecondItems.containsKey(_tmpKey_6)) {
              _collectionSecondItems.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // This rewinds to before the first row so the second loop reads every row again. Without
          // it the cursor stays past the end, and the result is always empty.
          _cursor.moveToPosition(-1);
          // These calls receive the maps keyed by the ids gathered above. The second pass reads
          // its lists from these same maps, so these calls must run between the two loops.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTagLinks);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImgLinks);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionTaskLinks);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionFatherItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionFirstItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionSecondItems);
          // The list is presized to the row count, because the second pass adds exactly one
          // BulletFull per row.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BulletFull _item;
            final Bullet_item _tmpBullet_item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            // Fields declared as short are read with getShort, so stored values outside the short
            // range do not survive the read intact.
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
            final boolean _tmpIs_important;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsImportant);
            // SQLite has no boolean type, so any nonzero stored integer reads as true. For
            // example, 0 gives false and 1 or 2 give true.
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
            // The argument order must match the Bullet_item constructor, which has 29 positional
            // parameters. Many of them share the types short, long or String, so a swap would
            // still compile and silently misplace values.
            _tmpBullet_item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            final ArrayList<Bullet_tag_link> _tmpBullet_tag_links;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_tag_links = _collectionTagLinks.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpBullet_img_links;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_img_links = _collectionImgLinks.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpBullet_task_links;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_task_links = _collectionTaskLinks.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollection_items;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_10 != null) {
              _tmpCollection_items = _collectionCollectionItems.get(_tmpKey_10);
            } else {
              // This fallback covers the null case skipped in the first pass, so BulletFull never
              // receives a null collection list from a null key.
              _tmpCollection_items = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpBullet_item_fathers;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_11 != null) {
              _tmpBullet_item_fathers = _collectionFatherItems.get(_tmpKey_11);
            } else {
              // This mirrors the collection fallback: a null father id yields an empty list rather
              // than a lookup with a null key.
              _tmpBullet_item_fathers = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpBullet_item_firsts;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_item_firsts = _collectionFirstItems.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpBullet_item_seconds;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_item_seconds = _collectionSecondItems.get(_tmpKey_13);
            // Each BulletFull pairs its row with the lists prepared in the first pass. Two rows
            // with the same key receive the same list instance.
            _item = new BulletFull(_tmpBullet_item,_tmpBullet_tag_links,_tmpBullet_img_links,_tmpBullet_task_links,_tmpCollection_items,_tmpBullet_item_fathers,_tmpBullet_item_firsts,_tmpBullet_item_seconds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading or building a row throws, so each emission
          // leaves no cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage collected. The flow may
        // call call() again on every table change, and each call reuses the same bound statement,
        // so releasing it after the first query would break later emissions.
        _statement.release();
      }
    });
  }

  /*
   * Each query method returns a Flow that re-runs its SQL on a worker and emits a fresh list
   * whenever an observed table changes.
   */
  // Returns every bullet whose father id equals id. Each one comes wrapped with its tag, image and
  // task links, its collection items and three child lists. An id with no children emits an empty
  // list.
  @Override
  public Flow<List<BulletFull>> getSonListById(final String id) {
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE bullet_item_father_id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The flow runs the query again when any listed table changes. The child lists come from the
    // link and collection tables, so each of them is listed along with Bullet_item. Leaving one
    // out would leave its children stale in later emissions.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link",
        "Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are resolved once per run, by name, from SELECT *. A missing column
          // throws here before any row is read, so renaming a column in the table breaks the query
          // at once rather than mapping wrong values.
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
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionBulletFulltagLinks = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionBulletFullImgLinks = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionBulletFullTaskLinks = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionBulletFullCollectionItems = new ArrayMap<String, ArrayList<Collection_item>>();
          // Because the query keeps only rows whose bullet_item_father_id equals the bound id,
          // every row maps to the same key here. All BulletFull objects in one emission therefore
          // share a single father list instance.
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletFullFatherSonList = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletFullLoopSonList = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletFullLinkedSonList = new ArrayMap<String, ArrayList<Bullet_item>>();
          // First pass only gathers relation keys; no entity is built yet. Each map must hold
          // every key before the fetch calls below, because those calls fill the lists already in
          // the maps rather than building new ones.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_tag_link> _tmpTagLinksCollection = _collectionBulletFulltagLinks.get(_tmpKey);
            // Every row gets a list keyed by its own id, even one with no links. The second pass
            // can then read this map without a null check.
            if (_tmpTagLinksCollection == null) {
              _tmpTagLinksCollection = new ArrayList<Bullet_tag_link>();
              _collectionBulletFulltagLinks.put(_tmpKey, _tmpTagLinksCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_img_link> _tmpImgLinksCollection = _collectionBulletFullImgLinks.get(_tmpKey_1);
            if (_tmpImgLinksCollection == null) {
              _tmpImgLinksCollection = new ArrayList<Bullet_img_link>();
              _collectionBulletFullImgLinks.put(_tmpKey_1, _tmpImgLinksCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_task_link> _tmpTaskLinksCollection = _collectionBulletFullTaskLinks.get(_tmpKey_2);
            if (_tmpTaskLinksCollection == null) {
              _tmpTaskLinksCollection = new ArrayList<Bullet_task_link>();
              _collectionBulletFullTaskLinks.put(_tmpKey_2, _tmpTaskLinksCollection);
            }
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // A null collection_id adds no key, so the collection fetch never looks up NULL. Rows
            // sharing a collection_id share one list instance.
            if (_tmpKey_3 != null) {
              ArrayList<Collection_item> _tmpCollectionItemsCollection = _collectionBulletFullCollectionItems.get(_tmpKey_3);
              if (_tmpCollectionItemsCollection == null) {
                _tmpCollectionItemsCollection = new ArrayList<Collection_item>();
                _collectionBulletFullCollectionItems.put(_tmpKey_3, _tmpCollectionItemsCollection);
              }
            }
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Same rule as collection_id: a null father id adds no key, and rows with equal father
            // ids share one list.
            if (_tmpKey_4 != null) {
              ArrayList<Bullet_item> _tmpFatherSonListCollection = _collectionBulletFullFatherSonList.get(_tmpKey_4);
              if (_tmpFatherSonListCollection == null) {
                _tmpFatherSonListCollection = new ArrayList<Bullet_item>();
                _collectionBulletFullFatherSonList.put(_tmpKey_4, _tmpFatherSonListCollection);
              }
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_item> _tmpLoopSonListCollection = _collectionBulletFullLoopSonList.get(_tmpKey_5);
            if (_tmpLoopSonListCollection == null) {
              _tmpLoopSonListCollection = new ArrayList<Bullet_item>();
              _collectionBulletFullLoopSonList.put(_tmpKey_5, _tmpLoopSonListCollection);
            }
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_item> _tmpLinkedSonListCollection = _collectionBulletFullLinkedSonList.get(_tmpKey_6);
            if (_tmpLinkedSonListCollection == null) {
              _tmpLinkedSonListCollection = new ArrayList<Bullet_item>();
              _collectionBulletFullLinkedSonList.put(_tmpKey_6, _tmpLinkedSonListCollection);
            }
          }
          // Rewinds to before the first row so the second pass starts at row 0. Without it the
          // cursor is already past the last row, the second loop never runs, and the Flow emits an
          // empty list even when rows matched.
          _cursor.moveToPosition(-1);
          // Each fetch must run after the first pass and before the second. The second pass reads
          // the maps after these calls, so each BulletFull receives the lists as the fetches left
          // them.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionBulletFulltagLinks);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionBulletFullImgLinks);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionBulletFullTaskLinks);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionBulletFullCollectionItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletFullFatherSonList);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBulletFullLoopSonList);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionBulletFullLinkedSonList);
          // The list is sized to the row count, which the first pass already walked. The second
          // pass appends exactly one BulletFull per row, in cursor order.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BulletFull _item;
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
            // Flag columns are stored as integers, and any nonzero value reads as true. For
            // example, both 1 and 2 map to true, and only 0 maps to false.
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
            // is_top_new, is_loop_son and is_quit are read as raw shorts, unlike is_top and
            // is_loop, which become booleans. Values other than 0 and 1 pass through unchanged.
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
            final Bullet_item _tmpBullet;
            _tmpBullet = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            final ArrayList<Bullet_tag_link> _tmpTagLinksCollection_1;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpTagLinksCollection_1 = _collectionBulletFulltagLinks.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpImgLinksCollection_1;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpImgLinksCollection_1 = _collectionBulletFullImgLinks.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpTaskLinksCollection_1;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpTaskLinksCollection_1 = _collectionBulletFullTaskLinks.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollectionItemsCollection_1;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // For a null collection_id this row gets a fresh empty list instead of a map lookup. A
            // BulletFull therefore never receives null here, but it may receive a list that
            // belongs to no other row.
            if (_tmpKey_10 != null) {
              _tmpCollectionItemsCollection_1 = _collectionBulletFullCollectionItems.get(_tmpKey_10);
            } else {
              _tmpCollectionItemsCollection_1 = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpFatherSonListCollection_1;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Same handling for a null father id: a new empty list is used, not a shared one.
            if (_tmpKey_11 != null) {
              _tmpFatherSonListCollection_1 = _collectionBulletFullFatherSonList.get(_tmpKey_11);
            } else {
              _tmpFatherSonListCollection_1 = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpLoopSonListCollection_1;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpLoopSonListCollection_1 = _collectionBulletFullLoopSonList.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpLinkedSonListCollection_1;
            final String _tmpKey_13;
            // The loop and linked child lists are keyed by the row's own id, so each BulletFull
            // gets its own pair of lists, unlike the shared father list.
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpLinkedSonListCollection_1 = _collectionBulletFullLinkedSonList.get(_tmpKey_13);
            _item = new BulletFull(_tmpBullet,_tmpTagLinksCollection_1,_tmpImgLinksCollection_1,_tmpTaskLinksCollection_1,_tmpCollectionItemsCollection_1,_tmpFatherSonListCollection_1,_tmpLoopSonListCollection_1,_tmpLinkedSonListCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is bound once and reused for every re-run of the flow, so it cannot be
      // released after a single call. It is handed back only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the bullets with time_type 1 or 2 whose belong_time falls in [startTime, endTime). The
  // list is re-emitted whenever Bullet_item changes.
  @Override
  public Flow<List<Bullet_item>> getWeekGridListAsc(final Long startTime, final Long endTime) {
    // The range is half-open: belong_time >= startTime and < endTime. For example, start 100 and
    // end 200 include 100 and 199 but exclude 200. Back-to-back ranges therefore never return the
    // same row twice.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type IN (1, 2)\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound value makes its comparison evaluate to NULL in SQL, so no row passes. A null
    // startTime or endTime yields an empty list, not an unbounded range.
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
    // Only Bullet_item is observed, since this method loads no relations. Changes to link tables
    // will not re-run it.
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
          final List<Bullet_item> _result = new ArrayList<Bullet_item>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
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

  /*
   * Room-backed implementation of BulletItemDao. Each query returns a Flow that re-runs the SELECT
   * and emits a fresh list whenever the Bullet_item table is invalidated.
   */
  @Override
  public Flow<List<Bullet_item>> getWeekGridListDesc(final Long startTime, final Long endTime) {
    // The range is half-open, [startTime, endTime), so adjacent periods that share a boundary
    // never return the same row twice. For example, 100..200 and 200..300 split a row at 200 into
    // the second list only. If either bound is null, NULL is bound, the SQL comparison is never
    // true, and every emission is an empty list. `order` is back-quoted because ORDER is an SQL
    // keyword, and removing the quotes breaks the statement. Rows with the larger is_top_new come
    // first. Ties then go newest action_time first, then lowest `order`.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type IN (1, 2)\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "        ";
    // The statement is acquired and bound once per call and reused by every re-query of the
    // returned Flow. That is why it is bound here, outside the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite placeholder indexes start at 1, and the first ? is the lower bound.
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
    // Passing false means the query is not wrapped in a transaction. The table array names what
    // the Flow watches, so a query that also reads another table must list it here or its changes
    // will not re-emit.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_item"}, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
        // The cursor is not copied into memory. Mapping reads it directly and must finish before
        // the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. A renamed or
          // dropped column throws here, before any row is mapped.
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
          // Presizing to the row count avoids regrowth. An empty result gives an empty list, never
          // null.
          final List<Bullet_item> _result = new ArrayList<Bullet_item>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Bullet_item _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            // Only desc, desc_ns, bullet_item_father_id, bullet_item_father_name and collection_id
            // are checked for NULL before reading. Every other column is read as-is.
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
            // Flags are stored as integers, and any non-zero value maps to true. For example, 0
            // gives false while 1 or 2 give true.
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
            // is_top_new stays a short rather than a boolean because the ORDER BY ranks it by
            // value. Collapsing it to a flag would lose that ordering.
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
            // The arguments are positional and must follow the Bullet_item constructor's parameter
            // order exactly. Many neighbours share a type (short, long, String), so a swap still
            // compiles but silently moves data between fields.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTime_type,_tmpBelong_time,_tmpAdd_time,_tmpAction_time,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, so a failed emission does not leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when this Callable is finalized, once the Flow can
        // no longer re-query. Releasing it after a single run would break later emissions.
        _statement.release();
      }
    });
  }

  /**
   * Year-grid counterpart of getWeekGridListDesc. The null handling, statement lifetime and row
   * mapping are the same, and only the filter and sort differ.
   */
  @Override
  public Flow<List<Bullet_item>> getYearGridListAsc(final Long startTime, final Long endTime) {
    // Only rows whose time_type is 3 or 4 match, within the same half-open [startTime, endTime)
    // range. Pinned rows (higher is_top_new) still lead. Ties then go oldest action_time first and
    // highest `order` first, the reverse of the week query.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type IN (3, 4)\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n"
            + "        ";
    // The statement is bound here once and shared by every re-run of the Flow. It is released only
    // in finalize below.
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
    // Passing false means no transaction. The Flow re-emits on any write to Bullet_item, including
    // rows outside the requested range.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_item"}, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column throws here. The mapping that follows must stay in step with the week
          // query and with the Bullet_item constructor.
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
          final List<Bullet_item> _result = new ArrayList<Bullet_item>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Bullet_item _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            // Only the description, father id and name, and collection id columns are
            // NULL-checked. All other columns are read directly.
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
            // Any non-zero integer becomes true, for example 1 or 2, and 0 becomes false.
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
            // is_top_new is kept as a short because the ORDER BY ranks it by value, not just set
            // or unset.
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
            // The arguments must match the Bullet_item constructor's order exactly. Because many
            // adjacent parameters share a type, a transposition still compiles.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTime_type,_tmpBelong_time,_tmpAdd_time,_tmpAction_time,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally keeps the cursor from leaking when a row fails to map.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The release is tied to finalization because the same bound statement serves every
        // re-query of this Flow.
        _statement.release();
      }
    });
  }


  /*
   * Room implementation of BulletItemDao. These queries read bullet items by year grid,
   * count them by type, and page them by type, mapping each cursor row into a Bullet_item.
   */
  // Emits the items with time_type 3 or 4 whose belong_time lies in the half-open range
  // [startTime, endTime). Rows with a higher is_top_new come first, then newer action_time, then
  // ascending `order`.
  @Override
  public Flow<List<Bullet_item>> getYearGridListDesc(final Long startTime, final Long endTime) {
    // `order` is quoted because ORDER is an SQL keyword. Without the quotes this ORDER BY clause
    // fails to parse.
    final String _sql = "\n"
            + "            SELECT * FROM Bullet_item\n"
            + "            WHERE time_type IN (3, 4)\n"
            + "            AND (belong_time >= ?)\n"
            + "            AND (belong_time < ?)\n"
            + "            ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "        ";
    // The argument count, 2, must match the number of "?" placeholders in the SQL. Binding indices
    // are 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // In SQL a NULL bound here compares as unknown against every belong_time, so a null startTime
    // or endTime yields an empty list.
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
    // The Flow reruns this Callable each time the Bullet_item table is invalidated, emitting a
    // fresh list. The same bound statement is reused for every run, so it must not be released
    // after a single query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_item"}, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
        // Column indices are looked up once per cursor, not once per row. getColumnIndexOrThrow
        // fails the whole query if the table lacks any of these columns, so renaming a column here
        // requires renaming it in the schema too.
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
          // The capacity comes from the row count so the list does not grow while rows are added.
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
            // Only desc, desc_ns, bullet_item_father_id, bullet_item_father_name and collection_id
            // are checked for NULL before they are read. The other columns are read directly.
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
            final String _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // Flags are stored as integers, and any non-zero value maps to true. For example, a
            // stored 2 reads as true.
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
            final String _tmpMigra_bullet_id;
            _tmpMigra_bullet_id = _cursor.getString(_cursorIndexOfMigraBulletId);
            final boolean _tmpIsTop;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp_3 != 0;
            // is_top_new is kept as a short rather than a boolean, so the DESC sort in the SQL
            // ranks by its numeric value and not just on or off. Columns read with getShort need
            // values that fit in 16 bits.
            final short _tmpIsTop_new;
            _tmpIsTop_new = _cursor.getShort(_cursorIndexOfIsTopNew);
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
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigra_bullet_id,_tmpIsTop,_tmpIsTop_new,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only once this Callable is garbage-collected,
      // because the Flow may still run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits a fresh count whenever Bullet_item changes. Loop children (is_loop_son other than 0) and
  // rows with a non-empty migra_bullet_id are excluded, so this count matches the rows that the
  // paging query can return for the same type.
  @Override
  public Flow<Integer> getCountByType(final int type) {
    final String _sql = "\n"
            + "        SELECT COUNT(*) FROM Bullet_item\n"
            + "        WHERE type = ?\n"
            + "        AND (migra_bullet_id = '')\n"
            + "        AND is_loop_son = 0\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_item"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row even when nothing matches, so the 0 fallback is reached only
          // if the cursor is empty.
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

  // Pages unmigrated, non-child items of one type that fall in the half-open belong_time range
  // [startTime, endTime). Within equal is_top_new, older action_time comes first, which is the
  // reverse of the grid query.
  @Override
  public PagingSource<Integer, Bullet_item> getTypeListPagingAsc(final boolean isFinish,
      final int type, final int timeType, final Long startTime, final Long endTime) {
    // The two guards let one statement serve several filters. When timeType is -1, the first test
    // is true and every time_type passes. When isFinish is true, 1 = 1 holds and finished and
    // unfinished rows both pass. When isFinish is false, 0 = 1 fails, so only rows with is_finish
    // = 0 remain. Rows whose migra_bullet_id is NULL fail the = '' test, just as rows with any
    // non-empty value do.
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
            + "    ";
    // There are seven placeholders because timeType and isFinish are each bound twice. Each of
    // them fills one guard test and one column comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    // The timeType placeholder appears twice in the SQL, so it is bound at index 1 for the -1
    // check and again at index 2 for the column match. Reordering the WHERE clause means
    // renumbering every binding after it.
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    // isFinish is bound once for the "? = 1" switch and once for the is_finish comparison, both as
    // 1 or 0.
    final int _tmp;
    _tmp = isFinish ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    final int _tmp_1;
    _tmp_1 = isFinish ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 6;
    // A NULL bound here makes "belong_time >= NULL" unknown in SQL, so a null startTime or endTime
    // produces an empty result rather than an open range.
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
    // The paging source adds LIMIT and OFFSET to this statement for each page and watches the
    // Bullet_item table for changes. The ORDER BY above therefore decides which rows land on which
    // page, and changing it moves rows between pages.
    return new LimitOffsetPagingSource<Bullet_item>(_statement, __db, "Bullet_item") {
      @Override
      protected List<Bullet_item> convertRows(final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
        final int _cursorIndexOfDescNs = CursorUtil.getColumnIndexOrThrow(cursor, "desc_ns");
        final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(cursor, "time_type");
        final int _cursorIndexOfBelongTime = CursorUtil.getColumnIndexOrThrow(cursor, "belong_time");
        final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(cursor, "add_time");
        final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(cursor, "action_time");
        final int _cursorIndexOfBulletItemFatherId = CursorUtil.getColumnIndexOrThrow(cursor, "bullet_item_father_id");
        final int _cursorIndexOfBulletItemFatherName = CursorUtil.getColumnIndexOrThrow(cursor, "bullet_item_father_name");
        final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(cursor, "collection_id");
        final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(cursor, "is_important");
        final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(cursor, "is_archived");
        final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(cursor, "is_finish");
        final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(cursor, "finish_time");
        final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(cursor, "use_time");
        final int _cursorIndexOfUseTimeSonAdd = CursorUtil.getColumnIndexOrThrow(cursor, "use_time_son_add");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
        final int _cursorIndexOfProgressSonAdd = CursorUtil.getColumnIndexOrThrow(cursor, "progress_son_add");
        final int _cursorIndexOfProgressWeight = CursorUtil.getColumnIndexOrThrow(cursor, "progress_weight");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
        final int _cursorIndexOfMigraBulletId = CursorUtil.getColumnIndexOrThrow(cursor, "migra_bullet_id");
        final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(cursor, "is_top");
        final int _cursorIndexOfIsTopNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_top_new");
        final int _cursorIndexOfIsLoop = CursorUtil.getColumnIndexOrThrow(cursor, "is_loop");
        final int _cursorIndexOfLoopId = CursorUtil.getColumnIndexOrThrow(cursor, "loop_id");
        final int _cursorIndexOfIsLoopSon = CursorUtil.getColumnIndexOrThrow(cursor, "is_loop_son");
        final int _cursorIndexOfIsQuit = CursorUtil.getColumnIndexOrThrow(cursor, "is_quit");
        final List<Bullet_item> _result = new ArrayList<Bullet_item>(cursor.getCount());
        // This mapping repeats the grid query's row mapping field for field. Both must follow the
        // same constructor argument order of Bullet_item.
        while (cursor.moveToNext()) {
          final Bullet_item _item;
          final String _tmpId;
          _tmpId = cursor.getString(_cursorIndexOfId);
          final short _tmpType;
          _tmpType = cursor.getShort(_cursorIndexOfType);
          final String _tmpTitle;
          _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          final String _tmpDesc;
          if (cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = cursor.getString(_cursorIndexOfDesc);
          }
          final String _tmpDesc_ns;
          if (cursor.isNull(_cursorIndexOfDescNs)) {
            _tmpDesc_ns = null;
          } else {
            _tmpDesc_ns = cursor.getString(_cursorIndexOfDescNs);
          }
          final short _tmpTimeType;
          _tmpTimeType = cursor.getShort(_cursorIndexOfTimeType);
          final long _tmpBelongTime;
          _tmpBelongTime = cursor.getLong(_cursorIndexOfBelongTime);
          final long _tmpAddTime;
          _tmpAddTime = cursor.getLong(_cursorIndexOfAddTime);
          final long _tmpActionTime;
          _tmpActionTime = cursor.getLong(_cursorIndexOfActionTime);
          final String _tmpBullet_item_father_id;
          if (cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
            _tmpBullet_item_father_id = null;
          } else {
            _tmpBullet_item_father_id = cursor.getString(_cursorIndexOfBulletItemFatherId);
          }
          final String _tmpBullet_item_father_name;
          if (cursor.isNull(_cursorIndexOfBulletItemFatherName)) {
            _tmpBullet_item_father_name = null;
          } else {
            _tmpBullet_item_father_name = cursor.getString(_cursorIndexOfBulletItemFatherName);
          }
          final String _tmpCollectionId;
          if (cursor.isNull(_cursorIndexOfCollectionId)) {
            _tmpCollectionId = null;
          } else {
            _tmpCollectionId = cursor.getString(_cursorIndexOfCollectionId);
          }
          final boolean _tmpIsImportant;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsImportant);
          _tmpIsImportant = _tmp != 0;
          final boolean _tmpIsArchived;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsArchived);
          _tmpIsArchived = _tmp_1 != 0;
          final boolean _tmpIsFinish;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsFinish);
          _tmpIsFinish = _tmp_2 != 0;
          final long _tmpFinishTime;
          _tmpFinishTime = cursor.getLong(_cursorIndexOfFinishTime);
          final long _tmpUseTime;
          _tmpUseTime = cursor.getLong(_cursorIndexOfUseTime);
          final long _tmpUseTimeSonAdd;
          _tmpUseTimeSonAdd = cursor.getLong(_cursorIndexOfUseTimeSonAdd);
          final double _tmpProgress;
          _tmpProgress = cursor.getDouble(_cursorIndexOfProgress);
          final double _tmpProgressSonAdd;
          _tmpProgressSonAdd = cursor.getDouble(_cursorIndexOfProgressSonAdd);
          final short _tmpProgressWeight;
          _tmpProgressWeight = cursor.getShort(_cursorIndexOfProgressWeight);
          final short _tmpOrder;
          _tmpOrder = cursor.getShort(_cursorIndexOfOrder);
          final String _tmpMigra_bullet_id;
          _tmpMigra_bullet_id = cursor.getString(_cursorIndexOfMigraBulletId);
          final boolean _tmpIsTop;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfIsTop);
          _tmpIsTop = _tmp_3 != 0;
          final short _tmpIsTop_new;
          _tmpIsTop_new = cursor.getShort(_cursorIndexOfIsTopNew);
          final boolean _tmpIsLoop;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfIsLoop);
          _tmpIsLoop = _tmp_4 != 0;
          final String _tmpLoopId;
          _tmpLoopId = cursor.getString(_cursorIndexOfLoopId);
          final short _tmpIsLoopSon;
          _tmpIsLoopSon = cursor.getShort(_cursorIndexOfIsLoopSon);
          final short _tmpIsQuit;
          _tmpIsQuit = cursor.getShort(_cursorIndexOfIsQuit);
          _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigra_bullet_id,_tmpIsTop,_tmpIsTop_new,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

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


  /*
   * Room DAO implementation that turns Bullet_item rows into BulletFull objects, loading each
   * related list with one batched pass per relation instead of one query per row.
   */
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

  @Override
  public Flow<List<BulletFull>> getNoTagCollListFlowAsc(final boolean isFinish, final int type,
      final int timeType, final Long startTime, final Long endTime, final int offset,
      final int limit) {
    // A -1 in time_type or type turns that filter off, since the first placeholder of each pair
    // then matches. For the finish pair, isFinish true binds 1 and returns finished and unfinished
    // rows; false binds 0 and keeps only rows with is_finish = 0.
    final String _sql = "\n"
            + "        SELECT * FROM Bullet_item b\n"
            + "        WHERE (? = -1 OR time_type = ?)\n"
            + "        AND (? = -1 OR type = ?)\n"
            + "        AND (? = 1 OR is_finish = ?)\n"
            + "        AND belong_time >= ?\n"
            + "        AND belong_time < ?\n"
            + "        AND (migra_bullet_id = '')\n"
            + "        AND is_loop_son = 0\n"
            + "        AND (b.collection_id IS NULL OR b.collection_id = '')\n"
            + "        AND NOT EXISTS (\n"
            + "            SELECT 1 FROM Bullet_tag_link t\n"
            + "            WHERE t.bullet_id = b.id\n"
            + "        )\n"
            + "        ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n"
            + "        LIMIT ? OFFSET ?\n"
            + "    ";
    // The argument count of 10 must equal the number of placeholders in the SQL. Adding a filter
    // means raising it and renumbering every bind below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    // Each filter value is bound twice, to two placeholders in a row, because the SQL repeats it
    // in its "? = -1 OR column = ?" form.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    _argIndex = 5;
    final int _tmp = isFinish ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 6;
    final int _tmp_1 = isFinish ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 7;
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
    // The SQL reads LIMIT before OFFSET, so limit takes slot 9 and offset slot 10, even though the
    // method takes them as offset then limit. For example, offset 20 and limit 10 return rows 21
    // to 30.
    _argIndex = 9;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 10;
    _statement.bindLong(_argIndex, offset);
    // The flow runs the query again whenever any listed table changes. The relation tables are
    // listed as well because their rows feed each BulletFull.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link",
        "Bullet_img_link", "Bullet_task_link", "Collection_item", "Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        // The finally block closes the cursor even when a relation fetch throws.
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
          // There is one map per relation, keyed by the value the relation joins on. A repeated
          // key shares a single list, so rows with the same id get the same related list.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTagLinks = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImgLinks = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionTaskLinks = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollection = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletFather = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBullets = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletLoops = new ArrayMap<String, ArrayList<Bullet_item>>();
          // The first pass only collects join keys, so that each relation can be loaded in one
          // batch instead of one query per row.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTagLinks.containsKey(_tmpKey)) {
              _collectionTagLinks.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionImgLinks.containsKey(_tmpKey_1)) {
              _collectionImgLinks.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTaskLinks.containsKey(_tmpKey_2)) {
              _collectionTaskLinks.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            // A null collection id or father id is never added as a key. Such rows are given a
            // fresh empty list in the second pass.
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
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_4 != null) {
              if (!_collectionBulletFather.containsKey(_tmpKey_4)) {
                _collectionBulletFather.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBullets.containsKey(_tmpKey_5)) {
              _collectionBullets.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletLoops.containsKey(_tmpKey_6)) {
              _collectionBulletLoops.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // Rewinds before the first row so that the second loop reads every row again. Without
          // this, moveToNext would return false at once and the result would be empty.
          _cursor.moveToPosition(-1);
          // Each fetch fills the lists already placed in its map. The second pass reads them back
          // with the same keys, so the map instances must not be replaced.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTagLinks);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImgLinks);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionTaskLinks);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollection);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletFather);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBullets);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionBulletLoops);
          // Sized to the row count, because the second pass adds exactly one BulletFull per row.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BulletFull _item;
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
            // Boolean columns are stored as integers, and any non-zero value reads as true.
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
            // The arguments follow the Bullet_item constructor's parameter order. A column added
            // to the entity needs a cursor index above and a slot here.
            _tmpBulletItem = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            final ArrayList<Bullet_tag_link> _tmpBullet_tag_linksCollection;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_tag_linksCollection = _collectionTagLinks.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpBullet_img_linksCollection;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_img_linksCollection = _collectionImgLinks.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpBullet_task_linksCollection;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_task_linksCollection = _collectionTaskLinks.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollection_itemsCollection;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_10 != null) {
              _tmpCollection_itemsCollection = _collectionCollection.get(_tmpKey_10);
            } else {
              // Rows without a key get an empty list rather than null, so every BulletFull
              // receives a list for this relation.
              _tmpCollection_itemsCollection = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpFather_itemsCollection;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_11 != null) {
              _tmpFather_itemsCollection = _collectionBulletFather.get(_tmpKey_11);
            } else {
              _tmpFather_itemsCollection = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpBullet_itemsCollection;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_itemsCollection = _collectionBullets.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpBullet_itemsCollection_1;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_itemsCollection_1 = _collectionBulletLoops.get(_tmpKey_13);
            _item = new BulletFull(_tmpBulletItem,_tmpBullet_tag_linksCollection,_tmpBullet_img_linksCollection,_tmpBullet_task_linksCollection,_tmpCollection_itemsCollection,_tmpFather_itemsCollection,_tmpBullet_itemsCollection,_tmpBullet_itemsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused each time the flow emits, so it goes back to the pool only when
        // this callable is finalized, not after a single call.
        _statement.release();
      }
    });
  }


  /**
   * Emits one page of top-level bullets with no collection and no tag links, newest pinned first,
   * then by action_time descending, then by `order`. Each bullet comes with its related rows.
   */
  @Override
  public Flow<List<BulletFull>> getNoTagCollListFlowDesc(final boolean isFinish, final int type,
      final int timeType, final Long startTime, final Long endTime, final int offset,
      final int limit) {
    // The sentinel placeholders each appear twice, so each value is bound twice. -1 for timeType
    // or type drops that filter. isFinish true drops the finish filter and returns finished and
    // unfinished rows; false returns only rows with is_finish = 0. A null startTime or endTime
    // binds NULL, and a comparison with NULL never holds, so the query then returns no rows.
    final String _sql = "\n"
            + "        SELECT * FROM Bullet_item b\n"
            + "        WHERE (? = -1 OR time_type = ?)\n"
            + "        AND (? = -1 OR type = ?)\n"
            + "        AND (? = 1 OR is_finish = ?)\n"
            + "        AND belong_time >= ?\n"
            + "        AND belong_time < ?\n"
            + "        AND (migra_bullet_id = '')\n"
            + "        AND is_loop_son = 0\n"
            + "        AND (b.collection_id IS NULL OR b.collection_id = '')\n"
            + "        AND NOT EXISTS (\n"
            + "            SELECT 1 FROM Bullet_tag_link t\n"
            + "            WHERE t.bullet_id = b.id\n"
            + "        )\n"
            + "        ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "        LIMIT ? OFFSET ?\n"
            + "    ";
    // Must equal the number of ? placeholders in the SQL, counted with the repeats.
    final int _argCount = 10;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    _argIndex = 5;
    _statement.bindLong(_argIndex, isFinish ? 1 : 0);
    _argIndex = 6;
    _statement.bindLong(_argIndex, isFinish ? 1 : 0);
    _argIndex = 7;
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
    _statement.bindLong(_argIndex, limit);
    _argIndex = 10;
    // Offset comes before limit in the parameter list but is bound last, after limit, to match
    // "LIMIT ? OFFSET ?". Swapping the two indices pages wrongly. In SQLite a negative limit means
    // no limit.
    _statement.bindLong(_argIndex, offset);
    // The flow re-runs the query whenever any listed table changes. The list must cover every
    // table read by the relation fetches below, or the emitted lists go stale.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_tag_link","Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        // The cursor is read twice, once to gather keys and once to build results, so it must
        // support moving back to the start.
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
          // The first pass only collects parent keys, each with an empty list. The fetch helpers
          // can then fill every list with one batched query per relation instead of one query per
          // row. Rows that repeat a key share a single list.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionTag_links = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionImg_links = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionTask_links = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollection = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItemFatherNotNull = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionGetBulletItemSonList = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionGetBulletItemSonLoopList = new ArrayMap<String, ArrayList<Bullet_item>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTag_links.containsKey(_tmpKey)) {
              _collectionTag_links.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionImg_links.containsKey(_tmpKey_1)) {
              _collectionImg_links.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionTask_links.containsKey(_tmpKey_2)) {
              _collectionTask_links.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            // A NULL collection_id gets no entry. An empty-string collection_id passes the WHERE
            // clause and is registered as an ordinary key.
            final String _tmpKey_3 = _cursor.isNull(_cursorIndexOfCollectionId) ? null : _cursor.getString(_cursorIndexOfCollectionId);
            if (_tmpKey_3 != null) {
              if (!_collectionCollection.containsKey(_tmpKey_3)) {
                _collectionCollection.put(_tmpKey_3, new ArrayList<Collection_item>());
              }
            }
            final String _tmpKey_4 = _cursor.isNull(_cursorIndexOfBulletItemFatherId) ? null : _cursor.getString(_cursorIndexOfBulletItemFatherId);
            if (_tmpKey_4 != null) {
              if (!_collectionBulletItemFatherNotNull.containsKey(_tmpKey_4)) {
                _collectionBulletItemFatherNotNull.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionGetBulletItemSonList.containsKey(_tmpKey_5)) {
              _collectionGetBulletItemSonList.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionGetBulletItemSonLoopList.containsKey(_tmpKey_6)) {
              _collectionGetBulletItemSonLoopList.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // Rewinds to before the first row so the second pass starts at row 0. Without it, the
          // cursor is already past the end and the result is empty.
          _cursor.moveToPosition(-1);
          // Each helper fills the lists in the maps in place. All of them must finish before the
          // second pass reads the maps.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionTag_links);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionImg_links);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionTask_links);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollection);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletItemFatherNotNull);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionGetBulletItemSonList);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionGetBulletItemSonLoopList);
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
            // Only the nullable columns are checked with isNull. The others are read directly.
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
            // Booleans are stored as integers, and any nonzero value reads as true.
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
            // Arguments are positional and must follow the Bullet_item constructor order exactly.
            // Columns of the same type, such as the many shorts and longs, would compile even if
            // swapped.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            final ArrayList<Bullet_tag_link> _tmpTag_linksCollection;
            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpTag_linksCollection = _collectionTag_links.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpImg_linksCollection;
            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpImg_linksCollection = _collectionImg_links.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpTask_linksCollection;
            final String _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpTask_linksCollection = _collectionTask_links.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollectionCollection;
            // A NULL key gets a fresh empty list, so the collection and father relations are never
            // null in BulletFull. Non-null keys were all registered in the first pass, so get
            // finds a list.
            final String _tmpKey_10 = _cursor.isNull(_cursorIndexOfCollectionId) ? null : _cursor.getString(_cursorIndexOfCollectionId);
            if (_tmpKey_10 != null) {
              _tmpCollectionCollection = _collectionCollection.get(_tmpKey_10);
            } else {
              _tmpCollectionCollection = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpBulletItemFatherNotNull;
            final String _tmpKey_11 = _cursor.isNull(_cursorIndexOfBulletItemFatherId) ? null : _cursor.getString(_cursorIndexOfBulletItemFatherId);
            if (_tmpKey_11 != null) {
              _tmpBulletItemFatherNotNull = _collectionBulletItemFatherNotNull.get(_tmpKey_11);
            } else {
              _tmpBulletItemFatherNotNull = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpGetBulletItemSonListCollection;
            final String _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpGetBulletItemSonListCollection = _collectionGetBulletItemSonList.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpGetBulletItemSonLoopListCollection;
            final String _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpGetBulletItemSonLoopListCollection = _collectionGetBulletItemSonLoopList.get(_tmpKey_13);
            // When several rows share a key, they receive the same list instance, so a change to
            // one shows in the others.
            _result.add(new BulletFull(_item,_tmpTag_linksCollection,_tmpImg_linksCollection,_tmpTask_linksCollection,_tmpCollectionCollection,_tmpBulletItemFatherNotNull,_tmpGetBulletItemSonListCollection,_tmpGetBulletItemSonLoopListCollection));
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

  /*
   * Room-backed implementation of BulletItemDao. Every query result is turned into BulletFull
   * objects, with each row's related rows loaded in batches instead of one query per row.
   */
  /*
   * Observes the bullets carrying the given tag, ordered by pinned state and ascending
   * action time, and fills in their related rows before emitting them.
   */
  @Override
  public Flow<List<BulletFull>> getTagListFlowAsc(final boolean isFinish, final int type,
      final int timeType, final Long startTime, final Long endTime, final String tagId,
      final int offset, final int limit) {
    // A filter value of -1 for timeType or type turns that filter off. When isFinish is true every
    // row passes; when it is false only rows with is_finish = 0 pass. The belong_time window is
    // half-open, so startTime 100 and endTime 200 keep 100..199. A null bound compares as unknown
    // in SQL and so yields no rows.
    final String _sql = "\n        SELECT * FROM Bullet_item b\n        WHERE (? = -1 OR time_type = ?)\n        AND (? = -1 OR type = ?)\n        AND (? = 1 OR is_finish = ?)\n        AND belong_time >= ?\n        AND belong_time < ?\n        AND (migra_bullet_id = '')\n        AND is_loop_son = 0\n        AND EXISTS (\n            SELECT 1 FROM Bullet_tag_link t\n            WHERE t.bullet_id = b.id\n            AND t.tag_id = ?\n        )\n        ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n        LIMIT ? OFFSET ?\n    ";
    // Must equal the number of ? placeholders in the SQL. Each of the three filters uses two of
    // them, which makes 11.
    final int _argCount = 11;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // timeType fills both placeholders of its clause, so the "-1" test and the equality test see
    // the same value.
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    _argIndex = 5;
    // SQLite has no boolean type, so the flag is bound as 1 or 0 in both places.
    final int _tmp = isFinish ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 6;
    final int _tmp_1 = isFinish ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 7;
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
    // tagId goes to the EXISTS subquery, which keeps only bullets having at least one
    // Bullet_tag_link row with this tag.
    _statement.bindString(_argIndex, tagId);
    // The SQL ends with LIMIT ? OFFSET ?. That means limit binds before offset, although the
    // parameters come in the opposite order. Swapping them would page wrongly without any error.
    _argIndex = 10;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 11;
    _statement.bindLong(_argIndex, offset);
    // The flow runs the query again whenever any listed table changes. The list covers every table
    // the related-row lookups read, so edits to tags, images, tasks or collections also refresh
    // the result. false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link",
        "Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        // The cursor is walked twice below: once to gather keys and once to build results.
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
          // Each map goes from a key to the list that will hold that key's related rows. Tag,
          // image, task, son and loop-son lists use the bullet's id as the key. Collection and
          // father lists use collection_id and bullet_item_father_id.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionBulletbulletTagLinks = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionBulletbulletImgLinks = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionBulletbulletTaskLinks = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionBulletcollectionItems = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletfatherItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletsonItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletloopSonItems = new ArrayMap<String, ArrayList<Bullet_item>>();
          // First pass: only registers keys. The map keeps one list per distinct key, so bullets
          // sharing a collection or father share the same list object.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_tag_link> _tmpRelation = _collectionBulletbulletTagLinks.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<Bullet_tag_link>();
              _collectionBulletbulletTagLinks.put(_tmpKey, _tmpRelation);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_img_link> _tmpRelation_1 = _collectionBulletbulletImgLinks.get(_tmpKey_1);
            if (_tmpRelation_1 == null) {
              _tmpRelation_1 = new ArrayList<Bullet_img_link>();
              _collectionBulletbulletImgLinks.put(_tmpKey_1, _tmpRelation_1);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_task_link> _tmpRelation_2 = _collectionBulletbulletTaskLinks.get(_tmpKey_2);
            if (_tmpRelation_2 == null) {
              _tmpRelation_2 = new ArrayList<Bullet_task_link>();
              _collectionBulletbulletTaskLinks.put(_tmpKey_2, _tmpRelation_2);
            }
            // A null collection_id registers no key, so nothing is looked up for that row.
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_3 != null) {
              ArrayList<Collection_item> _tmpRelation_3 = _collectionBulletcollectionItems.get(_tmpKey_3);
              if (_tmpRelation_3 == null) {
                _tmpRelation_3 = new ArrayList<Collection_item>();
                _collectionBulletcollectionItems.put(_tmpKey_3, _tmpRelation_3);
              }
            }
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_4 != null) {
              ArrayList<Bullet_item> _tmpRelation_4 = _collectionBulletfatherItems.get(_tmpKey_4);
              if (_tmpRelation_4 == null) {
                _tmpRelation_4 = new ArrayList<Bullet_item>();
                _collectionBulletfatherItems.put(_tmpKey_4, _tmpRelation_4);
              }
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_item> _tmpRelation_5 = _collectionBulletsonItems.get(_tmpKey_5);
            if (_tmpRelation_5 == null) {
              _tmpRelation_5 = new ArrayList<Bullet_item>();
              _collectionBulletsonItems.put(_tmpKey_5, _tmpRelation_5);
            }
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Bullet_item> _tmpRelation_6 = _collectionBulletloopSonItems.get(_tmpKey_6);
            if (_tmpRelation_6 == null) {
              _tmpRelation_6 = new ArrayList<Bullet_item>();
              _collectionBulletloopSonItems.put(_tmpKey_6, _tmpRelation_6);
            }
          }
          // Rewinds to before the first row. Without this the second moveToNext loop would find no
          // rows.
          _cursor.moveToPosition(-1);
          // These helpers get the key maps filled above. They must run before the second pass,
          // because that pass reads the lists out of these same maps.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionBulletbulletTagLinks);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionBulletbulletImgLinks);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionBulletbulletTaskLinks);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionBulletcollectionItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletfatherItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBulletsonItems);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionBulletloopSonItems);
          // Sized to the row count, since each row adds exactly one BulletFull.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bullet_item _tmpItem;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final short _tmpType;
            // getShort narrows the stored integer. Values must fit in a short, or they come back
            // changed.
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
            // Booleans are stored as integers; any nonzero value reads as true.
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
            // The arguments are positional and must follow the constructor's parameter order.
            // Several neighbours share a type (short, long, String), so a swap would still
            // compile.
            _tmpItem = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            final ArrayList<Bullet_tag_link> _tmpBulletTagLinksCollection;
            final String _tmpKey;
            // Keys built from the id always had a list created in the first pass, so these lookups
            // do not return null.
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            _tmpBulletTagLinksCollection = _collectionBulletbulletTagLinks.get(_tmpKey);
            final ArrayList<Bullet_img_link> _tmpBulletImgLinksCollection;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletImgLinksCollection = _collectionBulletbulletImgLinks.get(_tmpKey_1);
            final ArrayList<Bullet_task_link> _tmpBulletTaskLinksCollection;
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletTaskLinksCollection = _collectionBulletbulletTaskLinks.get(_tmpKey_2);
            final ArrayList<Collection_item> _tmpCollectionItemsCollection;
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // With a null collection_id the row gets a fresh empty list rather than null, and it
            // is not shared with other rows.
            if (_tmpKey_3 != null) {
              _tmpCollectionItemsCollection = _collectionBulletcollectionItems.get(_tmpKey_3);
            } else {
              _tmpCollectionItemsCollection = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpFatherItemsCollection;
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Same rule as for collections: a bullet without a father gets its own empty list.
            if (_tmpKey_4 != null) {
              _tmpFatherItemsCollection = _collectionBulletfatherItems.get(_tmpKey_4);
            } else {
              _tmpFatherItemsCollection = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpSonItemsCollection;
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            _tmpSonItemsCollection = _collectionBulletsonItems.get(_tmpKey_5);
            final ArrayList<Bullet_item> _tmpLoopSonItemsCollection;
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            _tmpLoopSonItemsCollection = _collectionBulletloopSonItems.get(_tmpKey_6);
            // The relation lists are handed over as they are. Rows with the same collection or
            // father key get the same list instance.
            _result.add(new BulletFull(_tmpItem,_tmpBulletTagLinksCollection,_tmpBulletImgLinksCollection,_tmpBulletTaskLinksCollection,_tmpCollectionItemsCollection,_tmpFatherItemsCollection,_tmpSonItemsCollection,_tmpLoopSonItemsCollection));
          }
          return _result;
        } finally {
          // Closed even when mapping a row throws, so a failed emission does not leave the cursor
          // open.
          _cursor.close();
        }
      }

      // The statement is kept for the life of the flow, because each invalidation runs call()
      // again with the same bound arguments. It is released only once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one page of top-level, non-loop-child bullets that carry the given tag, each with its
  // related tags, images, tasks, collection, father, sons and same-loop items.
  @Override
  public Flow<List<BulletFull>> getTagListFlowDesc(final boolean isFinish, final int type,
      final int timeType, final Long startTime, final Long endTime, final String tagId,
      final int offset, final int limit) {
    // With -1 for timeType or type, that filter is skipped, so -1 means "any". isFinish works the
    // other way round: true lets every row through, and false keeps only rows with is_finish = 0.
    // For example, (timeType=-1, type=2, isFinish=false) keeps unfinished rows of type 2 in any
    // time type.
    final String _sql = "\n"
            + "        SELECT * FROM Bullet_item b\n"
            + "        WHERE (? = -1 OR time_type = ?)\n"
            + "        AND (? = -1 OR type = ?)\n"
            + "        AND (? = 1 OR is_finish = ?)\n"
            + "        AND belong_time >= ?\n"
            + "        AND belong_time < ?\n"
            + "        AND (migra_bullet_id = '')\n"
            + "        AND is_loop_son = 0\n"
            + "        AND EXISTS (\n"
            + "            SELECT 1 FROM Bullet_tag_link t\n"
            + "            WHERE t.bullet_id = b.id\n"
            + "            AND t.tag_id = ?\n"
            + "        )\n"
            + "        ORDER BY is_top_new DESC, action_time DESC, `order` ASC\n"
            + "        LIMIT ? OFFSET ?\n"
            + "    ";
    // The count of 11 has to equal the number of '?' placeholders. Each filter with a sentinel
    // uses two slots, because the same value is bound to both halves of the OR.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    _argIndex = 5;
    _statement.bindLong(_argIndex, isFinish ? 1 : 0);
    _argIndex = 6;
    _statement.bindLong(_argIndex, isFinish ? 1 : 0);
    // A null startTime or endTime binds SQL NULL. The comparison with belong_time then is never
    // true, so the query returns no rows at all; it does not leave that bound open.
    _argIndex = 7;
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
    _statement.bindString(_argIndex, tagId);
    // Slot 10 is LIMIT and slot 11 is OFFSET, which follows the SQL text and not the parameter
    // order (offset before limit). Swapping these would page by the wrong amounts.
    _argIndex = 10;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 11;
    _statement.bindLong(_argIndex, offset);
    // The flow runs the query again whenever any of these five tables changes. This includes the
    // link tables that feed the related lists, so a change to a tag, image or task link refreshes
    // the result as well.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_tag_link",
        "Bullet_img_link",
        "Bullet_task_link",
        "Collection_item",
        "Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        // The try/finally closes the cursor even when a column lookup below throws because a
        // column is missing.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are looked up once per run and reused for every row in both passes.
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
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionBulletTagList = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionBulletImgList = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionBulletTaskList = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollectionItemList = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletFatherId = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletSonList = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionSameLoopList = new ArrayMap<String, ArrayList<Bullet_item>>();
          // First pass: register each key once in every map, so that each fetch call gets a set of
          // distinct keys. The containsKey checks drop repeats, such as several rows sharing one
          // father or collection.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletTagList.containsKey(_tmpKey)) {
              _collectionBulletTagList.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletImgList.containsKey(_tmpKey_1)) {
              _collectionBulletImgList.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletTaskList.containsKey(_tmpKey_2)) {
              _collectionBulletTaskList.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            // A NULL collection_id registers no key. The second pass gives such a row a fresh
            // empty list and does no map lookup.
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionCollectionItemList.containsKey(_tmpKey_3)) {
                _collectionCollectionItemList.put(_tmpKey_3, new ArrayList<Collection_item>());
              }
            }
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_4 != null) {
              if (!_collectionBulletFatherId.containsKey(_tmpKey_4)) {
                _collectionBulletFatherId.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletSonList.containsKey(_tmpKey_5)) {
              _collectionBulletSonList.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionSameLoopList.containsKey(_tmpKey_6)) {
              _collectionSameLoopList.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // The first pass only collects keys, so the cursor is rewound here. Without this rewind
          // the second loop would start past the last row and return an empty list.
          _cursor.moveToPosition(-1);
          // Every map has to be filled by its fetch call before the second pass reads lists from
          // it, so these calls must stay between the two loops.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionBulletTagList);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionBulletImgList);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionBulletTaskList);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItemList);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletFatherId);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBulletSonList);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionSameLoopList);
          // The capacity matches the row count, because each cursor row gives exactly one
          // BulletFull.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BulletFull _item;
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
            // Boolean columns are stored as integers, and any non-zero value reads as true.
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
            // migra_bullet_id and loop_id are read with no NULL check, unlike desc or
            // collection_id.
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
            final Bullet_item _tmpBulletFull_item;
            // The argument order must follow the Bullet_item constructor exactly. Several
            // neighbouring parameters share a type (short, long, String), so a swap would still
            // compile and give wrong data.
            _tmpBulletFull_item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            final ArrayList<Bullet_tag_link> _tmpBulletTagList;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletTagList = _collectionBulletTagList.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpBulletImgList;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletImgList = _collectionBulletImgList.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpBulletTaskList;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletTaskList = _collectionBulletTaskList.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollectionItemList;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // A non-null key was always put in the map during the first pass, so this get finds a
            // list. A null key gets a new empty list, never a shared one.
            if (_tmpKey_10 != null) {
              _tmpCollectionItemList = _collectionCollectionItemList.get(_tmpKey_10);
            } else {
              _tmpCollectionItemList = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpBulletFatherList;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_11 != null) {
              _tmpBulletFatherList = _collectionBulletFatherId.get(_tmpKey_11);
            } else {
              _tmpBulletFatherList = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpBulletSonList;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletSonList = _collectionBulletSonList.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpSameLoopList;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpSameLoopList = _collectionSameLoopList.get(_tmpKey_13);
            // One BulletFull is built per row: the bullet itself plus its seven related lists, in
            // constructor order.
            _item = new BulletFull(_tmpBulletFull_item,_tmpBulletTagList,_tmpBulletImgList,_tmpBulletTaskList,_tmpCollectionItemList,_tmpBulletFatherList,_tmpBulletSonList,_tmpSameLoopList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every run of the flow, so it is released only when this
      // callable is collected, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }


  /*
   * Room implementation of BulletItemDao. It reads Bullet_item rows and attaches their related tag,
   * image, task, collection and bullet lists.
   */
  /**
   * Returns one page of bullets in collection collId as a Flow. The flow emits a fresh list each
   * time a watched table changes.
   */
  @Override
  public Flow<List<BulletFull>> getCollListFlowAsc(final boolean isFinish, final int type,
      final int timeType, final Long startTime, final Long endTime, final String collId,
      final int offset, final int limit) {
    // Filters use sentinels, so each is bound twice. A time_type or type of -1 matches every row.
    // An isFinish of true binds 1 and turns off the finish filter; false binds 0 and keeps only
    // rows with is_finish = 0.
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
        + "        ORDER BY is_top_new DESC, action_time ASC, `order` DESC\n"
        + "        LIMIT ? OFFSET ?\n"
        + "    ";
    // The argument count must equal the number of placeholders in the SQL. timeType, type and
    // isFinish each take two slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    _argIndex = 5;
    _statement.bindLong(_argIndex, isFinish ? 1L : 0L);
    _argIndex = 6;
    _statement.bindLong(_argIndex, isFinish ? 1L : 0L);
    _argIndex = 7;
    // A null bound here makes "belong_time >= NULL" evaluate to NULL in SQLite, so a null start or
    // end time matches no rows. The range is half-open: start is included and end is excluded.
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
    _argIndex = 10;
    // LIMIT is bound before OFFSET, the reverse of the parameter order. For example, offset 20 and
    // limit 10 return the 21st to 30th rows in sort order.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 11;
    _statement.bindLong(_argIndex, offset);
    // The flow reruns the query when any of these tables changes, not just Bullet_item, because
    // the related lists are read from all five.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_tag_link","Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Each lookup throws if the column is absent from the result. This catches a mismatch
          // between the query's columns and Bullet_item early.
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
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItemAsfatherBulletItem = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItem = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItem_1 = new ArrayMap<String, ArrayList<Bullet_item>>();
          // First pass: collect the distinct keys each relation needs, each mapped to an empty
          // list. containsKey keeps a duplicate id from replacing a list that is already there.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletTagLink.containsKey(_tmpKey)) {
              _collectionBulletTagLink.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletImgLink.containsKey(_tmpKey_1)) {
              _collectionBulletImgLink.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletTaskLink.containsKey(_tmpKey_2)) {
              _collectionBulletTaskLink.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            // A null collection_id adds no key, so no lookup is made for it. The second pass gives
            // such a row an empty list instead.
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
            // A null bullet_item_father_id is skipped the same way as a null collection_id.
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_4 != null) {
              if (!_collectionBulletItemAsfatherBulletItem.containsKey(_tmpKey_4)) {
                _collectionBulletItemAsfatherBulletItem.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletItem.containsKey(_tmpKey_5)) {
              _collectionBulletItem.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletItem_1.containsKey(_tmpKey_6)) {
              _collectionBulletItem_1.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // Rewinds the cursor to before the first row so the second loop reads the same rows
          // again. Without it that loop would start past the end and return an empty list.
          _cursor.moveToPosition(-1);
          // Each fetch fills the lists already placed in its map, so all of them must run before
          // the rows are turned into BulletFull objects.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionBulletTagLink);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionBulletImgLink);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionBulletTaskLink);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItem);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletItemAsfatherBulletItem);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBulletItem);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionBulletItem_1);
          // The list is sized to the row count, so it holds exactly one BulletFull per matched
          // row.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BulletFull _item;
            final Bullet_item _tmpBullet_item;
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
            // Booleans are stored as integers. Any value other than 0 reads as true.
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
            _tmpBullet_item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTime_type,_tmpBelong_time,_tmpAdd_time,_tmpAction_time,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            final ArrayList<Bullet_tag_link> _tmpBulletTagLinkCollection;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletTagLinkCollection = _collectionBulletTagLink.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpBulletImgLinkCollection;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletImgLinkCollection = _collectionBulletImgLink.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpBulletTaskLinkCollection;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletTaskLinkCollection = _collectionBulletTaskLink.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollectionCollectionItem;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // Rows with a null collection_id get their own empty list rather than a map lookup, so
            // this value is never taken from a missing key.
            if (_tmpKey_10 != null) {
              _tmpCollectionCollectionItem = _collectionCollectionItem.get(_tmpKey_10);
            } else {
              _tmpCollectionCollectionItem = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpBulletItemAsfatherBulletItemCollection;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Rows with a null bullet_item_father_id get their own empty list, the same as a null
            // collection_id.
            if (_tmpKey_11 != null) {
              _tmpBulletItemAsfatherBulletItemCollection = _collectionBulletItemAsfatherBulletItem.get(_tmpKey_11);
            } else {
              _tmpBulletItemAsfatherBulletItemCollection = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpBulletItemCollection;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletItemCollection = _collectionBulletItem.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpBulletItemCollection_1;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletItemCollection_1 = _collectionBulletItem_1.get(_tmpKey_13);
            _item = new BulletFull(_tmpBullet_item,_tmpBulletTagLinkCollection,_tmpBulletImgLinkCollection,_tmpBulletTaskLinkCollection,_tmpCollectionCollectionItem,_tmpBulletItemAsfatherBulletItemCollection,_tmpBulletItemCollection,_tmpBulletItemCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is collected, because the flow may run
      // the same bound statement many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /*
   * Implements BulletItemDao on top of __db. Each method binds its arguments into a pooled statement
   * and returns a Flow. The Flow maps cursor rows to Bullet_item, and for the list query adds the
   * related rows to build BulletFull.
   */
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


  @Override
  public Flow<List<Bullet_item>> getSon(final String fatherId) {
    final String _sql = "SELECT * FROM Bullet_item WHERE bullet_item_father_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fatherId);
    // The Flow watches only the Bullet_item table. A write to that table runs the query again and
    // emits a fresh list, even when the changed row is not a son of fatherId.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Bullet_item"}, new Callable<List<Bullet_item>>() {
      @Override
      public List<Bullet_item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per query, before the row loop. A missing column
          // throws here instead of producing a half-filled item.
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
          // getCount is used only as the starting capacity. An empty result gives an empty list,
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
            // Only desc, desc_ns, bullet_item_father_id, bullet_item_father_name and collection_id
            // are checked for SQL NULL. The other columns are read directly, so their values are
            // whatever the cursor returns for that row.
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
            // Booleans are stored as integers, and any non-zero value reads as true. For example,
            // 0 gives false, while 1 and 2 both give true.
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
            // is_top_new, is_loop_son and is_quit are read as shorts, not booleans, so values
            // other than 0 and 1 pass through unchanged.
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
            // The constructor arguments follow the Bullet_item field order. Adding or moving a
            // column means updating this call and the one in getBulletById together.
            _item = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTime_type,_tmpBelong_time,_tmpAdd_time,_tmpAction_time,_tmpBullet_item_father_id,_tmpBullet_item_father_name,_tmpCollection_id,_tmpIs_important,_tmpIs_archived,_tmpIs_finish,_tmpFinish_time,_tmpUse_time,_tmpUse_time_son_add,_tmpProgress,_tmpProgress_son_add,_tmpProgress_weight,_tmpOrder,_tmpMigra_bullet_id,_tmpIs_top,_tmpIs_top_new,_tmpIs_loop,_tmpLoop_id,_tmpIs_loop_son,_tmpIs_quit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a missing column throws. The
          // statement stays open for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The Flow may run this query again each time Bullet_item changes, so the bound statement
        // has to outlive any single call and is only released once the callable itself is
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object getBulletById(final String id, final Continuation<? super BulletFull> $completion) {
    // The lookup is by primary id with LIMIT 1, so the relation maps below hold at most one key
    // each.
    final String _sql = "SELECT * FROM Bullet_item WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The signal lets the coroutine running this query be cancelled through
    // CoroutinesRoom.execute.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BulletFull>() {
      @Override
      public BulletFull call() throws Exception {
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
          // There is one map per relation of BulletFull. Tag, image, task, main-relative and
          // relative lists are keyed by the bullet id, collection items by collection_id, and son
          // items by bullet_item_father_id.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionMGet_tag_links = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionMGet_img_links = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionMGet_task_links = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionMGet_collection_items = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionMGet_father_item = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionMGet_main_relative_item = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionMGet_relative_item = new ArrayMap<String, ArrayList<Bullet_item>>();
          // The first pass gives each key an empty list, so a bullet with no linked rows ends up
          // with an empty list rather than null. containsKey keeps a repeated key from replacing a
          // list that already exists.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionMGet_tag_links.containsKey(_tmpKey)) {
              _collectionMGet_tag_links.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionMGet_img_links.containsKey(_tmpKey_1)) {
              _collectionMGet_img_links.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionMGet_task_links.containsKey(_tmpKey_2)) {
              _collectionMGet_task_links.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // A null collection_id gets no map entry, so no lookup is made for it. Below, such a
            // row gets a new empty list instead.
            if (_tmpKey_3 != null) {
              if (!_collectionMGet_collection_items.containsKey(_tmpKey_3)) {
                _collectionMGet_collection_items.put(_tmpKey_3, new ArrayList<Collection_item>());
              }
            }
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Son items are keyed by this row's bullet_item_father_id, not by its own id. A row
            // with no father gets no key here and an empty list below.
            if (_tmpKey_4 != null) {
              if (!_collectionMGet_father_item.containsKey(_tmpKey_4)) {
                _collectionMGet_father_item.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionMGet_main_relative_item.containsKey(_tmpKey_5)) {
              _collectionMGet_main_relative_item.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionMGet_relative_item.containsKey(_tmpKey_6)) {
              _collectionMGet_relative_item.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // The first pass only gathered relation keys, so the cursor is rewound to read the row
          // again after the relations are loaded.
          _cursor.moveToPosition(-1);
          // Every relation map must be filled before the row is turned into a BulletFull below,
          // because the result takes the lists straight out of these maps.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionMGet_tag_links);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionMGet_img_links);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionMGet_task_links);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionMGet_collection_items);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionMGet_father_item);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionMGet_main_relative_item);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionMGet_relative_item);
          final BulletFull _result;
          // LIMIT 1 means there is at most one row. When no bullet has this id, moveToFirst is
          // false and the caller gets null.
          if (_cursor.moveToFirst()) {
            final Bullet_item _tmpBullet_item;
            // This row-to-Bullet_item mapping must stay in step with the loop in getSon, including
            // which columns are treated as nullable.
            _tmpBullet_item = new Bullet_item(_cursor.getString(_cursorIndexOfId),_cursor.getShort(_cursorIndexOfType),_cursor.getString(_cursorIndexOfTitle),_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc),_cursor.isNull(_cursorIndexOfDescNs) ? null : _cursor.getString(_cursorIndexOfDescNs),_cursor.getShort(_cursorIndexOfTimeType),_cursor.getLong(_cursorIndexOfBelongTime),_cursor.getLong(_cursorIndexOfAddTime),_cursor.getLong(_cursorIndexOfActionTime),_cursor.isNull(_cursorIndexOfBulletItemFatherId) ? null : _cursor.getString(_cursorIndexOfBulletItemFatherId),_cursor.isNull(_cursorIndexOfBulletItemFatherName) ? null : _cursor.getString(_cursorIndexOfBulletItemFatherName),_cursor.isNull(_cursorIndexOfCollectionId) ? null : _cursor.getString(_cursorIndexOfCollectionId),_cursor.getInt(_cursorIndexOfIsImportant) != 0,_cursor.getInt(_cursorIndexOfIsArchived) != 0,_cursor.getInt(_cursorIndexOfIsFinish) != 0,_cursor.getLong(_cursorIndexOfFinishTime),_cursor.getLong(_cursorIndexOfUseTime),_cursor.getLong(_cursorIndexOfUseTimeSonAdd),_cursor.getDouble(_cursorIndexOfProgress),_cursor.getDouble(_cursorIndexOfProgressSonAdd),_cursor.getShort(_cursorIndexOfProgressWeight),_cursor.getShort(_cursorIndexOfOrder),_cursor.getString(_cursorIndexOfMigraBulletId),_cursor.getInt(_cursorIndexOfIsTop) != 0,_cursor.getShort(_cursorIndexOfIsTopNew),_cursor.getInt(_cursorIndexOfIsLoop) != 0,_cursor.getString(_cursorIndexOfLoopId),_cursor.getShort(_cursorIndexOfIsLoopSon),_cursor.getShort(_cursorIndexOfIsQuit));
            final ArrayList<Bullet_tag_link> _tmpTag_linksCollection;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            // This always finds a list, because the first pass added an entry for every id in the
            // result.
            _tmpTag_linksCollection = _collectionMGet_tag_links.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpImg_linksCollection;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpImg_linksCollection = _collectionMGet_img_links.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpTask_linksCollection;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpTask_linksCollection = _collectionMGet_task_links.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollection_itemsCollection;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // This matches the null check used when the keys were collected, so a null
            // collection_id never reaches the map lookup.
            if (_tmpKey_10 != null) {
              _tmpCollection_itemsCollection = _collectionMGet_collection_items.get(_tmpKey_10);
            } else {
              _tmpCollection_itemsCollection = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpSon_itemsCollection;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // The son list is looked up by bullet_item_father_id, the same key used when the map
            // was filled. A null father id falls back to an empty list, so the list passed to
            // BulletFull is never null on that path.
            if (_tmpKey_11 != null) {
              _tmpSon_itemsCollection = _collectionMGet_father_item.get(_tmpKey_11);
            } else {
              _tmpSon_itemsCollection = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpMain_relative_itemsCollection;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpMain_relative_itemsCollection = _collectionMGet_main_relative_item.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpRelative_itemsCollection;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            // The main-relative and relative lists come from separate maps filled by separate
            // fetches, even though both are keyed by the same bullet id.
            _tmpRelative_itemsCollection = _collectionMGet_relative_item.get(_tmpKey_13);
            _result = new BulletFull(_tmpBullet_item,_tmpTag_linksCollection,_tmpImg_linksCollection,_tmpTask_linksCollection,_tmpCollection_itemsCollection,_tmpSon_itemsCollection,_tmpMain_relative_itemsCollection,_tmpRelative_itemsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so the statement is released right after the cursor is
          // closed, whether the read succeeded or threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNextBullets(final String prevId, final Continuation<? super List<BulletFull>> $completion) {
    // Only bullets whose migra_bullet_id equals prevId are returned, oldest first by add_time.
    final String _sql = "SELECT * FROM Bullet_item WHERE migra_bullet_id = ? ORDER BY add_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, prevId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The query runs through the coroutine executor; the cancellation signal lets a cancelled
    // caller abort the query while it is running.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BulletFull>>() {
      @Override
      public List<BulletFull> call() throws Exception {
        // The cursor and statement are released in the finally block below, so both are freed even
        // if reading a column throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are resolved once, before either pass. A missing column throws here
          // instead of yielding wrong values per row.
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
          // Each relationship is loaded in a batch keyed by id rather than by one query per row.
          // The first pass only gathers keys; the second builds the results once all related rows
          // are loaded.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionBullet_tag_link = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionBullet_img_link = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionBullet_task_link = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollection_item = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBullet_item = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionChildren = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionNexts = new ArrayMap<String, ArrayList<Bullet_item>>();
          while(_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            // Seed every key with an empty list so a bullet with no related rows still gets an
            // empty list, not null. The containsKey check keeps the one list already there when
            // the same id repeats.
            if (!_collectionBullet_tag_link.containsKey(_tmpKey)) {
              _collectionBullet_tag_link.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBullet_img_link.containsKey(_tmpKey_1)) {
              _collectionBullet_img_link.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBullet_task_link.containsKey(_tmpKey_2)) {
              _collectionBullet_task_link.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            // collection_id may be null; a null key is never stored, so the batch load only looks
            // up real ids. Rows that share a collection id share one key and so one list.
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionCollection_item.containsKey(_tmpKey_3)) {
                _collectionCollection_item.put(_tmpKey_3, new ArrayList<Collection_item>());
              }
            }
            // The father id is nullable and handled like collection_id: only non-null ids become
            // keys.
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_4 != null) {
              if (!_collectionBullet_item.containsKey(_tmpKey_4)) {
                _collectionBullet_item.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            // Children and nexts are both keyed by this row's own id, with separate maps so the
            // two relationships fill separate lists.
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionChildren.containsKey(_tmpKey_5)) {
              _collectionChildren.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionNexts.containsKey(_tmpKey_6)) {
              _collectionNexts.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // Rewind to before the first row so the second pass reads every row again; without this
          // the second loop would start past the end and return an empty list.
          _cursor.moveToPosition(-1);
          // These loads must all finish before the second pass, because that pass only reads lists
          // out of the maps and never queries again.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionBullet_tag_link);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionBullet_img_link);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionBullet_task_link);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollection_item);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBullet_item);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionChildren);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionNexts);
          // Sized to the row count, since the second pass adds exactly one result per row, in
          // add_time order.
          final List<BulletFull> _result = new ArrayList<BulletFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BulletFull _item;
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
            // Flags are stored as integers, and any nonzero value reads as true, so 1 and 2 both
            // give true and only 0 gives false.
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
            // Read with no null check, unlike desc or collection_id, so the model expects
            // migra_bullet_id to be present.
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
            // Also read with no null check, like migra_bullet_id.
            _tmpLoopId = _cursor.getString(_cursorIndexOfLoopId);
            final short _tmpIsLoopSon;
            _tmpIsLoopSon = _cursor.getShort(_cursorIndexOfIsLoopSon);
            final short _tmpIsQuit;
            _tmpIsQuit = _cursor.getShort(_cursorIndexOfIsQuit);
            // The constructor order must match the Bullet_item fields one for one; several
            // neighbours share a type (short, long, String), so a swap would still compile.
            _tmpBulletItem = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDesc_ns,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
            final ArrayList<Bullet_tag_link> _tmpBullet_tag_linkCollection;
            final String _tmpKey_7;
            // The key is read again from the same column as in the first pass, so it always finds
            // the list seeded there.
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_tag_linkCollection = _collectionBullet_tag_link.get(_tmpKey_7);
            final ArrayList<Bullet_img_link> _tmpBullet_img_linkCollection;
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_img_linkCollection = _collectionBullet_img_link.get(_tmpKey_8);
            final ArrayList<Bullet_task_link> _tmpBullet_task_linkCollection;
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpBullet_task_linkCollection = _collectionBullet_task_link.get(_tmpKey_9);
            final ArrayList<Collection_item> _tmpCollection_itemCollection;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // A bullet with no collection gets a fresh empty list, never a missing entry, so the
            // result never holds null for this relationship.
            if (_tmpKey_10 != null) {
              _tmpCollection_itemCollection = _collectionCollection_item.get(_tmpKey_10);
            } else {
              _tmpCollection_itemCollection = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpFatherCollection;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            // Same for a bullet with no father: it gets an empty list of its own, which is not
            // shared with other rows.
            if (_tmpKey_11 != null) {
              _tmpFatherCollection = _collectionBullet_item.get(_tmpKey_11);
            } else {
              _tmpFatherCollection = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpChildrenCollection;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpChildrenCollection = _collectionChildren.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpNextsCollection;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpNextsCollection = _collectionNexts.get(_tmpKey_13);
            // The relationship lists come straight from the maps, so rows with the same collection
            // or father id hold the very same list object.
            _item = new BulletFull(_tmpBulletItem,_tmpBullet_tag_linkCollection,_tmpBullet_img_linkCollection,_tmpBullet_task_linkCollection,_tmpCollection_itemCollection,_tmpFatherCollection,_tmpChildrenCollection,_tmpNextsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Return the statement to its pool only after the cursor is closed; this must run on
          // every exit path, including a thrown exception.
          _statement.release();
        }
      }
    }, $completion);
  }


  /**
   * Observes one bullet by id together with its tag, image and task links, its collection, its
   * father and its two son lists. It emits again after any change to those tables.
   */
  @Override
  public Flow<BulletFull> getBulletByIdFlow(final String id) {
    final String _sql = "SELECT * FROM Bullet_item WHERE id = ? LIMIT 1";
    // Takes a pooled statement with one argument slot. It is bound once here and reused on every
    // re-run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The Flow re-runs this query whenever any listed table changes, not only Bullet_item, because
    // the emitted BulletFull also holds rows read from the tag, image, task link and collection
    // tables.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Bullet_tag_link","Bullet_img_link","Bullet_task_link","Collection_item","Bullet_item"}, new Callable<BulletFull>() {
      @Override
      public BulletFull call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Columns are looked up by name once per run. Each lookup throws if the table no longer
          // has that column, so renaming a column breaks this query at read time.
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
          // One map per relation, keyed by the column that relation joins on.
          final ArrayMap<String, ArrayList<Bullet_tag_link>> _collectionBulletTagLink = new ArrayMap<String, ArrayList<Bullet_tag_link>>();
          final ArrayMap<String, ArrayList<Bullet_img_link>> _collectionBulletImgLink = new ArrayMap<String, ArrayList<Bullet_img_link>>();
          final ArrayMap<String, ArrayList<Bullet_task_link>> _collectionBulletTaskLink = new ArrayMap<String, ArrayList<Bullet_task_link>>();
          final ArrayMap<String, ArrayList<Collection_item>> _collectionCollectionItem_1 = new ArrayMap<String, ArrayList<Collection_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItem_2 = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItem_3 = new ArrayMap<String, ArrayList<Bullet_item>>();
          final ArrayMap<String, ArrayList<Bullet_item>> _collectionBulletItem_4 = new ArrayMap<String, ArrayList<Bullet_item>>();
          // The first pass only gathers keys. Each map gets an empty list per key so that lookups
          // after the fetches give a list, empty when there are no related rows, rather than null.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletTagLink.containsKey(_tmpKey)) {
              _collectionBulletTagLink.put(_tmpKey, new ArrayList<Bullet_tag_link>());
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletImgLink.containsKey(_tmpKey_1)) {
              _collectionBulletImgLink.put(_tmpKey_1, new ArrayList<Bullet_img_link>());
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletTaskLink.containsKey(_tmpKey_2)) {
              _collectionBulletTaskLink.put(_tmpKey_2, new ArrayList<Bullet_task_link>());
            }
            final String _tmpKey_3;
            // A null collection_id is never added as a key. The second pass then uses a new empty
            // list for that bullet instead of a map lookup.
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionCollectionItem_1.containsKey(_tmpKey_3)) {
                _collectionCollectionItem_1.put(_tmpKey_3, new ArrayList<Collection_item>());
              }
            }
            final String _tmpKey_4;
            // A null father id is skipped in the same way, so a bullet with no father gets an
            // empty fathers list.
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_4 != null) {
              if (!_collectionBulletItem_2.containsKey(_tmpKey_4)) {
                _collectionBulletItem_2.put(_tmpKey_4, new ArrayList<Bullet_item>());
              }
            }
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            // Sons and son-afters are both keyed by this bullet's own id but are filled by
            // different fetch methods. They use separate maps so that one cannot overwrite the
            // other's lists.
            if (!_collectionBulletItem_3.containsKey(_tmpKey_5)) {
              _collectionBulletItem_3.put(_tmpKey_5, new ArrayList<Bullet_item>());
            }
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            if (!_collectionBulletItem_4.containsKey(_tmpKey_6)) {
              _collectionBulletItem_4.put(_tmpKey_6, new ArrayList<Bullet_item>());
            }
          }
          // Rewinds to before the first row so the cursor is back at its start for the second pass
          // that builds the result.
          _cursor.moveToPosition(-1);
          // Each fetch fills the lists already in its map in place. All of them must finish before
          // the result is built, or the lists handed to BulletFull would still be empty.
          __fetchRelationshipBulletTagLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTagLink(_collectionBulletTagLink);
          __fetchRelationshipBulletImgLinkAscomExampleBujoandroidFeatureBujoDataModelBulletImgLink(_collectionBulletImgLink);
          __fetchRelationshipBulletTaskLinkAscomExampleBujoandroidFeatureBujoDataModelBulletTaskLink(_collectionBulletTaskLink);
          __fetchRelationshipCollectionItemAscomExampleBujoandroidFeatureBujoDataModelCollectionItem(_collectionCollectionItem_1);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem(_collectionBulletItem_2);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_1(_collectionBulletItem_3);
          __fetchRelationshipBulletItemAscomExampleBujoandroidFeatureBujoDataModelBulletItem_2(_collectionBulletItem_4);
          final BulletFull _result;
          // LIMIT 1 means there is at most one row. When the id matches nothing, the Flow emits
          // null rather than throwing.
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
            // Boolean columns are stored as integers, and any nonzero value reads as true.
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
            // Arguments are positional and must follow the Bullet_item constructor's parameter
            // order. Swapping two fields of the same type, such as the short or long columns,
            // would compile but store values in the wrong fields.
            _tmpBulletItem = new Bullet_item(_tmpId,_tmpType,_tmpTitle,_tmpDesc,_tmpDescNs,_tmpTimeType,_tmpBelongTime,_tmpAddTime,_tmpActionTime,_tmpBulletItemFatherId,_tmpBulletItemFatherName,_tmpCollectionId,_tmpIsImportant,_tmpIsArchived,_tmpIsFinish,_tmpFinishTime,_tmpUseTime,_tmpUseTimeSonAdd,_tmpProgress,_tmpProgressSonAdd,_tmpProgressWeight,_tmpOrder,_tmpMigraBulletId,_tmpIsTop,_tmpIsTopNew,_tmpIsLoop,_tmpLoopId,_tmpIsLoopSon,_tmpIsQuit);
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
            final ArrayList<Collection_item> _tmpCollectionItems;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfCollectionId);
            }
            // The second pass reads the same keys as the first pass, so a non-null key here always
            // finds the list that was put there earlier.
            if (_tmpKey_10 != null) {
              _tmpCollectionItems = _collectionCollectionItem_1.get(_tmpKey_10);
            } else {
              _tmpCollectionItems = new ArrayList<Collection_item>();
            }
            final ArrayList<Bullet_item> _tmpBulletItemFathers;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBulletItemFatherId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBulletItemFatherId);
            }
            if (_tmpKey_11 != null) {
              _tmpBulletItemFathers = _collectionBulletItem_2.get(_tmpKey_11);
            } else {
              _tmpBulletItemFathers = new ArrayList<Bullet_item>();
            }
            final ArrayList<Bullet_item> _tmpBulletItemSons;
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletItemSons = _collectionBulletItem_3.get(_tmpKey_12);
            final ArrayList<Bullet_item> _tmpBulletItemSonAfters;
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
            _tmpBulletItemSonAfters = _collectionBulletItem_4.get(_tmpKey_13);
            // The relation lists are passed as-is, so they are the same list objects the fetch
            // methods filled.
            _result = new BulletFull(_tmpBulletItem,_tmpBulletTagLinksCollection,_tmpBulletImgLinksCollection,_tmpBulletTaskLinksCollection,_tmpCollectionItems,_tmpBulletItemFathers,_tmpBulletItemSons,_tmpBulletItemSonAfters);
          } else {
            _result = null;
          }
          // Returning from inside try still runs finally, so the cursor is closed on every run,
          // including when reading a column throws.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this Callable is finalized, not after each call.
        // Every re-run of the Flow needs the bound statement to stay valid until then.
        _statement.release();
      }
    });
  }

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

  /*
   * Room implementation of BulletItemDao. The private loaders below fill relation lists: each takes
   * a map from a parent key to a list the caller has already created, and appends the matching rows
   * in place. The caller owns the map and reads the lists afterwards.
   */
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
