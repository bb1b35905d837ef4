/*
 * Without Pro, picking four images leaves three delete buttons and shows the cap notice, and one
 * more pick changes nothing. Saving then stores exactly three image links.
 */
package com.example.bujoandroid.bullets

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Image cap without Pro: three at most, the earliest kept, and a notice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked images are decoded by ImageDecoder
class ImageCapRuleTest {
    @get:Rule
    val app = BulletsApp(pro = false)

    @Test
    fun withoutPro_atMostThreeImagesAreKept() {
        app.openAdd()
        app.typeTitle("Trip photos")
        app.pickImages(4)
        assertEquals(3, app.countDesc("Delete"))
        assertEquals("Non-members can upload up to 3 images.", ShadowToast.getTextOfLatestToast())
        app.pickImages(1)
        assertEquals(3, app.countDesc("Delete"))
        app.save()
        assertEquals(3, app.count("SELECT id FROM Bullet_img_link"))
        // `order` is quoted because ORDER is an SQL keyword. The values 1, 2 and 3 show that the
        // kept images were stored with consecutive positions.
        assertEquals(listOf("1", "2", "3"), app.rows("SELECT `order` AS o FROM Bullet_img_link ORDER BY `order`").map { it["o"] })
    }
}
