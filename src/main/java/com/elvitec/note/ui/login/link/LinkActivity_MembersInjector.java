/*
 * Dagger members injector that fills LinkActivity's fields from two providers. injectMembers first
 * sets the inherited BaseActivity authService through BaseActivity_MembersInjector, then
 * LinkActivity's own accountManager. Each provider's get() is called once per injection, so
 * scoping decides whether instances are shared.
 */
package com.elvitec.note.ui.login.link;

import com.elvitec.note.base.BaseActivity_MembersInjector;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.manager.facade.IAuthService;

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
public final class LinkActivity_MembersInjector implements MembersInjector<LinkActivity> {
  private final Provider<IAuthService> authServiceProvider;

  private final Provider<KHAccountManager> accountManagerProvider;

  public LinkActivity_MembersInjector(Provider<IAuthService> authServiceProvider,
      Provider<KHAccountManager> accountManagerProvider) {
    this.authServiceProvider = authServiceProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<LinkActivity> create(Provider<IAuthService> authServiceProvider,
      Provider<KHAccountManager> accountManagerProvider) {
    return new LinkActivity_MembersInjector(authServiceProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(LinkActivity instance) {
    BaseActivity_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("com.elvitec.note.ui.login.link.LinkActivity.accountManager")
  public static void injectAccountManager(LinkActivity instance, KHAccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
