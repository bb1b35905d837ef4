/*
 * Replays an ordered list of sync log entries against the local repositories. executeLogs walks
 * the list and sends each entry to a helper chosen by its action string. Each helper looks up a
 * handler by the entry's table and invokes it with the repositories. The result records whether
 * every entry ran and the time of the last one that did.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.manager

import android.util.Log
import com.example.bujoandroid.feature_bujo.data.repository.AllRepository
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.model.SyncLog

object ChangeLogExecutor {
    /**
     * 执行ChangeLog队列中的数据库操作
     * @require 队列中的数据时间戳从小到大有序排放
     */
    suspend fun executeLogs(
        logs: List<SyncLog>,
        repos: AllRepository,
    ): LogExecuteResult {
        Log.d("DataSync", "开始执行本地数据库操作")
        // Stays 0 for an empty list or a failing first entry; e.g. times 100, 200, 300 with the
        // second throwing yields (false, 100).
        var lastSuccessTime = 0L
        var currentLog: SyncLog? = null
        try {
            logs.forEach {
                currentLog = it
                Log.d("DataSync", "执行{${it.action}}")
                //处理Upsert等多种操作的日志
                when (it.action) {
                    "upsert" -> executeUpsert(it, repos)
                    "delete" -> executeDelete(it, repos)
                    "insert" -> executeInsert(it, repos)
                    "update" -> executeUpdate(it, repos)
                }
                // Set only after the handler returns, so an entry that throws is not counted; an
                // action matching no branch is skipped but still advances it.
                lastSuccessTime = it.time
            }
            Log.d("DataSync", "执行数据库操作结束")
            return LogExecuteResult(true, lastSuccessTime)
        } catch (e: Exception) {
            Log.e("DataSync", "执行日志失败 ${currentLog?.id}", )
        }
        return LogExecuteResult(false, lastSuccessTime)
    }

    private suspend fun executeInsert(it: SyncLog, repos: AllRepository) {
    }

    private suspend fun executeUpdate(it: SyncLog, repos: AllRepository) {
        // A table with no registered handler gives null, and the entry is skipped without error.
        val updater = updateExecutors[it.table]
        updater?.invoke(it, repos)
    }

    private suspend fun executeUpsert(it: SyncLog, repos: AllRepository) {
        val upserter = upsertExecutors[it.table]
        upserter?.invoke(it, repos)
    }

    private suspend fun executeDelete(it: SyncLog, repos: AllRepository) {
        val deleter = deleteExecutors[it.table]
        deleter?.invoke(it, repos)
    }
}
