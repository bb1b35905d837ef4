/*
 * Gathers every screen's route name as a string constant in one object, so navigation code can
 * refer to them by name instead of repeating literals. The values are matched as exact strings, so
 * case matters, and GO_STATISTICS_VIEW is the only one starting with a capital letter.
 */
package com.example.bujoandroid.feature_bujo.routes

/**
 * Every value here is distinct, and that must hold, because a route string picks out one
 * destination and two equal values would collide.
 */
object Routes {
    /** 主頁 */
    const val HOME                          = "home"
    /** 進入設置頁 */
    const val GO_SETTING_VIEW               = "goSettingView"
    /** 主題view */
    const val GO_THEME_VIEW                 = "goThemeView"
    /** 語言view */
    const val GO_LANGUAGE                   = "goLanguageView"
    /** 資料同步view */
    const val GO_DATA_SYNC_VIEW             = "goDataSyncView"
    /** pro購買view */
    const val GO_PRO_BUY_VIEW               = "goProBuyView"
    /** 連結view */
    const val GO_LINK                       = "goLinkView"
    /** 聯絡view */
    const val GO_CONTACT_VIEW               = "goContactView"
    /** 資訊view */
    const val GO_INFO                       = "goInfoView"
    /** 裝置列表view */
    const val GO_DEVICE_LIST_VIEW           = "goDeviceListView"
    /** 清除快取view */
    const val GO_CLEAR_CACHE                = "goClearCacheView"
    /** 設置view */
    const val GO_PREFERENCES_VIEW           = "goPreferencesView"
    /** 進入搜索View */
    const val GO_SEARCH_VIEW                = "goSearchView"
    /** 進入添加view */
    const val ADD_VIEW                      = "addView"
    /** 進入類別清單View */
    const val GO_TYPE_LIST_VIEW             = "goTypeListView"
    /**
     * This differs from GO_TYPE_LIST_VIEW only by the Paper suffix, and both must stay distinct so
     * each is its own destination.
     */
    const val GO_TYPE_LIST_PAPER_VIEW       = "goTypeListViewPaper"
    /**
     * This has no description, so the value is the only record of its screen.
     */
    const val GO_COLL_LIST_VIEW             = "goCollListView"
    /** 進入無分類子彈清單 */
    const val GO_NO_TAG_COLL_VIEW           = "goNoTagCollView"
    /**
     * The constant name and its value are worded differently, so searches for the value must use
     * goTagAndCollViewSetting.
     */
    const val GO_TAG_COLL_SETTING           = "goTagAndCollViewSetting"
    /** TagList數列表頁 */
    const val GO_TAG_LIST_VIEW              = "goTagListView"
    /** 全部統計view */
    const val GO_STATISTICS_VIEW            = "GoStatisticsShowView"
    /** 摘要展示 */
    const val GO_SUMMARY_SHOW               = "goSummaryShowView"
    /** 摘要添加view */
    const val GO_SUMMARY_ADD                = "goSummaryAddView"
    /** 摘要日期列表view */
    const val GO_SUMMARY_DAY_LIST           = "goSummaryDayListView"
    /** 圖片瀏覽 */
    const val GO_IMAGE_VIEWER                = "goImageImageViewer"
    /** 內部圖片的瀏覽 */
    const val GO_INTERNAL_IMAGE_BROWSER     = "goInternalImageBrowser"
    /** 進入內部圖片遷移view */
    const val GO_MIGRATE_IMAGE_VIEW         = "goMigtateImageView"
    /** 進入超期view */
    const val GO_OVERDUE                    = "goOverDueView"
    /** 進入子分頁view */
    const val GO_SON                        = "goSonView"
    /** 進入遷移View */
    const val GO_MIGRA_VIEW                 = "goMigraView"
    /** 進入WEBDAV列表View */
    const val GO_WEBDAV_LIST_VIEW           = "goWebDavAccountListScreen"
    /** 進入WEBDAV設置View */
    const val GO_WEBDAV_SETTING_VIEW        = "goWebDavAccountEditScreen"
}
