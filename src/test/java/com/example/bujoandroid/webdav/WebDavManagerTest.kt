/*
 * Exercises WebDavManager over HTTP against a WebDavServer, created for each test instance and
 * closed after each test. The test walks one folder through creation, upload, listing, download
 * and deletion. It checks true or false for writes and existence, null for a missing download, and
 * child names for a listing. Paths are relative to baseUrl, and folder paths end with "/".
 */
package com.example.bujoandroid.webdav

import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount
import com.example.bujoandroid.testing.WebDavServer
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.WebDavManager

/** The WebDAV client against a real Apache mod_dav server. */
class WebDavManagerTest {
    private val server = WebDavServer()
    private val manager = WebDavManager(
        WebDavAccount("1", "test", "generic", server.baseUrl, server.user, server.password, true)
    )

    @After
    fun stop() = server.close()

    @Test
    fun roundTrip_mkcolPutListGetDelete() = runBlocking {
        // A device folder with spaces and "&", as device ids have.
        val dir = "bujo/Google_Pixel 7 & co/"
        assertTrue(manager.createDirectory("bujo/"))
        assertTrue(manager.createDirectory(dir))
        assertTrue("MKCOL on an existing folder counts as done", manager.createDirectory(dir))
        assertTrue(manager.exists(dir))
        assertFalse(manager.exists("bujo/missing/"))

        val bytes = "hello webdav".toByteArray()
        assertTrue(manager.uploadFile("${dir}a b.zip", bytes.toRequestBody()))
        assertTrue(manager.createDirectory("${dir}sub/"))

        var status = ""
        // A listing gives the direct children, files and folders alike, with names decoded and
        // without a trailing "/". On success the callback receives "1".
        assertEquals(setOf("a b.zip", "sub"), manager.list(dir) { status = it }.toSet())
        assertEquals("1", status)
        // The folder name with spaces and "&" comes back exactly as it was created.
        assertEquals(listOf("Google_Pixel 7 & co"), manager.list("bujo/"))

        assertArrayEquals(bytes, manager.downloadFile("${dir}a b.zip"))
        // Downloading a file that isn't there gives null rather than throwing.
        assertNull(manager.downloadFile("${dir}none.zip"))

        assertTrue(manager.deleteFile("${dir}a b.zip"))
        assertNull(manager.downloadFile("${dir}a b.zip"))
        // Deleting the file leaves the subfolder in the listing.
        assertEquals(listOf("sub"), manager.list(dir))

        // A folder that isn't there: an empty list and an error message instead of "1".
        assertEquals(emptyList<String>(), manager.list("bujo/nothing/") { status = it })
        assertTrue(status != "1" && status.isNotEmpty())
    }
}
