package com.elvitec.note.ui.note.video;

import com.elvitec.note.base.BaseActivity_MembersInjector;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.manager.facade.IStorageService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<IAuthService> authServiceProvider;

  private final Provider<IAuthService> authServiceProvider2;

  private final Provider<IStorageService> storageServiceProvider;

  public VideoActivity_MembersInjector(Provider<IAuthService> authServiceProvider,
      Provider<IAuthService> authServiceProvider2,
      Provider<IStorageService> storageServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.authServiceProvider2 = authServiceProvider2;
    this.storageServiceProvider = storageServiceProvider;
  }

  public static MembersInjector<VideoActivity> create(Provider<IAuthService> authServiceProvider,
      Provider<IAuthService> authServiceProvider2,
      Provider<IStorageService> storageServiceProvider) {
    return new VideoActivity_MembersInjector(authServiceProvider, authServiceProvider2, storageServiceProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    BaseActivity_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    injectAuthService(instance, authServiceProvider2.get());
    injectStorageService(instance, storageServiceProvider.get());
  }

  @InjectedFieldSignature("com.elvitec.note.ui.note.video.VideoActivity.authService")
  public static void injectAuthService(VideoActivity instance, IAuthService authService) {
    instance.authService = authService;
  }

  @InjectedFieldSignature("com.elvitec.note.ui.note.video.VideoActivity.storageService")
  public static void injectStorageService(VideoActivity instance, IStorageService storageService) {
    instance.storageService = storageService;
  }
}
