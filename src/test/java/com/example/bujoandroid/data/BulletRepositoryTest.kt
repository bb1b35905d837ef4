package com.example.bujoandroid.data

import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.example.bujoandroid.BujoApp
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.feature_bujo.data.model.Collection_item
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewEvent
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewModel
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The store's main write: a bullet saved through the repositories that the Hilt component gives a
 * ViewModel comes back from the DAO as one BulletFull, and each row written is in the change log.
 */
@RunWith(RobolectricTestRunner::class)
class BulletRepositoryTest {

    @Before
    fun freshDatabase() = FreshDatabase.reset()

    /**
     * The body blocks the main thread, so Compose's AndroidUiDispatcher.Main (a JVM-wide static)
     * still has its handler message pending at the end. Robolectric drops that message between
     * tests while the dispatcher keeps believing it is scheduled, and never dispatches again (a
     * later test's collectAsLazyPagingItems then stays loading). Running the main looper now
     * delivers it.
     */
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun savedBulletComesBackAsBulletFullAndIsChangeLogged() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as BujoApp
        // BujoApp built the singleton component; MainActivity's ViewModels come from it.
        assertTrue((app as GeneratedComponentManagerHolder).generatedComponent() != null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val addViewModel = ViewModelProvider(activity)[AddViewModel::class.java]
        val db = DbFactory.get(app)

        db.collectionItemDao().upsertCollectionItem(
            Collection_item("coll-1", "Errands", "#FF0000", "", "📁", 0, 1, 1L, 1)
        )
        val subTask = Bullet_task_link("task-1", "", 0, "Bring bags", 1L, 0, 1, 0L, "", "", 0, 0)
        addViewModel.onEvent(AddViewEvent.TitleValueChange("Buy milk"))
        addViewModel.onEvent(AddViewEvent.TagsListChange(listOf(SelectItem("tag-1", "home", "#"))))
        addViewModel.onEvent(AddViewEvent.CollectionChange(listOf(SelectItem("coll-1", "Errands", "📁"))))
        addViewModel.onEvent(AddViewEvent.BitsListChange(listOf(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888))))
        addViewModel.onEvent(AddViewEvent.SubListChange(listOf(subTask)))
        val id = addViewModel.state.value.id
        addViewModel.onAddItem(activity)
        assertTrue(addViewModel.state.value.onDissMissClick)

        val full = db.bulletItemDao().getBulletFullById(id)!!
        assertEquals("Buy milk", full.bullet.title)
        assertEquals(listOf("home"), full.tags.map { it.tag_name })
        assertEquals(listOf("Errands"), full.collection.map { it.name })
        assertEquals(1, full.images.size)
        assertEquals(listOf("Bring bags"), full.subTasks.map { it.task_name })

        val logs = db.changeLogDao().getAllLogs()
        val logged = logs.map { it.table_name to it.data_id }
        assertTrue(logged.toString(), ("Bullet_item" to id) in logged)
        assertTrue(("Bullet_tag_link" to full.tags[0].id) in logged)
        assertTrue(("Bullet_img_link" to full.images[0].id) in logged)
        assertTrue(("Bullet_task_link" to "task-1") in logged)
        assertTrue(logs.any { it.table_name == "Big_img_link" })
        // Every row of one device carries the same device id, the one sync sends.
        assertEquals(1, logs.map { it.device_id }.distinct().size)
        // The ViewModel's DAOs and DbFactory's share one database.
        assertSame(db, DbFactory.get(activity))
    }
}
