/*
 * Defines the Hilt component tree as nested abstract classes: one singleton root and seven
 * subcomponents, each tied to a scope annotation so a scoped binding exists once per component
 * instance. The root creates the activity-retained and service components; the retained component
 * creates the activity and view-model components; the activity component creates the fragment and
 * view components; and the fragment component creates the view-with-fragment component. Each small
 * module at the end names one subcomponent and binds its Builder to the matching Hilt builder
 * interface, which is how a parent hands out children. An activity, fragment or view model is
 * injected only if its injector or modules appear in the matching list here.
 */
package com.elvitec.note;

import com.elvitec.note.common.LoadStateViewModel_HiltModules;
import com.elvitec.note.manager.AccountModule;
import com.elvitec.note.manager.impl.AuthEntryPoint;
import com.elvitec.note.manager.impl.AuthModule;
import com.elvitec.note.manager.impl.StorageModule;
import com.elvitec.note.manager.module.PushModule;
import com.elvitec.note.ui.home.HomeFragment_GeneratedInjector;
import com.elvitec.note.ui.home.HomeViewModel_HiltModules;
import com.elvitec.note.ui.login.LoginActivity_GeneratedInjector;
import com.elvitec.note.ui.login.StartActivity_GeneratedInjector;
import com.elvitec.note.ui.login.add.AddPartnerActivity_GeneratedInjector;
import com.elvitec.note.ui.login.add.LinkPartnerActivity_GeneratedInjector;
import com.elvitec.note.ui.login.link.LinkActivity_GeneratedInjector;
import com.elvitec.note.ui.login.setting.SettingActivity_GeneratedInjector;
import com.elvitec.note.ui.note.album.AlbumActivity_GeneratedInjector;
import com.elvitec.note.ui.note.draw.NoteActivity_GeneratedInjector;
import com.elvitec.note.ui.note.draw.NoteFragment_GeneratedInjector;
import com.elvitec.note.ui.note.draw.NoteViewModel_HiltModules;
import com.elvitec.note.ui.note.draw.hub.NoteHubBackdropFragment_GeneratedInjector;
import com.elvitec.note.ui.note.draw.hub.NoteHubFragment_GeneratedInjector;
import com.elvitec.note.ui.note.draw.hub.frontlayer.color.HubColorTabFragment_GeneratedInjector;
import com.elvitec.note.ui.note.draw.hub.frontlayer.color.NoteHubColorFragment_GeneratedInjector;
import com.elvitec.note.ui.note.draw.hub.frontlayer.slider.NoteHubSliderFragment_GeneratedInjector;
import com.elvitec.note.ui.note.draw.notedraw.NoteDrawFragment_GeneratedInjector;
import com.elvitec.note.ui.note.draw.notedraw.NoteDrawViewModel_HiltModules;
import com.elvitec.note.ui.note.picture.PictureActivity_GeneratedInjector;
import com.elvitec.note.ui.note.picture.PictureFragment_GeneratedInjector;
import com.elvitec.note.ui.note.picture.PictureViewModel_HiltModules;
import com.elvitec.note.ui.note.picture.hub.PictureHubFragment_GeneratedInjector;
import com.elvitec.note.ui.note.picture.pictureeditor.PictureEditorFragment_GeneratedInjector;
import com.elvitec.note.ui.note.video.VideoActivity_GeneratedInjector;
import com.elvitec.note.ui.note.video.VideoViewModel_HiltModules;
import com.elvitec.note.ui.playvideo.PlayVideoActivity_GeneratedInjector;
import com.elvitec.note.ui.playvideo.PlayVideoViewModel_HiltModules;
import com.elvitec.note.ui.receive.ReceiveFragment_GeneratedInjector;
import com.elvitec.note.ui.receive.ReceiveViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MainApplication_HiltComponents {
  /**
   * Private constructor: the class only groups the nested types and is never instantiated.
   */
  private MainApplication_HiltComponents() {
  }

  /**
   * Created from FragmentC for views that also need fragment bindings; one instance per such view,
   * and it adds no modules or injectors of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC. It injects every fragment named in its implements clause, and
   * FragmentEntryPoint lets those fragments get their view-model factory from it; installing
   * ViewWithFragmentCBuilderModule lets it build ViewWithFragmentC. A new injected fragment must
   * add its injector interface here, or it cannot be injected.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector,
      NoteFragment_GeneratedInjector,
      NoteHubBackdropFragment_GeneratedInjector,
      NoteHubFragment_GeneratedInjector,
      HubColorTabFragment_GeneratedInjector,
      NoteHubColorFragment_GeneratedInjector,
      NoteHubSliderFragment_GeneratedInjector,
      NoteDrawFragment_GeneratedInjector,
      PictureFragment_GeneratedInjector,
      PictureHubFragment_GeneratedInjector,
      PictureEditorFragment_GeneratedInjector,
      ReceiveFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Reached through FragmentComponentBuilder, which FragmentCBuilderModule binds to this
     * Builder.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views injected with an activity context; it implements no view
   * injectors, so no view is injected through it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One instance per view model, built by ActivityRetainedC through ViewModelCBuilderModule. Each
   * BindsModule listed here supplies the provider that builds one view model, and
   * ViewModelFactoriesEntryPoint lets HiltViewModelFactory read those providers. A new view model
   * needs its BindsModule here and its KeyModule in ActivityRetainedC, or the factory will not
   * find it.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoadStateViewModel_HiltModules.BindsModule.class,
          NoteDrawViewModel_HiltModules.BindsModule.class,
          NoteViewModel_HiltModules.BindsModule.class,
          PictureViewModel_HiltModules.BindsModule.class,
          PlayVideoViewModel_HiltModules.BindsModule.class,
          ReceiveViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One instance per activity, a child of ActivityRetainedC. It injects each activity listed after
   * implements, and its modules let it build FragmentC and ViewC and provide activity-level
   * view-model factories. ActivityEntryPoint and ActivityCreatorEntryPoint are how activities
   * reach those factories.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      StartActivity_GeneratedInjector,
      AddPartnerActivity_GeneratedInjector,
      LinkPartnerActivity_GeneratedInjector,
      LinkActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      AlbumActivity_GeneratedInjector,
      NoteActivity_GeneratedInjector,
      PictureActivity_GeneratedInjector,
      VideoActivity_GeneratedInjector,
      PlayVideoActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached through ActivityComponentBuilder, which ActivityCBuilderModule binds;
    // ActivityRetainedC exposes that builder through ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Lives across configuration changes of one activity and is built from SingletonC through
   * ActivityRetainedCBuilderModule. The KeyModule of each view model together give the set of
   * view-model classes Hilt may create, and the two builder modules make ActivityC and ViewModelC
   * its children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoadStateViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NoteDrawViewModel_HiltModules.KeyModule.class,
          NoteViewModel_HiltModules.KeyModule.class,
          PictureViewModel_HiltModules.KeyModule.class,
          PlayVideoViewModel_HiltModules.KeyModule.class,
          ReceiveViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component created by SingletonC; it lists no service injectors, so no service is
   * injected through it.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AccountModule.class,
          ApplicationContextModule.class,
          AuthModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          PushModule.class,
          StorageModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      AuthEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Installed in FragmentC, making ViewWithFragmentC its child.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Installed in ActivityC, making FragmentC its child.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Installed in ActivityC, making ViewC its child.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Installed in ActivityRetainedC, making ViewModelC its child.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Installed in ActivityRetainedC, making ActivityC its child.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Installed in SingletonC, making ActivityRetainedC its child.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Installed in SingletonC, making ServiceC its child.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
