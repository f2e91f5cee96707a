/*
 * Fills the two injectable fields of a ReceiveFragment. injectMembers takes one adapter and one
 * account manager from the providers stored at construction and assigns them through the static
 * setters. Those setters can also be called directly with ready-made values.
 */
package com.elvitec.note.ui.receive;

import com.elvitec.note.manager.KHAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiveFragment_MembersInjector implements MembersInjector<ReceiveFragment> {
  private final Provider<ReceiveAdapter> receiveAdapterProvider;

  private final Provider<KHAccountManager> accountManagerProvider;

  public ReceiveFragment_MembersInjector(Provider<ReceiveAdapter> receiveAdapterProvider,
      Provider<KHAccountManager> accountManagerProvider) {
    this.receiveAdapterProvider = receiveAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<ReceiveFragment> create(
      Provider<ReceiveAdapter> receiveAdapterProvider,
      Provider<KHAccountManager> accountManagerProvider) {
    return new ReceiveFragment_MembersInjector(receiveAdapterProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(ReceiveFragment instance) {
    // Each provider is asked once per call, so whether a fragment gets a shared or a fresh
    // instance depends on how that provider's binding is scoped.
    injectReceiveAdapter(instance, receiveAdapterProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectReceiveAdapter(ReceiveFragment instance, ReceiveAdapter receiveAdapter) {
    instance.receiveAdapter = receiveAdapter;
  }

  public static void injectAccountManager(ReceiveFragment instance,
      KHAccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
