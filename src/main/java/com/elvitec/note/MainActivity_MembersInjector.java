package com.elvitec.note;

import com.elvitec.note.base.BaseActivity_MembersInjector;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.service.PushTokenService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IAuthService> authServiceProvider;

  private final Provider<KHAccountManager> accountManagerProvider;

  private final Provider<PushTokenService> pushTokenServiceProvider;

  public MainActivity_MembersInjector(Provider<IAuthService> authServiceProvider,
      Provider<KHAccountManager> accountManagerProvider,
      Provider<PushTokenService> pushTokenServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.pushTokenServiceProvider = pushTokenServiceProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<IAuthService> authServiceProvider,
      Provider<KHAccountManager> accountManagerProvider,
      Provider<PushTokenService> pushTokenServiceProvider) {
    return new MainActivity_MembersInjector(authServiceProvider, accountManagerProvider, pushTokenServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectPushTokenService(instance, pushTokenServiceProvider.get());
  }

  @InjectedFieldSignature("com.elvitec.note.MainActivity.accountManager")
  public static void injectAccountManager(MainActivity instance, KHAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.elvitec.note.MainActivity.pushTokenService")
  public static void injectPushTokenService(MainActivity instance,
      PushTokenService pushTokenService) {
    instance.pushTokenService = pushTokenService;
  }
}
