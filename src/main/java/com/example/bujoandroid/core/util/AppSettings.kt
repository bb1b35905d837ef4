/*
 * Wraps the single SharedPreferences file bujo_prefs with a typed getter and setter per setting,
 * and each call fetches the preferences by name. Getters supply a default when a key is absent,
 * and string getters repeat that default because getString is typed nullable. Member info is kept
 * as JSON through ApiClient.gson and decoded back, falling back to an empty MemberInfo. Most
 * setters write with apply, which returns before the disk write, while setAppLogo, setAppLanguage
 * and setSyncThisDevice use commit, which writes synchronously.
 */
package com.example.bujoandroid.core.util

import android.content.Context
import com.example.bujoandroid.cloudBase.ApiClient
import com.example.bujoandroid.cloudBase.MemberInfo

object AppSettings {

    /**
     * Every accessor opens this name in private mode, so renaming it would leave all saved
     * settings behind in the old file.
     */
    private const val PREFS_NAME = "bujo_prefs"
    /**
     * These strings are what is written to disk, so editing one makes its saved value unreadable
     * and the getter falls back to its default.
     */
    private const val KEY_UID = "keyUid"
    private const val KEY_TOKEN = "keyToken"
    private const val KEY_TOKEN_EXPIRED = "keyTokenExpired"
    private const val KEY_LAST_CHECK_TIME = "keyLastCheckTokenTime"
    private const val KEY_MEMBER_INFO = "keyMemberInfo"
    private const val KEY_DACK_MODE = "keyDackMode"
    private const val KEY_APP_LOGO = "keyAppLogo"
    private const val KEY_APP_LANGUAGE = "appLanguage"
    private const val KEY_TAG_ADD_BTN = "keyTagAddBtn"
    private const val KEY_COLL_ADD_BTN = "keyCollAddBtn"
    private const val KEY_HOME_ASCENDING = "homeAscendingSetting"
    private const val KEY_PREFERENCES_1 = "KeyPreferencesView1"
    private const val KEY_PREFERENCES_2 = "KeyPreferencesView2"
    private const val KEY_IS_FIRST_OPEN_APP = "isFirstOpenApp"
    private const val KEY_IS_FIRST_USAGE_GUIDE = "isFirstUsageGuide"
    private const val KEY_LAST_APP_VERSION = "lastAppVersion"
    private const val SHOULD_MIGRATE_IMAGE = "shouldMigrateImage"
    private const val KEY_CLOUD_TYPE = "KeyCloudType"
    private const val KEY_CLOUD_TYPE_NAME = "KeyCloudTypeName"
    private const val KEY_AUTO_BACK_UP = "KeyAutoBackUp"
    private const val KEY_AUTO_DATA_SYNC = "KeyAutoDataSync"
    private const val KEY_AUTO_DATA_SYNC_BUTTON = "KeyAutoDataSyncButton"
    private const val KEY_AUTO_DATA_SYNC_RED_DOT_BUTTON = "KeyAutoDataSyncRedDotButton"
    private const val KEY_SYNC_IMAGE_NUM = "KeySyncImageNum"
    private const val KEY_SYNC_THIS_DEVICE = "KeySyncThisDevice"
    private const val KEY_IS_FIRST_DOWN_APP = "isFirstDownApp"

    // 主页排序设置
    fun getHomeAscendingSetting(context: Context): Int {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns 0 when nothing was saved; what each int means is left to callers.
        return p.getInt(KEY_HOME_ASCENDING, 0)
    }

    fun setHomeAscendingSetting(context: Context, setting: Int) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putInt(KEY_HOME_ASCENDING, setting).apply()
    }

    // 每月总结设置
    private const val KEY_MONTH_SUMMARY_TYPE_ID = "monthSummaryTypeId"
    private const val KEY_MONTH_SUMMARY_DEFAULT_NAME = "monthSummaryDefaultName"
    private const val KEY_MONTH_SUMMARY_SHOW_TOP = "monthSummaryShowTop"

    // 每月总结设置相关方法
    fun getMonthSummaryTypeId(context: Context): String {
        // Defaults to "daily_summary" when no type id has been saved.
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return p.getString(KEY_MONTH_SUMMARY_TYPE_ID, "daily_summary") ?: "daily_summary"
    }

    fun setMonthSummaryTypeId(context: Context, typeId: String) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putString(KEY_MONTH_SUMMARY_TYPE_ID, typeId).apply()
    }

    fun getMonthSummaryDefaultName(context: Context): String {
        // The default is chosen by Utils.isChineseLocale on every call, so an unsaved name follows
        // the current locale while a saved one stays fixed.
        val defaultName = if (Utils.isChineseLocale(context)) "每日总结" else "Daily Summary"
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return p.getString(KEY_MONTH_SUMMARY_DEFAULT_NAME, defaultName) ?: defaultName
    }

    fun setMonthSummaryDefaultName(context: Context, name: String) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putString(KEY_MONTH_SUMMARY_DEFAULT_NAME, name).apply()
    }

    fun getMonthSummaryShowTop(context: Context): Boolean {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns false until a value is saved.
        return p.getBoolean(KEY_MONTH_SUMMARY_SHOW_TOP, false)
    }

    fun setMonthSummaryShowTop(context: Context, bool: Boolean) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putBoolean(KEY_MONTH_SUMMARY_SHOW_TOP, bool).apply()
    }

    fun getUid(context: Context): String {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns an empty string when no uid is stored, so an unset uid reads the same as one
        // saved as empty.
        return p.getString(KEY_UID, "") ?: ""
    }

    fun setUid(context: Context, uid: String) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putString(KEY_UID, uid).apply()
    }

    fun getToken(context: Context): String {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns an empty string when no token is stored.
        return p.getString(KEY_TOKEN, "") ?: ""
    }

    fun setToken(context: Context, token: String) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putString(KEY_TOKEN, token).apply()
    }

    fun getTokenExpired(context: Context): Long {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns 0L when no expiry was saved; the unit is whatever the caller passed to
        // setTokenExpired.
        return p.getLong(KEY_TOKEN_EXPIRED, 0L)
    }

    fun setTokenExpired(context: Context, tokenExpired: Long) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putLong(KEY_TOKEN_EXPIRED, tokenExpired).apply()
    }

    fun getLastCheckTokenTime(context: Context): Long {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns 0L until setLastCheckTokenTime has been called.
        return p.getLong(KEY_LAST_CHECK_TIME, 0L)
    }

    fun setLastCheckTokenTime(context: Context, checkTime: Long) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putLong(KEY_LAST_CHECK_TIME, checkTime).apply()
    }

    fun getMemberInfo(context: Context): MemberInfo {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Null when the key is absent, which skips decoding and goes straight to the default.
        val json = p.getString(KEY_MEMBER_INFO, null)
        val default = MemberInfo()
        // Malformed JSON is caught by runCatching, and the outer elvis also covers JSON that
        // decodes to null, such as the text "null", so callers always get a non-null MemberInfo.
        return json?.let {
            runCatching {
                ApiClient.gson.fromJson(it, MemberInfo::class.java)
            }.getOrElse { default }
        } ?: default
    }

    fun setMemberInfo(context: Context, memberInfo: MemberInfo) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Encoded with the same ApiClient.gson that getMemberInfo decodes with, so stored field
        // names match on the way back.
        val json = ApiClient.gson.toJson(memberInfo)
        p.edit().putString(KEY_MEMBER_INFO, json).apply()
    }

    // 深色模式主题
    fun getDarkModeTheme(context: Context): Int {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns 0 when no theme has been saved.
        return p.getInt(KEY_DACK_MODE, 0)
    }

    fun setDarkModeTheme(context: Context, mode: Int) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putInt(KEY_DACK_MODE, mode).apply()
    }


    fun getAppLogo(context: Context): String {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Defaults to "logo1" when no logo has been saved.
        return p.getString(KEY_APP_LOGO, "logo1") ?: "logo1"
    }

    fun setAppLogo(context: Context, logo: String) {
        // commit writes synchronously, so the value is on disk when this returns; its boolean
        // result is discarded.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_APP_LOGO, logo)
            .commit()
    }

    fun getAppLanguage(context: Context): String {
        // Returns "system" when unset, a value that Context.updateLocale does not map and so
        // resolves to the current configuration's locale.
        return context
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_APP_LANGUAGE, "system") ?: "system"
    }

    fun setAppLanguage(context: Context, language: String) {
        // commit writes before returning, so a restartApp call that follows, which exits the
        // process, cannot drop the value the way a pending apply write could.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_APP_LANGUAGE, language)
            .commit()
    }

    // 标签页的添加按钮设置
    fun getTagAddBtnSetting(context: Context): Int {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Defaults to 1 rather than the 0 used by the other int settings here.
        return p.getInt(KEY_TAG_ADD_BTN, 1)
    }

    fun setTagAddBtnSetting(context: Context, mode: Int) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putInt(KEY_TAG_ADD_BTN, mode).apply()
    }

    // 收藏页的添加按钮设置
    fun getCollAddBtnSetting(context: Context): Int {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Defaults to 1, matching the tag page setting.
        return p.getInt(KEY_COLL_ADD_BTN, 1)
    }

    fun setCollAddBtnSetting(context: Context, mode: Int) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putInt(KEY_COLL_ADD_BTN, mode).apply()
    }

    // 首选项设置
    fun getPreferences1(context: Context): Boolean {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns false until a value is saved.
        return p.getBoolean(KEY_PREFERENCES_1, false)
    }

    fun setPreferences1(context: Context, bool: Boolean) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putBoolean(KEY_PREFERENCES_1, bool).apply()
    }

    fun getPreferences2(context: Context): Boolean {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns false until a value is saved.
        return p.getBoolean(KEY_PREFERENCES_2, false)
    }

    fun setPreferences2(context: Context, bool: Boolean) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putBoolean(KEY_PREFERENCES_2, bool).apply()
    }

    fun getIsFirstOpenApp(context: Context): Boolean {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Defaults to true, so a fresh install reads as a first open until false is saved.
        return p.getBoolean(KEY_IS_FIRST_OPEN_APP, true)
    }

    fun setIsFirstOpenApp(context: Context, bool: Boolean) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putBoolean(KEY_IS_FIRST_OPEN_APP, bool).apply()
    }

    fun getIsFirstUsageGuide(context: Context): Boolean {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Defaults to true until false is saved.
        return p.getBoolean(KEY_IS_FIRST_USAGE_GUIDE, true)
    }

    fun setIsFirstUsageGuide(context: Context, bool: Boolean) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putBoolean(KEY_IS_FIRST_USAGE_GUIDE, bool).apply()
    }

    fun getLastVersion(context: Context): String {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns "1.0.0" when no version was recorded; the value is a plain string, so any
        // version comparison is left to callers.
        return p.getString(KEY_LAST_APP_VERSION, "1.0.0") ?: "1.0.0"
    }

    fun setLastVersion(context: Context, version: String) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putString(KEY_LAST_APP_VERSION, version).apply()
    }

    fun getShouldMigrateImage(context: Context): Boolean {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // 默认 true
        return p.getBoolean(SHOULD_MIGRATE_IMAGE, true)
    }

    fun setShouldMigrateImage(context: Context, bool: Boolean) {

        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Written with apply, so the flag may not yet be on disk when this returns.
        p.edit().putBoolean(SHOULD_MIGRATE_IMAGE, bool).apply()

    }

    // WebDAV云盘类型 (WebDAV等)
    fun getCloudType(context: Context): String {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Type and display name are kept under separate keys, and both default to "WebDAV".
        return p.getString(KEY_CLOUD_TYPE, "WebDAV") ?: "WebDAV"
    }

    fun setCloudType(context: Context, version: String) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Stores the argument named version under KEY_CLOUD_TYPE.
        p.edit().putString(KEY_CLOUD_TYPE, version).apply()
    }

    // WebDAV云盘类型名 (WebDAV等)
    fun getCloudTypeName(context: Context): String {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Defaults to "WebDAV" independently of the stored cloud type.
        return p.getString(KEY_CLOUD_TYPE_NAME, "WebDAV") ?: "WebDAV"
    }

    fun setCloudTypeName(context: Context, version: String) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putString(KEY_CLOUD_TYPE_NAME, version).apply()
    }

    // 自动备份
    fun getAutoBackUp(context: Context): Boolean {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns false until a value is saved.
        return p.getBoolean(KEY_AUTO_BACK_UP, false)
    }

    fun setAutoBackUp(context: Context, bool: Boolean) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putBoolean(KEY_AUTO_BACK_UP, bool).apply()

    }
    // 自动数据同步
    fun getAutoDataSync(context: Context): Boolean {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns false until a value is saved.
        return p.getBoolean(KEY_AUTO_DATA_SYNC, false)
    }

    fun setAutoDataSync(context: Context, bool: Boolean) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putBoolean(KEY_AUTO_DATA_SYNC, bool).apply()
    }

    // 自动数据同步按钮
    fun getAutoDataSyncButton(context: Context): Boolean {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns false until a value is saved.
        return p.getBoolean(KEY_AUTO_DATA_SYNC_BUTTON, false)
    }

    fun setAutoDataSyncButton(context: Context, bool: Boolean) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putBoolean(KEY_AUTO_DATA_SYNC_BUTTON, bool).apply()
    }

    // 自动数据同步 红点按钮
    fun getAutoDataSyncRedDotButton(context: Context): Boolean {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns false until a value is saved.
        return p.getBoolean(KEY_AUTO_DATA_SYNC_RED_DOT_BUTTON, false)
    }

    fun setAutoDataSyncRedDotButton(context: Context, bool: Boolean) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putBoolean(KEY_AUTO_DATA_SYNC_RED_DOT_BUTTON, bool).apply()
    }

    // 一次同步图像数量
    fun getSyncImageNumber(context: Context): Int {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return p.getInt(KEY_SYNC_IMAGE_NUM, 60) // 默认60
    }

    fun setSyncImageNumber(context: Context, mode: Int) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // No range check is made, so any int, including 0 or a negative number, is stored as
        // given.
        p.edit().putInt(KEY_SYNC_IMAGE_NUM, mode).apply()
    }

    // 是否同步此设备（默认false）
    fun getSyncThisDevice(context: Context): Boolean {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return p.getBoolean(KEY_SYNC_THIS_DEVICE, false)

    }

    fun setSyncThisDevice(context: Context, bool: Boolean) {
        // commit writes synchronously, so the flag is on disk before this returns; the result is
        // discarded.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_SYNC_THIS_DEVICE, bool)
            .commit()
    }

    // 是否首次下载App
    fun getIsFirstDownApp(context: Context): Boolean {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Defaults to true until false is saved.
        return p.getBoolean(KEY_IS_FIRST_DOWN_APP, true)
    }

    fun setIsFirstDownApp(context: Context, bool: Boolean) {
        val p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        p.edit().putBoolean(KEY_IS_FIRST_DOWN_APP, bool).apply()
    }

}
