/*
 * Packs the database file bujo_db, its -shm and -wal siblings and both image folders into one zip,
 * and rebuilds them from such a zip. backupDatabase and restoreDatabase open a stream on a content
 * Uri on the IO dispatcher, hand it to writeBackupZip or readBackupZip, and turn any exception
 * into false. The entry prefixes that writeBackupZip produces are the same ones readBackupZip
 * dispatches on, so both sides must change together.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils

import android.content.Context
import android.net.Uri
import android.util.Log
import com.example.bujoandroid.core.util.ImageStorageManager
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BujoBackupManager {

    suspend fun backupDatabase(context: Context, zipUri: Uri): Boolean = withContext(Dispatchers.IO) {
        try {
            // If the resolver returns a null stream, nothing is written and the call still reaches
            // the true result below.
            context.contentResolver.openOutputStream(zipUri)?.use { output ->
                writeBackupZip(context, output)
            }

            return@withContext true // 成功

        } catch (e: Exception) {
            // Any exception thrown while writing, including one from a half-written zip, is
            // reported only as false to the caller.
            e.printStackTrace()
            return@withContext false // 失敗
        }
    }

    // 防止壓縮檔中的路徑跳出目標資料夾
    private fun isInsideDir(dir: File, file: File): Boolean =
        file.canonicalPath.startsWith(dir.canonicalPath + File.separator)

    /**
     * When readBackupZip rejects a zip as not a backup, it throws before deleting anything, so a
     * false result from that check leaves the current data untouched.
     */
    suspend fun restoreDatabase(context: Context, zipUri: Uri): Boolean = withContext(Dispatchers.IO) {
        try {
            context.contentResolver.openInputStream(zipUri)?.use { input ->
                readBackupZip(context, input)
            }
            Log.d("BujoBackup", "Restore end")


            return@withContext true // 成功的復原

        } catch (e: Exception) {
            Log.d("BujoBackup error", e.toString())
            e.printStackTrace()
            return@withContext false // 復原失敗
        }
    }

    /**
     * Writes the backup zip (database/, images/big/, images/small/) to output. Shared by the local
     * export and the WebDAV backup (DatabaseZipBackupManager), so both make the same layout.
     */
    fun writeBackupZip(context: Context, output: OutputStream) {
        // The shm and wal names are resolved in the same folder as bujo_db, so all three paths
        // stay together even if the database folder moves.
        val dbFile = context.getDatabasePath("bujo_db")
        val dbShmFile = File(dbFile.parent, "bujo_db-shm")
        val dbWalFile = File(dbFile.parent, "bujo_db-wal")
        val bigImagesDir = ImageStorageManager.getBigDir(context)
        val smallImagesDir = ImageStorageManager.getSmallDir(context)

        // Closing the ZipOutputStream writes the zip's central directory, and a zip without it
        // cannot be read back by restore.
        ZipOutputStream(output).use { zipOut ->

            // 資料庫資料
            listOf(dbFile, dbShmFile, dbWalFile).forEach { file ->
                if (file.exists()) {
                    // Files that are absent are skipped, so a zip can hold bujo_db alone when no
                    // -shm or -wal exists yet.
                    val entry = ZipEntry("database/${file.name}")
                    zipOut.putNextEntry(entry)
                    file.inputStream().use { it.copyTo(zipOut) }
                    zipOut.closeEntry()
                }
            }

            // 原圖 bigImages
            bigImagesDir.listFiles()?.forEach { file ->
                val entry = ZipEntry("images/big/${file.name}")
                // Entries keep only the file name under images/big/, matching the prefix that
                // restore strips; a missing folder gives null and adds nothing.
                zipOut.putNextEntry(entry)
                file.inputStream().use { it.copyTo(zipOut) }
                zipOut.closeEntry()
            }

            // 縮圖 smallImages
            smallImagesDir.listFiles()?.forEach { file ->
                val entry = ZipEntry("images/small/${file.name}")
                zipOut.putNextEntry(entry)
                file.inputStream().use { it.copyTo(zipOut) }
                zipOut.closeEntry()
            }
        }
    }

    /**
     * Deletes the current database and images, then writes back what the backup zip in input
     * holds. The zip is read whole into the cache first; a zip that fails to read or holds no
     * database/bujo_db throws before anything is deleted. Shared by the local import and the
     * WebDAV restore (DatabaseZipBackupManager).
     */
    fun readBackupZip(context: Context, input: InputStream) {
        val dbFile = context.getDatabasePath("bujo_db")
        val dbShmFile = File(dbFile.parent, "bujo_db-shm")
        val dbWalFile = File(dbFile.parent, "bujo_db-wal")
        val bigImagesDir = ImageStorageManager.getBigDir(context)
        val smallImagesDir = ImageStorageManager.getSmallDir(context)
        Log.d("BujoBackup", "Restore start")

        // 先讀完整個備份並確認含資料庫，才刪除現有資料：讀取失敗或不是備份檔時，現有資料保持不變
        val copy = File(context.cacheDir, "restore.zip")
        // The stream can be read only once, so the bytes are staged on disk to allow one scan for
        // names and a second pass for extraction.
        copy.outputStream().use { input.copyTo(it) }
        val names = ZipInputStream(copy.inputStream()).use { zipIn -> generateSequence { zipIn.nextEntry }.map { it.name }.toList() }
        // endsWith also accepts a wrapped layout such as bujo_backup_x/database/bujo_db, which the
        // prefix stripping below handles.
        if (names.none { it.endsWith("database/bujo_db") }) {
            copy.delete()
            throw java.io.IOException("Not a backup zip")
        }

        // 刪除現有資料
        dbFile.delete()
        // All three database files are removed, so no -shm or -wal from the old database is left
        // beside a restored bujo_db that lacks them.
        dbShmFile.delete()
        dbWalFile.delete()
        bigImagesDir.listFiles()?.forEach { it.delete() }
        smallImagesDir.listFiles()?.forEach { it.delete() }

        // 覆蓋資料
        ZipInputStream(copy.inputStream()).use { zipIn ->
            var entry = zipIn.nextEntry
            while (entry != null) {
                val name = entry.name
                Log.d("BujoBackup", name)

                // Skips macOS archive metadata; because of the contains check, any name holding
                // "._", such as images/big/a._b.jpg, is skipped too.
                if (
                    name.startsWith("__MACOSX") ||
                    name.contains(".DS_Store") ||
                    name.contains("._")
                ) {
                    zipIn.closeEntry()
                    entry = zipIn.nextEntry
                    continue
                }

                // Drops everything up to the first slash for a wrapped zip, e.g.
                // bujo_backup_x/images/big/a.jpg becomes images/big/a.jpg.
                val realName = if (name.startsWith("bujo_backup_")) {
                    name.substringAfter("/")
                } else {
                    name
                }


                // Directory entries are never created; files are written straight into the
                // existing database and image folders.
                if (entry.isDirectory) {
                    zipIn.closeEntry()
                    entry = zipIn.nextEntry
                    continue
                }

                when {
                    // Entries matching none of the three prefixes fall through and are not
                    // written.
                    realName.startsWith("database/") -> {
                        val outFile = File(dbFile.parent, realName.removePrefix("database/"))
                        // Names like database/../x resolve outside the folder and are skipped, as
                        // is a bare prefix whose path equals the folder itself.
                        if (isInsideDir(File(dbFile.parent), outFile)) {
                            outFile.outputStream().use { out ->
                                zipIn.copyTo(out)
                            }
                        }
                    }
                    realName.startsWith("images/big/") -> {
                        val outFile = File(bigImagesDir, realName.removePrefix("images/big/"))
                        if (isInsideDir(bigImagesDir, outFile)) {
                            outFile.outputStream().use { out ->
                                zipIn.copyTo(out)
                            }
                        }
                    }
                    realName.startsWith("images/small/") -> {
                        val outFile = File(smallImagesDir, realName.removePrefix("images/small/"))
                        if (isInsideDir(smallImagesDir, outFile)) {
                            outFile.outputStream().use { out ->
                                zipIn.copyTo(out)
                            }
                        }
                    }
                }

                // closeEntry skips any unread bytes of an entry that was not copied, so the next
                // entry starts in the right place.
                zipIn.closeEntry()
                entry = zipIn.nextEntry

            }
        }
        // The staged copy is removed only when extraction finishes; an exception in the loop
        // leaves restore.zip in the cache until the next restore overwrites it.
        copy.delete()
    }
}
