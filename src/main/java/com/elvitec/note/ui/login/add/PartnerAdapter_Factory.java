/*
 * Supplies PartnerAdapter instances to the injector, resolving the Context from its provider on
 * each get() call instead of when the factory is built.
 */
package com.elvitec.note.ui.login.add;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PartnerAdapter from the activity Context provider; each get() returns a new
 * instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PartnerAdapter_Factory implements Factory<PartnerAdapter> {
  private final Provider<Context> contextProvider;

  public PartnerAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PartnerAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static PartnerAdapter_Factory create(Provider<Context> contextProvider) {
    return new PartnerAdapter_Factory(contextProvider);
  }

  // Constructs the adapter directly, without providers, for callers that already hold a Context.
  public static PartnerAdapter newInstance(Context context) {
    return new PartnerAdapter(context);
  }
}
