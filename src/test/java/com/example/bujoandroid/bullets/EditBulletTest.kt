package com.example.bujoandroid.bullets

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked image is decoded by ImageDecoder
class EditBulletTest {
    @get:Rule
    val app = BulletsApp()

    @Test
    fun editBullet_loadsItAndSavesTheChange() {
        app.openAdd()
        app.typeTitle("Call mum")
        app.addNewTag("family")
        app.pickImages(1)
        app.save()

        app.clickDesc("more")
        app.clickText("Edit")
        // The editor opens with the stored title, tag and image.
        app.waitFor("stored image") { app.hasDesc("Delete") }
        assertTrue(app.hasText("Call mum") && app.hasText("#family"))
        app.textFields().onFirst().performTextClearance()
        app.textFields().onFirst().performTextInput("Call mum tonight")
        app.save()
        app.waitFor("edited row") { app.hasText("Call mum tonight") }

        assertTrue(app.hasText("Call mum tonight"))
        assertFalse(app.hasText("Call mum"))
        val bullet = app.rows("SELECT id, title FROM Bullet_item").single()
        assertEquals("Call mum tonight", bullet["title"])
        assertEquals(1, app.count("SELECT id FROM Bullet_img_link WHERE bullet_id = ?", bullet["id"]!!))
        assertEquals(1, app.count("SELECT id FROM Bullet_tag_link WHERE bullet_id = ?", bullet["id"]!!))
    }

    /** Two stored images, the first deleted and a new one added: the saved orders are 1 and 2 again. */
    @Test
    fun editImages_deleteOneAddOne_ordersFollowTheList() {
        app.openAdd()
        app.typeTitle("Garden")
        app.pickImages(2)
        app.save()

        app.clickDesc("more")
        app.clickText("Edit")
        app.waitFor("stored images") { app.countDesc("Delete") == 2 }
        app.compose.onAllNodesWithContentDescription("Delete").onFirst().performClick()
        app.waitFor("image removed") { app.countDesc("Delete") == 1 }
        app.pickImages(1)
        app.waitFor("new image") { app.countDesc("Delete") == 2 }
        app.save()

        assertEquals(listOf("1", "2"), app.rows("SELECT `order` AS o FROM Bullet_img_link ORDER BY `order`").map { it["o"] })
    }
}
