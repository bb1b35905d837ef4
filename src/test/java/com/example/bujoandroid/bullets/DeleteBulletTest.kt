package com.example.bujoandroid.bullets

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked image is decoded by ImageDecoder
class DeleteBulletTest {
    @get:Rule
    val app = BulletsApp(pro = true)

    @Test
    fun deleteAfterConfirmation_removesTheBulletItsImagesAndSubTasks() {
        app.openAdd()
        app.typeTitle("Old receipt")
        app.pickImages(1)
        app.addSubTasks("scan")
        app.save()
        val id = app.rows("SELECT id FROM Bullet_item").single()["id"]!!
        val files = app.rows("SELECT img_small_path AS p FROM Bullet_img_link UNION SELECT img_path FROM Big_img_link").map { File(it["p"]!!) }
        assertTrue(files.size == 2 && files.all { it.exists() })

        app.clickDesc("more")
        app.clickText("Delete")
        app.clickText("Yes")
        app.waitFor("row to go") { !app.hasText("Old receipt") }

        app.waitFor("rows to go") { app.count("SELECT id FROM Bullet_task_link WHERE bullet_id = ?", id) == 0 }
        for (table in listOf("Bullet_item WHERE id = ?", "Bullet_img_link WHERE bullet_id = ?", "Big_img_link WHERE bullet_id = ?")) {
            assertEquals(table, 0, app.count("SELECT * FROM $table", id))
        }
        assertFalse(app.hasText("scan"))
        assertTrue(files.none { it.exists() })
    }
}
