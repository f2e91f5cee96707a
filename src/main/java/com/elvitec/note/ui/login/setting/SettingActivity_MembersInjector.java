/*
 * Dagger members injector for SettingActivity. SettingActivity declares its own authService, which
 * hides the one it inherits from BaseActivity, so two IAuthService providers are held.
 * injectMembers fills the inherited field through BaseActivity_MembersInjector first, then the
 * subclass's authService and storageService, calling each provider's get() once.
 */
package com.elvitec.note.ui.login.setting;

import com.elvitec.note.base.BaseActivity_MembersInjector;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.manager.facade.IStorageService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<IAuthService> authServiceProvider;

  // Feeds only SettingActivity's own authService field. Whether it yields the same instance as
  // authServiceProvider depends on scoping.
  private final Provider<IAuthService> authServiceProvider2;

  private final Provider<IStorageService> storageServiceProvider;

  public SettingActivity_MembersInjector(Provider<IAuthService> authServiceProvider,
      Provider<IAuthService> authServiceProvider2,
      Provider<IStorageService> storageServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.authServiceProvider2 = authServiceProvider2;
    this.storageServiceProvider = storageServiceProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<IAuthService> authServiceProvider, Provider<IAuthService> authServiceProvider2,
      Provider<IStorageService> storageServiceProvider) {
    return new SettingActivity_MembersInjector(authServiceProvider, authServiceProvider2, storageServiceProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    BaseActivity_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    injectAuthService(instance, authServiceProvider2.get());
    injectStorageService(instance, storageServiceProvider.get());
  }

  @InjectedFieldSignature("com.elvitec.note.ui.login.setting.SettingActivity.authService")
  public static void injectAuthService(SettingActivity instance, IAuthService authService) {
    instance.authService = authService;
  }

  @InjectedFieldSignature("com.elvitec.note.ui.login.setting.SettingActivity.storageService")
  public static void injectStorageService(SettingActivity instance,
      IStorageService storageService) {
    instance.storageService = storageService;
  }
}
