/*
 * Sorts image links ascending by their order value using compareValues, which ranks null before
 * any non-null value.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.addView

import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link

class BulletImgLinkOrderComparator : Comparator<Bullet_img_link> {
    override fun compare(link1: Bullet_img_link, link2: Bullet_img_link): Int {
        return compareValues(link1.order, link2.order)
    }
}
