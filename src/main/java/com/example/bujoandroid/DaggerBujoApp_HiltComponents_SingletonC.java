/*
 * Builds the app's object graph as a tree of nested scopes. A root component creates the database,
 * its DAOs and a shared AppState once each. Child components for retained activity, activity,
 * fragment, view, view model and service hold references back to their parents so they reach those
 * shared instances. Callers enter through builder(), which needs an ApplicationContextModule
 * before build(); each component then hands out builders for its children. Each binding is
 * resolved by a SwitchingProvider whose integer id picks one construction branch, so a provider
 * field and its id must stay in step. Root bindings are memoized with DoubleCheck, while view
 * models and repositories are built anew on every request.
 */
package com.example.bujoandroid;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.example.bujoandroid.cloudBase.wxQRCode.ScanLoginViewModel;
import com.example.bujoandroid.cloudBase.wxQRCode.ScanLoginViewModel_HiltModules;
import com.example.bujoandroid.cloudBase.wxQRCode.ScanLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.cloudBase.wxQRCode.ScanLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.core.AppState;
import com.example.bujoandroid.core.components.imagePicker.imageViewer.ImageViewerViewModel;
import com.example.bujoandroid.core.components.imagePicker.imageViewer.ImageViewerViewModel_HiltModules;
import com.example.bujoandroid.core.components.imagePicker.imageViewer.ImageViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.core.components.imagePicker.imageViewer.ImageViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.core.components.pro.ProViewModel;
import com.example.bujoandroid.core.components.pro.ProViewModel_HiltModules;
import com.example.bujoandroid.core.components.pro.ProViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.core.components.pro.ProViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.core.components.singleItem.SingleBulletViewModel;
import com.example.bujoandroid.core.components.singleItem.SingleBulletViewModel_HiltModules;
import com.example.bujoandroid.core.components.singleItem.SingleBulletViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.core.components.singleItem.SingleBulletViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.core.components.timeChoose.CalendarViewModel;
import com.example.bujoandroid.core.components.timeChoose.CalendarViewModel_HiltModules;
import com.example.bujoandroid.core.components.timeChoose.CalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.core.components.timeChoose.CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.di.AppModule_ProvideBigImgLinkDaoFactory;
import com.example.bujoandroid.di.AppModule_ProvideBulletImgLinkDaoFactory;
import com.example.bujoandroid.di.AppModule_ProvideBulletItemDaoFactory;
import com.example.bujoandroid.di.AppModule_ProvideBulletTagLinkDaoFactory;
import com.example.bujoandroid.di.AppModule_ProvideBulletTaskLinkDaoFactory;
import com.example.bujoandroid.di.AppModule_ProvideChangeLogDaoFactory;
import com.example.bujoandroid.di.AppModule_ProvideCollectionItemDaoFactory;
import com.example.bujoandroid.di.AppModule_ProvideDeviceSyncStateDaoFactory;
import com.example.bujoandroid.di.AppModule_ProvideMonthSummaryItemDaoFactory;
import com.example.bujoandroid.di.AppModule_ProvideMonthSummaryTypeListDaoFactory;
import com.example.bujoandroid.di.AppModule_ProvideNoteDatabaseFactory;
import com.example.bujoandroid.di.AppModule_ProvideStatisticsBulletDaoFactory;
import com.example.bujoandroid.di.AppModule_ProvideTagItemDaoFactory;
import com.example.bujoandroid.feature_bujo.MainActivity;
import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletTagLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.BulletTaskLinkDao;
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao;
import com.example.bujoandroid.feature_bujo.data.data_source.CollectionItemDao;
import com.example.bujoandroid.feature_bujo.data.data_source.DeviceSyncStateDao;
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryItemDao;
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryTypeListDao;
import com.example.bujoandroid.feature_bujo.data.data_source.StatisticsBulletDao;
import com.example.bujoandroid.feature_bujo.data.data_source.TagItemDao;
import com.example.bujoandroid.feature_bujo.data.repository.AllRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BigImgLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletImgLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletItemRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletTagLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.BulletTaskLinkRepository;
import com.example.bujoandroid.feature_bujo.data.repository.CollectionItemRepository;
import com.example.bujoandroid.feature_bujo.data.repository.MonthSummaryItemRepository;
import com.example.bujoandroid.feature_bujo.data.repository.MonthSummaryTypeListRepository;
import com.example.bujoandroid.feature_bujo.data.repository.TagItemRepository;
import com.example.bujoandroid.feature_bujo.presentation.ContentViewModel;
import com.example.bujoandroid.feature_bujo.presentation.ContentViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.ContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.ContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.User.buy.ProBuyViewModel;
import com.example.bujoandroid.feature_bujo.presentation.User.buy.ProBuyViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.User.buy.ProBuyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.User.buy.ProBuyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.User.migrateImage.MigtateImageViewModel;
import com.example.bujoandroid.feature_bujo.presentation.User.migrateImage.MigtateImageViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.User.migrateImage.MigtateImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.User.migrateImage.MigtateImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.bulletInfo.BulletInfoViewModel;
import com.example.bujoandroid.feature_bujo.presentation.bulletInfo.BulletInfoViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.bulletInfo.BulletInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.bulletInfo.BulletInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.collection.AddCollectionViewModel;
import com.example.bujoandroid.feature_bujo.presentation.collection.AddCollectionViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.collection.AddCollectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.collection.AddCollectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.collection.collList.CollListViewModel;
import com.example.bujoandroid.feature_bujo.presentation.collection.collList.CollListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.collection.collList.CollListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.collection.collList.CollListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemViewModel;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemActionViewModel;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemActionViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemActionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemActionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletItemPaper.BulletItemPagerViewModel;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletItemPaper.BulletItemPagerViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletItemPaper.BulletItemPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletItemPaper.BulletItemPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.imgViewerNav.ImgViewerNavViewModel;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.imgViewerNav.ImgViewerNavViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.imgViewerNav.ImgViewerNavViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.imgViewerNav.ImgViewerNavViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.home.phone.PhoneViewModel;
import com.example.bujoandroid.feature_bujo.presentation.home.phone.PhoneViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.home.phone.PhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.home.phone.PhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.link.LinkViewModel;
import com.example.bujoandroid.feature_bujo.presentation.link.LinkViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.link.LinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.link.LinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.migra.MigraViewModel;
import com.example.bujoandroid.feature_bujo.presentation.migra.MigraViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.migra.MigraViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.migra.MigraViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.migrate.MigrateViewModel;
import com.example.bujoandroid.feature_bujo.presentation.migrate.MigrateViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.migrate.MigrateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.migrate.MigrateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.SummaryAddViewModel;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.SummaryAddViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.SummaryAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.SummaryAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.bottomAdd.SummaryBottomAddViewModel;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.bottomAdd.SummaryBottomAddViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.bottomAdd.SummaryBottomAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.bottomAdd.SummaryBottomAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.show.SummaryShowViewModel;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.show.SummaryShowViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.show.SummaryShowViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.show.SummaryShowViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList.SummaryListViewModel;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList.SummaryListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList.SummaryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList.SummaryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.overdue.OverdueViewModel;
import com.example.bujoandroid.feature_bujo.presentation.overdue.OverdueViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.overdue.OverdueViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.overdue.OverdueViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.DataSyncViewModel;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.DataSyncViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.DataSyncViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.DataSyncViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore.BackupRestoreViewModel;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore.BackupRestoreViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore.BackupRestoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore.BackupRestoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache.ClearCacheViewModel;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache.ClearCacheViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache.ClearCacheViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache.ClearCacheViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.manager.DataSyncRepository;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils.ImageSyncRepository;
import com.example.bujoandroid.feature_bujo.presentation.setting.deviceList.DeviceListViewModel;
import com.example.bujoandroid.feature_bujo.presentation.setting.deviceList.DeviceListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.deviceList.DeviceListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.deviceList.DeviceListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.language.LanguageViewModel;
import com.example.bujoandroid.feature_bujo.presentation.setting.language.LanguageViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.language.LanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.language.LanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl.NoTagCollListViewModel;
import com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl.NoTagCollListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl.NoTagCollListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl.NoTagCollListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop.SideTopViewModel;
import com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop.SideTopViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop.SideTopViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop.SideTopViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.tagAndColl.TagAndCollViewModel;
import com.example.bujoandroid.feature_bujo.presentation.setting.tagAndColl.TagAndCollViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.tagAndColl.TagAndCollViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.tagAndColl.TagAndCollViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.theme.ExteriorViewModel;
import com.example.bujoandroid.feature_bujo.presentation.setting.theme.ExteriorViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.theme.ExteriorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.theme.ExteriorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListPaperViewModel;
import com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListPaperViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListPaperViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListPaperViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListViewModel;
import com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.son.SonListViewModel;
import com.example.bujoandroid.feature_bujo.presentation.son.SonListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.son.SonListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.son.SonListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.sub.SubListViewModel;
import com.example.bujoandroid.feature_bujo.presentation.sub.SubListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.sub.SubListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.sub.SubListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewModel;
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather.ChooseFatherViewModel;
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather.ChooseFatherViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather.ChooseFatherViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather.ChooseFatherViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid.WeekMonthGridViewModel;
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid.WeekMonthGridViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid.WeekMonthGridViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid.WeekMonthGridViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.StatisticsViewModel;
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.StatisticsViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.StatisticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.StatisticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.mainList.MainListViewModel;
import com.example.bujoandroid.feature_bujo.presentation.tabView.mainList.MainListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.mainList.MainListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.mainList.MainListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.search.SearchViewModel;
import com.example.bujoandroid.feature_bujo.presentation.tabView.search.SearchViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid.WeekGridViewModel;
import com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid.WeekGridViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid.WeekGridViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid.WeekGridViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid.YearGridViewModel;
import com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid.YearGridViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid.YearGridViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid.YearGridViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tag.AddTagViewModel;
import com.example.bujoandroid.feature_bujo.presentation.tag.AddTagViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tag.AddTagViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tag.AddTagViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tag.tagList.TagListViewModel;
import com.example.bujoandroid.feature_bujo.presentation.tag.tagList.TagListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tag.tagList.TagListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.feature_bujo.presentation.tag.tagList.TagListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.sync.webdav.ui.WebDavViewModel;
import com.example.bujoandroid.sync.webdav.ui.WebDavViewModel_HiltModules;
import com.example.bujoandroid.sync.webdav.ui.WebDavViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.sync.webdav.ui.WebDavViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.example.bujoandroid.wxapi.MyLoginViewModel;
import com.example.bujoandroid.wxapi.MyLoginViewModel_HiltModules;
import com.example.bujoandroid.wxapi.MyLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.example.bujoandroid.wxapi.MyLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class DaggerBujoApp_HiltComponents_SingletonC {
  /**
   * Private so the class is never instantiated; the static builder() below is the only way in.
   */
  private DaggerBujoApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new, empty Builder, and nothing is shared between builders until build()
   * creates a SingletonCImpl, so two builders produce two unrelated graphs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single module the root component needs. The field stays null until
   * applicationContextModule(...) is called, and build() refuses to continue while it is still
   * null.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, so a missing context fails at this call rather
     * than later at the first database request. A second call replaces the stored module, and the
     * method returns this so calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws if the module was never set. Each build() creates a new,
     * independent SingletonCImpl with its own memoized providers, so calling it twice yields two
     * separate databases and two separate AppState objects rather than shared ones.
     */
    public BujoApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root scope: holds fourteen memoized providers (the database, twelve DAOs and AppState) that
   * every child component reads through its singletonCImpl reference.
   */
  private static final class SingletonCImpl extends BujoApp_HiltComponents.SingletonC {
    /**
     * Kept so that each branch needing the Application can pass it to
     * ApplicationContextModule_ProvideApplicationFactory; the database branch, the repository
     * helpers and the ClearCacheViewModel branch all read it.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed to every SwitchingProvider and child builder so they can reach the
     * provider fields. Field initializers run before the constructor body, so it is already set
     * when initialize() hands it out.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every DAO branch and every repository helper reads this provider, and because it is memoized
     * all DAOs in one component come from a single database object.
     */
    private Provider<BujoDatabase> provideNoteDatabaseProvider;

    private Provider<CollectionItemDao> provideCollectionItemDaoProvider;

    /**
     * Shared by every repository helper that takes a database, by DataSyncRepository and by the
     * ContentViewModel and DataSyncViewModel branches, so all of them receive the same change-log
     * DAO instance.
     */
    private Provider<ChangeLogDao> provideChangeLogDaoProvider;

    /**
     * The only root binding not derived from the database; it is built with a no-argument
     * constructor and then reused, so every view model that takes AppState within this component
     * sees the same object.
     */
    private Provider<AppState> appStateProvider;

    private Provider<TagItemDao> provideTagItemDaoProvider;

    private Provider<BulletTagLinkDao> provideBulletTagLinkDaoProvider;

    /**
     * Injected into more view models than any other DAO, directly or through
     * bulletItemRepository(); once created it is reused for the life of this component.
     */
    private Provider<BulletItemDao> provideBulletItemDaoProvider;

    private Provider<BulletImgLinkDao> provideBulletImgLinkDaoProvider;

    private Provider<BigImgLinkDao> provideBigImgLinkDaoProvider;

    private Provider<BulletTaskLinkDao> provideBulletTaskLinkDaoProvider;

    /**
     * Read only by dataSyncRepository(), so it is created the first time a ContentViewModel is
     * built.
     */
    private Provider<DeviceSyncStateDao> provideDeviceSyncStateDaoProvider;

    private Provider<MonthSummaryItemDao> provideMonthSummaryItemDaoProvider;

    private Provider<MonthSummaryTypeListDao> provideMonthSummaryTypeListDaoProvider;

    /**
     * Read only by the StatisticsViewModel branch.
     */
    private Provider<StatisticsBulletDao> provideStatisticsBulletDaoProvider;

    /**
     * Stores the module before initialize() so the field is set by the time any provider runs.
     * initialize() only wires providers and creates no database or DAO, so building the root is
     * cheap and the database object is made on the first get().
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Gives each provider field a DoubleCheck wrapper around a SwitchingProvider with a fixed id;
     * the id must equal the case in SwitchingProvider.get() that builds that field's type, e.g. id
     * 1 builds the database and id 0 the collection-item DAO. The order of these assignments does
     * not affect results because no get() runs here, but every field must be assigned before the
     * component is handed out, since each DAO branch dereferences provideNoteDatabaseProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck keeps the first result and guards creation with double-checked locking, so
      // concurrent first requests from different threads still build only one database.
      this.provideNoteDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<BujoDatabase>(singletonCImpl, 1));
      this.provideCollectionItemDaoProvider = DoubleCheck.provider(new SwitchingProvider<CollectionItemDao>(singletonCImpl, 0));
      this.provideChangeLogDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChangeLogDao>(singletonCImpl, 2));
      // Id 3 is the AppState branch; wrapping it in DoubleCheck is what makes AppState a single
      // shared instance, since the branch itself calls new each time.
      this.appStateProvider = DoubleCheck.provider(new SwitchingProvider<AppState>(singletonCImpl, 3));
      this.provideTagItemDaoProvider = DoubleCheck.provider(new SwitchingProvider<TagItemDao>(singletonCImpl, 4));
      this.provideBulletTagLinkDaoProvider = DoubleCheck.provider(new SwitchingProvider<BulletTagLinkDao>(singletonCImpl, 5));
      this.provideBulletItemDaoProvider = DoubleCheck.provider(new SwitchingProvider<BulletItemDao>(singletonCImpl, 6));
      this.provideBulletImgLinkDaoProvider = DoubleCheck.provider(new SwitchingProvider<BulletImgLinkDao>(singletonCImpl, 7));
      this.provideBigImgLinkDaoProvider = DoubleCheck.provider(new SwitchingProvider<BigImgLinkDao>(singletonCImpl, 8));
      this.provideBulletTaskLinkDaoProvider = DoubleCheck.provider(new SwitchingProvider<BulletTaskLinkDao>(singletonCImpl, 9));
      this.provideDeviceSyncStateDaoProvider = DoubleCheck.provider(new SwitchingProvider<DeviceSyncStateDao>(singletonCImpl, 10));
      this.provideMonthSummaryItemDaoProvider = DoubleCheck.provider(new SwitchingProvider<MonthSummaryItemDao>(singletonCImpl, 11));
      this.provideMonthSummaryTypeListDaoProvider = DoubleCheck.provider(new SwitchingProvider<MonthSummaryTypeListDao>(singletonCImpl, 12));
      this.provideStatisticsBulletDaoProvider = DoubleCheck.provider(new SwitchingProvider<StatisticsBulletDao>(singletonCImpl, 13));
    }

    /**
     * Member injection for the application object does nothing: no field of BujoApp is set here.
     */
    @Override
    public void injectBujoApp(BujoApp bujoApp) {
    }

    /**
     * No values are contributed, so the set is empty and the fragment-context behaviour keeps its
     * default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    /**
     * Each call creates a new builder bound to this root; every retained component built from it
     * shares this component's database, DAOs and AppState.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call creates a new service builder bound to this root; service components reach the
     * same singletons through it.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One class serves all fourteen root bindings, with the id chosen in initialize() selecting
     * the switch branch. get() itself does not cache anything; caching comes only from the
     * DoubleCheck wrapper around each instance. The unchecked cast to T is correct only while the
     * id and the declared type argument agree, so ids and field types must be changed together.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction, so a given provider always builds the same kind of object.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Builds a new object on each call. For example, the id-6 provider calls
       * provideNoteDatabaseProvider.get(), which creates the database on first use and returns the
       * cached one afterwards, and hands it to the bullet-item DAO factory method; DoubleCheck
       * then keeps the DAO.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.example.bujoandroid.di.AppModule.provideCollectionItemDao
          // Each DAO branch depends only on the database, so requesting any DAO first forces the
          // database to exist.
          return (T) AppModule_ProvideCollectionItemDaoFactory.provideCollectionItemDao(singletonCImpl.provideNoteDatabaseProvider.get());

          case 1: // com.example.bujoandroid.di.AppModule.provideNoteDatabase 
          // The database is the only root object built from the Application; the Application is
          // read from the stored module each time this branch runs, which under DoubleCheck is
          // once.
          return (T) AppModule_ProvideNoteDatabaseFactory.provideNoteDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // com.example.bujoandroid.di.AppModule.provideChangeLogDao
          return (T) AppModule_ProvideChangeLogDaoFactory.provideChangeLogDao(singletonCImpl.provideNoteDatabaseProvider.get());

          case 3: // com.example.bujoandroid.core.AppState 
          // AppState takes no dependencies and is built by its own constructor.
          return (T) new AppState();

          case 4: // com.example.bujoandroid.di.AppModule.provideTagItemDao
          return (T) AppModule_ProvideTagItemDaoFactory.provideTagItemDao(singletonCImpl.provideNoteDatabaseProvider.get());

          case 5: // com.example.bujoandroid.di.AppModule.provideBulletTagLinkDao
          return (T) AppModule_ProvideBulletTagLinkDaoFactory.provideBulletTagLinkDao(singletonCImpl.provideNoteDatabaseProvider.get());

          case 6: // com.example.bujoandroid.di.AppModule.provideBulletItemDao
          return (T) AppModule_ProvideBulletItemDaoFactory.provideBulletItemDao(singletonCImpl.provideNoteDatabaseProvider.get());

          case 7: // com.example.bujoandroid.di.AppModule.provideBulletImgLinkDao
          return (T) AppModule_ProvideBulletImgLinkDaoFactory.provideBulletImgLinkDao(singletonCImpl.provideNoteDatabaseProvider.get());

          case 8: // com.example.bujoandroid.di.AppModule.provideBigImgLinkDao
          return (T) AppModule_ProvideBigImgLinkDaoFactory.provideBigImgLinkDao(singletonCImpl.provideNoteDatabaseProvider.get());

          case 9: // com.example.bujoandroid.di.AppModule.provideBulletTaskLinkDao
          return (T) AppModule_ProvideBulletTaskLinkDaoFactory.provideBulletTaskLinkDao(singletonCImpl.provideNoteDatabaseProvider.get());

          case 10: // com.example.bujoandroid.di.AppModule.provideDeviceSyncStateDao
          return (T) AppModule_ProvideDeviceSyncStateDaoFactory.provideDeviceSyncStateDao(singletonCImpl.provideNoteDatabaseProvider.get());

          case 11: // com.example.bujoandroid.di.AppModule.provideMonthSummaryItemDao
          return (T) AppModule_ProvideMonthSummaryItemDaoFactory.provideMonthSummaryItemDao(singletonCImpl.provideNoteDatabaseProvider.get());

          case 12: // com.example.bujoandroid.di.AppModule.provideMonthSummaryTypeListDao
          return (T) AppModule_ProvideMonthSummaryTypeListDaoFactory.provideMonthSummaryTypeListDao(singletonCImpl.provideNoteDatabaseProvider.get());

          case 13: // com.example.bujoandroid.di.AppModule.provideStatisticsBulletDao
          return (T) AppModule_ProvideStatisticsBulletDaoFactory.provideStatisticsBulletDao(singletonCImpl.provideNoteDatabaseProvider.get());

          // Ids 0 to 13 all have a branch; any other id means initialize() and this switch
          // disagree, and the AssertionError carries the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the scope kept across configuration changes of one activity. It requires a
   * SavedStateHandleHolder before build().
   */
  private static final class ActivityRetainedCBuilder implements BujoApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected here with a NullPointerException instead of surfacing later inside the
      // component.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public BujoApp_HiltComponents.ActivityRetainedC build() {
      // Fails if savedStateHandleHolder() was never called; otherwise every build() returns a new
      // retained component tied to the same root.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Retained scope: holds the root reference and one memoized lifecycle provider, and hands its
   * own reference to every activity and view-model builder it creates.
   */
  private static final class ActivityRetainedCImpl extends BujoApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference passed to child builders and to the SwitchingProvider so they can reach this
     * scope.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * One ActivityRetainedLifecycle per retained component, memoized by initialize().
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);

    }

    /**
     * Wraps id 0 in DoubleCheck so getActivityRetainedLifecycle() returns the same lifecycle
     * object on every call for this retained component, while a different retained component gets
     * its own.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built from this builder shares this retained component, so several
      // activity components in a row can see the same retained lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Goes through the memoized provider, so the lifecycle is created on the first call and
      // reused afterwards.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the root's provider, with one extra parent reference; only id 0
     * exists in this scope.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to a static factory method, which takes no arguments from this graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 means the wiring in initialize() does not match this switch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for one activity's component; it needs the Activity before build() and already carries
   * the root and retained parents.
   */
  private static final class ActivityCBuilder implements BujoApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null activities are rejected here, before a component can be built.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BujoApp_HiltComponents.ActivityC build() {
      // Fails if activity() was never called; each build() makes a new activity component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity scope: keeps references to the root and retained components and supplies the
   * view-model factory pieces and child builders for fragments and views.
   */
  private static final class ActivityCImpl extends BujoApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to fragment and view builders so they can reach this component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Member injection for MainActivity does nothing: no field of it is set here.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Each call packages a freshly built key map with a new ViewModelCBuilder bound to this
     * activity's parents; the factory uses the keys to tell which view-model classes this graph
     * knows and the builder to create view-model components for them.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Builds a 50-entry map from view-model class-name strings to the Boolean each
     * KeyModule.provide() returns. LazyClassKeyMap lets lookups by Class match these string keys,
     * so the map is built without loading the view-model classes. Keys here and providers in
     * getHiltViewModelMap() cover the same 50 classes in the same alphabetical order, so adding a
     * view model means adding it to both and raising the size hint passed to newMapBuilder. The
     * map is rebuilt on every call.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(50).put(AddCollectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddCollectionViewModel_HiltModules.KeyModule.provide()).put(AddTagViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddTagViewModel_HiltModules.KeyModule.provide()).put(AddViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddViewModel_HiltModules.KeyModule.provide()).put(BackupRestoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BackupRestoreViewModel_HiltModules.KeyModule.provide()).put(BulletInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BulletInfoViewModel_HiltModules.KeyModule.provide()).put(BulletItemActionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BulletItemActionViewModel_HiltModules.KeyModule.provide()).put(BulletItemPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BulletItemPagerViewModel_HiltModules.KeyModule.provide()).put(BulletItemViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BulletItemViewModel_HiltModules.KeyModule.provide()).put(CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CalendarViewModel_HiltModules.KeyModule.provide()).put(ChooseFatherViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChooseFatherViewModel_HiltModules.KeyModule.provide()).put(ClearCacheViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ClearCacheViewModel_HiltModules.KeyModule.provide()).put(CollListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CollListViewModel_HiltModules.KeyModule.provide()).put(ContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ContentViewModel_HiltModules.KeyModule.provide()).put(DataSyncViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DataSyncViewModel_HiltModules.KeyModule.provide()).put(DeviceListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DeviceListViewModel_HiltModules.KeyModule.provide()).put(ExteriorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExteriorViewModel_HiltModules.KeyModule.provide()).put(ImageViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ImageViewerViewModel_HiltModules.KeyModule.provide()).put(ImgViewerNavViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ImgViewerNavViewModel_HiltModules.KeyModule.provide()).put(LanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LanguageViewModel_HiltModules.KeyModule.provide()).put(LinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LinkViewModel_HiltModules.KeyModule.provide()).put(MainListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainListViewModel_HiltModules.KeyModule.provide()).put(MigraViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MigraViewModel_HiltModules.KeyModule.provide()).put(MigrateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MigrateViewModel_HiltModules.KeyModule.provide()).put(MigtateImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MigtateImageViewModel_HiltModules.KeyModule.provide()).put(MyLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyLoginViewModel_HiltModules.KeyModule.provide()).put(NoTagCollListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NoTagCollListViewModel_HiltModules.KeyModule.provide()).put(OverdueViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OverdueViewModel_HiltModules.KeyModule.provide()).put(PhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PhoneViewModel_HiltModules.KeyModule.provide()).put(ProBuyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProBuyViewModel_HiltModules.KeyModule.provide()).put(ProViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProViewModel_HiltModules.KeyModule.provide()).put(ScanLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ScanLoginViewModel_HiltModules.KeyModule.provide()).put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules.KeyModule.provide()).put(SideTopViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SideTopViewModel_HiltModules.KeyModule.provide()).put(SingleBulletViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SingleBulletViewModel_HiltModules.KeyModule.provide()).put(SonListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SonListViewModel_HiltModules.KeyModule.provide()).put(StatisticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StatisticsViewModel_HiltModules.KeyModule.provide()).put(SubListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SubListViewModel_HiltModules.KeyModule.provide()).put(SummaryAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SummaryAddViewModel_HiltModules.KeyModule.provide()).put(SummaryBottomAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SummaryBottomAddViewModel_HiltModules.KeyModule.provide()).put(SummaryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SummaryListViewModel_HiltModules.KeyModule.provide()).put(SummaryShowViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SummaryShowViewModel_HiltModules.KeyModule.provide()).put(SummaryTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SummaryTypeViewModel_HiltModules.KeyModule.provide()).put(TagAndCollViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TagAndCollViewModel_HiltModules.KeyModule.provide()).put(TagListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TagListViewModel_HiltModules.KeyModule.provide()).put(TypeListPaperViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TypeListPaperViewModel_HiltModules.KeyModule.provide()).put(TypeListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TypeListViewModel_HiltModules.KeyModule.provide()).put(WebDavViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WebDavViewModel_HiltModules.KeyModule.provide()).put(WeekGridViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WeekGridViewModel_HiltModules.KeyModule.provide()).put(WeekMonthGridViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WeekMonthGridViewModel_HiltModules.KeyModule.provide()).put(YearGridViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, YearGridViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Each call returns a new builder bound to the root and retained components but not to this
     * activity, so view models reach singletons and the retained scope and nothing
     * activity-scoped.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Fragment components built from this carry this activity's component as their parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View components built from this carry this activity's component as their parent.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Builder for a view attached directly to an activity; it needs the View before build().
   */
  private static final class ViewCBuilder implements BujoApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null views are rejected here with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BujoApp_HiltComponents.ViewC build() {
      // Fails if view() was never called; each build() creates a new view component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * View scope: adds no bindings of its own and only carries its three parent references.
   */
  private static final class ViewCImpl extends BujoApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Builder for one fragment's component; it needs the Fragment before build() and carries the
   * activity's parents.
   */
  private static final class FragmentCBuilder implements BujoApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fragments are rejected here, before build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BujoApp_HiltComponents.FragmentC build() {
      // Fails if fragment() was never called; each build() creates a new fragment component.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment scope: shares the activity's view-model factory and hands out builders for views
   * inside the fragment.
   */
  private static final class FragmentCImpl extends BujoApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed to the view-with-fragment builder so its views keep this fragment as a
     * parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory, so a view model requested from a fragment resolves
      // against the same 50 bindings; each call still builds a fresh factory object through the
      // activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder carrying all four ancestors, the fragment included.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Builder for a view hosted in a fragment; unlike ViewCBuilder it also keeps the fragment
   * component.
   */
  private static final class ViewWithFragmentCBuilder implements BujoApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null views are rejected here with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BujoApp_HiltComponents.ViewWithFragmentC build() {
      // Fails if view() was never called; each build() creates a new component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Scope for a view inside a fragment: adds no bindings and only carries its four parent
   * references.
   */
  private static final class ViewWithFragmentCImpl extends BujoApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Builder for one view-model component; both the SavedStateHandle and the ViewModelLifecycle
   * must be supplied before build().
   */
  private static final class ViewModelCBuilder implements BujoApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles are rejected here rather than inside the component.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Null lifecycles are rejected here rather than inside the component.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BujoApp_HiltComponents.ViewModelC build() {
      // Both requirements are checked in turn, so a builder missing either value fails; each
      // build() creates a new view-model component with its own fifty providers.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View-model scope: holds fifty providers, one per view model, plus helper methods that assemble
   * repositories from the root's DAOs.
   */
  private static final class ViewModelCImpl extends BujoApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to every SwitchingProvider so its branches can call the repository
     * helpers below.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Unlike the root's providers these are not wrapped in DoubleCheck, so each get() constructs a
     * new view model and this component keeps no instance; the same holds for every provider field
     * below.
     */
    private Provider<AddCollectionViewModel> addCollectionViewModelProvider;

    private Provider<AddTagViewModel> addTagViewModelProvider;

    private Provider<AddViewModel> addViewModelProvider;

    private Provider<BackupRestoreViewModel> backupRestoreViewModelProvider;

    private Provider<BulletInfoViewModel> bulletInfoViewModelProvider;

    private Provider<BulletItemActionViewModel> bulletItemActionViewModelProvider;

    private Provider<BulletItemPagerViewModel> bulletItemPagerViewModelProvider;

    private Provider<BulletItemViewModel> bulletItemViewModelProvider;

    private Provider<CalendarViewModel> calendarViewModelProvider;

    private Provider<ChooseFatherViewModel> chooseFatherViewModelProvider;

    private Provider<ClearCacheViewModel> clearCacheViewModelProvider;

    private Provider<CollListViewModel> collListViewModelProvider;

    private Provider<ContentViewModel> contentViewModelProvider;

    private Provider<DataSyncViewModel> dataSyncViewModelProvider;

    private Provider<DeviceListViewModel> deviceListViewModelProvider;

    private Provider<ExteriorViewModel> exteriorViewModelProvider;

    private Provider<ImageViewerViewModel> imageViewerViewModelProvider;

    private Provider<ImgViewerNavViewModel> imgViewerNavViewModelProvider;

    private Provider<LanguageViewModel> languageViewModelProvider;

    private Provider<LinkViewModel> linkViewModelProvider;

    private Provider<MainListViewModel> mainListViewModelProvider;

    private Provider<MigraViewModel> migraViewModelProvider;

    private Provider<MigrateViewModel> migrateViewModelProvider;

    private Provider<MigtateImageViewModel> migtateImageViewModelProvider;

    private Provider<MyLoginViewModel> myLoginViewModelProvider;

    private Provider<NoTagCollListViewModel> noTagCollListViewModelProvider;

    private Provider<OverdueViewModel> overdueViewModelProvider;

    private Provider<PhoneViewModel> phoneViewModelProvider;

    private Provider<ProBuyViewModel> proBuyViewModelProvider;

    private Provider<ProViewModel> proViewModelProvider;

    private Provider<ScanLoginViewModel> scanLoginViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SideTopViewModel> sideTopViewModelProvider;

    private Provider<SingleBulletViewModel> singleBulletViewModelProvider;

    private Provider<SonListViewModel> sonListViewModelProvider;

    private Provider<StatisticsViewModel> statisticsViewModelProvider;

    private Provider<SubListViewModel> subListViewModelProvider;

    private Provider<SummaryAddViewModel> summaryAddViewModelProvider;

    private Provider<SummaryBottomAddViewModel> summaryBottomAddViewModelProvider;

    private Provider<SummaryListViewModel> summaryListViewModelProvider;

    private Provider<SummaryShowViewModel> summaryShowViewModelProvider;

    private Provider<SummaryTypeViewModel> summaryTypeViewModelProvider;

    private Provider<TagAndCollViewModel> tagAndCollViewModelProvider;

    private Provider<TagListViewModel> tagListViewModelProvider;

    private Provider<TypeListPaperViewModel> typeListPaperViewModelProvider;

    private Provider<TypeListViewModel> typeListViewModelProvider;

    private Provider<WebDavViewModel> webDavViewModelProvider;

    private Provider<WeekGridViewModel> weekGridViewModelProvider;

    private Provider<WeekMonthGridViewModel> weekMonthGridViewModelProvider;

    private Provider<YearGridViewModel> yearGridViewModelProvider;

    /**
     * Both initialize halves must run before getHiltViewModelMap() is called, because the map
     * reads all fifty provider fields and any field not yet assigned would still be null.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new repository on each call from the shared database, change-log DAO, collection
     * DAO and Application; only the repository object is new, the rest come from the root's
     * memoized providers. Argument order varies between repository helpers (here the change-log
     * DAO comes before the item DAO), so edits must follow each constructor's own signature.
     */
    private CollectionItemRepository collectionItemRepository() {
      return new CollectionItemRepository(singletonCImpl.provideNoteDatabaseProvider.get(), singletonCImpl.provideChangeLogDaoProvider.get(), singletonCImpl.provideCollectionItemDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    private BulletTagLinkRepository bulletTagLinkRepository() {
      // Here the tag-link DAO comes before the change-log DAO, the reverse of
      // collectionItemRepository().
      return new BulletTagLinkRepository(singletonCImpl.provideNoteDatabaseProvider.get(), singletonCImpl.provideBulletTagLinkDaoProvider.get(), singletonCImpl.provideChangeLogDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    /**
     * Same argument order as collectionItemRepository(): database, change-log DAO, tag DAO,
     * Application.
     */
    private TagItemRepository tagItemRepository() {
      return new TagItemRepository(singletonCImpl.provideNoteDatabaseProvider.get(), singletonCImpl.provideChangeLogDaoProvider.get(), singletonCImpl.provideTagItemDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    /**
     * Item DAO before change-log DAO, as in bulletTagLinkRepository(); a new instance on each
     * call.
     */
    private BigImgLinkRepository bigImgLinkRepository() {
      return new BigImgLinkRepository(singletonCImpl.provideNoteDatabaseProvider.get(), singletonCImpl.provideBigImgLinkDaoProvider.get(), singletonCImpl.provideChangeLogDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    /**
     * Item DAO before change-log DAO; each call yields a separate repository wrapping the same
     * image-link DAO.
     */
    private BulletImgLinkRepository bulletImgLinkRepository() {
      return new BulletImgLinkRepository(singletonCImpl.provideNoteDatabaseProvider.get(), singletonCImpl.provideBulletImgLinkDaoProvider.get(), singletonCImpl.provideChangeLogDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    /**
     * Item DAO before change-log DAO; view models that take this repository each get their own
     * copy.
     */
    private BulletItemRepository bulletItemRepository() {
      return new BulletItemRepository(singletonCImpl.provideNoteDatabaseProvider.get(), singletonCImpl.provideBulletItemDaoProvider.get(), singletonCImpl.provideChangeLogDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    /**
     * Item DAO before change-log DAO; a new instance on each call.
     */
    private BulletTaskLinkRepository bulletTaskLinkRepository() {
      return new BulletTaskLinkRepository(singletonCImpl.provideNoteDatabaseProvider.get(), singletonCImpl.provideBulletTaskLinkDaoProvider.get(), singletonCImpl.provideChangeLogDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    /**
     * The one repository built without the database, change-log DAO or Application: it takes only
     * the two image-link DAOs.
     */
    private ImageSyncRepository imageSyncRepository() {
      return new ImageSyncRepository(singletonCImpl.provideBulletImgLinkDaoProvider.get(), singletonCImpl.provideBigImgLinkDaoProvider.get());
    }

    /**
     * Change-log DAO before the item DAO, as in collectionItemRepository().
     */
    private MonthSummaryItemRepository monthSummaryItemRepository() {
      return new MonthSummaryItemRepository(singletonCImpl.provideNoteDatabaseProvider.get(), singletonCImpl.provideChangeLogDaoProvider.get(), singletonCImpl.provideMonthSummaryItemDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    /**
     * Change-log DAO before the item DAO; a new instance on each call.
     */
    private MonthSummaryTypeListRepository monthSummaryTypeListRepository() {
      return new MonthSummaryTypeListRepository(singletonCImpl.provideNoteDatabaseProvider.get(), singletonCImpl.provideChangeLogDaoProvider.get(), singletonCImpl.provideMonthSummaryTypeListDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    /**
     * Constructs nine new repositories on each call, one per entity kind, in the constructor's
     * parameter order from big image links to tags. They are separate objects even though all of
     * them wrap the same database and change-log DAO.
     */
    private AllRepository allRepository() {
      return new AllRepository(bigImgLinkRepository(), bulletImgLinkRepository(), bulletItemRepository(), bulletTagLinkRepository(), bulletTaskLinkRepository(), collectionItemRepository(), monthSummaryItemRepository(), monthSummaryTypeListRepository(), tagItemRepository());
    }

    /**
     * Combines the change-log and device-sync DAOs with a new AllRepository, so one call yields
     * ten new objects: this repository plus the nine inside AllRepository. Only the
     * ContentViewModel branch calls it.
     */
    private DataSyncRepository dataSyncRepository() {
      return new DataSyncRepository(singletonCImpl.provideChangeLogDaoProvider.get(), singletonCImpl.provideDeviceSyncStateDaoProvider.get(), allRepository());
    }

    /**
     * Assigns ids 0 to 24. Ids follow the alphabetical order of view-model class names, which is
     * also the order of entries in both maps, and each id must equal its case in
     * SwitchingProvider.get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.addCollectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addTagViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.backupRestoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.bulletInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.bulletItemActionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.bulletItemPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.bulletItemViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.calendarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.chooseFatherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.clearCacheViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.collListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.contentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.dataSyncViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.deviceListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.exteriorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.imageViewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.imgViewerNavViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.languageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.linkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.mainListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.migraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.migrateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.migtateImageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.myLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Assigns ids 25 to 49, continuing the same alphabetical order where initialize() stopped.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.noTagCollListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.overdueViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.phoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.proBuyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.proViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.scanLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.sideTopViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.singleBulletViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.sonListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.statisticsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.subListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.summaryAddViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.summaryBottomAddViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.summaryListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.summaryShowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.summaryTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.tagAndCollViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.tagListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.typeListPaperViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.typeListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.webDavViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.weekGridViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.weekMonthGridViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.yearGridViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
    }

    /**
     * No view model here is built through assisted construction, so the assisted map is empty.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }

    /**
     * Maps each class-name key to its provider. The raw Provider cast is needed because the fields
     * are typed by concrete view model while the map holds Provider<ViewModel>. Keys come from the
     * BindsModule constants whereas getViewModelKeys() uses the KeyModule ones; both name the same
     * class. The map is rebuilt on every call, and since the providers are not memoized each get()
     * through it builds a new view model.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(50).put(AddCollectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addCollectionViewModelProvider)).put(AddTagViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addTagViewModelProvider)).put(AddViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addViewModelProvider)).put(BackupRestoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) backupRestoreViewModelProvider)).put(BulletInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bulletInfoViewModelProvider)).put(BulletItemActionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bulletItemActionViewModelProvider)).put(BulletItemPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bulletItemPagerViewModelProvider)).put(BulletItemViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bulletItemViewModelProvider)).put(CalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) calendarViewModelProvider)).put(ChooseFatherViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) chooseFatherViewModelProvider)).put(ClearCacheViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) clearCacheViewModelProvider)).put(CollListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) collListViewModelProvider)).put(ContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) contentViewModelProvider)).put(DataSyncViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dataSyncViewModelProvider)).put(DeviceListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) deviceListViewModelProvider)).put(ExteriorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) exteriorViewModelProvider)).put(ImageViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) imageViewerViewModelProvider)).put(ImgViewerNavViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) imgViewerNavViewModelProvider)).put(LanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) languageViewModelProvider)).put(LinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) linkViewModelProvider)).put(MainListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainListViewModelProvider)).put(MigraViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) migraViewModelProvider)).put(MigrateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) migrateViewModelProvider)).put(MigtateImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) migtateImageViewModelProvider)).put(MyLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) myLoginViewModelProvider)).put(NoTagCollListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) noTagCollListViewModelProvider)).put(OverdueViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) overdueViewModelProvider)).put(PhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) phoneViewModelProvider)).put(ProBuyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) proBuyViewModelProvider)).put(ProViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) proViewModelProvider)).put(ScanLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) scanLoginViewModelProvider)).put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchViewModelProvider)).put(SideTopViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sideTopViewModelProvider)).put(SingleBulletViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) singleBulletViewModelProvider)).put(SonListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sonListViewModelProvider)).put(StatisticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) statisticsViewModelProvider)).put(SubListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) subListViewModelProvider)).put(SummaryAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) summaryAddViewModelProvider)).put(SummaryBottomAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) summaryBottomAddViewModelProvider)).put(SummaryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) summaryListViewModelProvider)).put(SummaryShowViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) summaryShowViewModelProvider)).put(SummaryTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) summaryTypeViewModelProvider)).put(TagAndCollViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) tagAndCollViewModelProvider)).put(TagListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) tagListViewModelProvider)).put(TypeListPaperViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) typeListPaperViewModelProvider)).put(TypeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) typeListViewModelProvider)).put(WebDavViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) webDavViewModelProvider)).put(WeekGridViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) weekGridViewModelProvider)).put(WeekMonthGridViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) weekMonthGridViewModelProvider)).put(YearGridViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) yearGridViewModelProvider)).build());
    }

    /**
     * One class serves all fifty view-model bindings; the id chosen in initialize() or
     * initialize2() selects the switch branch. It keeps references to all three scopes so branches
     * can read root singletons and call this component's repository helpers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction, so a provider always builds the same view model.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Builds the view model for this id, taking singletons from the root and new repositories
       * from viewModelCImpl. Trace for id 12: AppState, ChangeLogDao and BulletItemDao come from
       * memoized root providers, imageSyncRepository() adds one new repository and
       * dataSyncRepository() adds ten more, so each ContentViewModel gets eleven new repository
       * objects around shared DAOs.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.example.bujoandroid.feature_bujo.presentation.collection.AddCollectionViewModel 
          // Receives the collection DAO both directly and inside a new CollectionItemRepository,
          // which wraps the same memoized DAO instance.
          return (T) new AddCollectionViewModel(singletonCImpl.provideCollectionItemDaoProvider.get(), viewModelCImpl.collectionItemRepository(), singletonCImpl.appStateProvider.get());

          case 1: // com.example.bujoandroid.feature_bujo.presentation.tag.AddTagViewModel 
          // The tag DAO passed directly is the same object held by the new TagItemRepository,
          // while the tag-link repository wraps a different DAO.
          return (T) new AddTagViewModel(singletonCImpl.provideTagItemDaoProvider.get(), viewModelCImpl.bulletTagLinkRepository(), viewModelCImpl.tagItemRepository(), singletonCImpl.appStateProvider.get());

          case 2: // com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewModel 
          // The widest constructor here: three DAOs, five new repositories and the shared
          // AppState. Each helper call builds a new repository, so this view model's repositories
          // are not shared with any other view model.
          return (T) new AddViewModel(singletonCImpl.provideBulletItemDaoProvider.get(), singletonCImpl.provideBulletImgLinkDaoProvider.get(), singletonCImpl.provideBigImgLinkDaoProvider.get(), viewModelCImpl.bigImgLinkRepository(), viewModelCImpl.bulletImgLinkRepository(), viewModelCImpl.bulletItemRepository(), viewModelCImpl.bulletTagLinkRepository(), viewModelCImpl.bulletTaskLinkRepository(), singletonCImpl.appStateProvider.get());

          case 3: // com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore.BackupRestoreViewModel 
          // No constructor dependencies, so building it touches neither the database nor AppState;
          // ids 14, 18, 27, 30 and 42 follow the same pattern.
          return (T) new BackupRestoreViewModel();

          case 4: // com.example.bujoandroid.feature_bujo.presentation.bulletInfo.BulletInfoViewModel 
          // The bullet-item DAO here is the same instance the task-link repository's database was
          // opened with, since both come from root providers.
          return (T) new BulletInfoViewModel(singletonCImpl.provideBulletItemDaoProvider.get(), viewModelCImpl.bulletTaskLinkRepository());

          case 5: // com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemActionViewModel 
          // Two image DAOs directly plus four new repositories; no AppState is passed.
          return (T) new BulletItemActionViewModel(singletonCImpl.provideBulletImgLinkDaoProvider.get(), singletonCImpl.provideBigImgLinkDaoProvider.get(), viewModelCImpl.bigImgLinkRepository(), viewModelCImpl.bulletImgLinkRepository(), viewModelCImpl.bulletItemRepository(), viewModelCImpl.bulletTaskLinkRepository());

          case 6: // com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletItemPaper.BulletItemPagerViewModel 
          // Takes five DAOs and no repositories, so constructing it creates no new objects besides
          // the view model itself once the DAOs exist.
          return (T) new BulletItemPagerViewModel(singletonCImpl.provideBulletTagLinkDaoProvider.get(), singletonCImpl.provideBulletImgLinkDaoProvider.get(), singletonCImpl.provideBulletTaskLinkDaoProvider.get(), singletonCImpl.provideCollectionItemDaoProvider.get(), singletonCImpl.provideBulletItemDaoProvider.get());

          case 7: // com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemViewModel 
          // Takes only repositories, two new ones per instance.
          return (T) new BulletItemViewModel(viewModelCImpl.bulletItemRepository(), viewModelCImpl.bulletTaskLinkRepository());

          case 8: // com.example.bujoandroid.core.components.timeChoose.CalendarViewModel 
          // Depends on the bullet-item DAO alone; the first such request anywhere creates the
          // database and this DAO.
          return (T) new CalendarViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          case 9: // com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather.ChooseFatherViewModel 
          return (T) new ChooseFatherViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          case 10: // com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache.ClearCacheViewModel 
          // Besides two image DAOs it receives the database itself and the Application read from
          // the stored module.
          return (T) new ClearCacheViewModel(singletonCImpl.provideBigImgLinkDaoProvider.get(), singletonCImpl.provideNoteDatabaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideBulletImgLinkDaoProvider.get());

          case 11: // com.example.bujoandroid.feature_bujo.presentation.collection.collList.CollListViewModel 
          return (T) new CollListViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          case 12: // com.example.bujoandroid.feature_bujo.presentation.ContentViewModel 
          // The only branch that uses imageSyncRepository() and dataSyncRepository(), which makes
          // it the most expensive view model to construct.
          return (T) new ContentViewModel(singletonCImpl.appStateProvider.get(), singletonCImpl.provideChangeLogDaoProvider.get(), singletonCImpl.provideBulletItemDaoProvider.get(), viewModelCImpl.imageSyncRepository(), viewModelCImpl.dataSyncRepository());

          case 13: // com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.DataSyncViewModel 
          // Shares the same AppState and change-log DAO as ContentViewModel, since both come from
          // memoized root providers.
          return (T) new DataSyncViewModel(singletonCImpl.appStateProvider.get(), singletonCImpl.provideChangeLogDaoProvider.get());

          case 14: // com.example.bujoandroid.feature_bujo.presentation.setting.deviceList.DeviceListViewModel 
          return (T) new DeviceListViewModel();

          case 15: // com.example.bujoandroid.feature_bujo.presentation.setting.theme.ExteriorViewModel 
          // AppState is its only dependency.
          return (T) new ExteriorViewModel(singletonCImpl.appStateProvider.get());

          case 16: // com.example.bujoandroid.core.components.imagePicker.imageViewer.ImageViewerViewModel 
          // Depends on the big-image DAO alone.
          return (T) new ImageViewerViewModel(singletonCImpl.provideBigImgLinkDaoProvider.get());

          case 17: // com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.imgViewerNav.ImgViewerNavViewModel 
          // Depends on the bullet-image DAO alone.
          return (T) new ImgViewerNavViewModel(singletonCImpl.provideBulletImgLinkDaoProvider.get());

          case 18: // com.example.bujoandroid.feature_bujo.presentation.setting.language.LanguageViewModel 
          return (T) new LanguageViewModel();

          case 19: // com.example.bujoandroid.feature_bujo.presentation.link.LinkViewModel 
          return (T) new LinkViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          case 20: // com.example.bujoandroid.feature_bujo.presentation.tabView.mainList.MainListViewModel 
          // Receives the bullet-item DAO directly and again inside a new BulletItemRepository
          // built around the same DAO.
          return (T) new MainListViewModel(singletonCImpl.provideBulletItemDaoProvider.get(), viewModelCImpl.bulletItemRepository());

          case 21: // com.example.bujoandroid.feature_bujo.presentation.migra.MigraViewModel 
          return (T) new MigraViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          case 22: // com.example.bujoandroid.feature_bujo.presentation.migrate.MigrateViewModel 
          // Two DAOs plus five new repositories; unlike AddViewModel it takes no AppState.
          return (T) new MigrateViewModel(singletonCImpl.provideBulletItemDaoProvider.get(), singletonCImpl.provideBigImgLinkDaoProvider.get(), viewModelCImpl.bigImgLinkRepository(), viewModelCImpl.bulletImgLinkRepository(), viewModelCImpl.bulletItemRepository(), viewModelCImpl.bulletTagLinkRepository(), viewModelCImpl.bulletTaskLinkRepository());

          case 23: // com.example.bujoandroid.feature_bujo.presentation.User.migrateImage.MigtateImageViewModel 
          // Two image DAOs and nothing else.
          return (T) new MigtateImageViewModel(singletonCImpl.provideBulletImgLinkDaoProvider.get(), singletonCImpl.provideBigImgLinkDaoProvider.get());

          case 24: // com.example.bujoandroid.wxapi.MyLoginViewModel 
          // AppState is its only dependency.
          return (T) new MyLoginViewModel(singletonCImpl.appStateProvider.get());

          case 25: // com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl.NoTagCollListViewModel 
          return (T) new NoTagCollListViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          case 26: // com.example.bujoandroid.feature_bujo.presentation.overdue.OverdueViewModel 
          return (T) new OverdueViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          case 27: // com.example.bujoandroid.feature_bujo.presentation.home.phone.PhoneViewModel 
          return (T) new PhoneViewModel();

          case 28: // com.example.bujoandroid.feature_bujo.presentation.User.buy.ProBuyViewModel 
          // AppState is its only dependency, shared with ProViewModel built by the next branch.
          return (T) new ProBuyViewModel(singletonCImpl.appStateProvider.get());

          case 29: // com.example.bujoandroid.core.components.pro.ProViewModel 
          return (T) new ProViewModel(singletonCImpl.appStateProvider.get());

          case 30: // com.example.bujoandroid.cloudBase.wxQRCode.ScanLoginViewModel 
          return (T) new ScanLoginViewModel();

          case 31: // com.example.bujoandroid.feature_bujo.presentation.tabView.search.SearchViewModel 
          // Reads both the bullet-item and month-summary DAOs together with the shared AppState.
          return (T) new SearchViewModel(singletonCImpl.provideBulletItemDaoProvider.get(), singletonCImpl.provideMonthSummaryItemDaoProvider.get(), singletonCImpl.appStateProvider.get());

          case 32: // com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop.SideTopViewModel 
          return (T) new SideTopViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          case 33: // com.example.bujoandroid.core.components.singleItem.SingleBulletViewModel 
          return (T) new SingleBulletViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          case 34: // com.example.bujoandroid.feature_bujo.presentation.son.SonListViewModel 
          return (T) new SonListViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          case 35: // com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.StatisticsViewModel 
          // The only branch that requests the statistics DAO, so that DAO is created when the
          // first StatisticsViewModel is built.
          return (T) new StatisticsViewModel(singletonCImpl.provideStatisticsBulletDaoProvider.get());

          case 36: // com.example.bujoandroid.feature_bujo.presentation.sub.SubListViewModel 
          // Argument order mixes sources: the task-link DAO, the bullet-item DAO, a new task-link
          // repository and then AppState.
          return (T) new SubListViewModel(singletonCImpl.provideBulletTaskLinkDaoProvider.get(), singletonCImpl.provideBulletItemDaoProvider.get(), viewModelCImpl.bulletTaskLinkRepository(), singletonCImpl.appStateProvider.get());

          case 37: // com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.SummaryAddViewModel 
          // Arguments interleave DAOs and repositories (the bullet-image DAO comes after two
          // repositories), so edits must follow the constructor's order exactly.
          return (T) new SummaryAddViewModel(singletonCImpl.provideMonthSummaryItemDaoProvider.get(), singletonCImpl.provideBigImgLinkDaoProvider.get(), viewModelCImpl.bigImgLinkRepository(), viewModelCImpl.bulletImgLinkRepository(), singletonCImpl.provideBulletImgLinkDaoProvider.get(), viewModelCImpl.monthSummaryItemRepository(), singletonCImpl.appStateProvider.get());

          case 38: // com.example.bujoandroid.feature_bujo.presentation.monthSummary.bottomAdd.SummaryBottomAddViewModel 
          // Takes the month-summary DAO directly and again inside a new
          // MonthSummaryItemRepository.
          return (T) new SummaryBottomAddViewModel(singletonCImpl.provideMonthSummaryItemDaoProvider.get(), viewModelCImpl.monthSummaryItemRepository(), singletonCImpl.appStateProvider.get());

          case 39: // com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList.SummaryListViewModel 
          // Month-summary DAO plus AppState, no repositories.
          return (T) new SummaryListViewModel(singletonCImpl.provideMonthSummaryItemDaoProvider.get(), singletonCImpl.appStateProvider.get());

          case 40: // com.example.bujoandroid.feature_bujo.presentation.monthSummary.show.SummaryShowViewModel 
          return (T) new SummaryShowViewModel(singletonCImpl.provideMonthSummaryItemDaoProvider.get(), singletonCImpl.appStateProvider.get());

          case 41: // com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel 
          // The only branch that uses monthSummaryTypeListRepository().
          return (T) new SummaryTypeViewModel(singletonCImpl.provideMonthSummaryTypeListDaoProvider.get(), viewModelCImpl.monthSummaryTypeListRepository(), singletonCImpl.appStateProvider.get());

          case 42: // com.example.bujoandroid.feature_bujo.presentation.setting.tagAndColl.TagAndCollViewModel 
          return (T) new TagAndCollViewModel();

          case 43: // com.example.bujoandroid.feature_bujo.presentation.tag.tagList.TagListViewModel 
          return (T) new TagListViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          case 44: // com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListPaperViewModel 
          return (T) new TypeListPaperViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          case 45: // com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListViewModel 
          return (T) new TypeListViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          case 46: // com.example.bujoandroid.sync.webdav.ui.WebDavViewModel 
          // AppState is its only dependency.
          return (T) new WebDavViewModel(singletonCImpl.appStateProvider.get());

          case 47: // com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid.WeekGridViewModel 
          return (T) new WeekGridViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          case 48: // com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid.WeekMonthGridViewModel 
          // Takes only a new BulletItemRepository, with no DAO passed directly.
          return (T) new WeekMonthGridViewModel(viewModelCImpl.bulletItemRepository());

          case 49: // com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid.YearGridViewModel 
          return (T) new YearGridViewModel(singletonCImpl.provideBulletItemDaoProvider.get());

          // Ids 0 to 49 all have a branch; any other id means the initialize methods and this
          // switch disagree, and the AssertionError carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for one service's component; it needs the Service before build() and carries only the
   * root.
   */
  private static final class ServiceCBuilder implements BujoApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null services are rejected here with a NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BujoApp_HiltComponents.ServiceC build() {
      // Fails if service() was never called; each build() creates a new service component.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service scope: adds no bindings of its own and only keeps the root reference.
   */
  private static final class ServiceCImpl extends BujoApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }
}
