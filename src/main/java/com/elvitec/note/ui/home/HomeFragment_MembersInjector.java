/*
 * Fills HomeFragment's two injected fields from providers. injectMembers asks each provider for an
 * instance and hands it to a static helper that writes the field directly. Whether instances are
 * shared between fragments depends on how the providers are scoped, not on this class.
 */
package com.elvitec.note.ui.home;

import com.elvitec.note.manager.KHAccountManager;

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
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeNoteSendAdapter> homeNoteSendAdapterProvider;

  private final Provider<KHAccountManager> accountManagerProvider;

  public HomeFragment_MembersInjector(Provider<HomeNoteSendAdapter> homeNoteSendAdapterProvider,
      Provider<KHAccountManager> accountManagerProvider) {
    this.homeNoteSendAdapterProvider = homeNoteSendAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeNoteSendAdapter> homeNoteSendAdapterProvider,
      Provider<KHAccountManager> accountManagerProvider) {
    return new HomeFragment_MembersInjector(homeNoteSendAdapterProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The adapter is assigned before the account manager, and each injection calls get() once per
    // provider.
    injectHomeNoteSendAdapter(instance, homeNoteSendAdapterProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("com.elvitec.note.ui.home.HomeFragment.homeNoteSendAdapter")
  public static void injectHomeNoteSendAdapter(HomeFragment instance,
      HomeNoteSendAdapter homeNoteSendAdapter) {
    // A plain field write, which works only because the field is not private and both classes
    // share a package.
    instance.homeNoteSendAdapter = homeNoteSendAdapter;
  }

  @InjectedFieldSignature("com.elvitec.note.ui.home.HomeFragment.accountManager")
  public static void injectAccountManager(HomeFragment instance,
      KHAccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
