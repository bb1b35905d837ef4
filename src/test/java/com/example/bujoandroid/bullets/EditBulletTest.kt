package com.example.bujoandroid.bullets

import androidx.compose.ui.test.onFirst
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

        assertTrue(app.hasText("Call mum tonight"))
        assertFalse(app.hasText("Call mum"))
        val bullet = app.rows("SELECT id, title FROM Bullet_item").single()
        assertEquals("Call mum tonight", bullet["title"])
        assertEquals(1, app.count("SELECT id FROM Bullet_img_link WHERE bullet_id = ?", bullet["id"]!!))
        assertEquals(1, app.count("SELECT id FROM Bullet_tag_link WHERE bullet_id = ?", bullet["id"]!!))
    }
}
