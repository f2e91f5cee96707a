/*
 * Supplies ReceiveViewModel instances to Dagger: get delegates to newInstance, which builds a
 * fresh model on every call, while create always returns one shared, lazily created factory.
 */
package com.elvitec.note.ui.receive;

import dagger.internal.Factory;

public final class ReceiveViewModel_Factory implements Factory<ReceiveViewModel> {
  @Override
  public ReceiveViewModel get() {
    return newInstance();
  }

  public static ReceiveViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReceiveViewModel newInstance() {
    return new ReceiveViewModel();
  }

  private static final class InstanceHolder {
    private static final ReceiveViewModel_Factory INSTANCE = new ReceiveViewModel_Factory();
  }
}
