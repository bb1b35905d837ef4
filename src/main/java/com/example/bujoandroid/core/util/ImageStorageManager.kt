package com.example.bujoandroid.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// 图片存储管理器
object ImageStorageManager {

    private const val ROOT_DIR = "bullet_images"
    private const val BIG_DIR = "big" // 存放原图
    private const val SMALL_DIR = "small" // 存放缩略图

    /**
     * 保存原图
     * @param context 上下文
     * @param data 图片数据
     * @param fileName 文件名，不需要传后缀，可以是item的UUID
     * @return String 返回保存后文件的绝对路径
     */
    fun saveBigImage(context: Context, data: ByteArray, fileName: String) : String{
        // Saved as filesDir/bullet_images/big/<fileName>_big.jpg, so "abc" becomes abc_big.jpg. An
        // existing file with that name is overwritten.
        val dir = getBigDir(context)
        val file = File(dir, "${fileName}_big.jpg")
        try {
            FileOutputStream(file).use { it.write(data);it.flush() }
        } catch (e: IOException) { file.delete(); throw e }
        return file.absolutePath
    }

    /**
     * 保存缩略图
     * @param context 上下文
     * @param data 图片数据
     * @param fileName 文件名，不需要传后缀，可以是item的UUID
     * @param goodName 非空时直接作为文件名使用
     * @return String 返回保存后文件的绝对路径
     */
    fun saveSmallImage(context: Context, data: ByteArray, fileName: String, goodName: String = "") : String{
        val dir = getSmallDir(context)
        var file : File
        // A non-empty goodName is used verbatim, with no _small suffix or extension added.
        if(goodName.length>0) {
            file = File(dir, goodName)
        }else{
            file = File(dir, "${fileName}_small.jpg")
        }
        try {
            FileOutputStream(file).use { it.write(data);it.flush() }
        } catch (e: IOException) { file.delete(); throw e }
        return file.absolutePath
    }

    /**
     * 读取图片
     * @param path 图片文件的路径
     * @return Bitmap 返回Bitmap格式，用于后续Compose的显示；文件不存在时返回1x1的空图
     */
    fun loadImage(
        path: String): Bitmap {
        val file = File(path)
        if(!file.exists()) {
            // A missing file yields a 1x1 blank bitmap instead of null, so callers need no null
            // check.
            return Bitmap.createBitmap(1,1, Bitmap.Config.ARGB_8888)
        }
        return BitmapFactory.decodeFile(file.absolutePath)
            ?: Bitmap.createBitmap(1,1, Bitmap.Config.ARGB_8888)
    }

    /**
     * 删除图片（Note删除）
     */
    fun deleteImage(context: Context, fileName: String) {
        // Looks for "<fileName>_big.jpg" and "<fileName>_small.jpg", the names saveBigImage and
        // saveSmallImage give. Files that are absent are skipped.
        val bigFile = File(getBigDir(context), "${fileName}_big.jpg")
        val smallFile = File(getSmallDir(context), "${fileName}_small.jpg")
        if (bigFile.exists()) bigFile.delete()
        if (smallFile.exists()) smallFile.delete()
    }

    fun deleteByPath(path: String): Boolean {
        val file = File(path)
        // Returns false both when the file is absent and when the delete fails.
        if(file.exists()) return file.delete()
        return false
    }

    fun getBigDir(context: Context): File {
        val dir = File(context.filesDir, "$ROOT_DIR/$BIG_DIR")
        // Creates the directory on first use.
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    fun getSmallDir(context: Context): File {
        val dir = File(context.filesDir, "$ROOT_DIR/$SMALL_DIR")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
}
