/*
 * Dagger factory that builds a new LoadStateViewModel on every get, while the factory itself is
 * one lazily created shared instance.
 */
package com.elvitec.note.common;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadStateViewModel_Factory implements Factory<LoadStateViewModel> {
  @Override
  public LoadStateViewModel get() {
    return newInstance();
  }

  public static LoadStateViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadStateViewModel newInstance() {
    return new LoadStateViewModel();
  }

  // JVM class initialization runs only once, on the first create call, so every caller gets this
  // same instance.
  private static final class InstanceHolder {
    private static final LoadStateViewModel_Factory INSTANCE = new LoadStateViewModel_Factory();
  }
}
