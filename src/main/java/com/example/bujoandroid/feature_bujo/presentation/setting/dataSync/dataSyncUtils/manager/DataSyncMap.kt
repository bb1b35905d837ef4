/*
 * Applies one remote SyncLog to local storage through AllRepository, keyed by table name, with one
 * map each for upserts, deletes and field updates. A caller picks the map for the log's operation,
 * looks up the log's table name and invokes the suspend handler with the log and the repository.
 * Upserts rebuild a whole row from the JSON in log.data, deletes use only log.dataId, and updates
 * parse log.data into a key map and write each present field with its own repository call. A table
 * with no entry gives null from the lookup, and only five tables have update handlers.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.manager

import com.example.bujoandroid.cloudBase.ApiClient
import com.example.bujoandroid.feature_bujo.data.model.Big_img_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.feature_bujo.data.model.Collection_item
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.feature_bujo.data.model.Tag_item
import com.example.bujoandroid.feature_bujo.data.repository.AllRepository
import com.example.bujoandroid.feature_bujo.data.repository.RepositoryUtils
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.model.SyncLog

// Map表名到对应的SyncLog处理逻辑
val upsertExecutors: Map<String, suspend (SyncLog, AllRepository) -> Unit> = mapOf(
    "Big_img_link" to { log, repository ->
        val dto = ApiClient.gson.fromJson(log.data, Big_img_link::class.java)
        // If Gson yields null for log.data, the !! throws a NullPointerException, so the handler
        // fails instead of writing a row. Every upsert entry below follows this same
        // deserialize-then-upsert pattern with its own model class.
        repository.bigImgLinkRepository.upsertBulletImgLinkFromSync(dto!!)
    },
    "Bullet_img_link" to { log, repository ->
        val dto = ApiClient.gson.fromJson(log.data, Bullet_img_link::class.java)
        repository.bulletImgLinkRepository.upsertBulletImgLinkFromSync(dto!!)
    },
    "Bullet_item" to { log, repository ->
        val dto = ApiClient.gson.fromJson(log.data, Bullet_item::class.java)
        repository.bulletItemRepository.upsertBulletItemFromSync(dto!!)
    },
    "Bullet_tag_link" to { log, repository ->
        val dto = ApiClient.gson.fromJson(log.data, Bullet_tag_link::class.java)
        repository.bulletTagLinkRepository.upsertBulletTagLinkFromSync(dto!!)
    },
    "Bullet_task_link" to { log, repository ->
        val dto = ApiClient.gson.fromJson(log.data, Bullet_task_link::class.java)
        repository.bulletTaskLinkRepository.upsertBulletTaskLinkFromSync(dto!!)
    },
    "Collection_item" to { log, repository ->
        val dto = ApiClient.gson.fromJson(log.data, Collection_item::class.java)
        repository.collectionItemRepository.upsertCollectionItemFromSync(dto!!)
    },
    "Month_summary_item" to { log, repository ->
        val dto = ApiClient.gson.fromJson(log.data, Month_summary_item::class.java)
        repository.monthSummaryItemRepository.upsertMonthSummaryItemFromSync(dto!!)
    },
    "Month_summary_type_list" to { log, repository ->
        val dto = ApiClient.gson.fromJson(log.data, Month_summary_type_list::class.java)
        repository.monthSummaryTypeListRepository.upsertMonthSummaryTypeListFromSync(dto!!)
    },
    "Tag_item" to { log, repository ->
        val dto = ApiClient.gson.fromJson(log.data, Tag_item::class.java)
        repository.tagItemRepository.upsertTagItemFromSync(dto!!)
    }
)

/**
 * Delete handlers ignore log.data entirely; the row is identified only by log.dataId.
 */
val deleteExecutors: Map<String, suspend (SyncLog, AllRepository) -> Unit> = mapOf(
    "Big_img_link" to { log, repository ->
        repository.bigImgLinkRepository.deleteBulletImgLinkFromSync(log.dataId)
    },
    "Bullet_img_link" to { log, repository ->
        repository.bulletImgLinkRepository.deleteBulletImgLinkFromSync(log.dataId)
    },
    "Bullet_item" to { log, repository ->
        repository.bulletItemRepository.deleteBulletItemFromSync(log.dataId)
    },
    "Bullet_tag_link" to { log, repository ->
        repository.bulletTagLinkRepository.deleteByIdFromSync(log.dataId)
    },
    "Bullet_task_link" to { log, repository ->
        repository.bulletTaskLinkRepository.deleteByIdFromSync(log.dataId)
    },
    "Collection_item" to { log, repository ->
        repository.collectionItemRepository.deleteByIdFromSync(log.dataId)
    },
    "Month_summary_item" to { log, repository ->
        repository.monthSummaryItemRepository.deleteItemsByIdFromSync(log.dataId)
    },
    "Month_summary_type_list" to { log, repository ->
        repository.monthSummaryTypeListRepository.deleteByIdFromSync(log.dataId)
    },
    "Tag_item" to { log, repository ->
        repository.tagItemRepository.deleteByIdFromSync(log.dataId)
    }
)

/**
 * Each handler checks keys one by one, so a single log can issue several separate writes in the
 * order shown. Keys absent from the map cause no write at all.
 */
val updateExecutors: Map<String, suspend (SyncLog, AllRepository) -> Unit> = mapOf(
    "Bullet_item" to { log, repository ->
        val map = RepositoryUtils.parseMap(log.data)

        map["migra_bullet_id"]?.let {
            // The value is cast with as, so a non-String value throws ClassCastException and stops
            // the remaining updates for this log.
            repository.bulletItemRepository.updateMigraBulletIdByIdFromSync(log.dataId, it as String)
        }

        // isFinish and finishTime are always written together. If only one key is present, the
        // other falls back to its default. For example, {"finishTime": 5} writes isFinish false
        // and finishTime 5.
        if (map.containsKey("isFinish") || map.containsKey("finishTime")) {
            val isFinish = map["isFinish"] as? Boolean ?: false
            val finishTime = (map["finishTime"] as? Number)?.toLong() ?: 0L
            repository.bulletItemRepository.updateIsFinishFromSync(isFinish, finishTime, log.dataId)
        }

        // The value is narrowed through Number, so a parsed 3.0 becomes the Short 3. A non-numeric
        // value throws here.
        map["order"]?.let {
            repository.bulletItemRepository.updateOrderFromSync(log.dataId, (it as Number).toShort())
        }

        map["isQuit"]?.let {
            repository.bulletItemRepository.updateQuitFromSync(log.dataId, (it as Number).toInt())
        }

        map["isTopNew"]?.let {
            repository.bulletItemRepository.updateIsTopNewFromSync(log.dataId, (it as Number).toInt())
        }
    },
    "Bullet_tag_link" to { log, repository ->
        val map = RepositoryUtils.parseMap(log.data)

        // The icon and name are written in one call. A missing or non-String value becomes an
        // empty string, so {"tag_name": "Work"} also clears the icon to "".
        if (map.containsKey("tag_icon") || map.containsKey("tag_name")) {
            val tagIcon = map["tag_icon"] as? String ?: ""
            val tagName = map["tag_name"] as? String ?: ""
            repository.bulletTagLinkRepository.updateIconAndNameFromSync(log.dataId, tagIcon, tagName)
        }
    },

    "Bullet_task_link" to { log, repository ->
        val map = RepositoryUtils.parseMap(log.data)

        map["isQuit"]?.let {
            repository.bulletTaskLinkRepository.updateQuitFromSync(log.dataId, (it as Number).toInt())
        }

        if (map.containsKey("isFinish") || map.containsKey("finishTime")) {
            // Gson reads the logged number back as a Double, so any Number is narrowed to Short. Any
            // other type, or a missing key, writes 0. In Bullet_item the same key is read as a
            // Boolean instead.
            val isFinish = (map["isFinish"] as? Number)?.toShort() ?: (0).toShort()
            val finishTime = (map["finishTime"] as? Number)?.toLong() ?: 0L
            repository.bulletTaskLinkRepository.updateIsFinishFromSync(isFinish, finishTime, log.dataId)
        }

    },
    "Collection_item" to { log, repository ->
        val map = RepositoryUtils.parseMap(log.data)

        map["isOpen"]?.let {
            // A numeric value such as 1.0 narrows to the Short 1. The let skips the write when the
            // key is absent or its value is null.
            repository.collectionItemRepository.updateIsOpenFromSync(log.dataId, (it as Number).toShort())
        }
        // A null or absent icon skips the write. A present value that is not a String writes ""
        // instead of failing.
        if (map["icon"] != null) {
            val icon = map["icon"] as? String ?: ""
            repository.collectionItemRepository.updateIconFromSync(log.dataId, icon)
        }
        // This follows the same rule as icon. A non-String name is stored as "", and a null or
        // absent name is left unchanged.
        if (map["name"] != null) {
            val name = map["name"] as? String ?: ""
            repository.collectionItemRepository.updateNameFromSync(log.dataId, name)
        }
        map["order"]?.let {
            repository.collectionItemRepository.updateOrderFromSync(log.dataId, (it as Number).toShort())
        }
    },
    "Tag_item" to { log, repository ->
        val map = RepositoryUtils.parseMap(log.data)

        // Tag_item mirrors Collection_item field for field, with the same casts and the same
        // empty-string fallbacks, but writes through tagItemRepository.
        map["isOpen"]?.let {
            repository.tagItemRepository.updateIsOpenFromSync(log.dataId, (it as Number).toShort())
        }
        if (map["icon"] != null) {
            val icon = map["icon"] as? String ?: ""
            repository.tagItemRepository.updateIconFromSync(log.dataId, icon)
        }
        if (map["name"] != null) {
            val name = map["name"] as? String ?: ""
            repository.tagItemRepository.updateNameFromSync(log.dataId, name)
        }
        // The order value is narrowed through Number to Short. Values outside the Short range wrap
        // instead of failing.
        map["order"]?.let {
            repository.tagItemRepository.updateOrderFromSync(log.dataId, (it as Number).toShort())
        }
    },
)
