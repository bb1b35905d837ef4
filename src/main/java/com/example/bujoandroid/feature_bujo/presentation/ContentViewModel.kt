/*
 * Coordinates startup login state, WebDAV backup, change-log-driven data sync, image sync and
 * widget refresh for the main content screen. initData runs once and copies saved settings into
 * AppState, then validates the stored token; for members it calls the server at most once per
 * calendar day. getIsPro writes AppState.isPro, and autoBackUpAndSyncDataAndImage reads that flag
 * to decide whether data sync may run. autoReFlash starts one sync pass and then two long-lived
 * collectors on the change-log table, one that re-syncs after edits and one that drives the
 * red-dot flag.
 */
package com.example.bujoandroid.feature_bujo.presentation

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.bujoandroid.cloudBase.ApiException
import com.example.bujoandroid.cloudBase.ApiService
import com.example.bujoandroid.cloudBase.MemberInfo
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.widget.WidgetAppUtils
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.manager.DataSyncRepository
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.manager.GlobalScrollNotifier
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils.ImageSyncRepository
import com.example.bujoandroid.sync.webdav.core.WebDavService

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

class ContentViewModel @Inject constructor(
    private val appState: AppState,
    private val changeLogDao: ChangeLogDao,
    private val bulletItemDao: BulletItemDao,
    private val imageSyncRepository: ImageSyncRepository,
    private val dataSyncRepository: DataSyncRepository,
) : ViewModel() {

    /**
     * 是否已经初始化数据
     */
    private val _isInitData = MutableStateFlow(false)
    /**
     * Set to true before any early return in initData, so the settings load and token check happen
     * once per ViewModel instance even when the token turns out to be missing or expired.
     */
    val isInitData: StateFlow<Boolean> = _isInitData.asStateFlow()


    /**
     * With no replay configured, an event emitted while nothing collects is dropped.
     */
    private val _uiEvent = MutableSharedFlow<ContentUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()


    /**
     * 是否第一次进入app
     */
    private val _isAppFirst = MutableStateFlow(true)
    /**
     * Starts true, and only setNotFirstApp flips it; nothing here sets it back.
     */
    val isAppFirst: StateFlow<Boolean> = _isAppFirst.asStateFlow()

    /**
     * 是否在加载同步
     */
    private val _isSyncDataLoading = MutableStateFlow(false)
    /**
     * Only handReFlash sets this flag, so it tracks the manual pull-to-refresh spinner and not
     * automatic passes.
     */
    val isSyncDataLoading: StateFlow<Boolean> = _isSyncDataLoading.asStateFlow()

    /**
     * 是否在加载同步,文字
     */
    private val _isSyncDataLoadingText = MutableStateFlow(false)
    /**
     * Raised for every sync pass that finds a configured server and lowered after image sync and
     * the optional widget refresh finish.
     */
    val isSyncDataLoadingText: StateFlow<Boolean> = _isSyncDataLoadingText.asStateFlow()


    private val _isShowDots = MutableStateFlow(false)
    val isShowDots: StateFlow<Boolean> = _isShowDots.asStateFlow()
    /**
     * True when the change-log table has at least one row: a count of 0 gives false, and a count
     * of 3 gives true.
     */
    suspend fun getForce(): Boolean {
        val count = changeLogDao.getLogCount()
        Log.d("DataSync-ImageSync", "获取到本地日志:{$count}")
        return count > 0
    }

    fun setNotFirstApp() {
        _isAppFirst.value = false
    }

    //清除非本机日志
    suspend fun deleteNoThisDeviceLog(deviceId: String){
        val num = changeLogDao.deleteExceptDevice(deviceId)
        Log.d("DataSync-ImageSync", "删除非本机Log:{$num}")
    }

    /**
     * dataFinish is called on both normal return paths: right away when no server is configured,
     * and otherwise after data sync but before image sync.
     */
    suspend fun autoBackUpAndSyncDataAndImage(
        context: Context,
        isComeForce: Boolean = false,
        isSql: Boolean = false,
        refreshEnabled: Boolean = false,
        refreshwidget: Boolean = false,
        dataFinish: () -> Unit = {}
    ){
        // Non-members keep isAutoSync false, and the refresh override below also requires
        // membership, so for them only image sync runs.
        var isAutoSync = false
        if(appState.isPro.value){
            isAutoSync = AppSettings.getAutoDataSync(context)
        }
        val manager =  WebDavService.getManager(context)
        if(manager == null){
            dataFinish()
            Log.d("WebDAVBackUp-DataSync-ImageSync", "没有配置服务器，不备份，清除7天前日志")
            // Seven days is 604,800,000 ms, which fits in Int before it is subtracted from the
            // Long current time.
            val cutoffTime = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000)
            changeLogDao.deleteLogsBefore(cutoffTime)
            return
        }
        _isSyncDataLoadingText.value = true
        val isPro = appState.isPro.value
        // Backup runs before sync whether or not data sync is enabled.
        WebDAVBackupManager.autoBackupIfNeeded(context, isPro)
        val deviceId = WebDAVBackupManager.getDeviceId(context)
        deleteNoThisDeviceLog(deviceId)
        // When isComeForce is true, the short-circuit skips getForce's database count.
        var force =  isComeForce || getForce()
        //isSql表示本地数据库已经刷新，不需要强覆盖
        if(isSql) force = false
        Log.d("DataSync-ImageSync", "获取到force:{$force}")
        Log.d("DataSync-ImageSync", "是否开启自动同步:{$isAutoSync}")
        //如果是会员下拉刷新，就同步数据
        if(refreshEnabled && appState.isPro.value) {
            Log.d("DataSync-ImageSync", "下拉刷新，老状态:{$isAutoSync}")
            isAutoSync = true
        }
        if(!isAutoSync){
            Log.d("DataSync-ImageSync", "没启动同步，仅同步图片")
        }else{
            dataSyncRepository.sync(context, force)
        }
        // Calling this before image sync lets handReFlash hide its spinner while images are still
        // transferring.
        dataFinish()
        imageSyncRepository.sync(context, force)
        if(refreshwidget){
            Log.d("widget", "setLocalDataByBulletList4")
            WidgetAppUtils.updateAllWidgetwithContext(context)
        }
        _isSyncDataLoadingText.value = false
    }

    /**
     * Each call starts new collectors through syncObserve and syncObserveShowDots, so calling it
     * twice doubles them. The first sync and the widget refresh run in separate, concurrent
     * coroutines.
     */
    fun autoReFlash(context: Context){
        //自动刷新自动同步数据
        viewModelScope.launch {
            autoBackUpAndSyncDataAndImage(context)
        }
        viewModelScope.launch {
            Log.d("widget", "setLocalDataByBulletList3")
            WidgetAppUtils.updateAllWidgetwithContext(context)
        }
        syncObserve(context)
        syncObserveShowDots(context)
    }

    fun handReFlash(context: Context){
        viewModelScope.launch {
            _isSyncDataLoading.value = true
            autoBackUpAndSyncDataAndImage(context, isComeForce = true, refreshEnabled = true, refreshwidget = true, dataFinish = {
                viewModelScope.launch {
                    GlobalScrollNotifier.notifyScrollToTop()
                    delay(300)
                    _isSyncDataLoading.value = false
                }
            })
        }
    }
    //自动保存数据
    fun syncObserve(context: Context){
        Log.d("WebDAVBackUp-DataSync-ImageSync", "监听函数被调用")
        viewModelScope.launch {
            // Repeated counts are skipped, the first emitted count is dropped, zero counts are
            // ignored, and a pass runs only after 2 s without change. For example, the counts 0,
            // 1, 2 and 3 arriving within one second trigger one pass for 3, two seconds after the
            // last change.
            changeLogDao.observeItemCount()
                .distinctUntilChanged()
                .drop(1)
                .filter { it > 0 }
                .debounce(2000L)
                .collect {
                    Log.d("WebDAVBackUp-DataSync-ImageSync", "监听到ChangeLog数据变化")
                    withContext(Dispatchers.IO){
                        Log.d("widget", "setLocalDataByBulletList5")
                        // The widget update reads both DAOs, so it runs on the IO dispatcher.
                        WidgetAppUtils.updateWidget(context, changeLogDao, bulletItemDao)
                    }
                    // Passing isSql makes force false, so changes seen here never force an
                    // overwrite.
                    autoBackUpAndSyncDataAndImage(context, isComeForce = true, isSql = true)
                }
        }
    }

    fun syncObserveShowDots(context: Context){
        Log.d("WebDAVBackUp-DataSync-ImageSync", "监听是否显示圆点")
        viewModelScope.launch {
            changeLogDao.observeHasData()
                .distinctUntilChanged()
                .collect { hasData ->
                    val manager =  WebDavService.getManager(context)
                    val isAutoDataSyncRedDotButton = AppSettings.getAutoDataSyncRedDotButton(context)
                    //日志不为0，且开启了远程同步，且配置了服务器，才显示红点
                    Log.d("WebDAVBackUp-DataSync-ImageSync", isAutoDataSyncRedDotButton.toString())
                    // The dot reflects hasData only when a server is configured and the dot
                    // setting is on; otherwise it is forced off. Both are re-read on every
                    // emission.
                    if(manager != null && isAutoDataSyncRedDotButton) {
                        _isShowDots.value = hasData
                    }else{
                        _isShowDots.value = false
                    }
                }
        }
    }

    /**
     * 判断是否是会员
     */
    fun getIsPro(memberInfo: MemberInfo): Boolean{
        if(memberInfo.isForever){
            appState.updatePro(true)
            return true
        }
        memberInfo.trialExpireAt?.let {
            if(System.currentTimeMillis() < it){
                appState.updatePro(true)
                return true
            }else{
                appState.updatePro(false)
                return false
            }
        }
        appState.updatePro(false)
        return false
    }

    //预搞定初始信息
    fun initData(context: Context){
        if(!_isInitData.value){
            _isInitData.value = true
            //初始化任务汇总数据
            var savedId = AppSettings.getMonthSummaryTypeId(context)
            appState.updateMonthSummaryTypeId(savedId)
            var defaultName = AppSettings.getMonthSummaryDefaultName(context)
            appState.updateMonthSummaryDefaultName(defaultName)
            var showTop = AppSettings.getMonthSummaryShowTop(context)
            appState.updateMonthSummaryShowTop(showTop)
            //获取本地存储的token和过期时间
            var token = AppSettings.getToken(context)
            var tokenExpired = AppSettings.getTokenExpired(context)
            val currentTime = System.currentTimeMillis()
            //如果没有登录，或者token过期了，就清除登录信息
            if(token.isBlank() || tokenExpired <= 0L){
                //清空token和expired
                Log.d("weChatLogin: ", "没有token，不检查")
                clearSet(context)
                return
            }
            //如果当前时间大于token过期时间，就清除token和过期时间
            if(currentTime > tokenExpired){
                //说明过期
                clearSet(context)
                return
            }else{
                //没过期，如果不是会员就不用检查。如果是会员，就检查
                val memberInfo = AppSettings.getMemberInfo(context)
                // Besides deciding whether to check, this refreshes AppState.isPro from the stored
                // member info before any network call.
                val isPro = getIsPro(memberInfo)
                if(!isPro){
                    Log.d("weChatLogin: ", "不是会员，不检查")
                    return
                }else{
                    //如果不是同一天，就检查
                    viewModelScope.launch {
                        val lastCheckTime = AppSettings.getLastCheckTokenTime(context)
                        if(TimeHelper.isSameDay(lastCheckTime, currentTime)){
                            Log.d("weChatLogin: ", "同一天不检查")
                        }else{
                            checkToken(token, context)
                            //检查完后设置记录的最后检查时间
                            AppSettings.setLastCheckTokenTime(context, currentTime)
                        }
                    }
                }
            }
        }
    }

    /**
     * TokenExpired is emitted, and membership is dropped, only when the stored info still counted
     * as a member. The token, expiry and member info are reset in every case.
     */
    private fun clearSet(context: Context){
        //清空pro
        val info = AppSettings.getMemberInfo(context)
        val isPro = getIsPro(info)
        if(isPro){
            //发出token过期的事件
            viewModelScope.launch {
                _uiEvent.emit(ContentUiEvent.TokenExpired)
            }
            appState.updatePro(false)
        }
        //清除token和expired
        AppSettings.setToken(context, "")
        AppSettings.setTokenExpired(context, 0L)
        //清除用户记录
        AppSettings.setMemberInfo(context, MemberInfo())
    }
    //检查token
    suspend fun checkToken(token: String, context: Context){
        try {
            Log.d("weChatLogin: ", "云函数checkToken开始")
            val result = ApiService.checkToken(token, context)
            Log.d("weChatLogin: 云函数checkToken成功", result.toString())
            val token = result.token
            val tokenExpired = result.tokenExpired
            val uid = result.uid
            val memberInfo = result.memberInfo
            AppSettings.setMemberInfo(context, memberInfo)
            //只有token和过期时间有效时才保存
            if(tokenExpired != 0L){
                if(token.isNullOrBlank()){
                }else{
                    AppSettings.setToken(context, token)
                    AppSettings.setTokenExpired(context, tokenExpired)
                    AppSettings.setUid(context, uid)
                }
            }
            // Updates AppState from the freshly saved server member info.
            getIsPro(memberInfo)
        }catch (e: ApiException.BusinessError){
            //说明过期了，清除token和过期时间
            clearSet(context)
        }catch (e: ApiException.HttpError){
            //不处理
        }catch (e: ApiException.NetworkError){
            //不处理
        }
    }

    /**
     * TokenExpired is the only event; clearSet emits it.
     */
    sealed class ContentUiEvent {
        object TokenExpired : ContentUiEvent()
    }
}
