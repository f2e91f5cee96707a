/*
 * Dagger factory for ReceiveAdapter. get takes the activity Context from the provider and builds a
 * new adapter on each call; newInstance builds one directly from a context.
 */
package com.elvitec.note.ui.receive;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReceiveAdapter_Factory implements Factory<ReceiveAdapter> {
  private final Provider<Context> mContextProvider;

  public ReceiveAdapter_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public ReceiveAdapter get() {
    return newInstance(mContextProvider.get());
  }

  public static ReceiveAdapter_Factory create(Provider<Context> mContextProvider) {
    return new ReceiveAdapter_Factory(mContextProvider);
  }

  public static ReceiveAdapter newInstance(Context context) {
    return new ReceiveAdapter(context);
  }
}
