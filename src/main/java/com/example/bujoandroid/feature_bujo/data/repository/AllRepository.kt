/*
 * Bundles nine feature repositories into one injectable object, so callers get all of them through
 * a single constructor dependency; it holds no logic of its own and exposes each one as a public
 * property.
 */
package com.example.bujoandroid.feature_bujo.data.repository

import jakarta.inject.Inject

class AllRepository @Inject constructor(

    val bigImgLinkRepository: BigImgLinkRepository,

    val bulletImgLinkRepository: BulletImgLinkRepository,

    val bulletItemRepository: BulletItemRepository,

    val bulletTagLinkRepository: BulletTagLinkRepository,

    val bulletTaskLinkRepository: BulletTaskLinkRepository,

    val collectionItemRepository: CollectionItemRepository,

    val monthSummaryItemRepository: MonthSummaryItemRepository,

    val monthSummaryTypeListRepository: MonthSummaryTypeListRepository,

    val tagItemRepository: TagItemRepository
)
