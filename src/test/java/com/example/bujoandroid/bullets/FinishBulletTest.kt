/*
 * Adds a bullet with two sub-tasks through the shared BulletsApp rule, taps the first open task
 * icon twice and checks the stored finish flags. The first tap finishes the bullet's own row and
 * the second its first sub-task. The queries then show the bullet and "socks" finished while
 * "shoes" stays open.
 */
package com.example.bujoandroid.bullets

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FinishBulletTest {
    @get:Rule
    val app = BulletsApp(pro = true)

    /**
     * Taps the first node still described as "Task". A finished icon is counted as "TaskCheck"
     * afterwards, so the next call reaches the next unfinished icon.
     */
    private fun tapFirstOpenTask() {
        app.compose.onAllNodesWithContentDescription("Task").onFirst().performClick()
        app.settle()
    }

    @Test
    fun finishBulletAndItsSubTask_fromTheRow() {
        app.openAdd()
        app.typeTitle("Pack bags")
        app.addSubTasks("socks", "shoes")
        app.save()

        // The row's own icon comes first, then its sub-tasks' icons.
        tapFirstOpenTask()
        app.waitFor("finished bullet") { app.countDesc("TaskCheck") == 1 }
        tapFirstOpenTask()
        app.waitFor("finished sub-task") { app.countDesc("TaskCheck") == 2 }

        assertEquals("1", app.rows("SELECT is_finish FROM Bullet_item WHERE title = 'Pack bags'").single()["is_finish"])
        // With ORDER BY sort DESC, "socks" is listed before "shoes", so the earlier-entered
        // sub-task is expected to hold the higher sort value.
        assertEquals(
            listOf("socks" to "1", "shoes" to "0"),
            app.rows("SELECT task_name, is_finish FROM Bullet_task_link ORDER BY sort DESC").map { it["task_name"] to it["is_finish"] }
        )
    }
}
