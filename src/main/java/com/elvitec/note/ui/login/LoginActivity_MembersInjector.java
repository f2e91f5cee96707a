/*
 * Dagger-generated injector that fills LoginActivity's injected fields from providers.
 * injectMembers first sets the base activity's auth service through BaseActivity_MembersInjector,
 * then sets this class's own fields. Each provider get() is a separate call, so whether the two
 * auth services are the same instance depends on how IAuthService is bound. The static inject
 * methods assign fields directly, which is why those fields in LoginActivity are package-visible.
 */
package com.elvitec.note.ui.login;

import com.elvitec.note.base.BaseActivity_MembersInjector;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.service.PushTokenService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  // Feeds BaseActivity_MembersInjector.injectAuthService, while authServiceProvider2 feeds
  // LoginActivity's own authService field.
  private final Provider<IAuthService> authServiceProvider;

  private final Provider<IAuthService> authServiceProvider2;

  private final Provider<KHAccountManager> accountManagerProvider;

  private final Provider<PushTokenService> pushTokenServiceProvider;

  public LoginActivity_MembersInjector(Provider<IAuthService> authServiceProvider,
      Provider<IAuthService> authServiceProvider2, Provider<KHAccountManager> accountManagerProvider,
      Provider<PushTokenService> pushTokenServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.authServiceProvider2 = authServiceProvider2;
    this.accountManagerProvider = accountManagerProvider;
    this.pushTokenServiceProvider = pushTokenServiceProvider;
  }

  // Factory used by the generated component; the argument order must match the constructor.
  public static MembersInjector<LoginActivity> create(Provider<IAuthService> authServiceProvider,
      Provider<IAuthService> authServiceProvider2, Provider<KHAccountManager> accountManagerProvider,
      Provider<PushTokenService> pushTokenServiceProvider) {
    return new LoginActivity_MembersInjector(authServiceProvider, authServiceProvider2, accountManagerProvider, pushTokenServiceProvider);
  }

  // Base-class fields are injected before the subclass's fields.
  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    injectAuthService(instance, authServiceProvider2.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectPushTokenService(instance, pushTokenServiceProvider.get());
  }

  @InjectedFieldSignature("com.elvitec.note.ui.login.LoginActivity.authService")
  public static void injectAuthService(LoginActivity instance, IAuthService authService) {
    instance.authService = authService;
  }

  @InjectedFieldSignature("com.elvitec.note.ui.login.LoginActivity.accountManager")
  public static void injectAccountManager(LoginActivity instance, KHAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.elvitec.note.ui.login.LoginActivity.pushTokenService")
  public static void injectPushTokenService(LoginActivity instance,
      PushTokenService pushTokenService) {
    instance.pushTokenService = pushTokenService;
  }
}
