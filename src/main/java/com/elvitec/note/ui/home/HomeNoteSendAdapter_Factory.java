package com.elvitec.note.ui.home;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeNoteSendAdapter_Factory implements Factory<HomeNoteSendAdapter> {
  private final Provider<Context> contextProvider;

  public HomeNoteSendAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeNoteSendAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static HomeNoteSendAdapter_Factory create(Provider<Context> contextProvider) {
    return new HomeNoteSendAdapter_Factory(contextProvider);
  }

  public static HomeNoteSendAdapter newInstance(Context context) {
    return new HomeNoteSendAdapter(context);
  }
}
