/*
 * Dagger members injector for PictureActivity: it keeps one provider per injected field and
 * assigns all of them in injectMembers. It takes two IAuthService providers because the base
 * activity's authService field is injected separately from PictureActivity's own field of the same
 * name. The static inject methods write the fields directly, so those fields cannot be private.
 */
package com.elvitec.note.ui.note.picture;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PictureActivity_MembersInjector implements MembersInjector<PictureActivity> {
  // Supplies the superclass's authService field, which is set through BaseActivity_MembersInjector
  // rather than by this class.
  private final Provider<IAuthService> baseAuthServiceProvider;

  private final Provider<IAuthService> authServiceProvider;

  private final Provider<IStorageService> storageServiceProvider;

  public PictureActivity_MembersInjector(Provider<IAuthService> baseAuthServiceProvider,
      Provider<IAuthService> authServiceProvider, Provider<IStorageService> storageServiceProvider) {
    this.baseAuthServiceProvider = baseAuthServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.storageServiceProvider = storageServiceProvider;
  }

  public static MembersInjector<PictureActivity> create(
      Provider<IAuthService> baseAuthServiceProvider, Provider<IAuthService> authServiceProvider,
      Provider<IStorageService> storageServiceProvider) {
    return new PictureActivity_MembersInjector(baseAuthServiceProvider, authServiceProvider, storageServiceProvider);
  }

  // Each provider's get is called once per injection, so a new instance is created per activity
  // unless the binding is scoped.
  @Override
  public void injectMembers(PictureActivity instance) {
    // Superclass fields are injected before the subclass's own fields.
    BaseActivity_MembersInjector.injectAuthService(instance, baseAuthServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectStorageService(instance, storageServiceProvider.get());
  }

  @InjectedFieldSignature("com.elvitec.note.ui.note.picture.PictureActivity.authService")
  public static void injectAuthService(PictureActivity instance, IAuthService authService) {
    instance.authService = authService;
  }

  @InjectedFieldSignature("com.elvitec.note.ui.note.picture.PictureActivity.storageService")
  public static void injectStorageService(PictureActivity instance, IStorageService storageService) {
    instance.storageService = storageService;
  }
}
