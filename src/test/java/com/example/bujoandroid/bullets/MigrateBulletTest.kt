/*
 * Migrates a bullet that carries a tag, an image and a sub-task to tomorrow from its row menu,
 * then reads the stored rows. The original gains a migra_bullet_id pointing at a copy with another
 * belong_time and one row in each link table. A second bullet migrated afterwards checks that the
 * menu works again on the same screen.
 */
package com.example.bujoandroid.bullets

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked image is decoded by ImageDecoder
class MigrateBulletTest {
    @get:Rule
    val app = BulletsApp(pro = true)

    /** Opens the row menu of the row whose type icon has [iconDesc], and migrates it to tomorrow. */
    private fun migrateRowToTomorrow(iconDesc: String) {
        // The "more" buttons are not tied to their row, so the one whose vertical centre is
        // nearest the icon's is taken. For example, an icon at y=300 with menus at 120 and 310
        // picks the second menu.
        val iconTop = app.compose.onAllNodesWithContentDescription(iconDesc).fetchSemanticsNodes().first().boundsInRoot.center.y
        val menus = app.compose.onAllNodesWithContentDescription("more")
        val index = menus.fetchSemanticsNodes().withIndex().minBy { abs(it.value.boundsInRoot.center.y - iconTop) }.index
        menus[index].performClick()
        app.settle()
        app.clickText("Migrate")
        app.clickText("Tomorrow")
    }

    /**
     * The original has a non-empty migra_bullet_id and the copy an empty one, so each call must
     * match exactly one row or single() throws.
     */
    private fun bullet(title: String, migrated: Boolean) = app.rows(
        "SELECT * FROM Bullet_item WHERE title = ? AND migra_bullet_id ${if (migrated) "<> ''" else "= ''"}", title
    ).single()

    @Test
    fun migrateToTomorrow_copiesTheBulletAndMarksTheOriginal() {
        app.openAdd()
        app.typeTitle("Water plants")
        app.addNewTag("home")
        app.pickImages(1)
        app.addSubTasks("balcony")
        app.save()

        migrateRowToTomorrow("Task")
        app.waitFor("migrated mark") { app.hasDesc("Migrate") }

        val original = bullet("Water plants", migrated = true)
        val copy = bullet("Water plants", migrated = false)
        assertEquals(copy["id"], original["migra_bullet_id"])
        assertNotEquals(original["belong_time"], copy["belong_time"])
        for (table in listOf("Bullet_tag_link", "Bullet_img_link", "Big_img_link", "Bullet_task_link")) {
            assertEquals(table, 1, app.count("SELECT id FROM $table WHERE bullet_id = ?", copy["id"]!!))
        }

        // A second bullet migrated from the same screen afterwards.
        app.openAdd()
        app.typeTitle("Read book")
        app.save()
        migrateRowToTomorrow("Task")
        app.waitFor("second migrated mark") { app.countDesc("Migrate") == 2 }
        assertEquals(bullet("Read book", migrated = false)["id"], bullet("Read book", migrated = true)["migra_bullet_id"])
    }
}
