/*
 * Fills an AddPartnerActivity's injected fields from three providers. injectMembers sets the
 * superclass's auth service first, through BaseActivity_MembersInjector, and then the adapter and
 * service fields. Each provider's get() is called at injection time, so the activity holds
 * whatever instance that provider returns at that moment.
 */
package com.elvitec.note.ui.login.add;

import com.elvitec.note.base.BaseActivity_MembersInjector;
import com.elvitec.note.manager.facade.IAuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddPartnerActivity_MembersInjector implements MembersInjector<AddPartnerActivity> {
  // Supplies the superclass's auth service field; serviceProvider below supplies this activity's
  // own service field.
  private final Provider<IAuthService> authServiceProvider;

  private final Provider<PartnerAdapter> adapterProvider;

  private final Provider<IAuthService> serviceProvider;

  public AddPartnerActivity_MembersInjector(Provider<IAuthService> authServiceProvider,
      Provider<PartnerAdapter> adapterProvider, Provider<IAuthService> serviceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.adapterProvider = adapterProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<AddPartnerActivity> create(
      Provider<IAuthService> authServiceProvider, Provider<PartnerAdapter> adapterProvider,
      Provider<IAuthService> serviceProvider) {
    return new AddPartnerActivity_MembersInjector(authServiceProvider, adapterProvider, serviceProvider);
  }

  @Override
  public void injectMembers(AddPartnerActivity instance) {
    // Base class field first, then this class's fields, so the superclass's dependency is in place
    // before the subclass's.
    BaseActivity_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectService(instance, serviceProvider.get());
  }

  // Writes the package-visible field directly, which is why adapter and service in
  // AddPartnerActivity are not private.
  public static void injectAdapter(AddPartnerActivity instance, PartnerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectService(AddPartnerActivity instance, IAuthService service) {
    instance.service = service;
  }
}
