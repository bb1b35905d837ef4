/*
 * Declares the app's Dagger component tree as one holder class of nested components, builder
 * modules and builders. SingletonC is the root and injects BujoApp. Each builder module names a
 * child component in its subcomponents attribute and binds that child's builder to a generic
 * builder type, which attaches the child to whichever component installs the module. The tree is:
 * SingletonC over ActivityRetainedC and ServiceC; ActivityRetainedC over ActivityC and ViewModelC;
 * ActivityC over FragmentC and ViewC; FragmentC over ViewWithFragmentC. Each ViewModel contributes
 * a KeyModule to ActivityRetainedC and a matching BindsModule to ViewModelC, so adding or removing
 * a ViewModel means editing both lists.
 */
package com.example.bujoandroid;

import com.example.bujoandroid.cloudBase.wxQRCode.ScanLoginViewModel_HiltModules;
import com.example.bujoandroid.core.components.imagePicker.imageViewer.ImageViewerViewModel_HiltModules;
import com.example.bujoandroid.core.components.pro.ProViewModel_HiltModules;
import com.example.bujoandroid.core.components.singleItem.SingleBulletViewModel_HiltModules;
import com.example.bujoandroid.core.components.timeChoose.CalendarViewModel_HiltModules;
import com.example.bujoandroid.di.AppModule;
import com.example.bujoandroid.feature_bujo.MainActivity_GeneratedInjector;
import com.example.bujoandroid.feature_bujo.presentation.ContentViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.User.buy.ProBuyViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.User.migrateImage.MigtateImageViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.bulletInfo.BulletInfoViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.collection.AddCollectionViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.collection.collList.CollListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemActionViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletItemPaper.BulletItemPagerViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.imgViewerNav.ImgViewerNavViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.home.phone.PhoneViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.link.LinkViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.migra.MigraViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.migrate.MigrateViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.SummaryAddViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.bottomAdd.SummaryBottomAddViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.show.SummaryShowViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList.SummaryListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.overdue.OverdueViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.DataSyncViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore.BackupRestoreViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache.ClearCacheViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.deviceList.DeviceListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.language.LanguageViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl.NoTagCollListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop.SideTopViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.tagAndColl.TagAndCollViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.theme.ExteriorViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListPaperViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.son.SonListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.sub.SubListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather.ChooseFatherViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid.WeekMonthGridViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.StatisticsViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.mainList.MainListViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.search.SearchViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid.WeekGridViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid.YearGridViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tag.AddTagViewModel_HiltModules;
import com.example.bujoandroid.feature_bujo.presentation.tag.tagList.TagListViewModel_HiltModules;
import com.example.bujoandroid.sync.webdav.ui.WebDavViewModel_HiltModules;
import com.example.bujoandroid.wxapi.MyLoginViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A class containing each component and module that Hilt generates.
 */
public final class BujoApp_HiltComponents {
  /**
   * The private constructor means the class is never instantiated; it only groups the nested
   * types, which are all static and are reached through the class name.
   */
  private BujoApp_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application, bound to {@link BujoApp}.
   */
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  public abstract static class SingletonC implements BujoApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A module that binds the ViewModel components into the {@link ActivityRetainedC}.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    /**
     * Maps the concrete ViewModelC.Builder onto the general ViewModelComponentBuilder type, so
     * code holding only the general type can still build a ViewModelC. This module is installed in
     * ActivityRetainedC, which makes ViewModelC a child of the retained component. Each ViewModel
     * component can therefore reach the bindings of ActivityRetainedC, such as those from the
     * saved-state module installed there, and of SingletonC. Dropping this binding or the module's
     * install line leaves ViewModelComponentBuilder without a binding, so Dagger rejects the
     * graph.
     */
    @Binds
    abstract ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * A module that binds the activity components into the {@link ActivityRetainedC}.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    /**
     * Binds the ActivityC builder under the general ActivityComponentBuilder type inside
     * ActivityRetainedC. ActivityRetainedC implements
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, and that entry point hands out
     * the builder supplied here. Because ActivityC sits below the retained component, every
     * activity component can see the ViewModel key set and the other retained-scope bindings.
     */
    @Binds
    abstract ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * A module that binds the service components into the {@link SingletonC}.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    /**
     * Gives SingletonC a ServiceComponentBuilder binding backed by ServiceC.Builder. SingletonC
     * exposes it through ServiceComponentManager.ServiceComponentBuilderEntryPoint. Since ServiceC
     * installs no modules of its own, a service component resolves everything from SingletonC's
     * modules, including AppModule and the application context module.
     */
    @Binds
    abstract ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * A module that binds the activity retained components into the {@link SingletonC}.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    abstract ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained component.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          LanguageViewModel_HiltModules.KeyModule.class,
          AddViewModel_HiltModules.KeyModule.class,
          DataSyncViewModel_HiltModules.KeyModule.class,
          ImgViewerNavViewModel_HiltModules.KeyModule.class,
          WeekMonthGridViewModel_HiltModules.KeyModule.class,
          ChooseFatherViewModel_HiltModules.KeyModule.class,
          LinkViewModel_HiltModules.KeyModule.class,
          CollListViewModel_HiltModules.KeyModule.class,
          BackupRestoreViewModel_HiltModules.KeyModule.class,
          WebDavViewModel_HiltModules.KeyModule.class,
          MigtateImageViewModel_HiltModules.KeyModule.class,
          ClearCacheViewModel_HiltModules.KeyModule.class,
          MigrateViewModel_HiltModules.KeyModule.class,
          SummaryAddViewModel_HiltModules.KeyModule.class,
          ImageViewerViewModel_HiltModules.KeyModule.class,
          BulletItemPagerViewModel_HiltModules.KeyModule.class,
          AddTagViewModel_HiltModules.KeyModule.class,
          SummaryTypeViewModel_HiltModules.KeyModule.class,
          WeekGridViewModel_HiltModules.KeyModule.class,
          ProBuyViewModel_HiltModules.KeyModule.class,
          TagListViewModel_HiltModules.KeyModule.class,
          TypeListViewModel_HiltModules.KeyModule.class,
          BulletInfoViewModel_HiltModules.KeyModule.class,
          CalendarViewModel_HiltModules.KeyModule.class,
          TypeListPaperViewModel_HiltModules.KeyModule.class,
          TagAndCollViewModel_HiltModules.KeyModule.class,
          SonListViewModel_HiltModules.KeyModule.class,
          OverdueViewModel_HiltModules.KeyModule.class,
          AddCollectionViewModel_HiltModules.KeyModule.class,
          SummaryListViewModel_HiltModules.KeyModule.class,
          MainListViewModel_HiltModules.KeyModule.class,
          SingleBulletViewModel_HiltModules.KeyModule.class,
          BulletItemViewModel_HiltModules.KeyModule.class,
          NoTagCollListViewModel_HiltModules.KeyModule.class,
          SummaryShowViewModel_HiltModules.KeyModule.class,
          SummaryBottomAddViewModel_HiltModules.KeyModule.class,
          StatisticsViewModel_HiltModules.KeyModule.class,
          YearGridViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SubListViewModel_HiltModules.KeyModule.class,
          ExteriorViewModel_HiltModules.KeyModule.class,
          DeviceListViewModel_HiltModules.KeyModule.class,
          BulletItemActionViewModel_HiltModules.KeyModule.class,
          MyLoginViewModel_HiltModules.KeyModule.class,
          ProViewModel_HiltModules.KeyModule.class,
          ScanLoginViewModel_HiltModules.KeyModule.class,
          SideTopViewModel_HiltModules.KeyModule.class,
          PhoneViewModel_HiltModules.KeyModule.class,
          MigraViewModel_HiltModules.KeyModule.class,
          ContentViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The retained component's builder. Its modules include every ViewModel KeyModule, the
    // activity and ViewModel builder modules, and the lifecycle and saved-state wrapper modules.
    // The component also implements the retained lifecycle entry point, so callers holding only
    // the component can reach its lifecycle through that interface. Since both ActivityC and
    // ViewModelC hang off this component, the key set installed here is visible to the
    // activity-side factory entry points and to ViewModel creation.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the ViewModel.
   */
  @Subcomponent(
      modules = {
          AddCollectionViewModel_HiltModules.BindsModule.class,
          AddTagViewModel_HiltModules.BindsModule.class,
          AddViewModel_HiltModules.BindsModule.class,
          BackupRestoreViewModel_HiltModules.BindsModule.class,
          BulletInfoViewModel_HiltModules.BindsModule.class,
          BulletItemActionViewModel_HiltModules.BindsModule.class,
          BulletItemPagerViewModel_HiltModules.BindsModule.class,
          BulletItemViewModel_HiltModules.BindsModule.class,
          CalendarViewModel_HiltModules.BindsModule.class,
          ChooseFatherViewModel_HiltModules.BindsModule.class,
          ClearCacheViewModel_HiltModules.BindsModule.class,
          CollListViewModel_HiltModules.BindsModule.class,
          ContentViewModel_HiltModules.BindsModule.class,
          DataSyncViewModel_HiltModules.BindsModule.class,
          DeviceListViewModel_HiltModules.BindsModule.class,
          ExteriorViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ImageViewerViewModel_HiltModules.BindsModule.class,
          ImgViewerNavViewModel_HiltModules.BindsModule.class,
          LanguageViewModel_HiltModules.BindsModule.class,
          LinkViewModel_HiltModules.BindsModule.class,
          MainListViewModel_HiltModules.BindsModule.class,
          MigraViewModel_HiltModules.BindsModule.class,
          MigrateViewModel_HiltModules.BindsModule.class,
          MigtateImageViewModel_HiltModules.BindsModule.class,
          MyLoginViewModel_HiltModules.BindsModule.class,
          NoTagCollListViewModel_HiltModules.BindsModule.class,
          OverdueViewModel_HiltModules.BindsModule.class,
          PhoneViewModel_HiltModules.BindsModule.class,
          ProBuyViewModel_HiltModules.BindsModule.class,
          ProViewModel_HiltModules.BindsModule.class,
          ScanLoginViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SideTopViewModel_HiltModules.BindsModule.class,
          SingleBulletViewModel_HiltModules.BindsModule.class,
          SonListViewModel_HiltModules.BindsModule.class,
          StatisticsViewModel_HiltModules.BindsModule.class,
          SubListViewModel_HiltModules.BindsModule.class,
          SummaryAddViewModel_HiltModules.BindsModule.class,
          SummaryBottomAddViewModel_HiltModules.BindsModule.class,
          SummaryListViewModel_HiltModules.BindsModule.class,
          SummaryShowViewModel_HiltModules.BindsModule.class,
          SummaryTypeViewModel_HiltModules.BindsModule.class,
          TagAndCollViewModel_HiltModules.BindsModule.class,
          TagListViewModel_HiltModules.BindsModule.class,
          TypeListPaperViewModel_HiltModules.BindsModule.class,
          TypeListViewModel_HiltModules.BindsModule.class,
          WebDavViewModel_HiltModules.BindsModule.class,
          WeekGridViewModel_HiltModules.BindsModule.class,
          WeekMonthGridViewModel_HiltModules.BindsModule.class,
          YearGridViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder for the per-ViewModel component. ViewModelC declares no scope annotation, so none of
    // its bindings is cached on it. It implements
    // HiltViewModelFactory.ViewModelFactoriesEntryPoint, and through that interface the factory
    // reads the ViewModel bindings that the BindsModule list contributes here. A ViewModel whose
    // BindsModule is missing from this list cannot be built through that factory, even if its
    // KeyModule sits in ActivityRetainedC.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A module that binds the Fragment components into the {@link ActivityC}.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    /**
     * Attaches FragmentC under ActivityC via the general FragmentComponentBuilder type. ActivityC
     * exposes the builder through FragmentComponentManager.FragmentComponentBuilderEntryPoint, so
     * a fragment's component always descends from its host activity's component and inherits its
     * bindings.
     */
    @Binds
    abstract FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * A module that binds the View components into the {@link ActivityC}.
   */
  @dagger.Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    /**
     * Attaches ViewC under ActivityC, exposed through
     * ViewComponentManager.ViewComponentBuilderEntryPoint. ViewC is a sibling of FragmentC, not
     * its child, so a view component built here never sees fragment-level bindings;
     * ViewWithFragmentC covers views that need them.
     */
    @Binds
    abstract ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for the activity component. ActivityC implements MainActivity_GeneratedInjector, so
    // it is the component that injects MainActivity. It also implements
    // DefaultViewModelFactories.ActivityEntryPoint and the HiltViewModelFactory activity-creator
    // entry point, which are where an activity obtains its ViewModel factory. Its two builder
    // modules make it the parent of both FragmentC and ViewC.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder for the fragment component. FragmentC installs only ViewWithFragmentCBuilderModule,
     * so apart from that builder every binding it serves comes from ActivityC and the components
     * above it. It implements DefaultViewModelFactories.FragmentEntryPoint for fragment-owned
     * ViewModel factories, and ViewWithFragmentComponentBuilderEntryPoint to hand out its child's
     * builder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder for the plain view component. ViewC is a leaf: it installs no modules and names no
     * children, so it only exposes bindings inherited from ActivityC, ActivityRetainedC and
     * SingletonC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment's view.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Builder for the view-inside-fragment component, the deepest leaf of the tree. It installs no
     * modules, and because its parent is FragmentC it inherits fragment-level bindings on top of
     * the activity-level ones that ViewC also sees.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A module that binds the View with Fragment components into the {@link FragmentC}.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder under the general ViewWithFragmentComponentBuilder type.
     * Because FragmentC installs this module, a fragment's views get their components from the
     * fragment, not directly from the activity. Removing the module from FragmentC leaves
     * ViewWithFragmentComponentBuilder with no binding there, so Dagger rejects the graph.
     */
    @Binds
    abstract ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
