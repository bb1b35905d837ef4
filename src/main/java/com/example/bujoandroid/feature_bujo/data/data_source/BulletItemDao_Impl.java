package com.example.bujoandroid.feature_bujo.data.data_source;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of {@link BulletItemDao}, the data access object for bullet items.
 */
public final class BulletItemDao_Impl implements BulletItemDao {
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
}
