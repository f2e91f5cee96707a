/*
 * Dagger entry point installed in the fragment component. Its single method fills
 * ReceiveFragment's injected fields, receiveAdapter and accountManager.
 */
package com.elvitec.note.ui.receive;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReceiveFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReceiveFragment_GeneratedInjector {
  void injectReceiveFragment(ReceiveFragment unsafeReceiveFragment);
}
