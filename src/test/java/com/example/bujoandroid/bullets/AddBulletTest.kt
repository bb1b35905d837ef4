package com.example.bujoandroid.bullets

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked images are decoded by ImageDecoder
class AddBulletTest {
    @get:Rule
    val app = BulletsApp(pro = true)

    @Test
    fun addBulletWithTagImagesAndSubTasks_showsOnHome() {
        app.openAdd()
        app.typeTitle("Buy milk")
        app.addNewTag("shop")
        // A member may add more than three images.
        app.pickImages(4)
        assertEquals(4, app.countDesc("Delete"))
        app.addSubTasks("first", "second")
        app.save()
        app.waitFor("new row") { app.hasText("first") && app.hasText("second") }

        assertTrue(app.hasText("Buy milk"))
        assertTrue(app.hasText("＃shop"))
        assertTrue(app.hasText("first") && app.hasText("second"))
        val id = app.rows("SELECT id FROM Bullet_item WHERE title = ?", "Buy milk").single()["id"]!!
        assertEquals(4, app.count("SELECT id FROM Bullet_img_link WHERE bullet_id = ?", id))
        assertEquals(4, app.count("SELECT id FROM Big_img_link WHERE bullet_id = ?", id))
        assertEquals(1, app.count("SELECT id FROM Bullet_tag_link WHERE bullet_id = ? AND tag_name = 'shop'", id))
        assertEquals(2, app.count("SELECT id FROM Bullet_task_link WHERE bullet_id = ?", id))
    }
}
