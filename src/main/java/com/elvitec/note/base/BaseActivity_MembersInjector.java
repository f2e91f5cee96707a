/*
 * Dagger members injector for BaseActivity. It holds a provider for IAuthService, and on
 * injectMembers it takes one instance from the provider and assigns it to the activity's public
 * authService field. create builds an injector for any binding type VB, and injectAuthService lets
 * callers set the field directly.
 */
package com.elvitec.note.base;

import androidx.viewbinding.ViewBinding;

import com.elvitec.note.manager.facade.IAuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector<VB extends androidx.viewbinding.ViewBinding> implements MembersInjector<BaseActivity<VB>> {
  private final Provider<IAuthService> authServiceProvider;

  public BaseActivity_MembersInjector(Provider<IAuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<BaseActivity<VB>> create(
      Provider<IAuthService> authServiceProvider) {
    return new BaseActivity_MembersInjector<VB>(authServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity<VB> instance) {
    // Calls get() on every injection, so the provider's scope decides whether activities share one
    // service.
    injectAuthService(instance, authServiceProvider.get());
  }

  public static <VB extends ViewBinding> void injectAuthService(BaseActivity<VB> instance,
      IAuthService authService) {
    instance.authService = authService;
  }
}
